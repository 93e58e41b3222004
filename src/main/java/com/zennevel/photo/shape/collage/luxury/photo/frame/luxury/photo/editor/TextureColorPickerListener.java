/*
 * Color-picker callback for TextureThumbClickListener. On OK, the picked color goes through the
 * editor's createMaskedColorBitmap and then blurShadow, and the result becomes collageView's
 * texture. Cancel leaves the texture unchanged.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextureColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextureThumbClickListener clickListener;

    TextureColorPickerListener(TextureThumbClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onCancel(AmbilWarnaDialog colorPickerDialog) {
    }

    public void onOk(AmbilWarnaDialog colorPickerDialog, int i) {
        this.clickListener.editor.collageView.setTexture(this.clickListener.editor.blurShadow(this.clickListener.editor.createMaskedColorBitmap(i)));
    }
}
