/*
 * Applies every progress event as the brush size, whether or not fromUser is set; the start and
 * stop of touch tracking are ignored.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.SeekBar;

/**
 * Feeds the seek bar position into the sticker view's size and keeps it in brushSize.
 */
class SeekBarSizeListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity4 activity;

    SeekBarSizeListener(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 4 becomes 10 and 25 passes unchanged, so the size never drops below
        // 10.
        if (progress < 10) {
            progress = 10;
        }

        activity.brushSize = progress;
        activity.stickerView.setSize(activity.brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
