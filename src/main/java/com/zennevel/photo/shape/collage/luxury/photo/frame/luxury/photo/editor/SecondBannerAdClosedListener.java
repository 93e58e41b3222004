/*
 * Mobile Ads listener that has MainMenuActivity load another ad through loadAd each time an ad is
 * closed.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class SecondBannerAdClosedListener extends AdListener {
    final MainMenuActivity host;

    SecondBannerAdClosedListener(MainMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        host.loadAd();
    }
}
