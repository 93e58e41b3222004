package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Switches stickerAdapter to SECOND, and the panel decides what is shown.
 */
class SelectOptionBClickListener implements View.OnClickListener {

    final CollageEditActivity owner;

    SelectOptionBClickListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.stickerAdapter.select(ToolType.SECOND);
    }
}
