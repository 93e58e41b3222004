/*
 * Extends FrameGridActivity and supplies only the item click listener, built with this activity
 * and TextEditorActivity as the target class.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.AdapterView;

/**
 * A grid of frames; a tap opens TextEditorActivity with that frame.
 */
public class SettingsActivity extends FrameGridActivity {
    @Override
    AdapterView.OnItemClickListener itemClickListener() {
        return new FrameGridItemClickListener(this, TextEditorActivity.class);
    }
}
