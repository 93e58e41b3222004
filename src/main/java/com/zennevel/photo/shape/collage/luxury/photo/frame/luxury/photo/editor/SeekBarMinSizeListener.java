package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.SeekBar;

/**
 * Stores the clamped slider value in brushSize and resizes canvas items with it. Progress below
 * 10 becomes 10, so 3 gives 10 and 40 stays 40.
 */
class SeekBarMinSizeListener implements SeekBar.OnSeekBarChangeListener {

    final CollageEditorActivity owner;

    SeekBarMinSizeListener(CollageEditorActivity activity) {
        this.owner = activity;
    }

    // Called continuously as the user drags the SeekBar thumb.
    @Override
    public void onProgressChanged(SeekBar slider, int progress, boolean fromUser) {
        // Clamp to a minimum of 10.
        int safeProgress = progress < 10 ? 10 : progress;

        // brushSize keeps the clamped value, never the raw progress.
        this.owner.brushSize = safeProgress;

        this.owner.canvasView.setSize(this.owner.brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar slider) {
        // no-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar slider) {
        // no-op
    }
}
