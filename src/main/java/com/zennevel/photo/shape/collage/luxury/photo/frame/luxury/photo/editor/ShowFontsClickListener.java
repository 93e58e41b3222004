package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ShowFontsClickListener implements View.OnClickListener {
   final FrameDetailActivity owner;

   ShowFontsClickListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   /**
    * highlights the typeface button and shows only the font grid, hiding colors, stickers and the
    * sticker bar.
    */
   @Override
   public void onClick(View v) {
      owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
      owner.typefaceButton.setBackgroundResource(R.color.colors2);
      owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
      owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
      owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
      owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
      FrameDetailActivity.hideKeyboard(owner, owner.textEditor);
      owner.fontGrid.setVisibility(0);
      owner.colorGrid.setVisibility(8);
      owner.stickerGrid.setVisibility(8);
      owner.stickerBar.setVisibility(8);
      // the font grid gets a ColorAdapter over fontList, rebuilt on each click.
      owner.fontAdapter = new ColorAdapter(owner, R.layout.d001227, owner.fontList, owner);
      owner.fontGrid.setAdapter(owner.fontAdapter);
   }
}
