/*
 * Applies the colour picked in the texture picker as the sticker view's texture: the editor's mask
 * is tinted with it and given a shadow. Cancelling changes nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextureColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextureClickListener3 parent;

    TextureColorListener(TextureClickListener3 parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        parent.editor.stickerView.setTexture(parent.editor.createShadow(parent.editor.tintMask(color)));
    }
}
