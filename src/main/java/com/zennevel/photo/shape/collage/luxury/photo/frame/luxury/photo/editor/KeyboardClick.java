/*
 * Tab handler for the text panel of CollageEditorActivity: it gives keyboardButton the highlight
 * colour, resets the five other tab buttons to image_text_14, then toggles the soft keyboard.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Highlights the keyboard button and toggles the soft keyboard.
 */
class KeyboardClick implements View.OnClickListener {

    final CollageEditorActivity owner;

    KeyboardClick(CollageEditorActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // All six backgrounds are set so that no other tab keeps its highlight.
        this.owner.keyboardButton.setBackgroundResource(R.color.colors2);
        this.owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
        InputMethodManager imm = (InputMethodManager)
                this.owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A toggle, not a show: a second tap hides the keyboard again; the 1 is the hideFlags
        // argument.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }
}
