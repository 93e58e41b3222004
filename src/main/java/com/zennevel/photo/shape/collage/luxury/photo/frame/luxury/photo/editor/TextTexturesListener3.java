/*
 * Handles the background tab in CollageEditorActivity3's text dialog. It marks the textures
 * button, closes the keyboard for textEditText, and switches the panel to secondaryColorGrid with
 * colorRow. The grid is then filled with a colour adapter that is built on each tap.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextTexturesListener3 implements View.OnClickListener
{
	TextTexturesListener3(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	/**
	 * The activity whose buttons, grids and backgroundAdapter this handler sets; it is declared
	 * after the constructor but assigned in it.
	 */
	final CollageEditorActivity3 owner;

	@Override
	public void onClick(View v)
	{
		// Only the textures button gets the highlight; the other five buttons get the plain
		// background.
		owner.textKeyboardButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textFontButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textColorButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textTexturesButton.setBackgroundResource(R.color.colors2);
		owner.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
		// The keyboard is closed before the grids change, matching the font tab handler.
		CollageEditorActivity3.hideKeyboard(owner, owner.textEditText);
		// This shows secondaryColorGrid and colorRow and hides the font and color grids. A new
		// TextBackgroundAdapter is built on every click and kept in backgroundAdapter.
		owner.fontGrid.setVisibility(View.GONE);
		owner.colorGrid.setVisibility(View.GONE);
		owner.secondaryColorGrid.setVisibility(View.VISIBLE);
		owner.colorRow.setVisibility(View.VISIBLE);
		// The owner is passed both as the context and as the last adapter argument, with layout
		// d001527 and ToolType.COLORS.
		owner.backgroundAdapter = new TextBackgroundAdapter(owner,R.layout.d001527,ToolType.COLORS,owner);
		owner.secondaryColorGrid.setAdapter(owner.backgroundAdapter);
	}
	
}
