package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Ignores which view was clicked; always switches the sticker adapter to ToolType.STICKER.
 */
class ToolClickListener implements View.OnClickListener {
	final ToolbarActivity toolActivity;

	ToolClickListener(ToolbarActivity ma) {
		toolActivity = ma;
	}

	@Override
	public void onClick(View view) {
		toolActivity.stickerAdapter.setToolType(ToolType.STICKER);
	}
}
