/*
 * Handles PhotoEditorActivity's text align button, which also acts as a tab: it marks itself
 * active among the six text tool buttons and moves the editor's alignmentMode one step on.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.Gravity;
import android.view.View;

/**
 * Cycles the text alignment: alignmentMode 1 to 2 to 3 and back means left, right, then center.
 */
class AlignClickListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    AlignClickListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        // Every other tool button gets the plain background first, so only the align button shows
        // as chosen.
        editor.textKeyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textColorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textTextureButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textAlignButton.setBackgroundResource(R.color.colors2);
        editor.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        // Each branch reads the current mode and stores the next, so mode 2 applies RIGHT and
        // leaves 3; a value outside 1 to 3 matches no branch and only the highlight changes.
        if (editor.alignmentMode == 1) {
            editor.alignmentMode = 2;
            editor.textEdit.setGravity(Gravity.LEFT);
            editor.textAlignButton.setImageResource(R.drawable.image_text_7);
        } else if (editor.alignmentMode == 2) {
            editor.alignmentMode = 3;
            editor.textEdit.setGravity(Gravity.RIGHT);
            editor.textAlignButton.setImageResource(R.drawable.image_text_8);
        } else if (editor.alignmentMode == 3) {
            editor.alignmentMode = 1;
            editor.textEdit.setGravity(Gravity.CENTER);
            editor.textAlignButton.setImageResource(R.drawable.image_text_6);
        }
    }
}
