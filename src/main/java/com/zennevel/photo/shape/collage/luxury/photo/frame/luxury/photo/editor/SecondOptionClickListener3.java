package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that forwards ToolType.SEVENTH to the editor's sticker adapter.
 */
class SecondOptionClickListener3 implements View.OnClickListener {
    final CollageEditorActivity editor;

    SecondOptionClickListener3(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.stickerAdapter.select(ToolType.SEVENTH);
    }
}
