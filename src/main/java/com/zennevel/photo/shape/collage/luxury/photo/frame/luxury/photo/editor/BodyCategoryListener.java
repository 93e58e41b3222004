/*
 * Category button in PhotoEditorActivity's sticker dialog; it holds no state, so every press makes
 * the same single call.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class BodyCategoryListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    BodyCategoryListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Shows the stickers of ToolType.SEVENTH in the sticker dialog.
     */
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.SEVENTH);
    }
}
