/*
 * Dismisses the dialog given to the constructor when the attached view is clicked, and makes no
 * other change to the editor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
   final FrameDetailActivity editor;
   private final Dialog dialog;

   CancelDialogListener(FrameDetailActivity editor, Dialog dialog) {
      this.editor = editor;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
