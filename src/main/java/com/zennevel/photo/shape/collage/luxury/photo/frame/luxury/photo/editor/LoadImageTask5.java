/*
 * Works in the AsyncTask order: onPreExecute opens the dialog, doInBackground passes the
 * constructor's path, the selected sticker's region and the sticker to clipImageToPath, and
 * onPostExecute forwards to onLoaded for dismissal and a stickerView redraw.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Clips the image at path into the selected sticker's clip path off the UI thread, showing a
 * progress dialog in the meantime.
 */
class LoadImageTask5 extends AsyncTask<String, Bitmap, Bitmap> {

    ProgressDialogHelper dialog;

    LoadImageTask5(EditorActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        Bitmap bmp = null;
        // Execute arguments are ignored; path comes from the constructor. selectedSticker must be
        // non-null here.
        editor.clipImageToPath(path, editor.selectedSticker.getRegion(), editor.selectedSticker);
        // Always null; onLoaded does not read it.
        return bmp;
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
        // dialog is created in onPreExecute, which always runs before this.
        dialog.dismiss();
        // Redrawing only after doInBackground has finished means the view shows the completed
        // clip.
        editor.stickerView.invalidate();
    }

    final EditorActivity editor;
    private final String path;
}
