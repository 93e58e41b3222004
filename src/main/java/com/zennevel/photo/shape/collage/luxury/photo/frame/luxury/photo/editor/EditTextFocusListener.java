/*
 * Hides the soft keyboard through the editor whenever the watched view loses focus; gaining focus
 * does nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class EditTextFocusListener implements View.OnFocusChangeListener {
    final TextEditorActivity editor;

    EditTextFocusListener(TextEditorActivity editor) {
        this.editor = editor;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            this.editor.dismissKeyboard();
        }
    }
}
