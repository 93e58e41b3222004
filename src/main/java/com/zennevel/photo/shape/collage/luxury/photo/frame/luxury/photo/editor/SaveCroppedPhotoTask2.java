/*
 * Saves a bitmap to the gallery after trimming its fully transparent border. onPreExecute shows a
 * LoadingDialog. doInBackground crops the bitmap, sets AppConstants.fileName and calls
 * editor.saveImageToGallery. onPostExecute dismisses the dialog and then either opens
 * CreationsActivity2 and shows the interstitial or reports that saving failed.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerel.shape.collage.maker.process.LoadingDialog;

import java.util.Calendar;

public class SaveCroppedPhotoTask2 extends AsyncTask<Void, Void, Void> {
	private LoadingDialog progressDialog;
	private Context context;
	private Bitmap bitmap;
	final CollageEditorActivity5 editor;
	private boolean saved;
	private int originalWidth;
	private int originalHeight;

	public SaveCroppedPhotoTask2(CollageEditorActivity5 ma, Context context, Bitmap bitmap) {
		super();
		editor = ma;
		this.context = context;
		// The dimensions are read here, so a null bitmap throws at construction.
		this.originalWidth = bitmap.getWidth();
		this.originalHeight = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Void doInBackground(Void... params) {
		// resize removing empty pixels
		if (this.originalWidth != 0 && this.originalHeight != 0) {

			bitmap = cropTransparent(bitmap);

			// saving the cropped bitmap
			AppConstants.fileName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
			saved = editor.saveImageToGallery("", 100, bitmap);
		}
		// When either dimension is zero the block is skipped, saved stays false, and onPostExecute
		// shows the failure toast.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Void result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		if (saved) {

			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			AppConfig.creationsMode = 2;

			Intent intent = new Intent(context, CreationsActivity2.class);
			context.startActivity(intent);
			editor.showInterstitial();
		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	/** Returns the image cropped to its non-transparent pixels */
	private Bitmap cropTransparent(Bitmap source) {
		int imgHeight = source.getHeight();
		int imgWidth = source.getWidth();

		int smallX = 0, largeX = 0;
		int smallY = 0, largeY = 0;
		smallX = imgWidth;
		smallY = imgHeight;
		// Scans every pixel column by column and keeps the smallest and largest x and y of any
		// pixel whose ARGB value is not 0. A pixel with zero alpha but a nonzero color still
		// counts.
		for (int i = 0; i < imgWidth; i++) {
			for (int j = 0; j < imgHeight; j++) {
				if (source.getPixel(i, j) != Color.TRANSPARENT) {
					if (smallY > j)
						smallY = j;
					if (largeY < j)
						largeY = j;
					if (smallX > i)
						smallX = i;
					if (largeX < i)
						largeX = i;
				}
			}
		}

		// The bounds are inclusive, hence the +1. Opaque pixels only at (2,3) and (5,7) give
		// smallX 2, largeX 5, smallY 3 and largeY 7, so a 4 by 5 bitmap is cut from (2,3).
		int offsetX = largeX - smallX + 1;
		int offsetY = largeY - smallY + 1;

		// With no opaque pixel, smallX stays imgWidth and largeX stays 0, so offsetX is not
		// positive and the source is returned uncropped.
		if (offsetX > 0 && offsetY > 0) {
			source = Bitmap.createBitmap(source, smallX, smallY, offsetX, offsetY);
		}

		return source;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		progressDialog = new LoadingDialog(context);
		progressDialog.setMessage("Saving Photo...");
		progressDialog.show();

		super.onPreExecute();
	}

}
