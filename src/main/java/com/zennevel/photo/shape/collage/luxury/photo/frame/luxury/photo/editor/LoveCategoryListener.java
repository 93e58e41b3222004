/*
 * Click listener that keeps its PhotoEditorActivity and, on every tap, switches that editor's
 * sticker adapter to ToolType.THIRD; it holds no other state.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class LoveCategoryListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    LoveCategoryListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Shows the stickers of ToolType.THIRD in the sticker dialog.
     */
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.THIRD);
    }
}
