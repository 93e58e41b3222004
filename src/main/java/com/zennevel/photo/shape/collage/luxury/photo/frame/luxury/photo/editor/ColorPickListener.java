/*
 * Receives the result of an AmbilWarnaDialog colour picker for PhotoEditorActivity; the editor's
 * useSecondColor flag, read at the moment OK is pressed, chooses which preference key is written.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Stores a picked colour: "color_2" (text) when useSecondColor is set, otherwise "color_1", which
 * also becomes the drawing colour at once.
 */
class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final PhotoEditorActivity editor;
    private final SharedPreferences prefs;

    ColorPickListener(PhotoEditorActivity editor, SharedPreferences prefs) {
        this.editor = editor;
        this.prefs = prefs;
    }

    /**
     * Cancel leaves both stored colours and the drawing colour unchanged.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        if (editor.useSecondColor) {
            // commit() writes synchronously, so the new value is stored before onOk returns.
            prefs.edit().putInt("color_2", color).commit();
        } else {
            prefs.edit().putInt("color_1", color).commit();
            editor.collageView.setDrawColor(color);
        }
    }
}
