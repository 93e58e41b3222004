package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Task to load the flipped photo back into the selected region
 */
class FlipPhotoTask4 extends AsyncTask<String, String, Bitmap> {
    /**
     * Reference to Editor Activity
     */
    final CollageEditorActivity5 editor;
    /**
     * Path of the flipped image..
     */
    private final String path;

    /**
     * Constructor to Initialize Objects
     *
     * @param activity the editor activity
     * @param imagePath the path of the flipped image
     */
    FlipPhotoTask4(CollageEditorActivity5 activity, String imagePath) {
        editor = activity;
        path = imagePath;
    }

    /**
     * Runs on a background thread. selectedSticker must still be set when this runs, or getRegion
     * throws.
     */
    protected Bitmap flipPhoto(String... sUrl) {

        CollageEditorActivity5.callAddStickerToRegion(editor, path, editor.selectedSticker.getRegion(),
                editor.selectedSticker);
        return null;
    }

    /**
     * Called when the flip has finished.
     *
     * @param result the result
     */
    protected void onFlipFinished(Bitmap result) {

        // Closes the dialog that SaveTempBitmapTask2 opened.
        editor.progressHelper.dismiss();
        Toast.makeText(editor, "Flip Photo Successfully", Toast.LENGTH_SHORT)
                .show();
        // The redraw is needed because the region was changed off the UI thread.
        editor.collageView.invalidate();
    }

    @Override
    protected Bitmap doInBackground(String... sUrl) {

        Bitmap bitmap = flipPhoto(sUrl);

        return bitmap;
    }

    protected void onPostExecute(Bitmap result) {
        onFlipFinished(result);
    }

    /**
     * Left empty because the dialog from SaveTempBitmapTask2 is still showing.
     */
    @Override
    protected void onPreExecute() {

    }
}
