/*
 * Handles the font tab in CollageEditorActivity3's text dialog. It marks the font button as the
 * active tab and closes the keyboard for textEditText. It then swaps the panel under the text box
 * so that only the font grid shows, filled from fontAssets.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextFontListener3 implements View.OnClickListener
{
	TextFontListener3(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	/**
	 * The activity whose buttons, grids, fontAssets and fontAdapter this handler uses; it is
	 * declared after the constructor but assigned in it.
	 */
	final CollageEditorActivity3 owner;

	@Override
	public void onClick(View v)
	{
		// Only the font button gets the highlight; the other five buttons get the plain
		// background.
		owner.textKeyboardButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textFontButton.setBackgroundResource(R.color.colors2);
		owner.textColorButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
		// The keyboard is closed before the grids switch, so the font grid is not left under it.
		CollageEditorActivity3.hideKeyboard(owner,owner.textEditText);
		// Only fontGrid is shown. A fresh FontAdapter over owner.fontAssets is built on every
		// click and stored in fontAdapter.
		owner.fontGrid.setVisibility(View.VISIBLE);
		owner.colorGrid.setVisibility(View.GONE);
		owner.secondaryColorGrid.setVisibility(View.GONE);
		owner.colorRow.setVisibility(View.GONE);
		// The owner is passed both as the context and as the last FontAdapter argument, along with
		// the d001227 layout.
		owner.fontAdapter = new FontAdapter(owner,R.layout.d001227,owner.fontAssets,owner);
		owner.fontGrid.setAdapter(owner.fontAdapter);
	}
}
