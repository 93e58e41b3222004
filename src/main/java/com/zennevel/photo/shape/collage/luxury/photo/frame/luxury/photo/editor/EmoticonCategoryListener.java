/*
 * Category button handler for PhotoEditorActivity that changes the shared stickerAdapter's
 * category; the clicked view plays no part.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class EmoticonCategoryListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    EmoticonCategoryListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Shows the stickers of ToolType.FOURTH in the sticker dialog.
     */
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FOURTH);
    }
}
