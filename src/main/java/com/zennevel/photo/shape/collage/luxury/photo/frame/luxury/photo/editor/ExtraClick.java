/*
 * Bound to one CollageEditorActivity at construction. The view passed to onClick is ignored.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that forwards ToolType.TENTH to the editor's sticker adapter.
 */
class ExtraClick implements View.OnClickListener {
    final CollageEditorActivity editor;

    ExtraClick(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.stickerAdapter.select(ToolType.TENTH);
    }
}
