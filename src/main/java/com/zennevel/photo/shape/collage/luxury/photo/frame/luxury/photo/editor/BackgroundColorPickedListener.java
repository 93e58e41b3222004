/*
 * Applies a color picked in an AmbilWarna dialog as the text editor's background; cancelling
 * changes nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    BackgroundColorPickedListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The editor's textBgColor field and the view's background always receive the same picked
        // value.
        editor.textBgColor = color;
        editor.textEditor.setBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    final EditorActivity editor;
}
