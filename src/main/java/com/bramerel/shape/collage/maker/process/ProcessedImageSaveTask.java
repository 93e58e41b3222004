/*
 * Saves a bitmap as a PNG in a temp folder under external storage on a worker thread, then hands
 * the file path to the activity that started the task. The constructor casts the activity to
 * SaveCallback, so that activity must implement it. onPreExecute shows a progress dialog on the UI
 * thread, and doInBackground calls saveBitmap, which crops away transparent borders, writes the
 * file and frees the bitmap. onPostExecute then closes the dialog and reports the result. The path
 * and saved fields are written on the worker thread and are read only after the background step
 * has finished.
 */
package com.bramerel.shape.collage.maker.process;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor.AppConfig;
import com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor.ProgressDialogHelper;
import com.bramerel.shape.collage.maker.callback.SaveCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class ProcessedImageSaveTask extends AsyncTask<Void, Void, Void> {
    /**
     * Static, so it is shared by every instance: a newer task replaces the activity that an
     * earlier task, still running, will use for its toast.
     */
    private static Activity activity;
    private SaveCallback callback;
    private ProgressDialogHelper dialog;

    private Bitmap bitmap;
    private boolean saved;
    private String path;

    public ProcessedImageSaveTask(Activity activity, Bitmap bitmap) {
        ProcessedImageSaveTask.activity = activity;
        this.bitmap = bitmap;
        // Throws ClassCastException if the activity does not implement SaveCallback.
        this.callback = (SaveCallback) activity;
    }


    @Override
    protected void onPreExecute() {
        this.dialog = new ProgressDialogHelper(activity);
        this.dialog.setMessage("Set Effect...");
        this.dialog.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        this.saved = saveBitmap();
        return null;
    }

    @SuppressLint({
            "ShowToast"

    })
    @Override
    protected void onPostExecute(Void aVoid) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // Only a written file is reported; after a failed write the activity is not called back.
        if (this.saved) {
            this.callback.onImageSaved(this.path);
        } else {
            Toast.makeText(activity, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(aVoid);
    }

    public boolean saveBitmap() {
        // The field is replaced by the cropped result, and that is the bitmap recycled below.
        bitmap = cropTransparent(bitmap);
        File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");

        String fileName = "temp_" + Calendar.getInstance().getTimeInMillis();

        // The mkdirs result is not checked; if the folder cannot be made, opening the stream
        // throws and the catch marks the save as failed.
        if (!file.exists()) {
            file.mkdirs();
        }
        File pictureFile = new File(file, fileName + "." + ".png");
        try {
            // Set before the write, so the path is filled even when the write fails; only a
            // successful save passes it on.
            this.path = pictureFile.getAbsolutePath();

            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }

            this.saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.saved = false;
        }
        // Runs after success or failure. When cropping returned the input itself, this recycles
        // the caller's bitmap.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        return this.saved;
    }

    // Crops the bitmap to the bounds of its non-transparent pixels.
    private Bitmap cropTransparent(Bitmap bitmap) {
        // The bounds start inverted, min at the size and max at 0, so the first pixel with content
        // sets all four.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = 0;
        int maxY = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only a pixel whose whole ARGB value is 0 counts as empty. For a 10x10 bitmap
                // with content only at (2,3) and (5,7), minX 2, maxX 5, minY 3 and maxY 7 give a 4
                // by 5 crop at (2,3).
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
        int height = maxY - minY + 1;
        int width = maxX - minX + 1;
        // With no content the size is not positive and the bitmap is kept as it is.
        if (width > 0 && height > 0) {
            return Bitmap.createBitmap(bitmap, minX, minY, width, height);
        }
        return bitmap;
    }
}
