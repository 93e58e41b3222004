/*
 * Highlights the keyboard button among the text tools and toggles the soft keyboard.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener2 implements View.OnClickListener
{
	ShowKeyboardClickListener2(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void onClick(View v)
	{
		// Only the keyboard button gets the colors2 background. The other five are reset to
		// image_text_14, which marks the keyboard as the active tool.
		owner.textKeyboardButton.setBackgroundResource(R.color.colors2);
		owner.textFontButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textColorButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        InputMethodManager imgr = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Because the call toggles, a second click hides a keyboard that the first click showed.
        imgr.toggleSoftInput(2, 1);
	}
	
}
