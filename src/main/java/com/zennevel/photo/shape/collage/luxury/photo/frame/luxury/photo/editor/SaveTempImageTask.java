/*
 * Writes a bitmap in the background to a timestamped PNG in a temp folder on external storage,
 * then hands the saved path to TempImageLoadTask. onPreExecute shows a progress dialog and stores
 * it in owner.progressHelper. doInBackground writes the file, recording the path in
 * owner.currentText and success in owner.isBusy. onPostExecute reads those two fields to either
 * start the load or dismiss the dialog.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class SaveTempImageTask extends AsyncTask<String, Void, Bitmap>
{
	SaveTempImageTask(CollageEditorActivity3 owner,Bitmap bitmap)
	{
		this.owner = owner;
		this.bitmap=bitmap;
	}
	
	final CollageEditorActivity3 owner;
	private final Bitmap bitmap;
		
	protected Bitmap saveBitmapToTempFile(String... params)
	{
		// The folder sits under dcim on external storage, named by AppConfig.folderName, and is
		// created with its parents if absent.
		File temp_path =new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
		String filename = "temp_"+Calendar.getInstance().getTimeInMillis();
		if(!temp_path.exists())
        {
			 temp_path.mkdirs();
		}
        // The name joins the stem, a dot and ".png", so a stem of temp_1000 becomes
        // temp_1000..png.
        File outputFile = new File(temp_path,new StringBuilder(String.valueOf(filename)).append(".").append(".png").toString());
		try
		{
			// The path is stored in owner.currentText before the write. onBitmapSaved loads it
			// only when isBusy says the write succeeded.
			owner.currentText =  outputFile.getAbsolutePath();
			try (FileOutputStream outPutStream = new FileOutputStream(outputFile))
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outPutStream);
				outPutStream.flush();
			}
		    // Set only after compress and flush return without throwing. Any exception clears it
		    // instead.
		    owner.isBusy = true;
		} catch (Exception e)
		{
			e.printStackTrace();
			owner.isBusy = false;
		}
		// The owner's source bitmap is recycled and nulled whether or not the write succeeded.
		if (owner.sourceBitmap != null)
		{
			owner.sourceBitmap.recycle();
			owner.sourceBitmap = null;
		}
		// Returns null, so onBitmapSaved gets no bitmap and relies on the owner fields instead.
		return null;
	}

	protected void onBitmapSaved(Bitmap result)
	{
		try
		{
			if (owner.isBusy)
			{
				TempImageLoadTask task = new TempImageLoadTask(owner,owner.currentText);
	            task.execute(owner.currentText);
			} else
			{
				owner.progressHelper.dismiss();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	protected Bitmap doInBackground(String... params)
	{
		return saveBitmapToTempFile(params);
	}

	@Override
	protected void onPostExecute(Bitmap result)
	{
		onBitmapSaved(result);
	}
	
	@Override
    protected void onPreExecute()
	{
    	// This runs on the UI thread before the save starts, and the progress dialog is kept in
    	// owner.progressHelper.
    	owner.progressHelper = new ProgressDialogHelper(owner);
    	owner.progressHelper.setMessage("Fliping Photo...");
    	owner.progressHelper.show();
    }
}
