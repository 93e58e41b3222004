/*
 * Sticker dialog button for CollageEditorActivity4.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that sets the sticker adapter's tool type to SECOND; one class per option.
 */
class SnapOptionListener implements View.OnClickListener {
    final CollageEditorActivity4 activity;

    SnapOptionListener(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onClick(View view) {
        // Clicking again passes the same ToolType.SECOND set again; nothing here tracks which
        // category is already shown.
        activity.stickerAdapter.select(ToolType.SECOND);
    }
}
