/*
 * Click handler for EditorActivity's sticker dialog that selects the ToolType.SECOND category.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Switches the existing stickerAdapter to SECOND. No new adapter is created.
 */
class SnapOptionClickListener implements View.OnClickListener {
    final EditorActivity host;

    SnapOptionClickListener(EditorActivity host) {
        this.host = host;
    }

    public void onClick(View v) {
        // stickerAdapter must already be set on the host before the first click, or this line
        // throws a NullPointerException.
        host.stickerAdapter.select(ToolType.SECOND);
    }
}
