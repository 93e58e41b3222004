/*
 * Switches CollageEditorActivity5's sticker adapter to the ToolType.FIFTH set when its button is
 * tapped; no other state changes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class FoodStickerClickListener implements View.OnClickListener {
    final CollageEditorActivity5 editor;

    FoodStickerClickListener(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FIFTH);
    }
}
