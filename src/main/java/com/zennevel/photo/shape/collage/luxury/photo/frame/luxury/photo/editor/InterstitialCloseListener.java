/*
 * When an interstitial ad closes, it asks FrameDetailActivity to load another through
 * loadInterstitial.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
   final FrameDetailActivity owner;

   InterstitialCloseListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   @Override
   public void onAdClosed() {
      owner.loadInterstitial();
   }
}
