/*
 * Colour-picker listener for CollageEditorActivity's text dialog: an accepted colour becomes the
 * text editor's background.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final CollageEditorActivity owner;

    BackgroundColorPickListener(CollageEditorActivity activity) {
        this.owner = activity;
    }

    /**
     * Cancelling leaves both the stored colour and the view as they were.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Stored first, because the alpha SeekBar reuses its RGB channels.
        this.owner.textColor = color;
        this.owner.textEditor.setBackgroundColor(this.owner.textColor);
    }
}
