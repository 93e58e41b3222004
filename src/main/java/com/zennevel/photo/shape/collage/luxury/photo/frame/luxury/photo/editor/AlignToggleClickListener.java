package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.Gravity;
import android.view.View;

/**
 * Cycles text gravity center → left → right → center and records the step in alignStep.
 */
class AlignToggleClickListener implements View.OnClickListener {

    final CollageEditActivity owner;

    AlignToggleClickListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.alignButton.setBackgroundResource(R.color.colors2);
        this.owner.doneButton.setBackgroundResource(R.drawable.image_text_14);

        // Only values 1, 2 and 3 are handled. Any other alignStep still moves the highlight, but
        // gravity and the icon are left unchanged.
        if (this.owner.alignStep == 1) {
            // cycle center → left
            this.owner.alignStep = 2;
            this.owner.textEditor.setGravity(Gravity.LEFT);
            // The icon shows the alignment now applied, not the next one.
            this.owner.alignButton.setImageResource(R.drawable.image_text_7);
        } else if (this.owner.alignStep == 2) {
            // cycle left → right
            this.owner.alignStep = 3;
            this.owner.textEditor.setGravity(Gravity.RIGHT);
            this.owner.alignButton.setImageResource(R.drawable.image_text_8);
        } else if (this.owner.alignStep == 3) {
            // cycle right → center
            this.owner.alignStep = 1;
            this.owner.textEditor.setGravity(Gravity.CENTER);
            this.owner.alignButton.setImageResource(R.drawable.image_text_6);
        }
    }
}
