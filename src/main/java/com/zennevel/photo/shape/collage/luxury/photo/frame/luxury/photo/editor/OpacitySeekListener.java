/*
 * Sets the text background's alpha from the seek bar while keeping the red, green and blue of the
 * editor's textBackColor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.widget.SeekBar;

class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final TextEditorActivity editor;

    OpacitySeekListener(TextEditorActivity editor2) {
        editor = editor2;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as alpha; for example, 128 gives about half opacity.
        // Color.argb takes 0 to 255, so the bar's range sets how much opacity can be reached.
        editor.textEditor.setBackgroundColor(Color.argb(progress, Color.red(editor.textBackColor), Color.green(editor.textBackColor), Color.blue(editor.textBackColor)));
    }
}
