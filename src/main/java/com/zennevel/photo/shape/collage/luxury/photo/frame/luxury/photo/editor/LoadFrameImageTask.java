/*
 * Loads a frame image through the editor's loadFrameImage on a worker thread, under its own
 * progress dialog, then closes the dialog and redraws the sticker view. The frame comes from the
 * first string given to execute, so at least one must be passed, since url[0] is read.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFrameImageTask extends AsyncTask<String, Bitmap, Bitmap> {
    ProgressDialogHelper dialog;
    final CollageEditActivity editor;

    LoadFrameImageTask(CollageEditActivity editor) {
        this.editor = editor;
    }

    @Override
    protected void onPreExecute() {
        this.dialog = new ProgressDialogHelper(this.editor);
        this.dialog.setMessage("Loading picture in frame");
        this.dialog.show();
    }

    protected Bitmap loadFrame(String... url) {
        this.editor.loadFrameImage(url[0]);
        return null;
    }

    protected void onLoadComplete(Bitmap bitmap) {
        this.dialog.dismiss();
        this.editor.stickerView.invalidate();
    }

    protected Bitmap doInBackground(String... strings) {
        return loadFrame(strings);
    }

    protected void onPostExecute(Bitmap result) {
        onLoadComplete(result);
    }
}
