package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class TexturePickerCallback implements yuku.ambilwarna.i {
   final TextureClickListener parent;

   TexturePickerCallback(TextureClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void a(yuku.ambilwarna.a dialog, int color) {
      // The chosen color becomes a texture through the same prepareBitmap step as the image
      // textures.
      this.parent.editor.frameView.setTexture(this.parent.editor.prepareBitmap(this.parent.editor.loadColorTexture(color)));
   }

   @Override
   public void a(yuku.ambilwarna.a dialog) {
   }
}
