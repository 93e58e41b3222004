/*
 * Closes the dialog given to the constructor when the view it listens on is clicked; nothing in
 * the editor or collage changes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Listener To Cancel Dialog
 */
class CancelDialogClickListener2 implements View.OnClickListener {
	final CollageEditorActivity5 editor;
	private final Dialog dialog;

	CancelDialogClickListener2(CollageEditorActivity5 ma,
			Dialog d) {
		editor = ma;
		dialog = d;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
