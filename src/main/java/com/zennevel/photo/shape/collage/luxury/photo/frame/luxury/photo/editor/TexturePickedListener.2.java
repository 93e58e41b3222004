package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class TexturePickedListener implements yuku.ambilwarna.i {
    final TextureSelectListener parent;

    TexturePickedListener(TextureSelectListener component1) {
        parent = component1;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        // Turns the picked colour into a texture through the same shadow step that image textures
        // use.
        parent.activity.stickerView.setTexture(parent.activity.createShadowBitmap(parent.activity.applyColorMask(color)));
    }
}
