/*
 * Holds one CollageEditorActivity2 from construction. Every click sends the same constant to its
 * stickerAdapter, no matter which view raised it.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Sticker dialog button: shows the FOURTH sticker category; one class per category.
 */
class EmoticonStickerListener implements View.OnClickListener {
    final CollageEditorActivity2 editor;

    EmoticonStickerListener(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FOURTH);
    }
}
