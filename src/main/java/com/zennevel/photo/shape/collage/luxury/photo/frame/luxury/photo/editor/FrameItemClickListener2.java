/*
 * Opens FrameDetailActivity for the tapped list row, passing the whole TextureIds2.textureIds
 * array as "type" and the frame drawable at the same position as "frame", then shows the
 * interstitial.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FrameItemClickListener2 implements AdapterView.OnItemClickListener {
    final FrameListActivity frameActivity;

    FrameItemClickListener2(FrameListActivity m) {
        frameActivity = m;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long id) {

        int[] frames = FrameDrawableIds.frameIds;

        Intent i = new Intent();
        i.putExtra("type", TextureIds2.textureIds);
        // pos must be below frameIds.length or this throws.
        i.putExtra("frame", frames[pos]);
        i.setClass(frameActivity, FrameDetailActivity.class);
        frameActivity.startActivity(i);
        frameActivity.showInterstitial();
    }
}
