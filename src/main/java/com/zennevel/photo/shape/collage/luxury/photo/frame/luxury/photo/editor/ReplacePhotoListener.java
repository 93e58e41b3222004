/*
 * Picker launcher for FrameDetailActivity: holds the activity and a dialog, and on click closes
 * the dialog and starts ImagePickerActivity from the activity, which then receives the chosen
 * image.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ReplacePhotoListener implements View.OnClickListener {
   final FrameDetailActivity editor;
   private final Dialog dialog;

   ReplacePhotoListener(FrameDetailActivity editor, Dialog dialog) {
      this.editor = editor;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
      // Request code 105 marks the result from ImagePickerActivity. The dialog closes before the
      // launch.
      this.editor.startActivityForResult(new Intent(this.editor, ImagePickerActivity.class), 105);
   }
}
