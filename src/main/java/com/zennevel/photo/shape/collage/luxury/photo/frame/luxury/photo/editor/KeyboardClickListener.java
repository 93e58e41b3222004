/*
 * Same keyboard tab for PhotoEditorActivity, using its text-prefixed buttons: textKeyboardButton
 * is highlighted, the other five are reset to image_text_14, then the soft keyboard is toggled.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Highlights the keyboard button and toggles the soft keyboard.
 */
class KeyboardClickListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    KeyboardClickListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        // Setting all six backgrounds ensures no other tab keeps its highlight.
        editor.textKeyboardButton.setBackgroundResource(R.color.colors2);
        editor.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textColorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textTextureButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        InputMethodManager imm = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so a
        // second tap closes it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
