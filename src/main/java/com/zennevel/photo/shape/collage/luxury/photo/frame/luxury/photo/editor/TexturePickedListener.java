package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.a;
import yuku.ambilwarna.i;

class TexturePickedListener implements i {

    TexturePickedListener(TextureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(a dialog, int color) {
        // The received color becomes a mask and is blurred the same way as resource textures
        // before it is set.
        listener.editor.stickerView.setTexture(listener.editor.blurredShadow(listener.editor.maskByColor(color)));
    }

    /**
     * This callback leaves the texture unchanged.
     */
    @Override
    public void a(a dialog) {
    }

    final TextureClickListener listener;
}
