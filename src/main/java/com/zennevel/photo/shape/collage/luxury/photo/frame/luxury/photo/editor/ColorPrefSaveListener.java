/*
 * Stores a colour confirmed in a colour picker dialog in shared preferences, under color_2 or
 * color_1 depending on the activity's useSecondaryColor flag. Only the primary colour is also
 * applied to the sticker view as its draw colour, and cancelling changes nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPrefSaveListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity4 activity;
    private final SharedPreferences prefs;

    ColorPrefSaveListener(CollageEditorActivity4 component, SharedPreferences sharedpreferences) {
        activity = component;
        prefs = sharedpreferences;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        if (activity.useSecondaryColor) {
            android.content.SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("color_2", color);
            // commit writes synchronously, so the value is on disk before onOk returns.
            editor.commit();
        } else {
            android.content.SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putInt("color_1", color);
            editor1.commit();
            activity.stickerView.setDrawColor(color);
        }
    }
}
