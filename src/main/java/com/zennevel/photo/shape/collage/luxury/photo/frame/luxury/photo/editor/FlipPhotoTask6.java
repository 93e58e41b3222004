/*
 * Background step of a flip on TextEditorActivity. onPreExecute shows a progress dialog and stores
 * it on the editor. doInBackground runs writeTempFile, which saves the bitmap as a PNG in a temp
 * folder and records the path in currentText and the outcome in isFlipped. onPostExecute passes
 * control to onFlipDone, which chains to the next task. The editor fields currentText, isFlipped,
 * collageBitmap and progressHelper carry the state between these steps and ApplyFlipTask2.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * First step of a flip: writes the flipped bitmap to a temp PNG in the background, then starts
 * ApplyFlipTask2 on that path.
 */
class FlipPhotoTask6 extends AsyncTask<String, Integer, Bitmap> {
    /**
     * The bitmap to write, given at construction; this task writes it but never recycles it.
     */
    private  Bitmap bitmap;
    final TextEditorActivity editor;

    FlipPhotoTask6(TextEditorActivity editor, Bitmap bitmap) {
        this.editor = editor;
        this.bitmap = bitmap;
    }

    protected Bitmap writeTempFile(String... strings) {
        // The folder is AppConfig.folderName under dcim on external storage, with a temp
        // subfolder; mkdirs below also creates any missing parents.
        File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        // The millisecond timestamp keeps each temp name distinct between flips.
        String fileName = "temp_" + Calendar.getInstance().getTimeInMillis();
        if (!file.exists()) {
            file.mkdirs();
        }
        File pictureFile = new File(file, fileName + "." + ".png");
        try {
            // currentText is set before writing, so it holds a path even if the write throws;
            // isFlipped records the outcome, which onFlipDone checks.
            this.editor.currentText = pictureFile.getAbsolutePath();
            try (FileOutputStream fileOutputStream = new FileOutputStream(pictureFile)) {
                // PNG ignores the quality value 100, so the file is written without loss.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            this.editor.isFlipped = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.editor.isFlipped = false;
        }
        // The decoded source bitmap is recycled here in every case, after the flipped copy has
        // been written.
        if (this.editor.collageBitmap != null) {
            this.editor.collageBitmap.recycle();
            this.editor.collageBitmap = null;
        }
        // This always returns null; the outcome travels through isFlipped, not through the result.
        return null;
    }

    protected void onFlipDone(Bitmap bitmap) {
        try {
            if (this.editor.isFlipped) {
                // The same temp path is given both to the constructor and as the execute argument.
                new ApplyFlipTask2(this.editor, this.editor.currentText).execute(new String[]{this.editor.currentText});
            } else {
                this.editor.progressHelper.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress dialog is stored on the editor because ApplyFlipTask2 dismisses it; this task
     * dismisses it only after a failed write.
     */
    protected void onPreExecute() {
        this.editor.progressHelper = new ProgressDialogHelper(this.editor);
        this.editor.progressHelper.setMessage("Fliping Photo...");
        this.editor.progressHelper.show();
    }

    /**
     * The strings are passed on to writeTempFile, which does not read them.
     */
    protected Bitmap doInBackground(String... strings) {
        return writeTempFile(strings);
    }

    protected void onPostExecute(Bitmap bitmap) {
        onFlipDone(bitmap);
    }
}
