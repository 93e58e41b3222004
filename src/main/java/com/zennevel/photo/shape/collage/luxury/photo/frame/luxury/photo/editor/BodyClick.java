/*
 * Sticker category button for CollageEditorActivity; it holds nothing but the editor, so repeated
 * presses repeat the same call.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that forwards ToolType.SEVENTH to the editor's sticker adapter.
 */
class BodyClick implements View.OnClickListener {
    final CollageEditorActivity editor;

    BodyClick(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.stickerAdapter.select(ToolType.SEVENTH);
    }
}
