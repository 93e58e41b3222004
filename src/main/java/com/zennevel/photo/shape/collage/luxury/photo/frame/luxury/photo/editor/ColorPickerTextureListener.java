/*
 * Handles the AmbilWarna colour picker opened from TextureClick. Cancelling does nothing, and
 * choosing a colour rebuilds the canvas texture from it.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerTextureListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final TextureClick owner;

   ColorPickerTextureListener(TextureClick owner1) {
      owner = owner1;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int color) {
      // The chosen colour goes through maskWithColor, then blurShadow, and the result becomes the
      // canvas texture.
      owner.activity.canvasView.setTexture(owner.activity.blurShadow(owner.activity.maskWithColor(color)));
   }
}
