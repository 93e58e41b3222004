/*
 * Cycles the text editor's alignment each time the align button is clicked, and marks that button
 * as the active tool. The host EditorActivity holds the shared state: the alignMode counter, the
 * tool buttons and the text editor. The listener reads and advances alignMode, so the next click
 * carries on from where this one stopped.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.Gravity;
import android.view.View;

class AlignmentToggleClickListener implements View.OnClickListener {
    final EditorActivity host;

    AlignmentToggleClickListener(EditorActivity host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.kbButton
                .setBackgroundResource(R.drawable.image_text_14);
        host.typefaceButton
                .setBackgroundResource(R.drawable.image_text_14);
        host.colorButton
                .setBackgroundResource(R.drawable.image_text_14);

        host.texturesButton
                .setBackgroundResource(R.drawable.image_text_14);
        // Every other tool button is reset to the common background, so only the align button
        // shows the highlight colour.
        host.alignButton.setBackgroundResource(R.color.colors2);
        host.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        // alignMode goes 1 to 2 to 3 and back to 1, meaning left, right, then center. Any other
        // value leaves gravity and icon unchanged.
        if (host.alignMode == 1) {
            host.alignMode = 2;
            host.textEditor.setGravity(Gravity.LEFT);
            host.alignButton.setImageResource(R.drawable.image_text_7);
        } else if (host.alignMode == 2) {
            host.alignMode = 3;
            host.textEditor.setGravity(Gravity.RIGHT);
            host.alignButton.setImageResource(R.drawable.image_text_8);
        } else if (host.alignMode == 3) {
            host.alignMode = 1;
            host.textEditor.setGravity(Gravity.CENTER);
            host.alignButton.setImageResource(R.drawable.image_text_6);
        }
    }
}
