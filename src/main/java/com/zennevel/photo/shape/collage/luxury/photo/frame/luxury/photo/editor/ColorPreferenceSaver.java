package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;
import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPreferenceSaver implements AmbilWarnaDialog.OnAmbilWarnaListener {

    ColorPreferenceSaver(EditorActivity editor, SharedPreferences preferences) {
        this.editor = editor;
        this.preferences = preferences;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // When useSecondColor is true, the color is stored as color_2 and the sticker view is
        // not recolored. Otherwise it is stored as color_1 and applied.
        if (editor.useSecondColor) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("color_2", color);
            // commit writes synchronously, so the value is persisted before this callback returns.
            edit.commit();
        } else {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("color_1", color);
            edit.commit();
            editor.stickerView.setDrawColor(color);
        }
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    final EditorActivity editor;
    private final SharedPreferences preferences;
}
