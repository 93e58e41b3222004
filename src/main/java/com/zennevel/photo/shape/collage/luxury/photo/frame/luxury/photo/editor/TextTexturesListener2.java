package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextTexturesListener2 implements View.OnClickListener
{
	TextTexturesListener2(CollageEditorActivity4 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity4 owner;

	@Override
	public void onClick(View v)
	{
		owner.textKbButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textColorButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textTexturesButton.setBackgroundResource(R.color.colors2);
		owner.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
		CollageEditorActivity4.hideKeyboard(owner, owner.textEditText);
		// Shows colorGrid2 and colorsLayout (the background colours) and hides the font and
		// color grids.
		owner.fontGrid.setVisibility(View.GONE);
		owner.colorGrid.setVisibility(View.GONE);
		owner.colorGrid2.setVisibility(View.VISIBLE);
		owner.colorsLayout.setVisibility(View.VISIBLE);
		owner.textureAdapter = new StickerAdapter(owner,R.layout.d001527,ToolType.COLORS,owner);
		owner.colorGrid2.setAdapter(owner.textureAdapter);
	}
	
}
