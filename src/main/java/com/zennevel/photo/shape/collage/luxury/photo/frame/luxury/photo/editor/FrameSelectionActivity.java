/*
 * Uses FrameGridActivity's grid and ad setup, overriding only the tap handler with
 * FrameItemClickListener and the ad listener with AdClosedListener.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.AdapterView;

import com.google.android.gms.ads.AdListener;

/**
 * A grid of frames; a tap opens CollageEditorActivity4 with that frame.
 */
public class FrameSelectionActivity extends FrameGridActivity {
    @Override
    AdapterView.OnItemClickListener itemClickListener() {
        return new FrameItemClickListener(this);
    }

    @Override
    AdListener adListener() {
        return new AdClosedListener(this);
    }
}
