/*
 * Loads a sticker from a file path off the UI thread. onPreExecute shows a progress dialog,
 * doInBackground hands the first argument to addStickerFromFile, and onPostExecute dismisses the
 * dialog and redraws collageView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class AddStickerFileTask extends AsyncTask<String, Integer, Bitmap> {
    ProgressDialogHelper progressHelper;
    final TextEditorActivity editor;

    AddStickerFileTask(TextEditorActivity editor) {
        this.editor = editor;
    }

    protected Bitmap addSticker(String... strings) {
        // execute must be given at least one path; with none, strings[0] throws.
        this.editor.addStickerFromFile(strings[0]);
        return null;
    }

    protected void onStickerAdded(Bitmap bitmap) {
        this.progressHelper.dismiss();
        this.editor.collageView.invalidate();
    }

    protected void onPreExecute() {
        this.progressHelper = new ProgressDialogHelper(this.editor);
        this.progressHelper.setMessage("Loading picture in frame");
        this.progressHelper.show();
    }

    protected Bitmap doInBackground(String... strings) {
        return addSticker(strings);
    }

    protected void onPostExecute(Bitmap bitmap) {
        onStickerAdded(bitmap);
    }
}
