/*
 * Dismisses the dialog passed to the constructor when the attached view is clicked, and changes
 * nothing else on the editor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
   final FrameDetailActivity editor;
   private final Dialog dialog;

   DialogDismissListener(FrameDetailActivity editor, Dialog dialog) {
      this.editor = editor;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
