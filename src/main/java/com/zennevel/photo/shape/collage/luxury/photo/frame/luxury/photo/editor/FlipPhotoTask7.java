/*
 * Background task for PhotoEditorActivity. It swaps the image at path into the selected sticker
 * off the UI thread, then closes the progress dialog, shows a toast and redraws the collage.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Second half of the flip: puts the flipped copy in place of the selected photo.
 */
class FlipPhotoTask7 extends AsyncTask<String, String, Bitmap> {
    final PhotoEditorActivity editor;
    private final String path;

    FlipPhotoTask7(PhotoEditorActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    @Override
    protected Bitmap doInBackground(String... sUrl) {
        // selectedSticker must still be set when this runs, because its region and the sticker
        // itself are both read here.
        editor.replaceItemInPath(path, editor.selectedSticker.getRegion(), editor.selectedSticker);
        // No bitmap is returned; the work shows only as the changed sticker.
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // Closes the dialog that SaveTempBitmapTask4 opened.
        editor.helper.dismiss();
        Toast.makeText(editor, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        editor.collageView.invalidate();
    }
}
