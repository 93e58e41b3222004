package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.a;
import yuku.ambilwarna.i;

/**
 * Callback that applies the received int color to the text editor's text.
 */
class TextColorPickedListener implements i {

    TextColorPickedListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void a(a dialog, int color) {
        editor.textEditor.setTextColor(color);
    }

    /**
     * This callback leaves the text color unchanged.
     */
    @Override
    public void a(a dialog) {
    }

    final EditorActivity editor;
}
