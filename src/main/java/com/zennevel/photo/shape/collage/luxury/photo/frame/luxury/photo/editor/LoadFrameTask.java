/*
 * Shows a "Loading picture in frame" progress dialog. Off the main thread it applies the image at
 * picturePath to the selected item's region, and afterwards it closes the dialog and redraws the
 * canvas.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFrameTask extends AsyncTask<String, Boolean, Bitmap> {
   /**
    * Created in onPreExecute and dismissed in onLoaded, so it is non-null by the time the task
    * finishes.
    */
   ProgressDialogHelper progress;
   final CollageEditorActivity owner;
   private final String picturePath;

   LoadFrameTask(CollageEditorActivity owner1, String picturePath1) {
      owner = owner1;
      picturePath = picturePath1;
   }

   protected Bitmap loadPicture(String... params) {
      // The path comes from the constructor, and execute arguments are ignored. owner.selectedItem
      // must be set, and the result is always null.
      owner.applyImageToRegion(picturePath, owner.selectedItem.getRegion(), owner.selectedItem);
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
