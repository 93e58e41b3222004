package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Does nothing unless the host reports an ad ready. Otherwise it opens GridListActivity, then
 * shows the interstitial.
 */
class NinthOptionClickListener2 implements View.OnClickListener {
    final ToolMenuActivity host;

    NinthOptionClickListener2(ToolMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.isAdReady()) {
            Intent rr = new Intent(host, GridListActivity.class);
            host.startActivity(rr);
            host.showInterstitial();
        }
    }
}
