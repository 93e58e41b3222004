/*
 * Colour picker result handler for CollageEditorActivity2's text background.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour picker of the text background grid: the picked colour is kept and painted behind the text.
 */
class TextBackgroundPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity2 editor;

    TextBackgroundPickedListener(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The pick is saved in textBackgroundColor for code that reads that field later, and the
        // view is painted with the full colour, alpha included; cancel leaves both as they were.
        editor.textBackgroundColor = color;
        editor.textEditor.setBackgroundColor(color);
    }
}
