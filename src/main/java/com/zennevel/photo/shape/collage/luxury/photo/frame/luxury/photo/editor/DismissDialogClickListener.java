package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * closes the dialog it was built with; no other state changes on click.
 */
class DismissDialogClickListener implements View.OnClickListener {
   final CollageEditorActivity owner;
   private final Dialog dialog;

   DismissDialogClickListener(CollageEditorActivity owner1, Dialog dialog1) {
      owner = owner1;
      dialog = dialog1;
   }

   @Override
   public void onClick(View v) {
      dialog.dismiss();
   }
}
