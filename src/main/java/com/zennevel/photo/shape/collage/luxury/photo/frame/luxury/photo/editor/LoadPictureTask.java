/*
 * Applies the image at picturePath to the selected item's region in the background behind a
 * progress dialog, then closes the dialog and redraws the canvas.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask extends AsyncTask<String, Boolean, Bitmap> {
   ProgressDialogHelper progress;
   final CollageEditorActivity owner;
   private final String picturePath;

   LoadPictureTask(CollageEditorActivity owner1, String picturePath1) {
      owner = owner1;
      picturePath = picturePath1;
   }

   protected Bitmap loadPicture(String... params) {
      // Reads owner.selectedItem at run time, so a selection made after construction still counts.
      // It must be non-null, and the result is always null.
      owner.applyImageToRegion(picturePath, owner.selectedItem.getRegion(), owner.selectedItem);
      return null;
   }

   @Override
   protected void onPreExecute() {
      // No message is set here, unlike LoadFrameTask, so the dialog shows whatever
      // ProgressDialogHelper displays by default.
      progress = new ProgressDialogHelper(owner);
      progress.show();
   }

   protected void onLoaded(Bitmap result) {
      progress.dismiss();
      owner.canvasView.invalidate();
   }

   @Override
   protected Bitmap doInBackground(String... strings) {
      return loadPicture(strings);
   }

   @Override
   protected void onPostExecute(Bitmap bitmap) {
      onLoaded(bitmap);
   }
}
