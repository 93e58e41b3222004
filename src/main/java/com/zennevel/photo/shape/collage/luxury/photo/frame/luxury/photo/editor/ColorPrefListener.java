package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;

class ColorPrefListener implements yuku.ambilwarna.i
{
	ColorPrefListener(CollageEditorActivity3 owner,SharedPreferences appPrefs)
	{
		this.owner = owner;
		this.appPrefs = appPrefs;
	}
	
	final CollageEditorActivity3 owner;
	private final SharedPreferences appPrefs;

	@Override
	public void a(yuku.ambilwarna.a dialog) {}

	@Override
	public void a(yuku.ambilwarna.a dialog, int color)
	{
		// Both branches save the color, to color_2 or color_1. Only the primary color is also
		// applied to the editor at once. commit() writes synchronously on this thread.
		if(owner.useSecondaryColor)
		{
			SharedPreferences.Editor appPrefsEditor = appPrefs.edit();
			appPrefsEditor.putInt("color_2",color);
			appPrefsEditor.commit();
		}
		else
		{
			SharedPreferences.Editor appPrefsEditor = appPrefs.edit();
			appPrefsEditor.putInt("color_1",color);
			appPrefsEditor.commit();
			owner.editorView.setColor(color);
		}
	}
}
