package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.AdapterView;

import com.google.android.gms.ads.AdListener;

/**
 * The frames, in the order of FrameDrawableIds.frameIds; a tap opens CollageEditorActivity5 with
 * that frame (GridItemClickListener).
 */
public class GridListActivity extends FrameGridActivity {
    @Override
    AdapterView.OnItemClickListener itemClickListener() {
        return new GridItemClickListener(this);
    }

    @Override
    AdListener adListener() {
        return new GridAdListener(this);
    }
}
