/*
 * The background step is split out: doInBackground delegates to applyToFrame and onPostExecute to
 * onLoaded, so the stages stay dialog, addStickerInPath with path and the selected item's region,
 * then dismissal and a collageView redraw.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Calls addStickerInPath with path and the selected item in the background, showing a progress
 * dialog meanwhile.
 */
class LoadPictureTask7 extends AsyncTask<String, Integer, Bitmap> {
    private final String path;
    ProgressDialogHelper progressHelper;
    final TextEditorActivity editor;

    LoadPictureTask7(TextEditorActivity editor, String str) {
        this.editor = editor;
        this.path = str;
    }

    protected Bitmap applyToFrame(String... strings) {
        // Execute arguments are ignored; path comes from the constructor, and selectedItem must be
        // non-null when this runs.
        this.editor.addStickerInPath(this.path, this.editor.selectedItem.getRegion(), this.editor.selectedItem);
        return null;
    }

    /**
     * Dismisses this task's own dialog from onPreExecute, so the two must stay paired.
     */
    protected void onLoaded(Bitmap bitmap) {
        this.progressHelper.dismiss();
        this.editor.collageView.invalidate();
    }

    protected void onPreExecute() {
        this.progressHelper = new ProgressDialogHelper(this.editor);
        this.progressHelper.setMessage("Loading picture in frame");
        this.progressHelper.show();
    }

    protected Bitmap doInBackground(String... strings) {
        // The background work stays in applyToFrame, which ignores strings.
        return applyToFrame(strings);
    }

    protected void onPostExecute(Bitmap bitmap) {
        onLoaded(bitmap);
    }
}
