/*
 * Align button of CollageEditorActivity4's text panel. It highlights textAlignButton, resets the
 * other five buttons, and moves activity.alignStep to the next gravity, updating the icon to show
 * the new alignment.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.Gravity;
import android.view.View;

class TextAlignListener2 implements View.OnClickListener {
    final CollageEditorActivity4 activity;

    TextAlignListener2(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onClick(View v) {
        // Button resets run before the alignment branches, so the highlight changes even when
        // alignStep is outside 1..3 and no branch runs.
        activity.textKbButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textColorButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textAlignButton.setBackgroundResource(R.color.colors2);
        activity.textDoneButton.setBackgroundResource(R.drawable.image_text_14);

        // alignStep holds the current alignment: 1 is center, 2 is left, 3 is right. Each click
        // moves to the next and wraps back to center.
        if (activity.alignStep == 1) {
            // Starting at 1, the first click gives left and 2, the second right and 3, and the
            // third centre and 1, so three clicks return to the start.
            activity.alignStep = 2;
            activity.textEditText.setGravity(Gravity.LEFT);
            activity.textAlignButton.setImageResource(R.drawable.image_text_7);
            return;
        }
        if (activity.alignStep == 2) {
            activity.alignStep = 3;
            activity.textEditText.setGravity(Gravity.RIGHT);
            activity.textAlignButton.setImageResource(R.drawable.image_text_8);
            return;
        }
        if (activity.alignStep == 3) {
            activity.alignStep = 1;
            activity.textEditText.setGravity(Gravity.CENTER);
            activity.textAlignButton.setImageResource(R.drawable.image_text_6);
            return;
        }
    }
}
