/*
 * Category button handler for CollageEditorActivity. The stored activity's stickerAdapter is
 * changed in place, and the clicked view is never read.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Same as EmojiOptionListener, but for CollageEditorActivity: sets tool type FIRST.
 */
class EmojiClick implements View.OnClickListener {
    final CollageEditorActivity activity;


    EmojiClick(CollageEditorActivity frameeditoractivity) {
        activity = frameeditoractivity;
    }
    
    @Override
    public void onClick(View view) {
    	activity.stickerAdapter.select(ToolType.FIRST);
    }
}
