package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.Gravity;
import android.view.View;

class TextAlignListener2 implements View.OnClickListener
{
	TextAlignListener2(CollageEditorActivity4 owner)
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
		owner.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textAlignButton.setBackgroundResource(R.color.colors2);
		owner.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
		
		// initialStep holds the current alignment: 1 is center, 2 is left, 3 is right. Each click
		// moves to the next and wraps back to center.
		if(owner.initialStep==1)
		{
			owner.initialStep = 2;
			owner.textEditText.setGravity(Gravity.LEFT);
			owner.textAlignButton.setImageResource(R.drawable.image_text_7);
			return;
		}
		if(owner.initialStep==2)
		{
			owner.initialStep = 3;
			owner.textEditText.setGravity(Gravity.RIGHT);
			owner.textAlignButton.setImageResource(R.drawable.image_text_8);
			return;
		}
		if(owner.initialStep==3)
		{
			owner.initialStep = 1;
			owner.textEditText.setGravity(Gravity.CENTER);
			owner.textAlignButton.setImageResource(R.drawable.image_text_6);
			return;
		}
	}
}
