/*
 * Saves a color picked in a color dialog to shared preferences, choosing the key from
 * owner.useSecondaryColor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPrefListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	ColorPrefListener(CollageEditorActivity3 owner,SharedPreferences appPrefs)
	{
		this.owner = owner;
		this.appPrefs = appPrefs;
	}
	
	final CollageEditorActivity3 owner;
	private final SharedPreferences appPrefs;

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color)
	{
		// When useSecondaryColor is set, the color goes only to color_2. Otherwise it goes to
		// color_1 and also becomes the editor view's draw color.
		if(owner.useSecondaryColor)
		{
			SharedPreferences.Editor appPrefsEditor = appPrefs.edit();
			appPrefsEditor.putInt("color_2",color);
			// commit writes synchronously on the calling thread.
			appPrefsEditor.commit();
		}
		else
		{
			SharedPreferences.Editor appPrefsEditor = appPrefs.edit();
			appPrefsEditor.putInt("color_1",color);
			appPrefsEditor.commit();
			owner.editorView.setDrawColor(color);
		}
	}
}
