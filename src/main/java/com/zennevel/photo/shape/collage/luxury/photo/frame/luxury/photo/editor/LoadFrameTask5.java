/*
 * Applies the image at the constructor's path to the selected sticker's region on a worker thread,
 * under its own progress dialog, then closes the dialog and redraws the sticker view. The strings
 * given to execute are not read.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFrameTask5 extends AsyncTask<String, Bitmap, Bitmap> {
    ProgressDialogHelper dialog;
    final CollageEditActivity editor;
    private final String path;

    LoadFrameTask5(CollageEditActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        this.dialog = new ProgressDialogHelper(this.editor);
        this.dialog.setMessage("Loading picture in frame");
        this.dialog.show();
    }

    protected Bitmap loadFrame(String... url) {
        // selectedSticker must be set when this runs, or getRegion throws on the worker thread.
        this.editor.applyImageToRegion(this.path, this.editor.selectedSticker.getRegion(), this.editor.selectedSticker);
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
