/*
 * Adds a sticker from the path passed to execute on a background thread. A progress dialog shows
 * from onPreExecute until onPostExecute, which dismisses it and redraws the sticker view.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFrameTask3 extends AsyncTask {
    ProgressDialogHelper progress;
    final CollageEditorActivity2 editor;

    LoadFrameTask3(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    protected Bitmap loadPicture(String... filename) {
        // Only the first argument is read, so execute must be given at least one path; the result
        // is always null.
        editor.addSticker(filename[0]);
        return null;
    }

    protected void onLoadDone(Bitmap result) {
        progress.dismiss();
        editor.stickerView.invalidate();
    }

    @Override
    protected void onPreExecute() {
        progress = new ProgressDialogHelper(editor);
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
