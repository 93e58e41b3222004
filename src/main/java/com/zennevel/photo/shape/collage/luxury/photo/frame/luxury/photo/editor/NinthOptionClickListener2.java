/*
 * Keeps a ToolMenuActivity and, per click, starts GridListActivity from it before asking the same
 * activity for an interstitial, so the activity start does not depend on the ad call.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Opens GridListActivity, then shows the interstitial when one is loaded.
 */
class NinthOptionClickListener2 implements View.OnClickListener {
    final ToolMenuActivity host;

    NinthOptionClickListener2(ToolMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent rr = new Intent(host, GridListActivity.class);
        host.startActivity(rr);
        host.showInterstitial();
    }
}
