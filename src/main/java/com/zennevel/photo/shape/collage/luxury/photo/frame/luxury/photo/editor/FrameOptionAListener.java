package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Same as FilterOptionAListener, but for CollageEditorActivity: sets tool type FIRST.
 */
class FrameOptionAListener implements View.OnClickListener {
    final CollageEditorActivity activity;


    FrameOptionAListener(CollageEditorActivity frameeditoractivity) {
        activity = frameeditoractivity;
    }
    
    @Override
    public void onClick(View view) {
    	activity.stickerAdapter.select(ToolType.FIRST);
    }
}
