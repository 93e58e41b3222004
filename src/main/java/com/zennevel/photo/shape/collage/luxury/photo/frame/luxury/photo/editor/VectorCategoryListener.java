/*
 * Holds one PhotoEditorActivity and, on each click, passes the three-id ToolType.NINTH array to
 * that activity's stickerAdapter.select.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class VectorCategoryListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    VectorCategoryListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Shows the stickers of ToolType.NINTH in the sticker dialog.
     */
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.NINTH);
    }
}
