/*
 * Runs the two-stage flip for PhotoEditorActivity, sharing state through editor fields: helper
 * holds the progress dialog, savedPath the temp file path, and changed whether the PNG write
 * completed. doInBackground also recycles and clears editor.currentBitmap whatever the outcome,
 * and onPostExecute either starts FlipPhotoTask7 with savedPath or closes the dialog.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * First half of the flip: writes the flipped bitmap to a temp PNG, then hands its path to
 * FlipPhotoTask7.
 */
class SaveTempBitmapTask4 extends AsyncTask<String, String, Bitmap> {
    final PhotoEditorActivity editor;
    private final Bitmap bitmap;

    SaveTempBitmapTask4(PhotoEditorActivity editor, Bitmap bitmap) {
        this.editor = editor;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        // FlipPhotoTask7 dismisses this dialog, so it stays up across both tasks; after a failed
        // write onPostExecute dismisses it.
        editor.helper = new ProgressDialogHelper(editor);
        editor.helper.setMessage("Fliping Photo...");
        editor.helper.show();
    }

    @Override
    protected Bitmap doInBackground(String... sUrl) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The name is temp_ followed by the current millis and .png; the folder check above
        // ensures the directory exists first.
        File filePath = new File(folder, "temp_" + Calendar.getInstance().getTimeInMillis() + ".png");
        try {
            // savedPath is set before writing, so after a failure it still names the attempted
            // file; onPostExecute ignores it because changed is then false.
            editor.savedPath = filePath.getAbsolutePath();
            try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            }
            editor.changed = true;
        } catch (Exception e) {
            e.printStackTrace();
            editor.changed = false;
        }
        if (editor.currentBitmap != null) {
            editor.currentBitmap.recycle();
            editor.currentBitmap = null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (editor.changed) {
            new FlipPhotoTask7(editor, editor.savedPath).execute(editor.savedPath);
        } else {
            editor.helper.dismiss();
        }
    }
}
