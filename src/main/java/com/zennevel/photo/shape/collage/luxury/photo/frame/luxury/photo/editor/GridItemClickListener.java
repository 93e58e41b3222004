package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final GridListActivity listActivity;

    GridItemClickListener(GridListActivity m) {
        listActivity = m;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        Intent i = new Intent();
        i.putExtra("type", 0);
        i.putExtra("frame", FrameDrawableIds.frameIds[pos]);
        i.setClass(listActivity, CollageEditorActivity5.class);
        listActivity.startActivity(i);
        // The interstitial is shown once the editor has been requested.
        listActivity.showInterstitial();
    }
}
