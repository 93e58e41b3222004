/*
 * PhotoEditorActivity's version of the background alpha bar; start and stop of tracking do
 * nothing, so every move applies at once.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * The text dialog's bar: its progress is the alpha of the text background colour.
 */
class TextBackgroundAlphaListener2 implements SeekBar.OnSeekBarChangeListener {
    final PhotoEditorActivity editor;

    TextBackgroundAlphaListener2(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a setProgress call in code also repaints; progress 0 leaves
        // the background fully transparent.
        editor.textEdit.setBackgroundColor(Color.argb(progress, Color.red(editor.textBackgroundColor),
                Color.green(editor.textBackgroundColor), Color.blue(editor.textBackgroundColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
