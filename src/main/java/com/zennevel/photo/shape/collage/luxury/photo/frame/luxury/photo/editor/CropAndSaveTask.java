/*
 * Saves a finished collage bitmap off the UI thread. onPreExecute shows a loading dialog,
 * doInBackground trims transparent borders and writes the image through the activity's
 * saveBitmapToGallery, and onPostExecute dismisses the dialog and reports the outcome. The saved
 * flag carries that outcome from the background step to the UI step. On success it sets
 * AppConfig.creationsMode to 2, opens CreationsActivity2 and asks the activity to show an
 * interstitial.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerel.shape.collage.maker.process.LoadingDialog;

import java.util.Calendar;

public class CropAndSaveTask extends AsyncTask<Void, Void, Void> {

    final CollageEditorActivity4 outer;
    private Context context;

    private Bitmap bitmap;
    private int width;
    private int height;
    private LoadingDialog progressDialog;
    private boolean saved;

    public CropAndSaveTask(CollageEditorActivity4 activity, Context ctx, Bitmap bitmap) {

        super();

        outer = activity;

        this.context = ctx;

        this.width = bitmap.getWidth();

        this.height = bitmap.getHeight();

        this.bitmap = bitmap;
    }


    // Crops the bitmap to the bounding box of its non-transparent pixels.
    private Bitmap trimTransparent(Bitmap bitmap) {
        int imgHeight = bitmap.getHeight();
        int imgWidth = bitmap.getWidth();
        int smallX = 0;
        int largeX = 0;
        int smallY = 0;
        int largeY = 0;
        // Starting the minimums at the full size and the maximums at 0 lets the first opaque pixel
        // set all four bounds.
        smallX = imgWidth;
        smallY = imgHeight;
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                if (bitmap.getPixel(i, j) != Color.TRANSPARENT) {
                    if (smallX > i) {
                        smallX = i;
                    }
                    if (largeX < i) {
                        largeX = i;
                    }
                    if (smallY > j) {
                        smallY = j;
                    }
                    if (largeY < j) {
                        largeY = j;
                    }
                }
            }
        }
        // Example: opaque pixels only in columns 3 to 7 give newWidth 7 - 3 + 1 = 5; with none,
        // smallX stays imgWidth and largeX 0, so newWidth is 1 - imgWidth.
        int newWidth = largeX - smallX + 1;
        int newHeight = largeY - smallY + 1;
        // A fully transparent bitmap is returned uncropped.
        if (newWidth > 0 && newHeight > 0) {
            bitmap = Bitmap.createBitmap(bitmap, smallX, smallY, newWidth, newHeight);
        }

        return bitmap;
    }

    protected Void saveInBackground(final Void... par) {
        // A zero-sized bitmap skips the save and leaves saved false, so onSaved reports failure.
        if (this.width != 0 && this.height != 0) {
            bitmap = trimTransparent(bitmap);

            // The name is the app name plus the current time in milliseconds, kept in the shared
            // static AppConstants.fileName.
            AppConstants.fileName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();

            saved = outer.saveBitmapToGallery("", 100, bitmap);


        }
        return null;
    }

    protected void onSaved(final Void result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (saved) {

            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();

            AppConfig.creationsMode = 2;

            Intent creationIntent = new Intent(context, CreationsActivity2.class);
            context.startActivity(creationIntent);


            outer.showInterstitial();

        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }

        // onSaved runs from onPostExecute on the UI thread, which is why it can show toasts and
        // start an activity.
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new LoadingDialog(context);
        progressDialog.setMessage("Saving Photo...");
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(final Void result) {
        onSaved(result);
    }
}
