/*
 * Mobile Ads listener that asks ToolMenuActivity to load a fresh ad whenever the current one is
 * closed.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class BannerAdClosedListener extends AdListener {
    final ToolMenuActivity host;

    BannerAdClosedListener(ToolMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        host.loadAd();
    }
}
