/*
 * Saves a bitmap as a new photo. A loading dialog shows while, in the background, the bitmap is
 * trimmed to the box around its non-zero pixels, given a timestamped name and written by
 * owner.saveBitmapToDcim. Afterwards the dialog closes. On success a toast shows, creations mode
 * is set to 2, CreationsActivity2 opens and owner.showAdOrLoad runs. Failure only shows a toast.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerel.shape.collage.maker.process.LoadingDialog;

import java.util.Calendar;

public class SaveCroppedPhotoTask extends AsyncTask<Void, Integer, Void> {
   final CollageEditorActivity owner;
   private Context context;
   private Bitmap bitmap;
   /**
    * Written on the background thread and read in onSaveResult. It stays false when the size check
    * skips saving.
    */
   private boolean saved;
   /**
    * Captured at construction, so a zero width or height skips cropping and saving altogether.
    */
   private int width;
   private int height;
   private LoadingDialog progressDialog;

   public SaveCroppedPhotoTask(CollageEditorActivity owner1,Context context, Bitmap bitmap) {
      owner = owner1;
      this.context = context;
      this.width = bitmap.getWidth();
      this.height = bitmap.getHeight();
      this.bitmap = bitmap;
   }

   /**
    * Scans every pixel with getPixel, costing width times height calls. Only an ARGB value of
    * exactly 0 counts as empty, so a transparent pixel with non-zero colour bits still counts as
    * content.
    */
   private Bitmap cropTransparent(Bitmap src) {
      int w = src.getWidth();
      int h = src.getHeight();
      // The min values start at the far edge and the max values at 0, so the first content pixel
      // moves all four bounds.
      int minX = w;
      int minY = h;
      int maxX = 0;
      int maxY = 0;

      // bounding box of the non-transparent pixels
      for(int i = 0; i < src.getWidth(); ++i) {
         for(int j = 0; j < src.getHeight(); ++j) {
            if (src.getPixel(i, j) != 0) {
               if (minY > j) {
                  minY = j;
               }

               if (maxY < j) {
                  maxY = j;
               }

               if (minX > i) {
                  minX = i;
               }

               if (maxX < i) {
                  maxX = i;
               }
            }
         }
      }

      // e.g. content from x=10 to x=40 gives w=31; with no content minX stays w and maxX 0, so w
      // is not positive.
      w = maxX - minX + 1;
      h = maxY - minY + 1;
      // With no content the source bitmap itself is returned, uncropped.
      Bitmap croppedBmp = src;
      if (w > 0 && h > 0) {
         // For example, minX 10, minY 5, w 31 and h 20 copy columns 10 to 40 and rows 5 to 24 into
         // a new bitmap.
         croppedBmp = Bitmap.createBitmap(src, minX, minY, w, h);
      }

      return croppedBmp;
   }

   @Override
   protected void onPreExecute() {
      // The dialog is built on the context passed in, not on owner.
      this.progressDialog = new LoadingDialog(this.context);
      this.progressDialog.setMessage("Saving Photo...");
      this.progressDialog.show();
      super.onPreExecute();
   }

   protected Void saveInBackground(Void... voids) {
      if (this.width != 0 && this.height != 0) {
         this.bitmap = this.cropTransparent(this.bitmap);
         // Stores "<app_name>_<millis>" in the static AppConstants.fileName before saving, so each
         // save gets a name tied to the current time.
         AppConstants.fileName = (new StringBuilder(String.valueOf(this.context.getString(R.string.app_name)))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
         // The boolean returned by saveBitmapToDcim becomes saved, which decides the branch in
         // onSaveResult.
         this.saved = owner.saveBitmapToDcim("", 100, this.bitmap);
      }

      return null;
   }

   protected void onSaveResult(Void unused) {
      // The dialog is only null if onPreExecute never ran.
      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

      if (this.saved) {
         Toast.makeText(this.context, "Saving photo in your Creations", 0).show();
         // The static creationsMode is set before CreationsActivity2 starts.
         AppConfig.creationsMode = 2;
         Intent intent = new Intent(this.context, CreationsActivity2.class);
         this.context.startActivity(intent);
         owner.showAdOrLoad();
      } else {
         Toast.makeText(this.context, "Saving Failed", 0).show();
      }

      super.onPostExecute(unused);
   }

   @Override
   protected Void doInBackground(Void... voids) {
      return saveInBackground(voids);
   }

   @Override
   protected void onPostExecute(Void aVoid) {
      onSaveResult(aVoid);
   }
}
