/*
 * Click handler for the colour tab of FrameDetailActivity's text tool. It marks that tab as active
 * and hides the soft keyboard for textEditor. It then swaps the panel under the text so only the
 * text colour grid shows, filled from ToolType.COLORS with the activity as the pick callback.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ShowColorsClickListener implements View.OnClickListener {
   final FrameDetailActivity owner;

   ShowColorsClickListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   /**
    * highlights the color button and shows only the color grid; the sticker grid and bar are
    * hidden.
    */
   @Override
   public void onClick(View v) {
      // All six tab buttons are reset on every click, so only colorButton keeps the colors2
      // highlight, whatever tab was active before.
      owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
      owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
      owner.colorButton.setBackgroundResource(R.color.colors2);
      owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
      owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
      owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
      FrameDetailActivity.hideKeyboard(owner, owner.textEditor);
      owner.fontGrid.setVisibility(View.GONE);
      owner.colorGrid.setVisibility(View.VISIBLE);
      owner.colorGrid2.setVisibility(View.GONE);
      owner.colorsLayout.setVisibility(View.GONE);
      // the color grid gets a ColorAdapter, recreated on every click.
      owner.colorAdapter = new ColorAdapter(owner, R.layout.d001527, ToolType.COLORS, owner);
      owner.colorGrid.setAdapter(owner.colorAdapter);
   }
}
