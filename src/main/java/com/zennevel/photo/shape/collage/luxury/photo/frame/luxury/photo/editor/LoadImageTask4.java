/*
 * Loads the image at the constructor's path into the selected sticker's region on a background
 * thread. A progress dialog with no message shows while it runs, and the sticker view is redrawn
 * afterwards.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadImageTask4 extends AsyncTask {
    ProgressDialogHelper progress;
    final CollageEditorActivity2 editor;
    private final String path;

    LoadImageTask4(CollageEditorActivity2 editor2, String str) {
        editor = editor2;
        path = str;
    }

    protected Bitmap loadImage(String... filename) {
        // selectedSticker must be set before execute. The arguments passed to execute are ignored,
        // and null is always returned.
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
        progress.show();
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoadDone((Bitmap) result);
    }

    @Override
    protected Object doInBackground(Object[] x) {
        return loadImage((String[]) x);
    }
}
