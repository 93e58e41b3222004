/*
 * Holds only the CollageEditorActivity it was built with and reads its stickerAdapter at click
 * time, so that adapter must exist before the first click.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that forwards ToolType.NINTH to the editor's sticker adapter.
 */
class VectorClick implements View.OnClickListener {
    final CollageEditorActivity editor;

    VectorClick(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.stickerAdapter.select(ToolType.NINTH);
    }
}
