/*
 * Sticker category handler for EditorActivity; the clicked view is ignored and the host is fixed
 * at construction.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Switches the existing stickerAdapter to FIRST. No new adapter is created.
 */
class EmojiOptionClickListener implements View.OnClickListener {
    final EditorActivity host;

    EmojiOptionClickListener(EditorActivity host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.stickerAdapter.select(ToolType.FIRST);
    }
}
