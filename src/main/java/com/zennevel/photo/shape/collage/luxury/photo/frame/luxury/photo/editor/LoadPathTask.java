/*
 * Adds a frame sticker from the path given as the first execute argument. onPreExecute shows a
 * progress dialog, doInBackground calls callAddFrameSticker, and onPostExecute dismisses the
 * dialog and redraws the collage.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPathTask extends AsyncTask<String, String, Bitmap> {
	ProgressDialogHelper loader;
	final CollageEditorActivity5 editor;

	LoadPathTask(CollageEditorActivity5 activity) {
		editor = activity;
	}

	protected Bitmap loadPicture(String... sUrl) {

		// execute needs at least one argument, or sUrl[0] throws.
		CollageEditorActivity5.callAddFrameSticker(editor, sUrl[0]);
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
		loader.setMessage("Loading picture in frame");
		loader.show();
	}
}
