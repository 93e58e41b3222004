/*
 * Shows a progress dialog on the UI thread, replaces the selected sticker's image from the given
 * path on a worker thread, then dismisses the dialog and redraws.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Puts the filtered copy at the constructor's path in place of the selected photo; no message.
 */
class ApplyFilteredPhotoTask extends AsyncTask<String, String, Bitmap> {
    ProgressDialogHelper loader;
    final PhotoEditorActivity editor;
    private final String path;

    ApplyFilteredPhotoTask(PhotoEditorActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        loader = new ProgressDialogHelper(editor);
        loader.show();
    }

    @Override
    protected Bitmap doInBackground(String... sUrl) {
        // Reads editor.selectedSticker when the worker runs, so it must still be set then; its
        // region is passed along with it.
        editor.replaceItemInPath(path, editor.selectedSticker.getRegion(), editor.selectedSticker);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        loader.dismiss();
        editor.collageView.invalidate();
    }
}
