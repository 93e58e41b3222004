/*
 * Hides the soft keyboard through the editor whenever the watched view loses focus; gaining focus
 * does nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class KeyboardHideFocusListener implements View.OnFocusChangeListener {

    KeyboardHideFocusListener(EditorActivity editor) {
        this.editor = editor;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            editor.hideKeyboardFromInput();
        }
    }

    final EditorActivity editor;
}
