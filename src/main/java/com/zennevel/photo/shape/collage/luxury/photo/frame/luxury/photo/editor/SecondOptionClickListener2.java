/*
 * Click handler for a ToolMenuActivity menu button. It starts the frame list first and then calls
 * the host's showInterstitial, in that order, within one click.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Opens FrameListActivity, then shows the interstitial when one is loaded.
 */
class SecondOptionClickListener2 implements View.OnClickListener {
    final ToolMenuActivity host;

    SecondOptionClickListener2(ToolMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent rr = new Intent(host, FrameListActivity.class);
        host.startActivity(rr);
        host.showInterstitial();

    }
}
