/*
 * Sticker category button for CollageEditorActivity; each click reuses the activity's
 * stickerAdapter and switches it to the ToolType.SECOND set.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class SnapClick implements View.OnClickListener {

    final CollageEditorActivity owner;

    SnapClick(CollageEditorActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.stickerAdapter.select(ToolType.SECOND);
    }
}
