package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.AdapterView;

import com.google.android.gms.ads.AdListener;

/**
 * The frames, in the order of FrameDrawableIds.frameIds; a tap opens PhotoEditorActivity with
 * that frame (PhotoItemClickListener).
 */
public class PhotoListActivity extends FrameGridActivity {
    @Override
    AdapterView.OnItemClickListener itemClickListener() {
        return new PhotoItemClickListener(this);
    }

    @Override
    AdListener adListener() {
        return new PhotoAdListener(this);
    }
}
