/*
 * PhotoEditorActivity's save task, in AsyncTask order: a LoadingDialog appears in onPreExecute,
 * doInBackground crops and saves, and onPostExecute dismisses the dialog and either opens
 * CreationsActivity2 with creationsMode 2 and then an interstitial, or shows a failure toast.
 * Cropping and saving run for every bitmap, and the result reaches the UI thread only through the
 * saved field.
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

/**
 * Crops away fully transparent borders and saves the result to the gallery. On success it opens
 * CreationsActivity2.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    private LoadingDialog progressDialog;
    private Context context;
    private Bitmap bitmap;
    final PhotoEditorActivity editor;
    private boolean saved;

    public SaveImageTask(PhotoEditorActivity ma, Context context, Bitmap bitmap) {
        editor = ma;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new LoadingDialog(context);
        progressDialog.setMessage("Saving Photo...");
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        bitmap = cropTransparent(bitmap);
        // Assigned just before the save, so each save puts a new millisecond-stamped name in this
        // shared static field.
        AppConstants.fileName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
        saved = editor.saveBitmapToGallery("", 100, bitmap);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        progressDialog.dismiss();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            AppConfig.creationsMode = 2;
            context.startActivity(new Intent(context, CreationsActivity2.class));
            editor.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /** Returns the image cropped to its non-transparent pixels, or the image itself if none. */
    private Bitmap cropTransparent(Bitmap source) {
        // Minimums start at the full size and maximums at 0, so a fully transparent image leaves
        // the computed width at 1 minus the image width, at most 0, and no crop happens. Example:
        // content at (0,0) and (2,1) in a 4x4 image crops to 3x2 at the origin.
        int smallX = source.getWidth(), smallY = source.getHeight(), largeX = 0, largeY = 0;
        for (int i = 0; i < source.getWidth(); i++) {
            for (int j = 0; j < source.getHeight(); j++) {
                if (source.getPixel(i, j) != Color.TRANSPARENT) {
                    smallX = Math.min(smallX, i);
                    smallY = Math.min(smallY, j);
                    largeX = Math.max(largeX, i);
                    largeY = Math.max(largeY, j);
                }
            }
        }
        if (largeX - smallX + 1 > 0 && largeY - smallY + 1 > 0) {
            source = Bitmap.createBitmap(source, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
        }
        return source;
    }
}
