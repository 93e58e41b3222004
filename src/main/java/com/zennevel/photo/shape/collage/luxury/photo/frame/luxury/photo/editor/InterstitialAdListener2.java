/*
 * Connects PhotoEditorActivity's interstitial to its loadInterstitial, so each dismissal triggers
 * a request for the next ad.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the shown one is closed.
 */
class InterstitialAdListener2 extends AdListener {
    final PhotoEditorActivity editor;

    InterstitialAdListener2(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onAdClosed() {
        editor.loadInterstitial();
    }
}
