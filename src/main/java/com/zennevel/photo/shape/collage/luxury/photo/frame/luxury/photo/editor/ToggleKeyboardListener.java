/*
 * Marks the keyboard button as the selected tab by giving it the colors2 background, and resets
 * the other five text tool buttons to the plain one. It then toggles the soft keyboard through the
 * input method service, with flag 2 (SHOW_FORCED) for showing and 1 (HIDE_IMPLICIT_ONLY) for
 * hiding.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleKeyboardListener implements View.OnClickListener {
    final CollageEditorActivity4 activity;

    ToggleKeyboardListener(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onClick(View v) {
        activity.textKbButton.setBackgroundResource(R.color.colors2);
        activity.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textColorButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        ((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(2, 1);
    }
}
