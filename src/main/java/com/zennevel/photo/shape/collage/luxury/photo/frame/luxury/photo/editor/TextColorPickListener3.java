package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class TextColorPickListener3 implements yuku.ambilwarna.i {
    final CollageEditorActivity4 activity;

    TextColorPickListener3(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }

    /**
     * Applies the picked colour to the text only; the edit text's background is untouched.
     */
    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        activity.textEditText.setTextColor(color);
    }
}
