/*
 * Seek-bar listener that sets the freehand brush width on CollageEditorActivity5. It stores the
 * clamped value in brushSize before collageView gets it.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.SeekBar;

class DrawSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity5 editor;

    DrawSizeChangeListener(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The brush is never thinner than 10.
        editor.brushSize = (i < 10) ? 10 : i;
        // For example, progress 4 stores and sends 10, while progress 25 sends 25.
        editor.collageView.setSize(editor.brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
