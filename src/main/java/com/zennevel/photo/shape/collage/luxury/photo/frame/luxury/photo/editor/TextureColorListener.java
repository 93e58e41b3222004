package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class TextureColorListener implements yuku.ambilwarna.i {
    final TextureClickListener3 parent;

    TextureColorListener(TextureClickListener3 parent) {
        this.parent = parent;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        // Uses the same mask-then-shadow chain as a texture tap, but the mask is tinted with the
        // picked colour.
        parent.editor.stickerView.setTexture(parent.editor.createShadow(parent.editor.tintMask(color)));
    }
}
