/*
 * Opens a progress dialog, calls addStickerFromPath with the first execute argument in the
 * background, then dismisses the dialog and redraws editorView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Adds the picked photo (request 100) to the tapped slot off the UI thread.
 */
class LoadPhotoTask extends AsyncTask<String, Void, Bitmap>
{
	LoadPhotoTask(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	ProgressDialogHelper progress;
	final CollageEditorActivity3 owner;

	@Override
	protected void onPreExecute()
	{
		progress = new ProgressDialogHelper(owner);
		progress.setMessage("Loading picture in frame");
		progress.show();
	}

	@Override
	protected Bitmap doInBackground(String... params)
	{
		// Only params[0] is read; executing with no argument throws
		// ArrayIndexOutOfBoundsException.
		owner.addStickerFromPath(params[0]);
		return null;
	}

	@Override
	protected void onPostExecute(Bitmap result)
	{
		progress.dismiss();
		owner.editorView.invalidate();
	}
}
