/*
 * Connects CollageEditorActivity4's interstitial to its loadInterstitial method, so a fresh ad is
 * requested each time one is dismissed.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * When an ad closes, this asks the activity to load another interstitial.
 */
class InterstitialAdListener extends AdListener {
    final CollageEditorActivity4 activity;

    InterstitialAdListener(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
