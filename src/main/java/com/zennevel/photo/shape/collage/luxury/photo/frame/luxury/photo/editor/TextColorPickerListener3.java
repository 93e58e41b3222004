/*
 * Color-picker callback that sets the text editor's text color to the chosen color on OK and
 * leaves it unchanged on cancel.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final CollageEditActivity owner;

    TextColorPickerListener3(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.owner.textEditor.setTextColor(color);
    }
}
