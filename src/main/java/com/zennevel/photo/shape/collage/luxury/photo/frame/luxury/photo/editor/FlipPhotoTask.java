/*
 * Last step of the flip chain. In the background it loads the saved flipped file into the selected
 * item's region. On the main thread it then closes the shared progress dialog, shows a toast and
 * redraws the canvas.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask extends AsyncTask<String, Boolean, Bitmap> {
   final CollageEditorActivity owner;
   private final String path;

   FlipPhotoTask(CollageEditorActivity owner1, String path1) {
      owner = owner1;
      path = path1;
   }

   protected Bitmap flipImage(String... strings) {
      // Uses the constructor's path, not the execute arguments, and needs owner.selectedItem to be
      // set. It returns null every time, so onFlipDone's argument carries nothing.
      owner.applyImageToRegion(path, owner.selectedItem.getRegion(), owner.selectedItem);
      return null;
   }

   @Override
   protected void onPreExecute() {
   }

   protected void onFlipDone(Bitmap result) {
      // dismisses the progress dialog that SaveTempBitmapTask stored in owner.progressHelper.
      owner.progressHelper.dismiss();
      Toast.makeText(owner, "Flip Photo Successfully", 0).show();
      owner.canvasView.invalidate();
   }

   @Override
   protected Bitmap doInBackground(String... strings) {
      return flipImage(strings);
   }

   @Override
   protected void onPostExecute(Bitmap bitmap) {
      onFlipDone(bitmap);
   }
}
