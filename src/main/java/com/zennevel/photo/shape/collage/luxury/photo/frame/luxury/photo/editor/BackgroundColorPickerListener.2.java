package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class BackgroundColorPickerListener implements yuku.ambilwarna.i {
    final TextEditorActivity editor;

    BackgroundColorPickerListener(TextEditorActivity editor) {
        this.editor = editor;
    }

    public void a(yuku.ambilwarna.a colorPickerDialog) {
    }

    /**
     * The colour is stored in textBackgroundColor as well as painted, keeping the stored value in
     * step with the view.
     */
    public void a(yuku.ambilwarna.a colorPickerDialog, int i) {
        this.editor.textBackgroundColor = i;
        this.editor.textEditor.setBackgroundColor(i);
    }
}
