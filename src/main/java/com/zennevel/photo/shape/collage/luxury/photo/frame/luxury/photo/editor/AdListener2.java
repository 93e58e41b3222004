/*
 * Ad listener bound to one CollageEditorActivity5; its only action is asking that editor to load
 * another interstitial once the shown one closes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class AdListener2 extends AdListener {
    final CollageEditorActivity5 editor;

    AdListener2(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    @Override
    public void onAdClosed() {
        // An interstitial can be shown only once, so a new one is loaded after each close.
        editor.loadInterstitial();
    }
}
