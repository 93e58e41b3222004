/*
 * Loads an image file into the selected sticker's frame region on a background thread. It then
 * dismisses the progress dialog the editor holds, shows a toast and redraws the sticker view.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class ApplyFlipTask extends AsyncTask {
    final CollageEditorActivity2 editor;
    private final String path;

    ApplyFlipTask(CollageEditorActivity2 editor2, String str) {
        editor = editor2;
        path = str;
    }

    /**
     * Uses the path given to the constructor and ignores the varargs. selectedSticker must be set
     * before execute, and the returned bitmap is always null.
     */
    protected Bitmap flipImage(String... filename) {
        editor.loadPictureInFrame(path, editor.selectedSticker.getRegion(), editor.selectedSticker);
        return null;
    }

    protected void onFlipDone(Bitmap result) {
        editor.progressDialog.dismiss();
        Toast.makeText(editor, "Flip Photo Successfully", 0).show();
        editor.stickerView.invalidate();
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(Object result) {
        onFlipDone((Bitmap) result);
    }

    @Override
    protected Object doInBackground(Object[] x) {
        return flipImage((String[]) x);
    }
}
