/*
 * Colour-picker callback for CollageEditorActivity5's text dialog, holding only the editor it
 * changes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Keeps the picked colour in textBackgroundColor and applies it to the text background.
 */
class BackgroundColorPickListener4 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity5 editor;

    BackgroundColorPickListener4(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        editor.textBackgroundColor = color;
        editor.textEditor.setBackgroundColor(color);
    }

    /**
     * A cancelled pick leaves the stored colour and the text background as they were.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
