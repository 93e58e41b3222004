/*
 * Bound to one EditorActivity at construction; each tap reads editor.stickerAdapter at that
 * moment, so a replaced adapter is the one that receives ToolType.EIGHTH.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that selects the EIGHTH tool in the editor's sticker adapter.
 */
class ComicOptionClickListener implements View.OnClickListener {

    ComicOptionClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.EIGHTH);
    }

    final EditorActivity editor;
}
