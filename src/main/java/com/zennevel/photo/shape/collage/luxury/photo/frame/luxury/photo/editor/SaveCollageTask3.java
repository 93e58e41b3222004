/*
 * Background save for CollageEditorActivity3 in AsyncTask order: onPreExecute shows a loading
 * dialog on the UI thread, doInBackground trims the bitmap and writes it through the owner's
 * saveBitmapToGallery, and onPostExecute closes the dialog and reports the outcome. The saved flag
 * carries the result between threads and stays false when the bitmap has zero width or height.
 * AppConstants.fileName is assigned just before each save.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerel.shape.collage.maker.process.LoadingDialog;

import java.util.Calendar;

/**
 * Crops the collage to its non-transparent pixels, saves it to DCIM and opens the creations
 * screen when that succeeds.
 */
public class SaveCollageTask3 extends AsyncTask<Void, Void, Void>
{
	public SaveCollageTask3(CollageEditorActivity3 owner, Context context, Bitmap bitmap)
	{
		this.owner = owner;
		this.context = context;
		this.bitmap = bitmap;
	}
	
	final CollageEditorActivity3 owner;
	private final Context context;
	private Bitmap bitmap;
	private LoadingDialog dialog;
	private boolean saved;

	/**
	 * Scans every pixel column by column and keeps the bounding box of pixels whose value is not
	 * 0. Example: in a 4x3 bitmap with content only at (1,1) and (2,2), left=1, top=1, right=2 and
	 * bottom=2, giving a 2x2 crop at (1,1).
	 */
	private Bitmap cropToContent(Bitmap source)
	{
		int left = source.getWidth(), top = source.getHeight(), right = 0, bottom = 0;
		for (int x = 0; x < source.getWidth(); x++)
			for (int y = 0; y < source.getHeight(); y++)
				if (source.getPixel(x, y) != 0)
				{
					left = Math.min(left, x);
					top = Math.min(top, y);
					right = Math.max(right, x);
					bottom = Math.max(bottom, y);
				}
		// Without content the size is not positive and the source comes back uncropped.
		if (right - left + 1 > 0 && bottom - top + 1 > 0)
			return Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
		return source;
	}

	@Override
	protected void onPreExecute()
	{
		this.dialog = new LoadingDialog(this.context);
		this.dialog.setMessage("Saving Photo...");
		this.dialog.show();
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0)
		{
			this.bitmap = cropToContent(this.bitmap);
			AppConstants.fileName = this.context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
			this.saved = owner.saveBitmapToGallery("", 100, this.bitmap);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		this.dialog.dismiss();
		if (this.saved)
		{
			Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			AppConfig.creationsMode = 2;
			this.context.startActivity(new Intent(this.context, CreationsActivity2.class));
			owner.showInterstitial();
		}
		else
			Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
	}
}
