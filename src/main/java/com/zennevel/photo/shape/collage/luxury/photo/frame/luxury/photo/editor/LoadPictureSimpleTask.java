/*
 * Clips the image at path into the selected sticker's region on a background thread. A progress
 * dialog shows from before the work until it ends, and then the sticker view is redrawn.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Same as LoadImageTask5, except the progress dialog shows no message.
 */
class LoadPictureSimpleTask extends AsyncTask<String, Bitmap, Bitmap> {
    /**
     * Created in onPreExecute, so onLoaded relies on it being non-null.
     */
    ProgressDialogHelper dialog;

    LoadPictureSimpleTask(EditorActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // No bitmap is produced; the result is always null and onLoaded ignores it.
        Bitmap bmp = null;
        editor.clipImageToPath(path, editor.selectedSticker.getRegion(), editor.selectedSticker);
        return bmp;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialogHelper(editor);
        dialog.show();
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onLoaded(result);
    }

    protected void onLoaded(Bitmap bitmap) {
        dialog.dismiss();
        editor.stickerView.invalidate();
    }

    final EditorActivity editor;
    private final String path;
}
