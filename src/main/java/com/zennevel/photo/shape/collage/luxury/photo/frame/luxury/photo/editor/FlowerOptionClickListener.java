/*
 * Relay for EditorActivity: the tap only changes which set the shared sticker adapter lists, so
 * stickerAdapter must exist before the first tap.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that selects the SIXTH tool in the editor's sticker adapter.
 */
class FlowerOptionClickListener implements View.OnClickListener {

    FlowerOptionClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.SIXTH);
    }

    final EditorActivity editor;
}
