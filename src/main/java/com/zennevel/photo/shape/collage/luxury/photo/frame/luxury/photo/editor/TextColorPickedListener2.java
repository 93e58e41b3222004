/*
 * AmbilWarna listener owned by CollageEditorActivity2.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour picker of the text colour grid: the picked colour becomes the text colour.
 */
class TextColorPickedListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity2 editor;

    TextColorPickedListener2(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Unlike the background picker, no field stores the pick; the colour lives only on
        // textEditor, and a cancel leaves it untouched.
        editor.textEditor.setTextColor(color);
    }
}
