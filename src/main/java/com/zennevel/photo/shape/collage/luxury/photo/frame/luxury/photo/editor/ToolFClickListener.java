package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ToolFClickListener implements View.OnClickListener
{
	ToolFClickListener(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void onClick(View arg0)
	{
		// This forwards ToolType.SIXTH to stickerAdapter and keeps no state of its
		// own.
		owner.stickerAdapter.select(ToolType.SIXTH);
	}
}
