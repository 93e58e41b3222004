/*
 * Click handler for a ToolMenuActivity menu button. It launches the shape list first and then
 * calls the host's showInterstitial within the same click.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Opens ShapeListActivity, then shows the interstitial when one is loaded.
 */
class FirstOptionClickListener2 implements View.OnClickListener {
    final ToolMenuActivity host;

    FirstOptionClickListener2(ToolMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent rr = new Intent(host, ShapeListActivity.class);
        host.startActivity(rr);
        host.showInterstitial();

    }
}
