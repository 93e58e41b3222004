package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class SelectModeOneClickListener implements View.OnClickListener {
   final FrameDetailActivity owner;

   SelectModeOneClickListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   /**
    * delegates to stickerAdapter, which must be set before this button is tapped.
    */
   @Override
   public void onClick(View v) {
      owner.stickerAdapter.select(ToolType.FIRST);
   }
}
