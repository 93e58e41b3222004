/*
 * Align button of CollageEditorActivity2's text dialog. It makes itself the highlighted tab and
 * steps the text gravity through a three-state cycle kept in editor.counter, swapping the button
 * icon to match.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.Gravity;
import android.view.View;

/**
 * Text dialog align button: counter cycles 1, 2, 3 for left, right and centre.
 */
class TextAlignListener implements View.OnClickListener {
    final CollageEditorActivity2 editor;

    TextAlignListener(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View view) {
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        editor.alignButton.setBackgroundResource(R.color.colors2);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        // The branches show how the cycle runs. A click with counter 1 sets left and stores 2, one
        // with 2 sets right and stores 3, and one with 3 sets centre and stores 1. Any other value
        // changes only the highlights.
        if (editor.counter == 1) {
            editor.counter = 2;
            editor.textEditor.setGravity(Gravity.LEFT);
            editor.alignButton.setImageResource(R.drawable.image_text_7);
        } else if (editor.counter == 2) {
            editor.counter = 3;
            editor.textEditor.setGravity(Gravity.RIGHT);
            editor.alignButton.setImageResource(R.drawable.image_text_8);
        } else if (editor.counter == 3) {
            editor.counter = 1;
            editor.textEditor.setGravity(Gravity.CENTER);
            editor.alignButton.setImageResource(R.drawable.image_text_6);
        }
    }
}
