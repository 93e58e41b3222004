/*
 * Category button handler for PhotoEditorActivity that switches the shared stickerAdapter's
 * category; the clicked view is not used.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ExtraCategoryListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    ExtraCategoryListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Shows the stickers of ToolType.TENTH in the sticker dialog.
     */
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.TENTH);
    }
}
