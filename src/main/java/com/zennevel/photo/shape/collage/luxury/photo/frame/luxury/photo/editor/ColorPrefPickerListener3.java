/*
 * AmbilWarnaDialog result handler for TextEditorActivity. On OK it stores the chosen colour under
 * a preference key picked by the editor's useSecondaryColor flag, and only the color_1 path also
 * sets it as collageView's drawing colour.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;
import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPrefPickerListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextEditorActivity editor;
    private final SharedPreferences preferences;

    ColorPrefPickerListener3(TextEditorActivity editor, SharedPreferences preferences) {
        this.editor = editor;
        this.preferences = preferences;
    }

    /**
     * Cancelling keeps the previously saved colours and the current drawing colour.
     */
    public void onCancel(AmbilWarnaDialog colorPickerDialog) {
    }

    /**
     * With useSecondaryColor set, the colour is only saved as color_2 and the view is left alone;
     * otherwise it is saved as color_1 and applied.
     */
    public void onOk(AmbilWarnaDialog colorPickerDialog, int i) {
        if (this.editor.useSecondaryColor) {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putInt("color_2", i);
            // commit() writes the preference synchronously before returning.
            edit.commit();
            // The early return keeps a second-colour pick from reaching setDrawColor below.
            return;
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("color_1", i);
        edit.commit();
        // Applied after the commit, so the saved color_1 and the view's drawing colour match.
        this.editor.collageView.setDrawColor(i);
    }
}
