/*
 * Relay for CollageEditorActivity2: the tap only tells the shared sticker adapter which set to
 * list, so stickerAdapter must be built before any tap.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Sticker dialog button: shows the FIFTH sticker category; one class per category.
 */
class FoodStickerListener implements View.OnClickListener {
    final CollageEditorActivity2 editor;

    FoodStickerListener(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FIFTH);
    }
}
