/*
 * Keeps a CollageEditorActivity2 and, when its view is clicked, tells that editor's sticker
 * adapter to select ToolType.THIRD; the adapter is looked up again on each click.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Sticker dialog button: shows the THIRD sticker category; one class per category.
 */
class LoveStickerListener implements View.OnClickListener {
    final CollageEditorActivity2 editor;

    LoveStickerListener(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.THIRD);
    }
}
