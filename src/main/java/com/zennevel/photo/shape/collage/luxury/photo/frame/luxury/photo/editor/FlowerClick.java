/*
 * Wires one category button to the editor; a tap changes only the adapter's shown set, and the
 * listener keeps no state of its own.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that forwards ToolType.SIXTH to the editor's sticker adapter.
 */
class FlowerClick implements View.OnClickListener {
    final CollageEditorActivity editor;

    FlowerClick(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.stickerAdapter.select(ToolType.SIXTH);
    }
}
