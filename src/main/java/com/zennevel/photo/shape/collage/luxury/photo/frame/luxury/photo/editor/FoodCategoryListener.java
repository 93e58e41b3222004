/*
 * Relay for PhotoEditorActivity: the tap only changes which set the shared sticker adapter lists,
 * and the listener keeps no state besides the editor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class FoodCategoryListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    FoodCategoryListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Shows the stickers of ToolType.FIFTH in the sticker dialog.
     */
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FIFTH);
    }
}
