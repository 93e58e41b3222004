/*
 * Click handler bound at construction to one dialog. It keeps the owner activity in a field but
 * never reads it.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener2 implements View.OnClickListener
{
	DialogDismissClickListener2(CollageEditorActivity3 owner, Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}
	
	/**
	 * Kept for the package to read; onClick does not use it.
	 */
	final CollageEditorActivity3 owner;
	private final Dialog dialog;

	@Override
	public void onClick(View v)
	{
		// This only closes the dialog; nothing in the editor is changed.
		dialog.dismiss();
	}
}
