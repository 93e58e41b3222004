/*
 * Connects PhotoEditorActivity's draw-panel seek bar to the brush, keeping brushSize and
 * collageView's size equal on every change.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.SeekBar;

class BrushSizeListener2 implements SeekBar.OnSeekBarChangeListener {
    final PhotoEditorActivity editor;

    BrushSizeListener2(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress below 10 is raised to 10, so the brush never gets thinner than 10.
        editor.brushSize = (i < 10) ? 10 : i;
        editor.collageView.setSize(editor.brushSize);
    }

    /**
     * Start and stop need nothing, as each change is applied while the thumb moves.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
