/*
 * Click handler for a ToolMenuActivity menu button. It starts the collage template screen first
 * and then asks the host for its interstitial, both within one click.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Opens CollageTemplateActivity, then shows the interstitial when one is loaded.
 */
class ThirdOptionClickListener2 implements View.OnClickListener {
    final ToolMenuActivity host;

    ThirdOptionClickListener2(ToolMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent rr = new Intent(host, CollageTemplateActivity.class);
        host.startActivity(rr);
        host.showInterstitial();

    }
}
