/*
 * Opens CollageEditorActivity2 for the tapped row, passing the whole TextureIds2.textureIds array
 * as "type" and the FrameDrawableIds.frameIds entry at the row's position as "frame", then shows
 * the interstitial.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TextureItemClickListener implements AdapterView.OnItemClickListener {
    final TextureListActivity textureActivity;

    TextureItemClickListener(TextureListActivity m) {
        textureActivity = m;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long id) {

        int[] frames = FrameDrawableIds.frameIds;

        Intent i = new Intent();
        i.putExtra("type", TextureIds2.textureIds);
        // pos must be below frameIds.length or this throws.
        i.putExtra("frame", frames[pos]);
        i.setClass(textureActivity, CollageEditorActivity2.class);
        textureActivity.startActivity(i);
        textureActivity.showInterstitial();
    }
}
