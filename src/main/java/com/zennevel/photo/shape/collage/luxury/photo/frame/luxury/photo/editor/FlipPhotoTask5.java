/*
 * Second step after BitmapSaveTask. In the background it applies the saved image at the
 * constructor's path to the selected sticker's region through the editor. Back on the UI thread it
 * closes the editor's shared progress dialog, shows a toast and redraws the sticker view. It opens
 * no dialog of its own and relies on the one BitmapSaveTask opened.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask5 extends AsyncTask<String, Bitmap, Bitmap> {
    final CollageEditActivity editor;
    private final String path;

    FlipPhotoTask5(CollageEditActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
    }

    protected Bitmap flipPhoto(String... f) {
        // selectedSticker is read when the task runs, so it must still be set then; if it is null,
        // getRegion throws on the worker thread.
        this.editor.applyImageToRegion(this.path, this.editor.selectedSticker.getRegion(), this.editor.selectedSticker);
        return null;
    }

    protected void onFlipComplete(Bitmap bitmap) {
        // This progressHelper was created by BitmapSaveTask.onPreExecute.
        this.editor.progressHelper.dismiss();
        Toast.makeText(this.editor, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        this.editor.stickerView.invalidate();
    }

    protected Bitmap doInBackground(String... strings) {
        return flipPhoto(strings);
    }

    protected void onPostExecute(Bitmap result) {
        onFlipComplete(result);
    }
}
