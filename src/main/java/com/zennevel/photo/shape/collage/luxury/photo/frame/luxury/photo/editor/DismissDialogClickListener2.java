/*
 * Dismisses the dialog given to the constructor on click and leaves the editor and collage
 * untouched.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
	final CollageEditorActivity5 editor;
	private final Dialog dialog;

	DismissDialogClickListener2(CollageEditorActivity5 ma, Dialog d) {
		editor = ma;
		dialog = d;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
