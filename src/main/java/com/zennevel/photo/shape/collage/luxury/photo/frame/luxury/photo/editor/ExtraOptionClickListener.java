/*
 * Sticker category handler for EditorActivity. The editor field is declared last but is assigned
 * in the constructor, before any click.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that selects the TENTH tool in the editor's sticker adapter.
 */
class ExtraOptionClickListener implements View.OnClickListener {

    ExtraOptionClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.TENTH);
    }

    final EditorActivity editor;
}
