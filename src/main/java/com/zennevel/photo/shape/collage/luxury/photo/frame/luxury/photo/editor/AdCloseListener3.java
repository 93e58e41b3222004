/*
 * Ad listener that asks the owning CollageEditActivity to load an interstitial again each time an
 * ad is closed.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class AdCloseListener3 extends AdListener {

    final CollageEditActivity owner;

    AdCloseListener3(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onAdClosed() {
        this.owner.loadInterstitial();
    }
}
