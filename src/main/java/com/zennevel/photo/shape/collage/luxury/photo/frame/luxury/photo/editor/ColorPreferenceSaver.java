package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;
import yuku.ambilwarna.a;
import yuku.ambilwarna.i;

class ColorPreferenceSaver implements i {

    ColorPreferenceSaver(EditorActivity editor, SharedPreferences preferences) {
        this.editor = editor;
        this.preferences = preferences;
    }

    @Override
    public void a(a dialog, int color) {
        // When isColor1Selected is true, the color is stored as color_2 and the sticker view is
        // not recolored. Otherwise it is stored as color_1 and applied.
        if (editor.isColor1Selected) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("color_2", color);
            // commit writes synchronously, so the value is persisted before this callback returns.
            edit.commit();
        } else {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("color_1", color);
            edit.commit();
            editor.stickerView.setColor(color);
        }
    }

    @Override
    public void a(a dialog) {
    }

    final EditorActivity editor;
    private final SharedPreferences preferences;
}
