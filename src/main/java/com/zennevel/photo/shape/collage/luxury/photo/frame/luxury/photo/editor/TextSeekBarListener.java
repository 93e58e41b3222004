/*
 * Slider listener for CollageEditorActivity4 that recolours the background of textEditText as the
 * thumb moves; starting and stopping a drag do nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.widget.SeekBar;

class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The activity that holds both textEditText and the base textBackgroundColor.
     */
    final CollageEditorActivity4 activity;

    TextSeekBarListener(CollageEditorActivity4 component) {
        activity = component;
    }

    /**
     * progress becomes the top alpha byte, for example progress 128 with textBackgroundColor
     * 0xFF00FF00 gives 0x8000FF00; fromUser is ignored, so setProgress from code recolours too.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the alpha comes from the slider; the RGB stays from textBackgroundColor.
        activity.textEditText.setBackgroundColor(Color.argb(progress, Color.red(activity.textBackgroundColor), Color.green(activity.textBackgroundColor), Color.blue(activity.textBackgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
