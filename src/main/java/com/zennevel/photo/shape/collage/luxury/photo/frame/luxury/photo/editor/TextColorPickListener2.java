/*
 * Colour picker callback for PhotoEditorActivity.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies the picked colour to the text of the text dialog.
 */
class TextColorPickListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final PhotoEditorActivity editor;

    TextColorPickListener2(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Only the text colour of textEdit changes; no field records the pick, and cancel leaves
        // the text as it was.
        editor.textEdit.setTextColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
