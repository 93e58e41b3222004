/*
 * Handles the text align button. It marks that button as the active tab by resetting the other
 * five toolbar buttons' backgrounds and highlighting align. It then moves a three-step alignment
 * cycle forward, with the current step held in selectedTab.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.Gravity;
import android.view.View;

class TextAlignClickListener implements View.OnClickListener {

    TextAlignClickListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        // All six backgrounds are set before the cycle, so the highlight changes even when
        // selectedTab is outside 1 to 3.
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        editor.alignButton.setBackgroundResource(R.color.colors2);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        // selectedTab cycles 1 to 2 to 3 and back to 1, setting left, right and then center gravity.
        // Any other value leaves the alignment and icon unchanged.
        if (editor.selectedTab == 1) {
            // Starting from 1, three clicks give left, then right, then center, and selectedTab
            // returns to 1.
            editor.selectedTab = 2;
            editor.textEditor.setGravity(Gravity.LEFT);
            editor.alignButton.setImageResource(R.drawable.image_text_7);
        } else if (editor.selectedTab == 2) {
            editor.selectedTab = 3;
            editor.textEditor.setGravity(Gravity.RIGHT);
            editor.alignButton.setImageResource(R.drawable.image_text_8);
        } else if (editor.selectedTab == 3) {
            editor.selectedTab = 1;
            editor.textEditor.setGravity(Gravity.CENTER);
            editor.alignButton.setImageResource(R.drawable.image_text_6);
        }
    }

    final CollageEditorActivity editor;
}
