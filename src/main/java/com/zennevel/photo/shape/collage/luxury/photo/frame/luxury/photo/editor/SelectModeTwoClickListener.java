package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class SelectModeTwoClickListener implements View.OnClickListener {
   final FrameDetailActivity owner;

   SelectModeTwoClickListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   /**
    * same as mode one, but selects ToolType.SECOND in stickerAdapter.
    */
   @Override
   public void onClick(View v) {
      owner.stickerAdapter.select(ToolType.SECOND);
   }
}
