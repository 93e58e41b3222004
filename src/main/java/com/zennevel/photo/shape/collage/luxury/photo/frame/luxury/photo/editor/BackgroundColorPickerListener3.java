/*
 * Color-picker callback that saves the chosen color in the owner's backgroundColor and paints the
 * text editor background with it; cancel does nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {

    // Reference to the host activity so the listener can update owner.backgroundColor.
    final CollageEditActivity owner;

    BackgroundColorPickerListener3(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The color is stored first so code that reads backgroundColor later, such as the alpha
        // slider, uses this color's RGB.
        this.owner.backgroundColor = color;
        this.owner.textEditor.setBackgroundColor(this.owner.backgroundColor);
    }
}
