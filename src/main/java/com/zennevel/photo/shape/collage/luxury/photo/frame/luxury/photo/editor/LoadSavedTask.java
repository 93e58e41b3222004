/*
 * Progress dialog, then addStickerInPath with the constructor's path, the selected sticker's
 * region and the sticker in the background, then dismissal and an editorView redraw.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Puts the edited copy (request 101) in place of the selected photo off the UI thread.
 */
class LoadSavedTask extends AsyncTask<String, Void, Bitmap>
{
	LoadSavedTask(CollageEditorActivity3 owner, String path)
	{
		this.owner = owner;
		this.path = path;
	}
	
	ProgressDialogHelper progress;
	final CollageEditorActivity3 owner;
	private final String path;

	@Override
	protected void onPreExecute()
	{
		progress = new ProgressDialogHelper(owner);
		// Unlike the other loading tasks here, no message is set, so the dialog shows whatever
		// ProgressDialogHelper uses by default.
		progress.show();
	}

	@Override
	protected Bitmap doInBackground(String... params)
	{
		owner.addStickerInPath(path, owner.selectedSticker.getRegion(), owner.selectedSticker);
		return null;
	}

	@Override
	protected void onPostExecute(Bitmap result)
	{
		progress.dismiss();
		owner.editorView.invalidate();
	}
}
