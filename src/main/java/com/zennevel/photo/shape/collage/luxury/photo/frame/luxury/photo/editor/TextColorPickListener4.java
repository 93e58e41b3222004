/*
 * Colour picker callback for CollageEditorActivity5's text dialog.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies the picked colour to the text dialog's text.
 */
class TextColorPickListener4 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity5 editor;

    TextColorPickListener4(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The colour goes straight onto textEditor and is not stored; textBackgroundColor, which
        // the alpha bar reads, stays as it was.
        editor.textEditor.setTextColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
