/*
 * Click handler for the textures tab of FrameDetailActivity's text tool. It highlights that tab
 * and hides the keyboard, then shows colorGrid2 with colorsLayout while fontGrid and colorGrid are
 * hidden.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ShowTexturesClickListener implements View.OnClickListener {
   final FrameDetailActivity owner;

   ShowTexturesClickListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   /**
    * highlights the textures button and shows the sticker grid and bar.
    */
   @Override
   public void onClick(View v) {
      owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
      owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
      owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
      owner.texturesButton.setBackgroundResource(R.color.colors2);
      owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
      owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
      FrameDetailActivity.hideKeyboard(owner, owner.textEditor);
      owner.fontGrid.setVisibility(View.GONE);
      owner.colorGrid.setVisibility(View.GONE);
      owner.colorGrid2.setVisibility(View.VISIBLE);
      owner.colorsLayout.setVisibility(View.VISIBLE);
      // a new adapter is created on each click rather than reused.
      owner.textureAdapter = new TextBackgroundAdapter(owner, R.layout.d001527, ToolType.COLORS, owner);
      owner.colorGrid2.setAdapter(owner.textureAdapter);
   }
}
