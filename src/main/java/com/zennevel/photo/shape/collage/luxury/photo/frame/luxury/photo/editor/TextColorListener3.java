/*
 * Click handler for CollageEditorActivity3's text colour button. It moves the lower panel away
 * from fontGrid, secondaryColorGrid and colorRow to the text colour grid.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextColorListener3 implements View.OnClickListener
{
	TextColorListener3(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void onClick(View v)
	{
		// Only the color button gets the highlight; the other five buttons get the plain
		// background.
		owner.textKeyboardButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textFontButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textColorButton.setBackgroundResource(R.color.colors2);
		owner.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
		// hideKeyboard gets the activity and textEditText, so the soft keyboard tied to that field
		// closes before the colour grid shows.
		CollageEditorActivity3.hideKeyboard(owner,owner.textEditText);
		// Only colorGrid stays visible. A new ColorAdapter over ToolType.COLORS is
		// created on each click and kept in colorAdapter.
		owner.fontGrid.setVisibility(View.GONE);
		owner.colorGrid.setVisibility(View.VISIBLE);
		owner.secondaryColorGrid.setVisibility(View.GONE);
		owner.colorRow.setVisibility(View.GONE);
		// The activity is both the context and the listener the adapter reports the picked colour
		// to.
		owner.colorAdapter =new ColorAdapter(owner,R.layout.d001527,ToolType.COLORS,owner);
		owner.colorGrid.setAdapter(owner.colorAdapter);
	 }
}
