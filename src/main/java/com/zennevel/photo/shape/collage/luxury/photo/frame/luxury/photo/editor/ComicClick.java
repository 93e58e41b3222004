/*
 * Holds the CollageEditorActivity it serves; each tap calls select with ToolType.EIGHTH on that
 * activity's stickerAdapter, which must be set before the first tap.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that forwards ToolType.EIGHTH to the editor's sticker adapter.
 */
class ComicClick implements View.OnClickListener {
    final CollageEditorActivity editor;

    ComicClick(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.stickerAdapter.select(ToolType.EIGHTH);
    }
}
