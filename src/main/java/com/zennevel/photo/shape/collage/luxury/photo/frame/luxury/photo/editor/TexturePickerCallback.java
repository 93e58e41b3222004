package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TexturePickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final TextureClickListener parent;

   TexturePickerCallback(TextureClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int color) {
      // The chosen color becomes a texture through the same blurMaskOf step as the image
      // textures.
      this.parent.editor.canvasView.setTexture(this.parent.editor.blurMaskOf(this.parent.editor.buildColorMask(color)));
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }
}
