/*
 * Menu handler in ToolMenuActivity for the settings entry.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Opens SettingsActivity, then shows the interstitial when one is loaded.
 */
class TenthOptionClickListener2 implements View.OnClickListener {
    final ToolMenuActivity host;

    TenthOptionClickListener2(ToolMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent rr = new Intent(host, SettingsActivity.class);
        host.startActivity(rr);
        // The interstitial call follows the launch request in the same click, so both happen on
        // every tap.
        host.showInterstitial();
    }
}
