/*
 * Cycles the text field's alignment on each click and marks the align button as the active tool.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.Gravity;
import android.view.View;

class TextAlignToggleListener implements View.OnClickListener
{
	TextAlignToggleListener(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void onClick(View v)
	{
		owner.textKeyboardButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textFontButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textColorButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textAlignButton.setBackgroundResource(R.color.colors2);
		owner.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
		
		// alignState steps from 1 to 2 to 3 and back to 1, giving left, right, then center. Each
		// branch returns, so only one step runs per click. A value other than 1, 2 or 3 matches no
		// branch and only the button backgrounds change.
		if(owner.alignState==1)
		{
			owner.alignState = 2;
			owner.textEditText.setGravity(Gravity.LEFT);
			// Each step also swaps the align icon to match: image_text_7, image_text_8 or
			// image_text_6.
			owner.textAlignButton.setImageResource(R.drawable.image_text_7);
			return;
		}
		if(owner.alignState==2)
		{
			owner.alignState = 3;
			owner.textEditText.setGravity(Gravity.RIGHT);
			owner.textAlignButton.setImageResource(R.drawable.image_text_8);
			return;
		}
		if(owner.alignState==3)
		{
			owner.alignState = 1;
			owner.textEditText.setGravity(Gravity.CENTER);
			owner.textAlignButton.setImageResource(R.drawable.image_text_6);
			return;
		}
	}
}
