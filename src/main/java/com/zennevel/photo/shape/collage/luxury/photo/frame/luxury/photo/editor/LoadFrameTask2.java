/*
 * Places the picture at the constructor's path into the selected item's region by calling
 * editor.replaceStickerInRegion on a background thread, with a progress dialog shown meanwhile.
 * onPreExecute creates and shows that dialog in the dialog field, and onPostExecute dismisses the
 * same dialog and redraws canvasView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFrameTask2 extends AsyncTask<String, Bitmap, Bitmap> {
   ProgressDialogHelper dialog;
   final FrameDetailActivity editor;
   private final String path;

   LoadFrameTask2(FrameDetailActivity editor, String path) {
      this.editor = editor;
      this.path = path;
   }

   protected Bitmap loadFrameInBackground(String... params) {
      // selectedItem is read here on the worker thread, so it must be set before execute and stay
      // set while the task runs.
      this.editor.replaceStickerInRegion(this.path, this.editor.selectedItem.getRegion(), this.editor.selectedItem);
      return null;
   }

   protected void onFrameLoaded(Bitmap result) {
      this.dialog.dismiss();
      this.editor.canvasView.invalidate();
   }

   @Override
   protected Bitmap doInBackground(String... params) {
      return loadFrameInBackground(params);
   }

   @Override
   protected void onPostExecute(Bitmap result) {
      onFrameLoaded(result);
   }

   @Override
   protected void onPreExecute() {
      this.dialog = new ProgressDialogHelper(this.editor);
      this.dialog.setMessage("Loading picture in frame");
      this.dialog.show();
   }
}
