/*
 * Asks the activity to hide the text input keyboard whenever the watched view loses focus; gaining
 * focus does nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class FocusLostListener3 implements View.OnFocusChangeListener {
    final CollageEditorActivity4 activity;

    FocusLostListener3(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.hideTextInputKeyboard();
        }
    }
}
