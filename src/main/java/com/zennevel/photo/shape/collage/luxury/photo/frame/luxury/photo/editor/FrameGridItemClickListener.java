/*
 * Shared tap handler for the frame grids, parameterised by the editor class to open; it sends the
 * tapped frame's drawable id and then calls showInterstitial.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the given editor with the tapped frame, then shows the interstitial.
 */
class FrameGridItemClickListener implements AdapterView.OnItemClickListener {
    final FrameGridActivity activity;
    private final Class<?> editor;

    FrameGridItemClickListener(FrameGridActivity activity, Class<?> editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The editors only pass "type" on to their frame strip, which ignores it.
        intent.putExtra("type", 0);
        // The position indexes frameIds directly, since the grid adapter lists that array in
        // order.
        intent.putExtra("frame", FrameDrawableIds.frameIds[position]);
        intent.setClass(activity, editor);
        activity.startActivity(intent);
        // Called after startActivity, so the editor opens whether or not an ad is loaded.
        activity.showInterstitial();
    }
}
