/*
 * Saves a bitmap to the gallery on a background thread. It crops away transparent borders, names
 * the file from the app name plus a millisecond timestamp, and leaves the write to the editor. A
 * loading dialog covers the work. On success it opens the creations screen and shows an
 * interstitial; otherwise it shows a failure toast.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerel.shape.collage.maker.process.LoadingDialog;

import java.util.Calendar;

public class SaveCanvasTask extends AsyncTask<Void, Void, Void> {
    final CollageEditorActivity2 editor;
    private Bitmap bitmap;
    private Context context;
    private int height;
    private LoadingDialog progress;
    private boolean saved;
    private int width;

    public SaveCanvasTask(CollageEditorActivity2 editor2, Context context2, Bitmap bm) {
        editor = editor2;
        context = context2;
        // The size is captured here. If either dimension is zero, the save is skipped and saved
        // stays false.
        width = bm.getWidth();
        height = bm.getHeight();
        bitmap = bm;
    }

    // Crops the bitmap to the bounds of its non-transparent pixels.
    private Bitmap cropTransparentEdges(Bitmap image) {
        // Despite their names, maxX and maxY end up as the smallest coordinates of non-transparent
        // pixels, and minX and minY as the largest. They start at the opposite extremes, so the
        // first such pixel sets all four.
        int maxX = image.getWidth();
        int maxY = image.getHeight();
        int minX = 0;
        int minY = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // A pixel counts as content when its colour int is not 0, so only fully
                // transparent black is trimmed.
                if (image.getPixel(x, y) != 0) {
                    if (maxY > y) {
                        maxY = y;
                    }
                    if (minY < y) {
                        minY = y;
                    }
                    if (maxX > x) {
                        maxX = x;
                    }
                    if (minX < x) {
                        minX = x;
                    }
                }
            }
        }
        // Example: content spanning x 10..40 and y 5..25 gives a 31 by 21 crop starting at (10,
        // 5).
        int rectWidth = minX - maxX + 1;
        int rectHeight = minY - maxY + 1;
        // A fully transparent image is returned uncropped.
        if (rectWidth <= 0 || rectHeight <= 0) {
            return image;
        }
        return Bitmap.createBitmap(image, maxX, maxY, rectWidth, rectHeight);
    }


    public Void saveInBackground(Void[] v) {
        if (!(width == 0 || height == 0)) {
            bitmap = cropTransparentEdges(bitmap);
            // The name goes into the static AppConstants.fileName instead of being passed to
            // saveBitmapToGallery. It is set just before that call.
            AppConstants.fileName = new StringBuilder(String.valueOf(context.getString(R.string.app_name))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
            saved = editor.saveBitmapToGallery("", 100, bitmap);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        progress = new LoadingDialog(context);
        progress.setMessage("Saving Photo...");
        progress.show();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (progress != null) {
            progress.dismiss();
        }
        // saved is written in doInBackground and read here; AsyncTask runs onPostExecute only
        // after doInBackground returns.
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", 0).show();
            // creationsMode is set before the activity starts, so CreationsActivity2 sees the new
            // value.
            AppConfig.creationsMode = 2;
            context.startActivity(new Intent(context, CreationsActivity2.class));
            editor.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", 0).show();
        }
        super.onPostExecute(aVoid);
    }

    @Override
    protected Void doInBackground(Void[] x) {
        return saveInBackground(x);
    }
}
