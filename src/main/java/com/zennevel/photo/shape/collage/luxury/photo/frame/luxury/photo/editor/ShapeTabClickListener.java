package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ShapeTabClickListener implements View.OnClickListener
{
	ShapeTabClickListener(CollageEditorActivity owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity owner;

	@Override
	public void onClick(View v)
	{
		// This performs the same color-tab switch, but on CollageEditorActivity, which has its own
		// field names.
		owner.textKeyboardButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textFontButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textColorButton.setBackgroundResource(R.color.colors2);
		owner.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
		CollageEditorActivity.hideKeyboard(owner, owner.textEditor);
		owner.fontGrid.setVisibility(View.GONE);
		
		// Only colorGrid is shown. A new ColorAdapter is built on each click and kept in
		// textureHelper.
		owner.colorGrid.setVisibility(View.VISIBLE);
		owner.recentColorGrid.setVisibility(View.GONE);
		owner.colorsRow.setVisibility(View.GONE);
		owner.textureHelper =new ColorAdapter(owner,R.layout.d001527,EditorOptions.colorValues,owner);
		owner.colorGrid.setAdapter(owner.textureHelper);
	}
}
