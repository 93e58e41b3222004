/*
 * On click, closes the save dialog and opens CreationViewerActivity with the sticker item's image
 * path as "inputpath", using request code 101.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClickListener3 implements View.OnClickListener
{
	OpenEditorClickListener3(CollageEditorActivity3 owner,Dialog saveDialog, Object item2)
	{
		this.owner = owner;
		this.dialog = saveDialog;
		this.item = item2;
	}
	
	final CollageEditorActivity3 owner;
	private final Dialog dialog;
	/**
	 * Held as Object but cast to StickerItem on click, so it must be a StickerItem or the click
	 * throws ClassCastException.
	 */
	private final Object item;

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
		Intent follow = new Intent(owner, CreationViewerActivity.class);
		follow.putExtra("inputpath", ((StickerItem)item).getImagePath());
		owner.startActivityForResult(follow, 101);
	}
}
