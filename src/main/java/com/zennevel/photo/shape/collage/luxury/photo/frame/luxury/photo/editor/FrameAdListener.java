/*
 * Forwards the interstitial's close event to FrameListActivity.handleAdClosed; other AdListener
 * callbacks keep their default behavior.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class FrameAdListener extends AdListener {
    final FrameListActivity activity;

    FrameAdListener(FrameListActivity m) {
        activity = m;
    }

    @Override
    public void onAdClosed() {
        activity.handleAdClosed();
    }
}
