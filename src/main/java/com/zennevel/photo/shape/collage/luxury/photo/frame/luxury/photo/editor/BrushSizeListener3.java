/*
 * Connects a seek bar to CollageEditorActivity3's brush: each change sets brushSize and then
 * editorView's size from it.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.SeekBar;

class BrushSizeListener3 implements SeekBar.OnSeekBarChangeListener
{
	BrushSizeListener3(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;
	
	@Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		int i = progress;
		// Size is clamped to at least 10. Progress 0 to 9 all give 10, and higher values pass
		// through unchanged.
		if(progress < 10) i = 10;
		owner.brushSize = i;
		owner.editorView.setSize(owner.brushSize);
	}

	/**
	 * Touch start and stop are ignored; fromUser is not checked either, so a progress change made
	 * in code also applies the size.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar){}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar){}
}
