/*
 * Forwards the interstitial's close event to TextureListActivity.handleAdClosed; other AdListener
 * callbacks keep their default behavior.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class TextureAdListener extends AdListener {
    final TextureListActivity activity;

    TextureAdListener(TextureListActivity m) {
        activity = m;
    }

    @Override
    public void onAdClosed() {
        activity.handleAdClosed();
    }
}
