/*
 * Colour-picker callback for PhotoEditorActivity's text dialog, holding only the editor it
 * updates.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies the picked colour to the text background and keeps it in textBackgroundColor.
 */
class BackgroundColorPickListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final PhotoEditorActivity editor;

    BackgroundColorPickListener2(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Stored before painting, so after an accept the field and the view always hold the same
        // colour.
        editor.textBackgroundColor = color;
        editor.textEdit.setBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
