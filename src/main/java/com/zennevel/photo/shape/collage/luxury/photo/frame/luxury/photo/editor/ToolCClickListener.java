package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ToolCClickListener implements View.OnClickListener
{
	ToolCClickListener(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;
	
	@Override
	public void onClick(View arg0)
	{
		// This forwards ToolType.THIRD to stickerAdapter and keeps no state of its
		// own.
		owner.stickerAdapter.select(ToolType.THIRD);
	}
}
