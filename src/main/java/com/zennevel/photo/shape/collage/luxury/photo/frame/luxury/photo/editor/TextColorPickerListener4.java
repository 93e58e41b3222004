/*
 * Colour picker callback for TextEditorActivity: a confirmed pick becomes textEditor's text colour
 * at once.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener4 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextEditorActivity editor;

    TextColorPickerListener4(TextEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Cancel keeps the current text colour; nothing in the editor is changed.
     */
    public void onCancel(AmbilWarnaDialog colorPickerDialog) {
    }

    /**
     * Applies i directly as the text colour; the one-argument callback does nothing.
     */
    public void onOk(AmbilWarnaDialog colorPickerDialog, int i) {
        this.editor.textEditor.setTextColor(i);
    }
}
