/*
 * Sets the canvas texture from a tapped thumbnail whose view id indexes TextureIds2.textureIds.
 * The image_text_4 entry opens a color picker that starts at red and allows alpha, and the picked
 * color is turned into the texture. Every other entry is masked and blurred before it reaches
 * canvasView.setTexture.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextureClickListener implements View.OnClickListener {
   final FrameDetailActivity editor;

   TextureClickListener(FrameDetailActivity editor) {
      this.editor = editor;
   }

   @Override
   public void onClick(View view) {
      if(TextureIds2.textureIds[view.getId()] == R.drawable.image_text_4) {
         new AmbilWarnaDialog(this.editor, Color.RED, true, new TexturePickerCallback(this)).show();
      } else {
         this.editor.canvasView.setTexture(this.editor.blurMaskOf(this.editor.buildMaskBitmap(TextureIds2.textureIds[view.getId()])));
      }

   }
}
