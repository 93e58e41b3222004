/*
 * Applies a color picked in the text color dialog directly to the text field's text. Cancelling
 * leaves the text unchanged, and the color is not stored on the owner.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	TextColorPickerListener2(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void onCancel(AmbilWarnaDialog dialog){}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color)
	{
		owner.textEditText.setTextColor(color);				
	}
}
