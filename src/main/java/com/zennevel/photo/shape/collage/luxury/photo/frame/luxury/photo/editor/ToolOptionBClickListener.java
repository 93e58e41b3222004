/*
 * Click handler that makes the editor's stickerAdapter select ToolType.SECOND, whichever view was
 * clicked; it keeps no state besides the editor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ToolOptionBClickListener implements View.OnClickListener {
    final TextEditorActivity editor;

    ToolOptionBClickListener(TextEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.stickerAdapter.select(ToolType.SECOND);
    }
}
