/*
 * First step of a two-task chain on CollageEditActivity: writes the given bitmap as a PNG to the
 * temp folder off the UI thread, then starts FlipPhotoTask5 on the saved file. State passes
 * through editor fields rather than return values: pendingPath, saved, progressHelper and
 * workingBitmap. The progress dialog opened here stays up across both tasks, and whichever task
 * ends the chain closes it.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class BitmapSaveTask extends AsyncTask<String, String, Bitmap> {
    final CollageEditActivity editor;
    private final Bitmap bitmap;

    BitmapSaveTask(CollageEditActivity editor, Bitmap bitmap) {
        this.editor = editor;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        // Stored on the editor, not the task, so that FlipPhotoTask5 can dismiss it; a failed
        // write dismisses it in onSaveComplete.
        this.editor.progressHelper = new ProgressDialogHelper(this.editor);
        this.editor.progressHelper.setMessage("Fliping Photo...");
        this.editor.progressHelper.show();
    }

    protected Bitmap saveBitmap(String... path) {
        File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");

        String fileName = "temp_" + Calendar.getInstance().getTimeInMillis();

        if (!file.exists()) {
            file.mkdirs();
        }
        File pictureFile = new File(file, fileName + "." + "" + ".png");
        try {
            // Set before the write, so it is non-null even when the write fails; the flip runs
            // only when saved is true.
            editor.pendingPath = pictureFile.getAbsolutePath();

            // try-with-resources closes the stream even if compress throws.
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }

            this.editor.saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.editor.saved = false;
        }
        // Frees the editor's working bitmap after either outcome; the bitmap held by this task is
        // not recycled here.
        if (this.editor.workingBitmap != null) {
            this.editor.workingBitmap.recycle();
            this.editor.workingBitmap = null;
        }
        return null;
    }

    protected void onSaveComplete(Bitmap bitmap) {
        // An exception raised while starting the next step is only printed.
        try {
            if (this.editor.saved) {
                // The path goes to both the constructor and execute; FlipPhotoTask5 uses the one
                // from the constructor.
                new FlipPhotoTask5(this.editor, this.editor.pendingPath).execute(this.editor.pendingPath);
            } else {
                this.editor.progressHelper.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected Bitmap doInBackground(String... strings) {
        return saveBitmap(strings);
    }

    protected void onPostExecute(Bitmap result) {
        onSaveComplete(result);
    }
}
