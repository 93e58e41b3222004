package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextColorListener2 implements View.OnClickListener
{
	TextColorListener2(CollageEditorActivity4 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity4 owner;

	@Override
	public void onClick(View v)
	{
		owner.textKbButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textColorButton.setBackgroundResource(R.color.colors2);
		owner.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
		CollageEditorActivity4.hideKeyboard(owner,owner.textEditText);
		// Only colorGrid stays visible, with a new ColorAdapter over ToolType.COLORS.
		owner.fontGrid.setVisibility(View.GONE);
		owner.colorGrid.setVisibility(View.VISIBLE);
		owner.colorGrid2.setVisibility(View.GONE);
		owner.colorsLayout.setVisibility(View.GONE);
		owner.colorAdapter =new ColorAdapter(owner,R.layout.d001527,ToolType.COLORS,owner);
		owner.colorGrid.setAdapter(owner.colorAdapter);
	 }
}
