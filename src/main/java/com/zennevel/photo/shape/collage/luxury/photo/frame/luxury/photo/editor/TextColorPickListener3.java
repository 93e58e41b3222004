/*
 * Applies the colour confirmed in a colour picker dialog as the text field's text colour;
 * cancelling leaves the text as it was.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity4 activity;

    TextColorPickListener3(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.textEditText.setTextColor(color);
    }
}
