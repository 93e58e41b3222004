package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Switches optionsPanel to FOURTH, and the panel decides what is shown.
 */
class SelectOptionDClickListener implements View.OnClickListener {

    final CollageEditActivity owner;

    SelectOptionDClickListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.optionsPanel.select(ToolType.FOURTH);
    }
}
