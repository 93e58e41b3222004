/*
 * Picker callback for CollageEditorActivity's text colour.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Sets the picked colour as the textEditor text colour; cancel does nothing.
 */
class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final CollageEditorActivity owner;

    TextColorPickListener(CollageEditorActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The full picked int is applied, alpha included. owner.textColor is not updated, so the
        // background alpha bar keeps using the earlier value.
        this.owner.textEditor.setTextColor(color);
    }
}
