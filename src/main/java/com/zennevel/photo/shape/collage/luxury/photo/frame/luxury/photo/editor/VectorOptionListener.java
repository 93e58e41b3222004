/*
 * Bound to one CollageEditorActivity4 at construction. On each click it hands the three-id
 * ToolType.NINTH array to that activity's stickerAdapter, which is looked up afresh each time.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that sets the sticker adapter's tool type to NINTH; one class per option.
 */
class VectorOptionListener implements View.OnClickListener {
    final CollageEditorActivity4 activity;

    VectorOptionListener(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onClick(View view) {
        activity.stickerAdapter.select(ToolType.NINTH);
    }
}
