/*
 * TextWatcher for CollageEditorActivity3 whose three callbacks are empty, so typing in the watched
 * field triggers no work here and the owner is not read by any callback.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the text bar's field; nothing is read from its changes.
 */
class TextChangeWatcher3 implements TextWatcher
{
	TextChangeWatcher3(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after){}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count){}

	@Override
	public void afterTextChanged(Editable s){}
}
