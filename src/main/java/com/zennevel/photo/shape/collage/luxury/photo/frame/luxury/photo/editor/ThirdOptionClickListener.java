package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that selects the FIFTH tool in the editor's sticker adapter.
 */
class ThirdOptionClickListener implements View.OnClickListener {

    ThirdOptionClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FIFTH);
    }

    final EditorActivity editor;
}
