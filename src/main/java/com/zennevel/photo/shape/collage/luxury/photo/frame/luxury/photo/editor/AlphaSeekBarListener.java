/*
 * Ties a seek bar in CollageEditorActivity2's text dialog to the transparency of the text
 * background.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * Text dialog seek bar: its progress (0 to 255) is the alpha of the text background colour.
 */
class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity2 editor;

    AlphaSeekBarListener(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Red, green and blue come from the stored colour each time, so moves never compound;
        // progress 128 over a stored blue gives roughly half-transparent blue.
        editor.textEditor.setBackgroundColor(Color.argb(progress, Color.red(editor.textBackgroundColor),
                Color.green(editor.textBackgroundColor), Color.blue(editor.textBackgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
