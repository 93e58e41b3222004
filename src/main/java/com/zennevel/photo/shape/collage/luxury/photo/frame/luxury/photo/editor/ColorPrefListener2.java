/*
 * Takes the AmbilWarnaDialog result and saves the color in the given SharedPreferences, under
 * "color_2" when editor.useSecondColor is set and otherwise under "color_1", which is also applied
 * as the collage draw color. Cancel does nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;

class ColorPrefListener2 implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
	final CollageEditorActivity5 editor;
	private final SharedPreferences prefs;

	ColorPrefListener2(CollageEditorActivity5 e, SharedPreferences p) {
		editor = e;
		prefs = p;
	}

	@Override
	public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {

	}

	@Override
	public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
		// This local name shadows the editor field, so the field is reached through this.editor.
		SharedPreferences.Editor editor;
		if (this.editor.useSecondColor) {
			editor = prefs.edit();
			editor.putInt("color_2", color);
			editor.commit();
		} else {
			editor = prefs.edit();
			editor.putInt("color_1", color);
			editor.commit();
			this.editor.collageView.setDrawColor( color);
		}
	}
}
