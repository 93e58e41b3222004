/*
 * Follows the AsyncTask order: onPreExecute opens the progress dialog, doInBackground passes the
 * first execute argument to addImageSticker, and onPostExecute hands off to onLoaded, which closes
 * the dialog and redraws stickerView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Adds an image sticker from the given path off the UI thread and redraws once it is done.
 */
class LoadFrameTask6 extends AsyncTask<String, Bitmap, Bitmap> {

    ProgressDialogHelper dialog;

    LoadFrameTask6(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        // Only the first argument is used. Executing with no arguments throws
        // ArrayIndexOutOfBoundsException.
        editor.addImageSticker(strings[0]);
        // The null result is passed on but onLoaded never reads it.
        return null;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialogHelper(editor);
        dialog.setMessage("Loading picture in frame");
        dialog.show();
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onLoaded(result);
    }

    protected void onLoaded(Bitmap bitmap) {
        // dialog is always set here because onPreExecute runs before onPostExecute.
        dialog.dismiss();
        editor.stickerView.invalidate();
    }

    final EditorActivity editor;
}
