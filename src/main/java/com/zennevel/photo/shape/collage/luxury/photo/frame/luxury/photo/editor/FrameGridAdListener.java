/*
 * Bridges the ad SDK's close callback to FrameGridActivity.handleAdClosed, which loads the next
 * interstitial; it holds only the activity reference.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * Only forwards the ad-closed event to the list screen.
 */
class FrameGridAdListener extends AdListener {
    final FrameGridActivity activity;

    FrameGridAdListener(FrameGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.handleAdClosed();
    }
}
