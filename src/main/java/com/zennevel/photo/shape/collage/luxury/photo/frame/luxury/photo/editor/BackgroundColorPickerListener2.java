/*
 * Receives the color picked for the text background, stores it on the owner and paints the text
 * field with it. Cancelling changes nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	BackgroundColorPickerListener2(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void onCancel(AmbilWarnaDialog dialog){}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color)
	{
		// Stored so that BackgroundAlphaListener can later reuse its RGB with a new alpha.
		owner.textBackgroundColor = color;
		owner.textEditText.setBackgroundColor(color);
	}
}
