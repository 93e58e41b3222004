/*
 * Loads the image at the constructor's path into the selected sticker's region. onPreExecute shows
 * a progress dialog with no message, doInBackground calls callAddStickerToRegion, and
 * onPostExecute dismisses the dialog and redraws the collage.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask5 extends AsyncTask<String, String, Bitmap> {
	ProgressDialogHelper loader;
	final CollageEditorActivity5 editor; private final String path;

	LoadPictureTask5(CollageEditorActivity5 activity, String imagePath) {
		editor = activity;path = imagePath;
	}
	protected Bitmap loadPicture(String... sUrl) {

		// editor.selectedSticker is read on the background thread and must be non-null; the
		// execute arguments are ignored.
		CollageEditorActivity5.callAddStickerToRegion(editor, path, editor.selectedSticker.getRegion(), editor.selectedSticker);
		return null;
	}
	protected void onPictureLoaded(Bitmap result) {
		loader.dismiss();
		editor.collageView.invalidate();
	}

	protected Bitmap doInBackground(String... sUrl) {
		Bitmap bitmap = loadPicture(sUrl);
		return bitmap;
	}

	protected void onPostExecute(Bitmap result) {
		onPictureLoaded(result);
	}

	protected void onPreExecute() {
		loader = new ProgressDialogHelper(editor);
		loader.show();
	}
}
