/*
 * AsyncTask whose framework callbacks only forward: doInBackground calls applyFlip on a worker
 * thread, and onPostExecute calls onFlipFinished on the UI thread, which dismisses
 * editor.progressHelper, shows a toast and redraws collageView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Second step of a flip: puts the saved file in the selected item's place, then closes the dialog
 * FlipPhotoTask6 opened.
 */
class ApplyFlipTask2 extends AsyncTask<String, Integer, Bitmap> {
    private final String path;
    final TextEditorActivity editor;

    ApplyFlipTask2(TextEditorActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    /**
     * Runs in the background and needs editor.selectedItem to be set.
     */
    protected Bitmap applyFlip(String... strings) {
        this.editor.addStickerInPath(this.path, this.editor.selectedItem.getRegion(), this.editor.selectedItem);
        return null;
    }

    protected void onFlipFinished(Bitmap bitmap) {
        // progressHelper must already be showing when the task starts, since this step only
        // dismisses it.
        this.editor.progressHelper.dismiss();
        Toast.makeText(this.editor, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        this.editor.collageView.invalidate();
    }

    /**
     * Left empty, as the dialog is opened before this task runs.
     */
    protected void onPreExecute() {
    }

    protected Bitmap doInBackground(String... strings) {
        return applyFlip(strings);
    }

    protected void onPostExecute(Bitmap bitmap) {
        onFlipFinished(bitmap);
    }
}
