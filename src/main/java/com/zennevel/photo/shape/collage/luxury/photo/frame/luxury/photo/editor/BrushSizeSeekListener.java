/*
 * Connects TextEditorActivity's brush seek bar to the brush size, keeping the field and
 * collageView in step.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.SeekBar;

class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TextEditorActivity editor;

    BrushSizeSeekListener(TextEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Progress below 10 is raised to 10, so the stroke width never drops under 10; progress 3
     * gives width 10.
     */
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        if (i < 10) {
            i = 10;
        }
        this.editor.brushSize = i;
        // The view takes the field's value, so the clamped size reaches both; fromUser is not
        // checked, so progress changes made in code apply too.
        this.editor.collageView.setSize(this.editor.brushSize);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
