/*
 * Category button handler for PhotoEditorActivity that switches the shared stickerAdapter's
 * category; the view passed in is ignored.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class FlowerCategoryListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    FlowerCategoryListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Shows the stickers of ToolType.SIXTH in the sticker dialog.
     */
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.SIXTH);
    }
}
