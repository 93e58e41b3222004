package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class TextColorPickerListener2 implements yuku.ambilwarna.i
{
	TextColorPickerListener2(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void a(yuku.ambilwarna.a dialog){}

	@Override
	public void a(yuku.ambilwarna.a dialog, int color)
	{
		// The color goes to the text only; textBackgroundColor is left unchanged.
		owner.textEditText.setTextColor(color);				
	}
}
