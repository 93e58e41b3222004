/*
 * Reloads the editor's interstitial ad each time the current one is closed, so another ad can be
 * shown later.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final TextEditorActivity editor;

    AdCloseListener(TextEditorActivity editor2) {
        editor = editor2;
    }

    @Override
    public void onAdClosed() {
        editor.loadInterstitialAd();
    }
}
