/*
 * Reuses FrameGridActivity's grid and only supplies the click listener, which receives this
 * activity and PhotoEditorActivity as the target class.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.AdapterView;

/**
 * A grid of frames; a tap opens PhotoEditorActivity with that frame.
 */
public class PhotoListActivity extends FrameGridActivity {
    @Override
    AdapterView.OnItemClickListener itemClickListener() {
        return new FrameGridItemClickListener(this, PhotoEditorActivity.class);
    }
}
