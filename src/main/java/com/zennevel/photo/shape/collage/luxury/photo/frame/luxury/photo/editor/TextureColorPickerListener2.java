/*
 * Receives the colour picker result for TextureSelectListener2. The chosen colour becomes the
 * texture of the owning activity's stickerView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The int color fills the frame through maskFromColor. Unlike fixed tiles, the result skips
 * blurOutline.
 */
class TextureColorPickerListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {

    // Reference to the parent TextureSelectListener2 so we can reach owner.owner (the activity).
    final TextureSelectListener2 owner;

    TextureColorPickerListener2(TextureSelectListener2 listener) {
        this.owner = listener;
    }

    /**
     * Cancelling leaves the current texture unchanged.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    /**
     * The chosen int colour goes into maskFromColor, and its result is set as the texture
     * unchanged.
     */
    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // owner.owner is the activity behind the tapped texture listener.
        this.owner.owner.stickerView.setTexture(this.owner.owner.maskFromColor(color));
    }
}
