/*
 * Progress dialog first, then addImageLayer with the first execute argument in the background,
 * then dismissal and a redraw of collageView on the UI thread.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Puts the picked photo (the path given to execute) into the tapped cell.
 */
class LoadImageTask3 extends AsyncTask<String, String, Bitmap> {
    ProgressDialogHelper loader;
    final PhotoEditorActivity editor;

    LoadImageTask3(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    protected void onPreExecute() {
        loader = new ProgressDialogHelper(editor);
        loader.setMessage("Loading picture in frame");
        loader.show();
    }

    @Override
    protected Bitmap doInBackground(String... sUrl) {
        // Only the first argument is read, so execute must be given at least one path.
        editor.addImageLayer(sUrl[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        loader.dismiss();
        editor.collageView.invalidate();
    }
}
