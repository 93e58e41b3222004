package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Switches stickerAdapter to FIRST, and the panel decides what is shown.
 */
class SelectOptionAClickListener implements View.OnClickListener {

    final CollageEditActivity owner;

    SelectOptionAClickListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.stickerAdapter.select(ToolType.FIRST);
    }
}
