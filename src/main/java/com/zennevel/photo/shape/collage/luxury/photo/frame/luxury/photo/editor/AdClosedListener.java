/*
 * Passes the close event of an interstitial ad from the Google Mobile Ads listener on to
 * FrameSelectionActivity by calling its handleAdClosed.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
   final FrameSelectionActivity activity;

   AdClosedListener(FrameSelectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdClosed() {
      this.activity.handleAdClosed();
   }
}
