/*
 * Loads a picture from the first execute parameter through editor.loadPicture on a background
 * thread. A progress dialog that this task creates in onPreExecute stays up until onPostExecute
 * dismisses it and redraws canvasView. execute must get at least one string, because an empty call
 * fails at params[0].
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask2 extends AsyncTask<String, Bitmap, Bitmap> {
   ProgressDialogHelper dialog;
   final FrameDetailActivity editor;

   LoadPictureTask2(FrameDetailActivity editor) {
      this.editor = editor;
   }

   protected Bitmap loadPictureInBackground(String... params) {
      this.editor.loadPicture(params[0]);
      return null;
   }

   protected void onPictureLoaded(Bitmap result) {
      this.dialog.dismiss();
      this.editor.canvasView.invalidate();
   }

   @Override
   protected Bitmap doInBackground(String... params) {
      return loadPictureInBackground(params);
   }

   @Override
   protected void onPostExecute(Bitmap result) {
      onPictureLoaded(result);
   }

   @Override
   protected void onPreExecute() {
      this.dialog = new ProgressDialogHelper(this.editor);
      this.dialog.setMessage("Loading picture in frame");
      this.dialog.show();
   }
}
