/*
 * Menu button handler for ToolMenuActivity that starts BackgroundListActivity.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Opens BackgroundListActivity, then shows the interstitial when one is loaded.
 */
class SixthOptionClickListener2 implements View.OnClickListener {
    final ToolMenuActivity host;

    SixthOptionClickListener2(ToolMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent rr = new Intent(host, BackgroundListActivity.class);
        host.startActivity(rr);
        // startActivity only asks for the launch, so showInterstitial still runs in this same
        // click, right after the new screen is requested.
        host.showInterstitial();
    }
}
