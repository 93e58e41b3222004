/*
 * Adds the image at a fixed path into the editor's selected item on a background thread. A
 * progress dialog stays up from onPreExecute until onPostExecute dismisses it and redraws
 * collageView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Same flow as LoadPictureTask7, except the progress dialog shows no message.
 */
class ApplySelectionTask extends AsyncTask<String, Integer, Bitmap> {
    private final String path;
    ProgressDialogHelper progressHelper;
    final TextEditorActivity editor;

    ApplySelectionTask(TextEditorActivity editor, String str) {
        this.editor = editor;
        this.path = str;
    }

    protected Bitmap applyToSelection(String... strings) {
        // The execute arguments are ignored here, since the path comes from the constructor.
        // selectedItem must be non-null when the task runs because its region is read here.
        this.editor.addStickerInPath(this.path, this.editor.selectedItem.getRegion(), this.editor.selectedItem);
        return null;
    }

    protected void onSelectionApplied(Bitmap bitmap) {
        this.progressHelper.dismiss();
        this.editor.collageView.invalidate();
    }

    protected void onPreExecute() {
        this.progressHelper = new ProgressDialogHelper(this.editor);
        this.progressHelper.show();
    }

    protected Bitmap doInBackground(String... strings) {
        return applyToSelection(strings);
    }

    protected void onPostExecute(Bitmap bitmap) {
        onSelectionApplied(bitmap);
    }
}
