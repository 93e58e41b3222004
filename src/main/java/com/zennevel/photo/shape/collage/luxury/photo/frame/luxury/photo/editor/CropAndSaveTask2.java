/*
 * Saves the finished collage to the user's creations and then opens the creations screen. A
 * LoadingDialog covers the work. The background step crops transparent borders off the bitmap,
 * sets a timestamped AppConstants.fileName and lets the editor's saveBitmap do the write; its
 * boolean result decides the outcome. On success the task shows a toast, sets
 * AppConfig.creationsMode to 2, starts CreationsActivity2 and asks the editor to show an
 * interstitial. Otherwise it shows a failure toast.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerel.shape.collage.maker.process.LoadingDialog;

import java.util.Calendar;

public class CropAndSaveTask2 extends AsyncTask<Void, Void, Void> {
    private Bitmap bitmap;
    private boolean saved;
    private Context context;
    private LoadingDialog dialog;
    private int width, height;
    final CollageEditActivity editor;

    public CropAndSaveTask2(CollageEditActivity editor, Context context, Bitmap bitmap) {
        this.editor = editor;
        this.context = context;
        // The size is read at construction, so a zero-size bitmap is caught before any work is
        // done.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        // LoadingDialog casts this context to an Activity, so an Activity must be passed.
        this.dialog = new LoadingDialog(this.context);
        this.dialog.setMessage("Saving Photo...");
        this.dialog.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // With a zero dimension both the crop and the save are skipped, saved stays false, and the
        // user sees "Saving Failed".
        if (!(this.width == 0 || this.height == 0)) {
            this.bitmap = cropTransparent(this.bitmap);
            // A fresh timestamped prefix is set on every save, before saveBitmap runs.
            AppConstants.fileName = this.context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            this.saved = this.editor.saveBitmap("", 100, this.bitmap);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        if (this.saved) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            AppConfig.creationsMode = 2;
            Intent intent = new Intent(this.context, CreationsActivity2.class);
            this.context.startActivity(intent);
            this.editor.showInterstitial();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(aVoid);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels.
    private Bitmap cropTransparent(Bitmap bitmap) {
        int bottom;
        // The bounds start inverted, so the first pixel with content sets all four.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = 0;
        int maxY = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only a fully zero ARGB value counts as empty. In a 4x3 bitmap whose only content
                // is at (1,2), all bounds meet there, giving a 1 by 1 crop at (1,2).
                if (bitmap.getPixel(x, y) != 0) {
                    if (minY > y) {
                        minY = y;
                    }
                    if (maxY < y) {
                        maxY = y;
                    }
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                }
            }
        }
        bottom = maxY - minY + 1;
        int right = maxX - minX + 1;
        // With no content the size is not positive and the input is returned unchanged.
        if (right > 0 && bottom > 0) {
            return Bitmap.createBitmap(bitmap, minX, minY, right, bottom);
        }
        return bitmap;
    }
}
