package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Switches stickerAdapter to SIXTH, and the panel decides what is shown.
 */
class SelectOptionFClickListener implements View.OnClickListener {

    final CollageEditActivity owner;

    SelectOptionFClickListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.stickerAdapter.select(ToolType.SIXTH);
    }
}
