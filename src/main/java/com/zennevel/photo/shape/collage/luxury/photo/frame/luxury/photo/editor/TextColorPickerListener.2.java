package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class TextColorPickerListener implements yuku.ambilwarna.i {
    final TextEditorActivity editor;

    TextColorPickerListener(TextEditorActivity editor) {
        this.editor = editor;
    }

    public void a(yuku.ambilwarna.a colorPickerDialog) {
    }

    /**
     * Applies i directly as the text colour; the one-argument callback does nothing.
     */
    public void a(yuku.ambilwarna.a colorPickerDialog, int i) {
        this.editor.textEditor.setTextColor(i);
    }
}
