package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Does nothing unless the host reports an ad ready. Otherwise it opens BackgroundListActivity,
 * then shows the interstitial.
 */
class SixthOptionClickListener2 implements View.OnClickListener {
    final ToolMenuActivity host;

    SixthOptionClickListener2(ToolMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.isAdReady()) {
            Intent rr = new Intent(host, BackgroundListActivity.class);
            host.startActivity(rr);
            host.showInterstitial();
        }
    }
}
