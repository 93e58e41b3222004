/*
 * Sticker category handler bound to an EditorActivity. The final editor field is set once in the
 * constructor, and its stickerAdapter is read on every click.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that selects the NINTH tool in the editor's sticker adapter.
 */
class VectorOptionClickListener implements View.OnClickListener {

    VectorOptionClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.NINTH);
    }

    final EditorActivity editor;
}
