package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {
   final CollageEditorActivity owner;
   private final Object item;
   private final Dialog dialog;

   RemoveItemClickListener(CollageEditorActivity owner1, Object item1, Dialog dialog1) {
      owner = owner1;
      item = item1;
      dialog = dialog1;
   }

   /**
    * removes the captured item from the canvas, forces a redraw so the change shows, then closes the
    * dialog.
    */
   @Override
   public void onClick(View v) {
      owner.canvasView.removeItem(item);
      owner.canvasView.invalidate();
      dialog.dismiss();
   }
}
