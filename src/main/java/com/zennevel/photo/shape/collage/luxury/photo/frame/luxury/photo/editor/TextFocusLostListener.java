/*
 * Hides the soft keyboard through the owner whenever the watched view loses focus. Gaining focus
 * does nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextFocusLostListener implements View.OnFocusChangeListener
{
	TextFocusLostListener(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void onFocusChange(View arg0, boolean hasFocus)
	{
		if(!hasFocus)
		{
			owner.hideSoftKeyboard();
		}
	}
}
