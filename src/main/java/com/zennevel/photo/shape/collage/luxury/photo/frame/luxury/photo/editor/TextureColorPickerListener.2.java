package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * The int color is mapped through textureResourceFor. Unlike fixed tiles, the result skips
 * applyBitmapFilter.
 */
class TextureColorPickerListener implements yuku.ambilwarna.i {

    // Reference to the parent TextureSelectListener2 so we can reach owner.owner (the activity).
    final TextureSelectListener2 owner;

    TextureColorPickerListener(TextureSelectListener2 listener) {
        this.owner = listener;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        // owner.owner is the activity behind the tapped texture listener.
        this.owner.owner.canvasView.setTexture(
                this.owner.owner.loadResourceBitmap(
                        this.owner.owner.textureResourceFor(color)));
    }
}
