/*
 * A TextWatcher whose three callbacks are all empty. Adding it to a field reacts to no typing, and
 * its own methods never use the Activity it keeps.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the editor's text field; nothing reads what is typed until the text is added.
 */
class TextInputWatcher implements TextWatcher {
    /**
     * This reference is stored at construction; none of the callbacks below read it.
     */
    final Activity activity;

    TextInputWatcher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
