/*
 * Removes the item from the collage, redraws the view and then closes the dialog.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class RemoveObjectClickListener implements View.OnClickListener {
	final CollageEditorActivity5 editor;
	private final Object item;
	private final Dialog dialog;

	/**
	 * Unlike the other dialog listeners, this constructor takes the item before the dialog.
	 */
	RemoveObjectClickListener(CollageEditorActivity5 ma, Object it, Dialog d) {
		editor = ma;
		item = it;
		dialog = d;
	}

	@Override
	public void onClick(View view) {
		editor.collageView.removeItem(item);
		editor.collageView.invalidate();
		dialog.dismiss();
	}
}
