/*
 * Category button handler for PhotoEditorActivity that switches the shared stickerAdapter's
 * category; the clicked view is ignored.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class EmojiCategoryListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    EmojiCategoryListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Shows the stickers of ToolType.FIRST in the sticker dialog.
     */
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FIRST);
    }
}
