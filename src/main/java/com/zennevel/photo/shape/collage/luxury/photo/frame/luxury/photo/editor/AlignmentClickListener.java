/*
 * Handles taps on the text editor's alignment button. It highlights that button, resets the other
 * five tool buttons and cycles the text gravity, keeping the current step in the editor's
 * alignmentMode field.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.Gravity;
import android.view.View;

class AlignmentClickListener implements View.OnClickListener {
    final TextEditorActivity editor;

    AlignmentClickListener(TextEditorActivity editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        editor.alignButton.setBackgroundResource(R.color.colors2);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        // The cycle goes from 1 to 2 (left), from 2 to 3 (right) and from 3 back to 1 (centre),
        // and the icon changes to match the new mode. Any other alignmentMode value leaves both
        // gravity and icon as they are.
        if (editor.alignmentMode == 1) {
            editor.alignmentMode = 2;
            editor.textEditor.setGravity(Gravity.LEFT);
            editor.alignButton.setImageResource(R.drawable.image_text_7);
        } else if (editor.alignmentMode == 2) {
            editor.alignmentMode = 3;
            editor.textEditor.setGravity(Gravity.RIGHT);
            editor.alignButton.setImageResource(R.drawable.image_text_8);
        } else if (editor.alignmentMode == 3) {
            editor.alignmentMode = 1;
            editor.textEditor.setGravity(Gravity.CENTER);
            editor.alignButton.setImageResource(R.drawable.image_text_6);
        }
    }
}
