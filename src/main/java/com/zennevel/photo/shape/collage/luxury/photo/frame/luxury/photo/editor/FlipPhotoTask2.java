/*
 * Runs editor.replaceStickerInRegion on a background thread for the path given to the constructor
 * and the selected item's region. Back on the main thread it dismisses the editor's shared
 * progressDialog, shows a short toast and redraws canvasView. The execute parameters are ignored
 * in favour of the path field. Because this task creates no dialog, progressDialog must already
 * exist before it finishes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask2 extends AsyncTask<String, Bitmap, Bitmap> {
   final FrameDetailActivity editor;
   private final String path;

   FlipPhotoTask2(FrameDetailActivity editor, String path) {
      this.editor = editor;
      this.path = path;
   }

   protected Bitmap flipInBackground(String... params) {
      this.editor.replaceStickerInRegion(this.path, this.editor.selectedItem.getRegion(), this.editor.selectedItem);
      return null;
   }

   protected void onFlipFinished(Bitmap result) {
      this.editor.progressDialog.dismiss();
      Toast.makeText(this.editor, "Flip Photo Successfully", 0).show();
      this.editor.canvasView.invalidate();
   }

   @Override
   protected Bitmap doInBackground(String... params) {
      return flipInBackground(params);
   }

   @Override
   protected void onPostExecute(Bitmap result) {
      onFlipFinished(result);
   }

   @Override
   protected void onPreExecute() {
   }
}
