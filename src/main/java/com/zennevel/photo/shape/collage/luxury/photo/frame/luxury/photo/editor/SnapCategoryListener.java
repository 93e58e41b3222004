/*
 * Sticker category button of PhotoEditorActivity: a click points the activity's existing
 * stickerAdapter at the ToolType.SECOND set without building a new adapter.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class SnapCategoryListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    SnapCategoryListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Shows the stickers of ToolType.SECOND in the sticker dialog.
     */
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.SECOND);
    }
}
