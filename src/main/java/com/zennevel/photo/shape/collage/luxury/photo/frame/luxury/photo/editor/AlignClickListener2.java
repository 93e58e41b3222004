/*
 * Align-button handler for CollageEditorActivity5's text dialog: highlights the align button among
 * the six tool buttons and advances alignStep.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.Gravity;
import android.view.View;

/**
 * Cycles the text alignment: alignStep 1 to 2 to 3 and back means left, right, then centre.
 */
class AlignClickListener2 implements View.OnClickListener {
    final CollageEditorActivity5 editor;

    AlignClickListener2(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        // The other five buttons are reset to the plain background so the highlight sits on one
        // button only.
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        editor.alignButton.setBackgroundResource(R.color.colors2);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        // One step per click: alignStep 3 applies CENTER and wraps to 1; any value outside 1 to 3
        // is left as it is, with gravity and icon unchanged.
        if (editor.alignStep == 1) {
            editor.alignStep = 2;
            editor.textEditor.setGravity(Gravity.LEFT);
            editor.alignButton.setImageResource(R.drawable.image_text_7);
        } else if (editor.alignStep == 2) {
            editor.alignStep = 3;
            editor.textEditor.setGravity(Gravity.RIGHT);
            editor.alignButton.setImageResource(R.drawable.image_text_8);
        } else if (editor.alignStep == 3) {
            editor.alignStep = 1;
            editor.textEditor.setGravity(Gravity.CENTER);
            editor.alignButton.setImageResource(R.drawable.image_text_6);
        }
    }
}
