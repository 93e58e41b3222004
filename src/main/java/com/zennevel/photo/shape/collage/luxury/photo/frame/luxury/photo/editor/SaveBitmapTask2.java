package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * First step of the flip. Writes the bitmap to a temp PNG, then starts FlipPhotoTask3 on that
 * file. The progress dialog opened here is dismissed by FlipPhotoTask3.
 */
class SaveBitmapTask2 extends AsyncTask {
    final CollageEditorActivity4 activity;
    private final Bitmap bitmap;

    SaveBitmapTask2(CollageEditorActivity4 component, Bitmap bitmap1) {
        activity = component;
        bitmap = bitmap1;
    }

    protected Bitmap saveToFile(String... params) {
        File folder = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory())
                .append("/dcim/").append(AppConfig.folderName).append("/temp").toString());
        // The millisecond timestamp keeps temp file names distinct between flips.
        String fileName = (new StringBuilder()).append("temp_").append(Calendar.getInstance().getTimeInMillis()).toString();

        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(folder, (new StringBuilder(String.valueOf(fileName))).append(".")
                .append(".png").toString());

        try {
            // tempPath is set before the write, so it names the file even if writing fails.
            activity.tempPath = file.getAbsolutePath();


            try (FileOutputStream outputStream2 = new FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream2);
                outputStream2.flush();
            }
            // saved records whether the write succeeded.
            activity.saved = true;
        } catch (Exception exception) {
            exception.printStackTrace();
            activity.saved = false;
        }

        // The decoded source is released only after it has been compressed.
        if (activity.tempBitmap != null) {
            activity.tempBitmap.recycle();
            activity.tempBitmap = null;
        }
        // Always returns null, so onPostExecute receives null.
        return null;
    }

    protected void startFlipTask(Bitmap newCollage) {
        try {
            // Reads the tempPath set in saveToFile, so the flip loads the file just written;
            // after a failed write the dialog is closed instead.
            if (activity.saved) {
                (new FlipPhotoTask3(activity, activity.tempPath)).execute(new String[]{activity.tempPath});
            } else {
                activity.progressHelper.dismiss();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return saveToFile((String[]) aobj);
    }

    @Override
    protected void onPostExecute(Object obj) {
        startFlipTask((Bitmap) obj);
    }

    @Override
    protected void onPreExecute() {
        // progressHelper is stored on the activity so that FlipPhotoTask3 can dismiss it.
        activity.progressHelper = new ProgressDialogHelper(activity);
        activity.progressHelper.setMessage("Fliping Photo...");
        activity.progressHelper.show();
    }
}
