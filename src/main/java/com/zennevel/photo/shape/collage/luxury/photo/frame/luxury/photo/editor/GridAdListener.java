package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class GridAdListener extends AdListener {
    final GridListActivity listActivity;

    GridAdListener(GridListActivity m) {
        listActivity = m;
    }

    @Override
    public void onAdClosed() {
        listActivity.handleAdClosed();
    }
}
