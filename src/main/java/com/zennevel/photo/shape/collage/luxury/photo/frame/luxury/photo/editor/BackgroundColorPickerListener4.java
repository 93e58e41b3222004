/*
 * Colour-picker callback for TextEditorActivity's text background, built with the editor it writes
 * to.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener4 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextEditorActivity editor;

    BackgroundColorPickerListener4(TextEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Cancelling keeps the earlier colour in both textBackColor and the view, since neither is
     * touched.
     */
    public void onCancel(AmbilWarnaDialog colorPickerDialog) {
    }

    /**
     * The colour is stored in textBackColor as well as painted, keeping the stored value in
     * step with the view.
     */
    public void onOk(AmbilWarnaDialog colorPickerDialog, int i) {
        this.editor.textBackColor = i;
        this.editor.textEditor.setBackgroundColor(i);
    }
}
