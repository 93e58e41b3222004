/*
 * Dialog action for CollageEditorActivity3 that closes the dialog and opens ImagePickerActivity
 * for a result, so the chosen image is delivered back to the owner rather than to this listener.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ReplaceImageClickListener implements View.OnClickListener
{
	ReplaceImageClickListener(CollageEditorActivity3 owner, Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}
	
	final CollageEditorActivity3 owner;
	private final Dialog dialog;

	@Override
	public void onClick(View v)
	{
		// The picked photo comes back to onActivityResult under request code 105.
		dialog.dismiss();
		owner.startActivityForResult(new Intent(owner, ImagePickerActivity.class), 105);
	}
}
