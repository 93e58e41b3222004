/*
 * Keeps the base ad listener and reuses the shared FrameGridItemClickListener, so only the target
 * editor class differs.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.AdapterView;

/**
 * A grid of frames; a tap opens CollageEditorActivity5 with that frame.
 */
public class GridListActivity extends FrameGridActivity {
    @Override
    AdapterView.OnItemClickListener itemClickListener() {
        return new FrameGridItemClickListener(this, CollageEditorActivity5.class);
    }
}
