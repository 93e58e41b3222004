package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Click handler that forwards OPTION_5 to the editor's sticker adapter.
 */
class FifthOptionClickListener implements View.OnClickListener {
    final CollageEditorActivity editor;

    FifthOptionClickListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.stickerAdapter.onOptionSelected(EditorOptions.OPTION_5);
    }
}
