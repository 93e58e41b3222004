package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Only the callback that takes an int acts, and it sets that value as the textEditor text color.
 */
class TextColorPickerListener3 implements yuku.ambilwarna.i {

    final CollageEditActivity owner;

    TextColorPickerListener3(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        this.owner.textEditor.setTextColor(color);
    }
}
