/*
 * Turns seek bar movement into the editor's brush size, with a floor of 10, and passes it to the
 * sticker view.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.SeekBar;

class BrushSizeChangeListener implements SeekBar.OnSeekBarChangeListener {

    BrushSizeChangeListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Values below 10 are raised to 10, so progress 3 gives 10 and progress 25 stays 25. This
        // applies to user and programmatic changes alike, since the boolean is ignored.
        int widthValue = (i < 10) ? 10 : i;
        editor.brushSize = widthValue;
        editor.stickerView.setSize(editor.brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    final EditorActivity editor;
}
