/*
 * Flip action from a CollageEditorActivity3 dialog. After the dialog closes, the selected photo is
 * decoded into owner.sourceBitmap and flipped with SaveMode.Aaadis. The result goes to
 * SaveTempImageTask, which is run with owner.currentText as its one argument. The decoded bitmap
 * stays on the owner after this click returns.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.bramerel.shape.collage.maker.process.ImageDecoder;

class FlipPhotoClickListener3 implements View.OnClickListener
{
	FlipPhotoClickListener3(CollageEditorActivity3 owner,Dialog saveDialog, Object item2)
	{
		this.owner = owner;
		this.dialog = saveDialog;
		this.item = item2;
	}
	
	final CollageEditorActivity3 owner;
	private final Dialog dialog;
	private final Object item;
	
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
		Point outSize = new Point();
		// The screen width and height from the owner become the target size for the decode.
		outSize = owner.getScreenSize();
        // The item's image is decoded, sampled to screen size. item must be a StickerItem, or the
        // cast throws.
        owner.sourceBitmap = ImageDecoder.decodeBitmap(owner, outSize.x, outSize.y, true, null, ((StickerItem)item).getImagePath().toString());
        
        try
        {
			// Nothing is saved if decoding returned null. Exceptions from flipping or starting the
			// task are only printed.
			if (owner.sourceBitmap != null)
			{    						
				 // The flip runs here on the click thread; the task receives only the finished
				 // bitmap.
				 SaveTempImageTask task = new SaveTempImageTask(owner,CollageEditorActivity3.flipBitmap(owner.sourceBitmap,SaveMode.Aaadis));
	        	 // owner.currentText is passed as the task's single execute argument.
	        	 task.execute(owner.currentText);
			 }
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	 }
}
