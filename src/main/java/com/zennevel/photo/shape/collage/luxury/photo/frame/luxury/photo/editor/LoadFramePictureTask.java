/*
 * Adds a sticker from a file path off the UI thread. onPreExecute shows a progress dialog,
 * doInBackground passes the first string argument to addStickerFromFile, and onPostExecute closes
 * the dialog and redraws the sticker view.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFramePictureTask extends AsyncTask {
    final CollageEditorActivity4 activity;

    ProgressDialogHelper dialog;

    LoadFramePictureTask(CollageEditorActivity4 component) {
        activity = component;
    }

    protected Bitmap loadInBackground(String... args) {
        // execute must be given at least one path, since args[0] is read without a length check.
        activity.addStickerFromFile(args[0]);
        return null;
    }

    protected void onLoaded(Bitmap loadedFlippedBitmap) {
        dialog.dismiss();
        activity.stickerView.invalidate();
    }

    @Override
    protected Object doInBackground(Object... args) {
        return loadInBackground((String[]) args);
    }

    @Override
    protected void onPostExecute(Object aobj) {
        onLoaded((Bitmap) aobj);
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialogHelper(activity);
        dialog.setMessage("Loading picture in frame");
        dialog.show();
    }
}
