/*
 * Switches CollageEditorActivity's sticker adapter to the ToolType.FIFTH set on tap; nothing else
 * changes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class FoodClick implements View.OnClickListener {

    final CollageEditorActivity owner;

    FoodClick(CollageEditorActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.stickerAdapter.select(ToolType.FIFTH);
    }
}
