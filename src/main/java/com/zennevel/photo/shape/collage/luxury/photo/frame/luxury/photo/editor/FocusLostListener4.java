/*
 * Focus listener that hides the soft keyboard through the owner when the watched view loses focus;
 * gaining focus does nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class FocusLostListener4 implements View.OnFocusChangeListener {

    final CollageEditActivity owner;

    FocusLostListener4(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.owner.hideSoftKeyboard();
        }
    }
}
