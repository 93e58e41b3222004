/*
 * Mobile Ads listener that calls EditorActivity's loadAd whenever an ad is closed, so a new one is
 * requested.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class ThirdBannerAdClosedListener extends AdListener {
    final EditorActivity host;

    ThirdBannerAdClosedListener(EditorActivity host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        host.loadAd();
    }
}
