/*
 * Runs addStickerInPath for the stored path off the main thread, replacing owner.selectedSticker
 * inside its own region. Back on the main thread it closes the progress dialog, shows a toast and
 * redraws editorView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Second step of the flip: puts the saved flipped copy in place of the selected photo, then
 * dismisses the dialog that SaveTempImageTask opened.
 */
class TempImageLoadTask extends AsyncTask<String, Void, Bitmap>
{
	TempImageLoadTask(CollageEditorActivity3 owner, String path)
	{
		this.owner = owner;
		this.path = path;
	}
	
	final CollageEditorActivity3 owner;
	private final String path;

	@Override
	protected void onPreExecute(){}

	@Override
	protected Bitmap doInBackground(String... params)
	{
		// selectedSticker must be non-null when the task runs, because it is read here on the
		// worker thread and not at construction.
		owner.addStickerInPath(path, owner.selectedSticker.getRegion(), owner.selectedSticker);
		return null;
	}

	@Override
	protected void onPostExecute(Bitmap result)
	{
		owner.progressHelper.dismiss();
		Toast.makeText(owner, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
		owner.editorView.invalidate();
	}
}
