/*
 * Last step of the flip chain. In the background it replaces the selected sticker's image with the
 * file at path, keeping that sticker's region. On the UI thread it then dismisses the activity's
 * progressHelper, shows a toast and redraws the sticker view, so progressHelper must already be
 * set, as SaveBitmapTask2 does.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask3 extends AsyncTask {
    final CollageEditorActivity4 activity;
    private final String path;

    FlipPhotoTask3(CollageEditorActivity4 component, String path) {
        activity = component;
        this.path = path;
    }

    protected Bitmap flipInBackground(String... args) {
        activity.replaceStickerInRegion(path, activity.selectedSticker.getRegion(), activity.selectedSticker);
        return null;
    }

    protected void onFlipDone(Bitmap loadedFlippedBitmap) {
        activity.progressHelper.dismiss();
        Toast.makeText(activity, "Flip Photo Successfully", 0).show();
        activity.stickerView.invalidate();
    }

    @Override
    protected Object doInBackground(Object... aobj) {
        return flipInBackground((String[]) aobj);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onFlipDone((Bitmap) obj);
    }

    @Override
    protected void onPreExecute() {
    }
}
