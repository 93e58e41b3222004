package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class PanelOptionEClickListener implements View.OnClickListener {

    final CollageEditorActivity owner;

    PanelOptionEClickListener(CollageEditorActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.stickerAdapter.select(ToolType.FIFTH);
    }
}
