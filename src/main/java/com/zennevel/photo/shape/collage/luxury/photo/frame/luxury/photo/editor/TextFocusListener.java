/*
 * The handler is for a CollageEditorActivity view. Each time that view loses focus, the listener
 * calls the owner's hideTextKeyboard.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Hides the text keyboard only when focus is lost. Gaining focus does nothing.
 */
class TextFocusListener implements View.OnFocusChangeListener {

    /**
     * The activity whose hideTextKeyboard is called; it is assigned once in the constructor.
     */
    final CollageEditorActivity owner;

    TextFocusListener(CollageEditorActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.owner.hideTextKeyboard();
        }
    }
}
