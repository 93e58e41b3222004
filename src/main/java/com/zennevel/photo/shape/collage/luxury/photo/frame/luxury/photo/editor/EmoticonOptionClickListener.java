/*
 * Sticker category handler for EditorActivity. The editor field is declared after the methods but
 * is set in the constructor, before any click can reach it.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that selects the FOURTH tool in the editor's sticker adapter.
 */
class EmoticonOptionClickListener implements View.OnClickListener {

    EmoticonOptionClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FOURTH);
    }

    final EditorActivity editor;
}
