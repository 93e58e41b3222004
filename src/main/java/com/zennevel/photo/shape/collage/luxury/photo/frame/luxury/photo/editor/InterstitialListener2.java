/*
 * Connects CollageEditorActivity2's interstitial to its loadInterstitial, so a new ad is requested
 * after each dismissal; it keeps only the editor reference.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * When an ad closes, this asks the editor to load another interstitial.
 */
class InterstitialListener2 extends AdListener {
    final CollageEditorActivity2 editor;

    InterstitialListener2(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onAdClosed() {
        editor.loadInterstitial();
    }
}
