/*
 * Middle step of the flip chain begun by FlipPhotoClickListener. onPreExecute puts a progress
 * dialog in owner.progressHelper. The background step writes the bitmap as a PNG and records the
 * path and outcome in owner.pendingPath and owner.isEdited. onPostExecute then starts
 * FlipPhotoTask, which closes that shared dialog, or closes it itself.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

// writes the flipped bitmap to a temp file, then loads it back into the selected region
class SaveTempBitmapTask extends AsyncTask<String, Boolean, Bitmap> {
   final CollageEditorActivity owner;
   private final Bitmap bitmap;

   SaveTempBitmapTask(CollageEditorActivity owner1, Bitmap bitmap1) {
      owner = owner1;
      bitmap = bitmap1;
   }

   protected Bitmap saveTempImage(String... strings) {
      // The target directory is <external storage>/dcim/<AppConfig.folderName>/temp.
      File f = new File((new StringBuilder("")).append(Environment.getExternalStorageDirectory()).append("/dcim/").append(AppConfig.folderName).append("/temp").toString());
      // The millisecond timestamp keeps names from colliding across flips.
      String millisInString = (new StringBuilder("temp_")).append(Calendar.getInstance().getTimeInMillis()).toString();
      if (f.exists() == false) {
         // The result of mkdirs is not checked. If the directory is still missing, opening the
         // stream throws and isEdited ends up false.
         f.mkdirs();
      }
      File outputFile = new File(f, (new StringBuilder(String.valueOf(millisInString))).append(".").append(".png").toString());
      try {
         // Set before writing, so pendingPath holds this path even when the write fails. isEdited
         // is what tells onPostExecute whether to continue.
         owner.pendingPath = outputFile.getAbsolutePath();
         // try-with-resources closes the stream after the flush, also when an exception is thrown.
         try (FileOutputStream fos = new FileOutputStream(outputFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
         }
         // Reached only when creating, compressing and flushing the file threw nothing.
         owner.isEdited = true;
      } catch (Exception ex) {
         ex.printStackTrace();
         owner.isEdited = false;
      }
      // The decoded source in owner.workingBitmap is released whatever the outcome, and the field
      // is cleared so it is not reused.
      if (owner.workingBitmap != null) {
         owner.workingBitmap.recycle();
         owner.workingBitmap = null;
      }
      return null;
   }

   @Override
   protected void onPreExecute() {
      // Kept on the owner rather than in this task, because FlipPhotoTask dismisses it once the
      // image is loaded.
      owner.progressHelper = new ProgressDialogHelper(owner);
      owner.progressHelper.setMessage("Fliping Photo...");
      owner.progressHelper.show();
   }

   protected void openSavedImage(Bitmap res) {
      try {
         // chains to FlipPhotoTask only when the write succeeded; otherwise closes the dialog.
         if (owner.isEdited) {
            // FlipPhotoTask reads its constructor path, which here equals the execute argument.
            new FlipPhotoTask(owner, owner.pendingPath).execute(new String[] { owner.pendingPath });
         } else {
            owner.progressHelper.dismiss();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   protected Bitmap doInBackground(String... strings) {
      return saveTempImage(strings);
   }

   @Override
   protected void onPostExecute(Bitmap bitmap) {
      openSavedImage(bitmap);
   }
}
