package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * AsyncTask to load a picture into the selected region
 */
class LoadFrameTask4 extends AsyncTask<String, String, Bitmap> {
    /**
     * Dialog shown while loading the picture
     */
    ProgressDialogHelper loader;
    /**
     * Reference to Activity
     */
    final CollageEditorActivity5 editor;
    /**
     * Path of the picture
     */
    private final String path;

    /**
     * Instantiates a new load frame task.
     *
     * @param activity the editor activity
     * @param imagePath the path of the picture
     */
    LoadFrameTask4(CollageEditorActivity5 activity, String imagePath) {
        editor = activity;
        path = imagePath;
    }

    /**
     * Loads frame .
     *
     * @param sUrl the s url
     * @return the bitmap
     */
    protected Bitmap loadFrame(String... sUrl) {

        CollageEditorActivity5.callAddStickerToRegion(editor, path, editor.selectedSticker.getRegion(),
                editor.selectedSticker);
        // Always null; onFrameLoaded does not read the result.
        return null;
    }

    /**
     * On Frame Loaded.
     *
     * @param result the result
     */
    protected void onFrameLoaded(Bitmap result) {
        // loader is only assigned in onPreExecute, which AsyncTask runs before this.
        loader.dismiss();
        editor.collageView.invalidate();
    }

    @Override
    protected Bitmap doInBackground(String... sUrl) {

        Bitmap bitmap = loadFrame(sUrl);

        return bitmap;
    }

    protected void onPostExecute(Bitmap result) {
        onFrameLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the dialog is showing during the load.
        loader = new ProgressDialogHelper(editor);
        loader.setMessage("Loading picture in frame");
        loader.show();
    }
}
