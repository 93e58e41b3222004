package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Switches the existing stickerAdapter to BACKGROUND_ONE. No new adapter is created.
 */
class BackgroundOneClickListener implements View.OnClickListener {
    final EditorActivity host;

    BackgroundOneClickListener(EditorActivity host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.stickerAdapter.setMode(ToolType.BACKGROUND_ONE);
    }
}
