/*
 * Closes the dialog and opens CreationViewerActivity with the sticker's image path as "inputpath".
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Listener that opens the selected item's path in CreationViewerActivity
 */
class OpenEditorClickListener4 implements View.OnClickListener {
	final CollageEditorActivity5 editor;
	private final Object item;
	private final Dialog dialog;

	OpenEditorClickListener4(CollageEditorActivity5 ma, Dialog d,
			Object it) {
		editor = ma;
		dialog = d;
		item = it;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();

		Intent intent = new Intent(editor, CreationViewerActivity.class);
		intent.putExtra("inputpath", ((StickerItem) item).getImagePath());
		// Request code 101 routes the result back to the editor's onActivityResult. The item must
		// be a StickerItem, or the cast above throws.
		editor.startActivityForResult(intent, 101);
	}
}
