package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that selects the FIFTH_OPTION tool in the editor's sticker adapter.
 */
class FifthOptionClickListener implements View.OnClickListener {

    FifthOptionClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FIFTH_OPTION);
    }

    final EditorActivity editor;
}
