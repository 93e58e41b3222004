/*
 * Grid screen whose taps go to FrameItemClickListener2 and whose ad close events go to
 * FrameAdListener instead of the base listener; everything else comes from FrameGridActivity.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.AdapterView;

import com.google.android.gms.ads.AdListener;

/**
 * The frames, in the order of FrameDrawableIds.frameIds; a tap opens FrameDetailActivity with
 * that frame (FrameItemClickListener2).
 */
public class FrameListActivity extends FrameGridActivity {
    @Override
    AdapterView.OnItemClickListener itemClickListener() {
        return new FrameItemClickListener2(this);
    }

    @Override
    AdListener adListener() {
        return new FrameAdListener(this);
    }
}
