/*
 * Listens to the brush seek bar of CollageEditActivity and forwards every progress change to
 * stickerView. Starting and stopping a drag do nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.SeekBar;

/**
 * Sets the freehand stroke width. The clamped value is stored in brushSize before the canvas gets
 * it, so brushSize never holds less than 10.
 */
class DrawSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final CollageEditActivity owner;

    DrawSizeSeekListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onProgressChanged(SeekBar slider, int progress, boolean fromUser) {
        // Clamp to a minimum of 10.
        int newBrushSize = progress < 10 ? 10 : progress;
        this.owner.brushSize = newBrushSize;
        // The stored field is sent, not the raw progress, so a bar value of 3 gives width 10 and
        // 40 gives 40.
        this.owner.stickerView.setSize(this.owner.brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar slider) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar slider) {
    }
}
