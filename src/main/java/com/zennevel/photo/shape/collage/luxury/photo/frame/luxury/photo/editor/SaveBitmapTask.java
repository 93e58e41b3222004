package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Writes the flipped bitmap to a temporary PNG, then passes that path to FlipPhotoTask2 to put it
 * back in the selected region.
 */
class SaveBitmapTask extends AsyncTask<String, Bitmap, Bitmap> {
   final FrameDetailActivity editor;
   private final Bitmap bitmap;

   SaveBitmapTask(FrameDetailActivity editor, Bitmap bitmap) {
      this.editor = editor;
      this.bitmap = bitmap;
   }

   protected Bitmap saveInBackground(String... params) {
      // Files go under dcim/folderName/temp on external storage. mkdirs also creates any missing
      // parent folders.
      File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
      // The millisecond timestamp keeps each temporary name distinct.
      String name = "temp_" + Calendar.getInstance().getTimeInMillis();
      if(!file.exists()) {
         file.mkdirs();
      }

      File outputFile = new File(file, new StringBuilder(String.valueOf(name)).append(".").append(".png").toString());

      try {
         // savedPath is set before the write, so it holds this path even when compress fails.
         // saveSucceeded records the outcome, and only a successful write is flipped.
         this.editor.savedPath = outputFile.getAbsolutePath();
         try (FileOutputStream stream = new FileOutputStream(outputFile)) {
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            this.bitmap.compress(format, 100, stream);
            stream.flush();
         }
         this.editor.saveSucceeded = true;
      } catch (Exception e) {
         e.printStackTrace();
         this.editor.saveSucceeded = false;
      }

      // tempBitmap is recycled whether or not the write succeeded.
      if(this.editor.tempBitmap != null) {
         this.editor.tempBitmap.recycle();
         this.editor.tempBitmap = null;
      }

      return null;
   }

   @Override
   protected Bitmap doInBackground(String... params) {
      return saveInBackground(params);
   }

   @Override
   protected void onPostExecute(Bitmap result) {
      onSaveFinished(result);
   }

   @Override
   protected void onPreExecute() {
      this.editor.progressDialog = new ProgressDialogHelper(this.editor);
      this.editor.progressDialog.setMessage("Fliping Photo...");
      this.editor.progressDialog.show();
   }

   protected void onSaveFinished(Bitmap result) {
      try {
         // The flip step runs only when the write succeeded, and it runs on the main thread after
         // the save; otherwise the progress dialog is closed here.
         if(this.editor.saveSucceeded) {
            FlipPhotoTask2 task = new FlipPhotoTask2(this.editor, this.editor.savedPath);
            String[] params = new String[1];
            params[0] = this.editor.savedPath;
            task.execute(params);
         } else {
            this.editor.progressDialog.dismiss();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
