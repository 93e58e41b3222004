package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * First half of the flip. It writes the flipped bitmap to a temp PNG, then hands the path to
 * FlipPhotoTask4.
 */
class SaveTempBitmapTask2 extends AsyncTask<String, String, Bitmap> {
    /**
     * Reference to Activity
     */
    final CollageEditorActivity5 editor;
    /**
     * Bitmap to be saved
     */
    private final Bitmap bitmap;

    /**
     * Creates the task.
     *
     * @param activity the editor activity
     * @param source   the bitmap to save
     */
    SaveTempBitmapTask2(CollageEditorActivity5 activity, Bitmap source) {
        editor = activity;
        bitmap = source;
    }

    /**
     * Saves temp bitmap .
     *
     * @param sUrl the s url
     * @return the bitmap
     */
    protected Bitmap saveTempPng(String... sUrl) {
        //Get the directory to save temporary photo..
        File folder = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");

        // fileName
        String outputFile = "temp_"
                + (Calendar.getInstance().getTimeInMillis());

        // mkdirs creates any missing parent folders too; its result is not checked.
        if (!folder.exists()) {
            folder.mkdirs();
        }
            /*
             * filePath holds the temporary copy of the flipped photo, which
			 * is loaded back into the selected region afterwards.
			 */
        File filePath = new File(folder, outputFile + "." + "." + "png");
        try {
            // savedPath is set before the write, so it is not null even when the write fails;
            // onTempSaved starts FlipPhotoTask4 only when tempSaved is true.
            editor.savedPath = filePath.getAbsolutePath();

            try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
                // PNG is lossless; the quality value 100 has no effect on PNG output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            editor.tempSaved = true;
        } catch (Exception e) {
            e.printStackTrace();
            editor.tempSaved = false;
        }
		/* Bitmap used in this activity should be recycled.. */
        if (editor.currentBitmap != null) {
            editor.currentBitmap.recycle();
            editor.currentBitmap = null;
        }
        // Always null; onTempSaved ignores its argument.
        return null;
    }

    /**
     * On temp saved.
     *
     * @param result the result
     */
    protected void onTempSaved(Bitmap result) {
        // Runs on the UI thread, so the next AsyncTask may be started from here.
        try {
            if (editor.tempSaved) {
                (new FlipPhotoTask4(editor, editor.savedPath))
                        .execute(new String[]{editor.savedPath});
            } else {
                editor.progressHelper.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Bitmap doInBackground(String... sUrl) {

        Bitmap bitmap = saveTempPng(sUrl);

        return bitmap;
    }

    protected void onPostExecute(Bitmap result) {
        onTempSaved(result);
    }

    @Override
    protected void onPreExecute() {
        // This progress dialog is kept on the activity. FlipPhotoTask4.onFlipFinished dismisses
        // it, so it stays up across both tasks; after a failed write onTempSaved dismisses it.
        editor.progressHelper = new ProgressDialogHelper(editor);
        editor.progressHelper.setMessage("Fliping Photo...");
        editor.progressHelper.show();
    }
}
