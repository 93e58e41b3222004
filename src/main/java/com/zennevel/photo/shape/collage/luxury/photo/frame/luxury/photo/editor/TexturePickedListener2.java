/*
 * Receives the colour picker result for TextureSelectListener. The picked colour is masked by
 * applyColorMask and then shadowed before it is set on stickerView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TexturePickedListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    /**
     * The tile listener that opened the picker; its activity field holds stickerView and the
     * bitmap helpers.
     */
    final TextureSelectListener parent;

    TexturePickedListener2(TextureSelectListener component1) {
        parent = component1;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Turns the picked colour into a texture through the same shadow step that image textures
        // use.
        parent.activity.stickerView.setTexture(parent.activity.createShadowBitmap(parent.activity.applyColorMask(color)));
    }
}
