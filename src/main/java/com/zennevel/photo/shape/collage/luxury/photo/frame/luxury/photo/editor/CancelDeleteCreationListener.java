/*
 * Built with a DeleteCreationClickListener and the dialog this button belongs to.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the delete dialog and keeps the creation.
 */
class CancelDeleteCreationListener implements View.OnClickListener {
   final DeleteCreationClickListener outer;
   private final Dialog dialog;

   CancelDeleteCreationListener(DeleteCreationClickListener outer, Dialog dialog) {
      this.outer = outer;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // Dismissing is the whole action; the dialog is the one given at construction.
      dialog.dismiss();
   }
}
