/*
 * Closes the dialog it was built with when tapped, changing nothing else in CollageEditorActivity.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
   final CollageEditorActivity owner;
   /**
    * The dialog hosting this button, captured at construction so the click can close it.
    */
   private final Dialog dialog;

   CancelDialogClickListener(CollageEditorActivity owner1, Dialog dialog1) {
      owner = owner1;
      dialog = dialog1;
   }

   @Override
   public void onClick(View v) {
      dialog.dismiss();
   }
}
