/*
 * Focus listener that passes a loss of focus on the watched view to PhotoEditorActivity's
 * hideTextKeyboard.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextFocusListener2 implements View.OnFocusChangeListener {
    /**
     * The activity that hides the keyboard; it is set once at construction.
     */
    final PhotoEditorActivity editor;

    TextFocusListener2(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        // Only losing focus hides the keyboard.
        if (!hasFocus) {
            editor.hideTextKeyboard();
        }
    }
}
