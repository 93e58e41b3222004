/*
 * Connects a seek bar to CollageEditorActivity2's brush, passing every change straight on to
 * stickerView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.SeekBar;

/**
 * Draw panel seek bar: the brush size, at least 10, kept in brushSize.
 */
class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity2 editor;

    BrushSizeListener(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Clamp: progress 4 becomes 10 while 25 stays 25.
        if (progress < 10) {
            progress = 10;
        }

        // The field is written first and the view is given that field, so both hold the same size.
        editor.brushSize = progress;
        editor.stickerView.setSize(editor.brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
