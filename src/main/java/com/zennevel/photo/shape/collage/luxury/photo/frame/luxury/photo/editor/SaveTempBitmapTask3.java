/*
 * Chained flip save for EditorActivity that shares its state through editor fields: onPreExecute
 * puts a ProgressDialogHelper in cachedHelper, and doInBackground writes the bitmap as a PNG,
 * records currentPath and saveSucceeded, then recycles overlayBitmap. onPostExecute reads those
 * fields to start FlipImageTask or close the dialog, so results pass through the editor rather
 * than through the task's return value.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * First step of a flip. It writes the flipped bitmap to a temp PNG, then starts FlipImageTask on
 * that file.
 */
class SaveTempBitmapTask3 extends AsyncTask<String, Bitmap, Bitmap> {

    SaveTempBitmapTask3(EditorActivity editor, Bitmap bitmap) {
        this.editor = editor;
        this.bitmap = bitmap;
    }

    @Override
    protected Bitmap doInBackground(String... path) {
        // The temp folder sits under dcim on external storage and is named by
        // AppConfig.folderName; mkdirs below creates any missing parents.
        File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        // The millisecond timestamp gives each temp file a distinct name.
        String fileName = "temp_" + Calendar.getInstance().getTimeInMillis();
        if (!file.exists()) {
            file.mkdirs();
        }
        File savedPath = new File(file, fileName + "." + ".png");
        try {
            // currentPath is set before the write, so it names this file even when writing fails;
            // onSaved flips it only when saveSucceeded is true.
            editor.currentPath = savedPath.getAbsolutePath();
            try (FileOutputStream fos = new FileOutputStream(savedPath)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            editor.saveSucceeded = true;
        } catch (Exception e) {
            // Any exception from opening, writing or closing the file lands here and marks the
            // save as failed.
            e.printStackTrace();
            editor.saveSucceeded = false;
        }
        // The decoded source is recycled here whether or not the save succeeded.
        if (editor.overlayBitmap != null) {
            editor.overlayBitmap.recycle();
            editor.overlayBitmap = null;
        }
        // Always returns null. onSaved reads the path from currentPath instead of the result.
        return null;
    }

    @Override
    protected void onPreExecute() {
        // The helper is stored on the editor so that FlipImageTask can dismiss it when the chain
        // finishes; onSaved dismisses it after a failed write.
        editor.cachedHelper = new ProgressDialogHelper(editor);
        editor.cachedHelper.setMessage("Fliping Photo...");
        editor.cachedHelper.show();
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onSaved(result);
    }

    protected void onSaved(Bitmap savedPath) {
        try {
            if (editor.saveSucceeded) {
                // The chained task is started on the UI thread here, after this task's background
                // work has finished.
                new FlipImageTask(editor, editor.currentPath).execute(editor.currentPath);
            } else {
                editor.cachedHelper.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final EditorActivity editor;
    /**
     * The flipped bitmap to write; this task only compresses it and never recycles it.
     */
    private final Bitmap bitmap;
}
