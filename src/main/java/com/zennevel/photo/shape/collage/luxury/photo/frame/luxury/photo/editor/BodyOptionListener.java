/*
 * Sticker category button for CollageEditorActivity4, holding only the editor set at construction;
 * every click repeats the same selection.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that sets the sticker adapter's tool type to SEVENTH; one class per option.
 */
class BodyOptionListener implements View.OnClickListener {
    final CollageEditorActivity4 activity;

    BodyOptionListener(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onClick(View view) {
        activity.stickerAdapter.select(ToolType.SEVENTH);
    }
}
