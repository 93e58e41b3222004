/*
 * Closes the confirmation dialog passed in at construction whenever the clicked view fires.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DismissClickListener2 implements View.OnClickListener
{
	DismissClickListener2(CollageEditorActivity3 owner,Dialog confirmDlg)
	{
		this.owner = owner;
		this.dialog = confirmDlg;
	}
	
	final CollageEditorActivity3 owner;
	/**
	 * This is the dialog that the click dismisses.
	 */
	private final Dialog dialog;
	
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();	
	}
}
