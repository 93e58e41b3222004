package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Same as FilterOptionAListener, but for CollageEditor33Activity: sets tool type FIRST.
 */
class FrameOptionAListener implements View.OnClickListener {
    final CollageEditor33Activity activity;


    FrameOptionAListener(CollageEditor33Activity frameeditoractivity) {
        activity = frameeditoractivity;
    }
    
    @Override
    public void onClick(View view) {
    	activity.stickerAdapter.setToolType(ToolType.FIRST);
    }
}
