package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Does nothing unless the host reports an ad ready. Otherwise it opens ToolMenuActivity, then
 * shows the interstitial.
 */
class SecondHostOptionClickListener implements View.OnClickListener {
    final MainMenuActivity host;

    SecondHostOptionClickListener(MainMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.isAdReady()) {
            Intent rr = new Intent(host, ToolMenuActivity.class);
            host.startActivity(rr);
            host.showInterstitial();
        }

    }
}
