/*
 * Category handler bound to one CollageEditorActivity at construction; it changes only that
 * activity's stickerAdapter selection.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Ignores which view was clicked; always switches the sticker adapter to ToolType.FOURTH.
 */
class EmoticonClick implements View.OnClickListener {
	final CollageEditorActivity toolActivity;

	EmoticonClick(CollageEditorActivity ma) {
		toolActivity = ma;
	}

	@Override
	public void onClick(View view) {
		toolActivity.stickerAdapter.select(ToolType.FOURTH);
	}
}
