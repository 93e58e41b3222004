/*
 * In the background, swaps the selected sticker's picture for the file at the constructor path
 * within that sticker's region, while a progress dialog reads Loading picture in frame. When the
 * work finishes, the dialog closes and the sticker view redraws.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask4 extends AsyncTask {
    final CollageEditorActivity4 activity;
    ProgressDialogHelper dialog;
    private final String path;

    LoadPictureTask4(CollageEditorActivity4 component, String s) {
        activity = component;
        path = s;
    }

    protected Bitmap loadInBackground(String... args) {
        activity.replaceStickerInRegion(path, activity.selectedSticker.getRegion(), activity.selectedSticker);
        return null;
    }

    protected void onLoaded(Bitmap loadedFlippedBitmap) {
        // dialog is created in onPreExecute, which runs before onPostExecute, so it is set by the
        // time this runs.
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
        dialog.setMessage("Loading picture in frame");
        dialog.show();
    }
}
