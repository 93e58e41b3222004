package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Switches stickerAdapter to EIGHTH, and the panel decides what is shown.
 */
class SelectOptionHClickListener implements View.OnClickListener {

    final CollageEditActivity owner;

    SelectOptionHClickListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.stickerAdapter.select(ToolType.EIGHTH);
    }
}
