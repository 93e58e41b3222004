/*
 * Click handler for the keyboard tab: it marks the keyboard button as the active tab, resets the
 * other five tab backgrounds, and toggles the soft keyboard through the system InputMethodManager.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleClickListener implements View.OnClickListener {

    final CollageEditActivity owner;

    KeyboardToggleClickListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // highlight the keyboard toggle (colors2), unhighlight everything else
        this.owner.keyboardButton.setBackgroundResource(R.color.colors2);
        this.owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
        // toggle the soft keyboard
        InputMethodManager imm = (InputMethodManager)
                this.owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so
        // repeated taps alternate between the two.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }
}
