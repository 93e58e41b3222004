/*
 * Saves a finished collage bitmap to the gallery in the background and then opens the creations
 * screen. The constructor records the bitmap's size. saveInBackground crops away empty borders,
 * sets the shared AppConstants.fileName and calls editor.saveBitmapToGallery. The saved flag
 * carries that result to onSaveFinished, which dismisses the loading dialog and then either
 * navigates and shows an interstitial or toasts a failure.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerel.shape.collage.maker.process.LoadingDialog;

import java.util.Calendar;

public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
   private Bitmap bitmap;
   private Context context;
   private LoadingDialog dialog;
   final FrameDetailActivity editor;
   private int height;
   private boolean saved;
   private int width;

   public SaveCollageTask(FrameDetailActivity editor, Context context, Bitmap bitmap) {
      this.editor = editor;
      this.context = context;
      this.width = bitmap.getWidth();
      this.height = bitmap.getHeight();
      this.bitmap = bitmap;
   }

   // Crops the bitmap to the bounds of its non-zero pixels
   private Bitmap cropToContent(Bitmap source) {
      // The bounds start inverted, with left at the width and right at 0, so the first non-zero
      // pixel sets all four. For example, a single pixel at (3,5) ends as left=right=3 and
      // top=bottom=5.
      int left = source.getWidth();
      int top = source.getHeight();
      int right = 0;
      int bottom = 0;

      for(int x = 0; x < source.getWidth(); ++x) {
         for(int y = 0; y < source.getHeight(); ++y) {
            // Only a pixel value of exactly 0, meaning fully transparent black, counts as empty;
            // any other color or alpha keeps the pixel.
            if(source.getPixel(x, y) != 0) {
               if(top > y) {
                  top = y;
               }

               if(bottom < y) {
                  bottom = y;
               }

               if(left > x) {
                  left = x;
               }

               if(right < x) {
                  right = x;
               }
            }
         }
      }

      // The +1 is needed because right and bottom are inclusive, so content spanning x from 2 to 7
      // gives a width of 6.
      int cropWidth = right - left + 1;
      int cropHeight = bottom - top + 1;
      // An all-zero bitmap leaves left at its width and right at 0, so the width is not positive
      // and the source comes back uncropped.
      if(cropWidth > 0 && cropHeight > 0) {
         source = Bitmap.createBitmap(source, left, top, cropWidth, cropHeight);
      }

      return source;
   }

   protected Void saveInBackground(Void... params) {
      // A zero width or height skips the save, which leaves saved false, so onSaveFinished reports
      // failure.
      if(this.width != 0 && this.height != 0) {
         this.bitmap = this.cropToContent(this.bitmap);
         // The name is the app name, an underscore and the current epoch milliseconds. It is set
         // just before the gallery call.
         AppConstants.fileName = this.context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
         this.saved = this.editor.saveBitmapToGallery("", 100, this.bitmap);
      }

      return null;
   }

   @Override
   protected Void doInBackground(Void... params) {
      return saveInBackground(params);
   }

   @Override
   protected void onPostExecute(Void result) {
      onSaveFinished(result);
   }

   @Override
   protected void onPreExecute() {
      this.dialog = new LoadingDialog(this.context);
      this.dialog.setMessage("Saving Photo...");
      this.dialog.show();
      super.onPreExecute();
   }

   protected void onSaveFinished(Void result) {
      if(this.dialog != null) {
         this.dialog.dismiss();
      }

      if(this.saved) {
         Toast.makeText(this.context, "Saving photo in your Creations", 0).show();
         AppConfig.creationsMode = 2;
         Intent intent = new Intent(this.context, CreationsActivity2.class);
         this.context.startActivity(intent);
         this.editor.showInterstitial();
      } else {
         Toast.makeText(this.context, "Saving Failed", 0).show();
      }

      super.onPostExecute(result);
   }
}
