package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * Progress goes straight into Color.argb as alpha, so the SeekBar range should stay within 0..255.
 */
class TextAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    // Reference to the host activity so the listener can access owner.textEditor (EditText) and owner.backgroundColor (int).
    final CollageEditActivity owner;

    TextAlphaSeekListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    // Called continuously as the user drags the alpha SeekBar.
    @Override
    public void onProgressChanged(SeekBar slider, int progress, boolean fromUser) {
        // Apply the slider value as the alpha channel, preserving the RGB channels from the current backgroundColor.
        this.owner.textEditor.setBackgroundColor(
                Color.argb(progress,
                        Color.red(this.owner.backgroundColor),
                        Color.green(this.owner.backgroundColor),
                        Color.blue(this.owner.backgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar slider) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar slider) {
    }
}
