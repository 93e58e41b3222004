package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Writes the flipped bitmap to a temp PNG, then starts ApplyFlipTask to load that file into the
 * selected sticker's frame.
 */
class FlipSaveTask extends AsyncTask {
    final CollageEditorActivity2 editor;
    private final Bitmap bitmap;

    FlipSaveTask(CollageEditorActivity2 editor2, Bitmap bmp) {
        editor = editor2;
        bitmap = bmp;
    }

    protected Bitmap saveBitmapToFile(String... filename) {
        Bitmap bitmapToReturn = null;
        // Files go under external storage in dcim/<folderName>/temp, and each name carries a
        // millisecond timestamp.
        File folder = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/dcim/").append(AppConfig.folderName).append("/temp").toString());
        String fileName = new StringBuilder(String.valueOf("temp_")).append(Calendar.getInstance().getTimeInMillis()).toString();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, new StringBuilder(String.valueOf(fileName)).append(".").append(".png").toString());
        try {
            // savedPath is set before the write. It holds this path even when writing fails and
            // isFlipped is false, so startApplyFlip checks isFlipped.
            editor.savedPath = file.getAbsolutePath();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
            }
            editor.isFlipped = true;
        } catch (Exception e) {
            e.printStackTrace();
            editor.isFlipped = false;
        }
        // The decoded source bitmap is recycled whether or not the write succeeded.
        if (editor.currentBitmap != null) {
            editor.currentBitmap.recycle();
            editor.currentBitmap = null;
        }
        // Always null, so startApplyFlip receives null.
        return bitmapToReturn;
    }

    protected void startApplyFlip(Bitmap result) {
        try {
            if (editor.isFlipped) {
                new ApplyFlipTask(editor, editor.savedPath).execute(new String[]{editor.savedPath});
            } else {
                editor.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] x) {
        return saveBitmapToFile((String[]) x);
    }

    @Override
    protected void onPostExecute(Object result) {
        startApplyFlip((Bitmap) result);
    }

    @Override
    protected void onPreExecute() {
        // Stored on the editor so ApplyFlipTask can dismiss it when loading finishes; a failed
        // write dismisses it in startApplyFlip.
        editor.progressDialog = new ProgressDialogHelper(editor);
        editor.progressDialog.setMessage("Fliping Photo...");
        editor.progressDialog.show();
    }
}
