/*
 * Click handler for the colour tab of CollageEditorActivity's text tools. It marks the colour
 * button as active, hides the keyboard and the other panels, and fills colorGrid with a fresh
 * ColorAdapter over ToolType.COLORS.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ColorClick implements View.OnClickListener
{
	ColorClick(CollageEditorActivity owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity owner;

	@Override
	public void onClick(View v)
	{
		// This performs the same color-tab switch, but on CollageEditorActivity, which has its own
		// field names.
		owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
		owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
		// Only colorButton gets R.color.colors2, while the other five get image_text_14, which
		// marks it as the selected tab.
		owner.colorButton.setBackgroundResource(R.color.colors2);
		owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
		owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
		owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
		CollageEditorActivity.hideKeyboard(owner, owner.textEditor);
		owner.fontGrid.setVisibility(View.GONE);
		
		// Only colorGrid is shown. A new ColorAdapter is built on each click and kept in
		// colorAdapter.
		owner.colorGrid.setVisibility(View.VISIBLE);
		owner.backgroundGrid.setVisibility(View.GONE);
		owner.colorsRow.setVisibility(View.GONE);
		// The owner is passed both as Context and as the ItemSelectListener, so a swatch tap calls
		// owner.onTextColorSelected.
		owner.colorAdapter =new ColorAdapter(owner,R.layout.d001527,ToolType.COLORS,owner);
		owner.colorGrid.setAdapter(owner.colorAdapter);
	}
}
