/*
 * Click handler on MainMenuActivity that leads to the tool menu. It starts that screen first and
 * then calls the host's showInterstitial within the same click.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Opens ToolMenuActivity, then shows the interstitial when one is loaded.
 */
class SecondHostOptionClickListener implements View.OnClickListener {
    final MainMenuActivity host;

    SecondHostOptionClickListener(MainMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent rr = new Intent(host, ToolMenuActivity.class);
        host.startActivity(rr);
        host.showInterstitial();

    }
}
