/*
 * Focus listener for CollageEditorActivity5: when the watched view loses focus it calls the
 * editor's hideSoftKeyboard.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextFocusListener3 implements View.OnFocusChangeListener {
    /**
     * The activity asked to hide the keyboard; it is assigned once in the constructor.
     */
    final CollageEditorActivity5 editor;

    TextFocusListener3(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        // Only losing focus hides the keyboard.
        if (!hasFocus) {
            editor.hideSoftKeyboard();
        }
    }
}
