package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.widget.SeekBar;

class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	TextSeekBarListener(CollageEditorActivity4 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity4 owner;
	
	@Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Only the alpha comes from the slider; the RGB stays from textBackgroundColor.
		owner.textEditText.setBackgroundColor(Color.argb(progress, Color.red(owner.textBackgroundColor), Color.green(owner.textBackgroundColor), Color.blue(owner.textBackgroundColor)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar){}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar){}
}
