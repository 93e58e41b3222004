/*
 * Replaces the selected sticker's image with the file at the path given at construction, keeping
 * the same region. The work runs in the background between a progress dialog shown in onPreExecute
 * and dismissed in onPostExecute, which also redraws the sticker view.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPhotoTask2 extends AsyncTask {
    final CollageEditorActivity4 activity;
    ProgressDialogHelper dialog;
    private final String path;

    LoadPhotoTask2(CollageEditorActivity4 component, String s) {
        activity = component;
        path = s;
    }

    protected Bitmap loadInBackground(String... args) {
        // selectedSticker is read on the background thread, so it must be set before execute.
        activity.replaceStickerInRegion(path, activity.selectedSticker.getRegion(), activity.selectedSticker);
        return null;
    }

    protected void onLoaded(Bitmap loadedFlippedBitmap) {
        dialog.dismiss();
        activity.stickerView.invalidate();
    }

    @Override
    protected Object doInBackground(Object... args) {
        return loadInBackground((String[]) args);
    }

    @Override
    protected void onPostExecute(Object aobj) {
        onLoaded((Bitmap) aobj);
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialogHelper(activity);
        dialog.show();
    }
}
