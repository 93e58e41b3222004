/*
 * Starts CollageEditorActivity4 for the frame tapped in a list. The extras carry the frame id at
 * that position and the whole TextureIds2 array as "type". After that the activity is asked to
 * show an interstitial. The position must lie inside FrameDrawableIds.frameIds.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FrameItemClickListener implements AdapterView.OnItemClickListener {
   final FrameSelectionActivity activity;

   FrameItemClickListener(FrameSelectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      int[] frames = FrameDrawableIds.frameIds;
      Intent intent = new Intent();
      intent.putExtra("type", TextureIds2.textureIds);
      intent.putExtra("frame", frames[position]);
      intent.setClass(this.activity, CollageEditorActivity4.class);
      this.activity.startActivity(intent);
      this.activity.showInterstitial();
   }
}
