package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class PhotoAdListener extends AdListener {
    final PhotoListActivity listActivity;

    PhotoAdListener(PhotoListActivity m) {
        listActivity = m;
    }

    @Override
    public void onAdClosed() {
        listActivity.handleAdClosed();
    }
}
