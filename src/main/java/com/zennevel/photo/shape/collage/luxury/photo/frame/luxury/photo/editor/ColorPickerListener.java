/*
 * Receives the colour chosen in an AmbilWarna picker and saves it to shared preferences; the
 * editor's useTextColor flag decides which key is written.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity2 editor;
    private final SharedPreferences preferences;

    ColorPickerListener(CollageEditorActivity2 editor2, SharedPreferences preferences2) {
        editor = editor2;
        preferences = preferences2;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        SharedPreferences.Editor prefsEditor;
        // In text-colour mode the colour goes only under color_2. Otherwise it is stored under
        // color_1 and also becomes the sticker view's draw colour. commit writes synchronously,
        // and cancelling the picker changes nothing.
        if (editor.useTextColor) {
            prefsEditor = preferences.edit();
            prefsEditor.putInt("color_2", color);
            prefsEditor.commit();
            return;
        }
        prefsEditor = preferences.edit();
        prefsEditor.putInt("color_1", color);
        prefsEditor.commit();
        editor.stickerView.setDrawColor(color);
    }
}
