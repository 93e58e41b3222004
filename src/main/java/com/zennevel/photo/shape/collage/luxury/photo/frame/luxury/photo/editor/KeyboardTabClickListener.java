/*
 * Switches the text editor to its keyboard tab. It highlights keyboardButton with colors2, resets
 * the other five tab buttons to image_text_14, and calls toggleSoftInput with SHOW_FORCED.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardTabClickListener implements View.OnClickListener {
    final TextEditorActivity editor;

    KeyboardTabClickListener(TextEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        // Unlike FontTabClickListener, this changes no grid visibility, so whichever panel was
        // showing stays visible under the keyboard.
        this.editor.keyboardButton.setBackgroundResource(R.color.colors2);
        this.editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        this.editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        this.editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        this.editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        this.editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        ((InputMethodManager) this.editor.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
