/*
 * Keyboard tab of the text editor. It highlights the keyboard button, resets the other five tool
 * buttons to the common background, and toggles the soft keyboard through the system input method
 * service.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleClickListener2 implements View.OnClickListener {
    final EditorActivity host;

    KeyboardToggleClickListener2(EditorActivity host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.kbButton.setBackgroundResource(R.color.colors2);
        host.typefaceButton
                .setBackgroundResource(R.drawable.image_text_14);

        host.colorButton
                .setBackgroundResource(R.drawable.image_text_14);

        host.texturesButton
                .setBackgroundResource(R.drawable.image_text_14);
        host.alignButton.setBackgroundResource(R.drawable.image_text_14);
        host.textDoneButton.setBackgroundResource(R.drawable.image_text_14);

        InputMethodManager imm = (InputMethodManager) host
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows or hides the keyboard depending on its current state. SHOW_FORCED
        // is the flag used when showing and HIDE_IMPLICIT_ONLY the flag used when hiding.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
