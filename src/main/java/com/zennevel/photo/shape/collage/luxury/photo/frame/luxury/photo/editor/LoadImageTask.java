/*
 * Adds a shape image to CollageEditorActivity off the main thread. A loading dialog stays up
 * meanwhile, and the canvas is redrawn once it closes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadImageTask extends AsyncTask<String, Boolean, Bitmap> {
   ProgressDialogHelper progress;
   final CollageEditorActivity owner;

   LoadImageTask(CollageEditorActivity owner1) {
      owner = owner1;
   }

   protected Bitmap loadPicture(String... params) {
      // The path is the first execute argument, so execute needs at least one string, or this
      // throws ArrayIndexOutOfBoundsException. The result is always null.
      owner.addShapeImage(params[0]);
      return null;
   }

   @Override
   protected void onPreExecute() {
      progress = new ProgressDialogHelper(owner);
      progress.setMessage("Loading picture in frame");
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
