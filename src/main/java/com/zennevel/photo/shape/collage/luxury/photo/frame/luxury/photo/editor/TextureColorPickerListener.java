package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class TextureColorPickerListener implements yuku.ambilwarna.i {
    final TextureClickListener clickListener;

    TextureColorPickerListener(TextureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void a(yuku.ambilwarna.a colorPickerDialog) {
    }

    /**
     * Builds a masked bitmap from the picked colour and blurs it, the same way texture tiles are
     * applied.
     */
    public void a(yuku.ambilwarna.a colorPickerDialog, int i) {
        this.clickListener.editor.collageView.setTexture(this.clickListener.editor.blurShadow(this.clickListener.editor.createMaskedColorBitmap(i)));
    }
}
