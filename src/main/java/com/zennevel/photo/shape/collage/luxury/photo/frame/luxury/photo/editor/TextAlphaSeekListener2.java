/*
 * Seek bar listener in CollageEditorActivity5 that repaints textEditor's background with the
 * stored textBackgroundColor, using the bar's value as alpha.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * The progress (0 to 255) is the alpha of the text background colour.
 */
class TextAlphaSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity5 editor;

    TextAlphaSeekListener2(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the RGB of textBackgroundColor is used and the field is not updated here; for
        // example, 0xFF00FF00 at progress 128 gives 0x8000FF00.
        editor.textEditor.setBackgroundColor(Color.argb(progress,
                Color.red(editor.textBackgroundColor), Color.green(editor.textBackgroundColor),
                Color.blue(editor.textBackgroundColor)));
    }
}
