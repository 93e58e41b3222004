/*
 * Switches FrameDetailActivity's sticker adapter to the ToolType.FIFTH set on tap; the adapter is
 * read at click time, so it must exist by then.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class FoodTabClickListener implements View.OnClickListener {
   final FrameDetailActivity editor;

   FoodTabClickListener(FrameDetailActivity editor) {
      this.editor = editor;
   }

   @Override
   public void onClick(View view) {
      // Each tool button maps to exactly one editor option. Only the constant differs.
      this.editor.stickerAdapter.select(ToolType.FIFTH);
   }
}
