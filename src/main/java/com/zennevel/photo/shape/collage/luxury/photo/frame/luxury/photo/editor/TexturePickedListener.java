/*
 * Passes a picked color through the editor's maskByColor and then blurredShadow, and sets the
 * result as the sticker view's texture. The editor is reached through the given
 * TextureClickListener7.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TexturePickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    TexturePickedListener(TextureClickListener7 listener) {
        this.listener = listener;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        listener.editor.stickerView.setTexture(listener.editor.blurredShadow(listener.editor.maskByColor(color)));
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    final TextureClickListener7 listener;
}
