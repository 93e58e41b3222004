/*
 * Confirms deletion of one canvas item. A click removes the item given at construction from
 * canvasView, invalidates the view so it redraws without that item, and then dismisses the
 * confirmation dialog.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
   final FrameDetailActivity editor;
   private final Object item;
   private final Dialog dialog;

   DeleteConfirmListener(FrameDetailActivity editor, Object item, Dialog dialog) {
      this.editor = editor;
      this.item = item;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.editor.canvasView.removeItem(this.item);
      this.editor.canvasView.invalidate();
      this.dialog.dismiss();
   }
}
