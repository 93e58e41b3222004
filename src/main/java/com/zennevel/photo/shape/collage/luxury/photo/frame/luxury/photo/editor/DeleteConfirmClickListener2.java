/*
 * Click handler that deletes one item from the owner's editorView and then closes a confirmation
 * dialog. The item and the dialog are both fixed when the listener is built.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DeleteConfirmClickListener2 implements View.OnClickListener
{
	DeleteConfirmClickListener2(CollageEditorActivity3 owner,Object item,Dialog confirmDlg)
	{
		this.owner = owner;
		this.item = item;
		this.dialog = confirmDlg;
	}
	
	final CollageEditorActivity3 owner;
	/**
	 * Passed to removeItem unchanged; its type is not checked here.
	 */
	private final Object item;
	private final Dialog dialog;

	@Override
	public void onClick(View arg0)
	{
		// The editor is redrawn right after removal so the item disappears at once. The dialog is
		// closed last.
		owner.editorView.removeItem(item);
		owner.editorView.invalidate();
		dialog.dismiss();
	}
}
