/*
 * Loads the image at the constructor's path into the selected sticker's frame region on a
 * background thread. A progress dialog shows a loading message while it runs and is dismissed
 * before the sticker view is redrawn.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask3 extends AsyncTask {
    ProgressDialogHelper progress;
    final CollageEditorActivity2 editor;
    private final String path;

    LoadPictureTask3(CollageEditorActivity2 editor2, String str) {
        editor = editor2;
        path = str;
    }

    protected Bitmap loadPicture(String... filename) {
        // Reads selectedSticker, so it must be non-null before execute. The varargs are ignored,
        // and the result is always null.
        editor.loadPictureInFrame(path, editor.selectedSticker.getRegion(), editor.selectedSticker);
        return null;
    }

    protected void onLoadDone(Bitmap result) {
        progress.dismiss();
        editor.stickerView.invalidate();
    }

    @Override
    protected void onPreExecute() {
        progress = new ProgressDialogHelper(editor);
        // The message makes the dialog's text view visible.
        progress.setMessage("Loading picture in frame");
        progress.show();
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoadDone((Bitmap) result);
    }

    @Override
    protected Object doInBackground(Object[] x) {
        return loadPicture((String[]) x);
    }
}
