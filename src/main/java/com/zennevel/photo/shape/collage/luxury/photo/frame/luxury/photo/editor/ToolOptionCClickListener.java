/*
 * Click handler that makes the editor's stickerAdapter select ToolType.THIRD, whichever view was
 * clicked; it keeps no state besides the editor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ToolOptionCClickListener implements View.OnClickListener {
    final TextEditorActivity editor;

    ToolOptionCClickListener(TextEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.stickerAdapter.select(ToolType.THIRD);
    }
}
