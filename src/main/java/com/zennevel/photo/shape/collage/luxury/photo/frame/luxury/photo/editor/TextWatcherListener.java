/*
 * A TextWatcher with empty callbacks; the Context passed to the constructor is neither stored nor
 * used, so an instance holds no state.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * The editors read their text field only when Done is pressed, so typing needs no handling here.
 */
class TextWatcherListener implements TextWatcher {
    /**
     * The argument is accepted and dropped.
     */
    TextWatcherListener(Context context) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
    }
}
