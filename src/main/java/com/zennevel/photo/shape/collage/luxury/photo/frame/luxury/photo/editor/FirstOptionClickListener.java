package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that selects the FIRST_OPTION tool in the editor's sticker adapter.
 */
class FirstOptionClickListener implements View.OnClickListener {

    FirstOptionClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FIRST_OPTION);
    }

    final EditorActivity editor;
}
