/*
 * Reloads the collage editor's interstitial ad whenever the shown one is closed; other ad events
 * keep AdListener's default handling.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {
    final CollageEditorActivity editor;

    InterstitialListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    public void onAdClosed() {
        this.editor.loadInterstitialAd();
    }
}
