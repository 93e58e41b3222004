package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class BackgroundColorPickListener3 implements yuku.ambilwarna.i {
    final CollageEditorActivity4 activity;

    BackgroundColorPickListener3(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        // The colour is kept in textBackgroundColor as well as painted, so the activity holds the
        // chosen value.
        activity.textBackgroundColor = color;
        activity.textEditText.setBackgroundColor(color);
    }
}
