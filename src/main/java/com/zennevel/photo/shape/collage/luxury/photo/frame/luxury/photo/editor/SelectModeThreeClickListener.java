package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class SelectModeThreeClickListener implements View.OnClickListener {
   final FrameDetailActivity owner;

   SelectModeThreeClickListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   /**
    * same as mode one, but selects ToolType.THIRD in stickerAdapter.
    */
   @Override
   public void onClick(View v) {
      owner.stickerAdapter.select(ToolType.THIRD);
   }
}
