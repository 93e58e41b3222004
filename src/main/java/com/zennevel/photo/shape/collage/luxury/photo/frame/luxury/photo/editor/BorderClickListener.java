/*
 * Sets the canvas border from a tapped thumbnail whose view id indexes DrawableIds.resourceIds.
 * The noborder entry decodes dummy_texture directly. Every other entry first builds a mask bitmap
 * from its resource, blurs it with blurMaskOf and then hands it to canvasView.setBorder.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.BitmapFactory;
import android.view.View;

class BorderClickListener implements View.OnClickListener {
   final FrameDetailActivity editor;

   BorderClickListener(FrameDetailActivity editor) {
      this.editor = editor;
   }

   @Override
   public void onClick(View view) {
      // The view id indexes DrawableIds.resourceIds, so every clickable id must be within its range.
      if(DrawableIds.resourceIds[view.getId()] == R.drawable.noborder) {
         this.editor.canvasView.setBorder(BitmapFactory.decodeResource(this.editor.getResources(), R.drawable.dummy_texture));
      } else {
         this.editor.canvasView.setBorder(this.editor.blurMaskOf(this.editor.buildMaskBitmap(DrawableIds.resourceIds[view.getId()])));
      }

   }
}
