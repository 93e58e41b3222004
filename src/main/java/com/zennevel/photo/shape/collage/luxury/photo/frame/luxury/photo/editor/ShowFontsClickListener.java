/*
 * Switches the text tools to the font panel. It highlights the typeface button, hides the
 * keyboard, shows the font grid and hides both colour grids and the colours layout, then fills the
 * grid from fontPaths.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ShowFontsClickListener implements View.OnClickListener {
   final FrameDetailActivity owner;

   ShowFontsClickListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   @Override
   public void onClick(View v) {
      // Only typeface gets colors2, and the other tool buttons return to image_text_14.
      owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
      owner.typefaceButton.setBackgroundResource(R.color.colors2);
      owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
      owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
      owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
      owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
      // The keyboard is hidden first so it does not cover the font grid.
      FrameDetailActivity.hideKeyboard(owner, owner.textEditor);
      owner.fontGrid.setVisibility(View.VISIBLE);
      owner.colorGrid.setVisibility(View.GONE);
      owner.colorGrid2.setVisibility(View.GONE);
      owner.colorsLayout.setVisibility(View.GONE);
      // the font grid gets a FontAdapter over fontPaths, rebuilt on each click.
      owner.fontAdapter = new FontAdapter(owner, R.layout.d001227, owner.fontPaths, owner);
      owner.fontGrid.setAdapter(owner.fontAdapter);
   }
}
