package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Switches stickerAdapter to THIRD, and the panel decides what is shown.
 */
class SelectOptionCClickListener implements View.OnClickListener {

    final CollageEditActivity owner;

    SelectOptionCClickListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.stickerAdapter.select(ToolType.THIRD);
    }
}
