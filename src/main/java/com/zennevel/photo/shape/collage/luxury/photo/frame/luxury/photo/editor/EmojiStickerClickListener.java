/*
 * Category button handler for CollageEditorActivity5 that switches its stickerAdapter to
 * ToolType.FIRST; the clicked view is ignored.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class EmojiStickerClickListener implements View.OnClickListener {
    final CollageEditorActivity5 editor;

    EmojiStickerClickListener(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        editor.stickerAdapter.select(ToolType.FIRST);
    }
}
