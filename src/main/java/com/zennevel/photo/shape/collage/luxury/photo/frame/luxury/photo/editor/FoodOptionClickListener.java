/*
 * Relay for EditorActivity: the tap only changes which set the sticker adapter lists, so
 * stickerAdapter must exist before the first tap.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that selects the FIFTH tool in the editor's sticker adapter.
 */
class FoodOptionClickListener implements View.OnClickListener {

    FoodOptionClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FIFTH);
    }

    final EditorActivity editor;
}
