package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Switches the existing stickerAdapter to BACKGROUND_TWO. No new adapter is created.
 */
class BackgroundTwoClickListener implements View.OnClickListener {
    final EditorActivity host;

    BackgroundTwoClickListener(EditorActivity host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.stickerAdapter.setMode(ToolType.BACKGROUND_TWO);
    }
}
