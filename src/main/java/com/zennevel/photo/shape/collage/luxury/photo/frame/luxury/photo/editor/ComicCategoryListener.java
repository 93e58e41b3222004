/*
 * Click handler holding its PhotoEditorActivity; each tap passes ToolType.EIGHTH to that editor's
 * stickerAdapter.select, and it keeps no other state.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ComicCategoryListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    ComicCategoryListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Shows the stickers of ToolType.EIGHTH in the sticker dialog.
     */
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.EIGHTH);
    }
}
