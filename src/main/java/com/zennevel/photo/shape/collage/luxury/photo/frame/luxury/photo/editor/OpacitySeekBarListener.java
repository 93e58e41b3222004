/*
 * Lets a seek bar set the opacity of the text editor's background while keeping the hue of the
 * host's textBgColor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditorActivity host;

    OpacitySeekBarListener(EditorActivity host) {
        this.host = host;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only progress feeds alpha, and red, green and blue come from textBgColor. With progress 128
     * and textBgColor 0xFF0000FF, the background becomes 0x800000FF.
     */
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // changing transparency
        host.textEditor.setBackgroundColor(Color.argb(
                progress, Color.red(host.textBgColor),
                Color.green(host.textBgColor),
                Color.blue(host.textBgColor)));
    }
}
