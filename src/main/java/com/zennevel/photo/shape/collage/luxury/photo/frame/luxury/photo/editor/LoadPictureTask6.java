/*
 * Applies the image at the constructor's path to the selected sticker's region on a worker thread,
 * behind a progress dialog shown with no message set. It then closes the dialog and redraws the
 * sticker view. The strings given to execute are not read.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask6 extends AsyncTask<String, Bitmap, Bitmap> {
    ProgressDialogHelper dialog;
    final CollageEditActivity editor;
    private final String path;

    LoadPictureTask6(CollageEditActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        this.dialog = new ProgressDialogHelper(this.editor);
        this.dialog.show();
    }

    protected Bitmap loadPicture(String... url) {
        // selectedSticker must still be set when the task runs, or getRegion throws on the worker
        // thread.
        this.editor.applyImageToRegion(this.path, this.editor.selectedSticker.getRegion(), this.editor.selectedSticker);
        return null;
    }

    protected void onLoadComplete(Bitmap bitmap) {
        this.dialog.dismiss();
        this.editor.stickerView.invalidate();
    }

    protected Bitmap doInBackground(String... strings) {
        return loadPicture(strings);
    }

    protected void onPostExecute(Bitmap result) {
        onLoadComplete(result);
    }
}
