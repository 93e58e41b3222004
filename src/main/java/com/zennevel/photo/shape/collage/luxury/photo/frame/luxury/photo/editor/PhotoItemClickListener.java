package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoListActivity listActivity;

    PhotoItemClickListener(PhotoListActivity m) {
        listActivity = m;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        Intent i = new Intent();
        i.putExtra("type", 0);
        i.putExtra("frame", FrameDrawableIds.frameIds[pos]);
        i.setClass(listActivity, PhotoEditorActivity.class);
        listActivity.startActivity(i);
        // The interstitial is shown once the editor has been requested.
        listActivity.showInterstitial();
    }
}
