/*
 * Runs when the delete dialog's confirm button is pressed, taking the file path from
 * outer.activity.creationPath at that moment.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Deletes the shown creation, tells the media scanner, and goes back to the gallery.
 */
class ConfirmDeleteCreationListener implements View.OnClickListener {
   final DeleteCreationClickListener outer;
   private final Dialog dialog;

   ConfirmDeleteCreationListener(DeleteCreationClickListener outer, Dialog dialog) {
      this.outer = outer;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      File file = new File(outer.activity.creationPath);
      // The result of delete() is not checked; the scan broadcast, dismiss and finish run either
      // way.
      file.delete();
      // The scan broadcast on the file's URI lets the media store update its entry for the removed
      // file.
      outer.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
      dialog.dismiss();
      // Finishing returns to the gallery, whose onResume reads the folder again.
      outer.activity.finish();
   }
}
