/*
 * Hides the soft keyboard through the editor whenever the watched view loses focus; gaining focus
 * does nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class FocusLostListener2 implements View.OnFocusChangeListener {
    final CollageEditorActivity2 editor;

    FocusLostListener2(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            editor.hideSoftKeyboard();
        }
    }
}
