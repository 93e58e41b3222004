package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class BackgroundColorPickerListener2 implements yuku.ambilwarna.i
{
	BackgroundColorPickerListener2(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void a(yuku.ambilwarna.a dialog){}

	@Override
	public void a(yuku.ambilwarna.a dialog, int color)
	{
		// The color is stored so BackgroundAlphaListener can reuse its RGB when the alpha slider
		// moves.
		owner.textBackgroundColor = color;
		owner.textEditText.setBackgroundColor(color);
	}
}
