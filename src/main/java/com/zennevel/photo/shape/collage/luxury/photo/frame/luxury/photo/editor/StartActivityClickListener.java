/*
 * Closes the dialog and launches ImagePickerActivity for a result.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class StartActivityClickListener implements View.OnClickListener {
   final CollageEditorActivity owner;
   private final Dialog dialog;

   StartActivityClickListener(CollageEditorActivity owner1, Dialog dialog1) {
      owner = owner1;
      dialog = dialog1;
   }

   @Override
   public void onClick(View v) {
      dialog.dismiss();
      Intent intent = new Intent(owner, ImagePickerActivity.class);
      // Request code 105 lets the owner's result callback recognise the picked image as coming
      // from this launch.
      owner.startActivityForResult(intent, 105);
   }
}
