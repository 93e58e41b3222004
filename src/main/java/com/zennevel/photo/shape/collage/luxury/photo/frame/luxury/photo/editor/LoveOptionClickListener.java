/*
 * Tap handler bound to one EditorActivity; each click calls select(ToolType.THIRD) on that
 * activity's stickerAdapter, so repeated clicks repeat the same call.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that selects the THIRD tool in the editor's sticker adapter.
 */
class LoveOptionClickListener implements View.OnClickListener {

    LoveOptionClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.THIRD);
    }

    final EditorActivity editor;
}
