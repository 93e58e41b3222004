/*
 * Sticker category button for EditorActivity; the editor field is set once in the constructor and
 * read on every click.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that selects the SEVENTH tool in the editor's sticker adapter.
 */
class BodyOptionClickListener implements View.OnClickListener {

    BodyOptionClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.SEVENTH);
    }

    final EditorActivity editor;
}
