/*
 * Takes the colour confirmed in a colour picker dialog, stores it in the activity's
 * textBackgroundColor and paints the text field's background with it; cancelling leaves both
 * unchanged.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity4 activity;

    BackgroundColorPickListener3(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.textBackgroundColor = color;
        activity.textEditText.setBackgroundColor(color);
    }
}
