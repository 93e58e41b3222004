/*
 * Places the picture at the constructor's path into the selected item's region in the background
 * by calling editor.replaceStickerInRegion. The task owns its progress dialog, created in
 * onPreExecute and dismissed in onPostExecute, after which it redraws canvasView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadImageTask2 extends AsyncTask<String, Bitmap, Bitmap> {
   ProgressDialogHelper dialog;
   final FrameDetailActivity editor;
   private final String path;

   LoadImageTask2(FrameDetailActivity editor, String path) {
      this.editor = editor;
      this.path = path;
   }

   protected Bitmap loadImageInBackground(String... params) {
      this.editor.replaceStickerInRegion(this.path, this.editor.selectedItem.getRegion(), this.editor.selectedItem);
      return null;
   }

   protected void onImageLoaded(Bitmap result) {
      this.dialog.dismiss();
      this.editor.canvasView.invalidate();
   }

   @Override
   protected Bitmap doInBackground(String... params) {
      return loadImageInBackground(params);
   }

   @Override
   protected void onPostExecute(Bitmap result) {
      onImageLoaded(result);
   }

   @Override
   protected void onPreExecute() {
      // No message is set here, unlike the frame-loading task, so the dialog appears without
      // custom text from this class.
      this.dialog = new ProgressDialogHelper(this.editor);
      this.dialog.show();
   }
}
