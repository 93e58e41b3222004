package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class SelectModeThreeClickListener implements View.OnClickListener {
   final FrameDetailActivity owner;

   SelectModeThreeClickListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   /**
    * same as mode one, but reports MODE_THREE to toolListener.
    */
   @Override
   public void onClick(View v) {
      owner.toolListener.select(ToolType.THIRD);
   }
}
