/*
 * Keyboard tab for CollageEditorActivity5: keyboardButton gets the highlight colour, the other
 * five tab buttons go back to image_text_14, then the soft keyboard is toggled.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Highlights keyboardButton and toggles the soft keyboard.
 */
class KeyboardClickListener2 implements View.OnClickListener {
    final CollageEditorActivity5 editor;

    KeyboardClickListener2(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        // Setting all six backgrounds ensures no other tab keeps its highlight.
        editor.keyboardButton.setBackgroundResource(R.color.colors2);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        InputMethodManager imm = (InputMethodManager) editor
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so a
        // second tap closes it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
