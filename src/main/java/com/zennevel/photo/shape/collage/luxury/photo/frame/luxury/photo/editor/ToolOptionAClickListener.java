/*
 * Click handler that makes the editor's stickerAdapter select ToolType.FIRST, whichever view was
 * clicked; it keeps no state besides the editor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ToolOptionAClickListener implements View.OnClickListener {
    final TextEditorActivity editor;

    ToolOptionAClickListener(TextEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.stickerAdapter.select(ToolType.FIRST);
    }
}
