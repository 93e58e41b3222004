package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Second step of a flip. It clips the saved file into the selected sticker's clip path, then
 * closes the dialog opened by SaveTempBitmapTask3.
 */
class FlipImageTask extends AsyncTask<String, Bitmap, Bitmap> {

    FlipImageTask(EditorActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        Bitmap bmp = null;
        // Runs off the UI thread. selectedSticker must be non-null, and the execute arguments are
        // ignored.
        editor.clipImageToPath(path, editor.selectedSticker.getRegion(), editor.selectedSticker);
        return bmp;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onFlipped(result);
    }

    protected void onFlipped(Bitmap bitmap) {
        // cachedHelper must still be the helper set by SaveTempBitmapTask3.
        editor.cachedHelper.dismiss();
        Toast.makeText(editor, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        editor.stickerView.invalidate();
    }

    final EditorActivity editor;
    private final String path;
}
