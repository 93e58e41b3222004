package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * Only forwards the ad-closed event; the other AdListener callbacks keep their defaults.
 */
class FrameAdListener extends AdListener {
    final FrameListActivity editor;

    FrameAdListener(FrameListActivity m) {
        editor = m;
    }

    @Override
    public void onAdClosed() {
        editor.handleAdClosed();
    }
}
