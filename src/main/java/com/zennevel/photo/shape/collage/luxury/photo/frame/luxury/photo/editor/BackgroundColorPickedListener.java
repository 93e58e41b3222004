package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.a;
import yuku.ambilwarna.i;

class BackgroundColorPickedListener implements i {

    BackgroundColorPickedListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void a(a dialog, int color) {
        // The color is kept in textBgColor on the editor, as well as being applied to the text
        // editor view.
        editor.textBgColor = color;
        editor.textEditor.setBackgroundColor(color);
    }

    /**
     * This callback leaves the background color unchanged.
     */
    @Override
    public void a(a dialog) {
    }

    final EditorActivity editor;
}
