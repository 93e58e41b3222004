/*
 * Finishes text entry in FrameDetailActivity. Empty text only gets a toast. Otherwise the text
 * editor view is snapshotted into a sticker, which is placed on the canvas, and the text dialog is
 * closed.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;
import android.widget.Toast;

class AddTextClickListener implements View.OnClickListener {
   final FrameDetailActivity owner;

   AddTextClickListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   @Override
   public void onClick(View v) {
      // Only a zero-length string is rejected, so whitespace-only text still becomes a sticker.
      // Duration 0 is Toast.LENGTH_SHORT.
      if (owner.textEditor.getText().toString().length() == 0) {
         Toast.makeText(owner, "Please Add Text", 0).show();
      } else {
         // Focus is dropped before the editor is rendered, so it stops taking input.
         owner.textEditor.setFocusableInTouchMode(false);
         owner.textEditor.setFocusable(false);
         owner.textEditor.clearFocus();
         // Every tool button goes back to image_text_14, and done gets colors2 to mark it active.
         owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
         owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
         owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
         owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
         owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
         owner.doneButton.setBackgroundResource(R.color.colors2);
         FrameDetailActivity.hideKeyboard(owner, owner.textEditor);
         owner.canvasView.setDrawMode(false);
         // viewToBitmap captures the editor as it currently looks, including its font, colour,
         // alignment and background.
         StickerItem stickerItem = new StickerItem(FrameDetailActivity.viewToBitmap(owner.textEditor), owner.getResources());
         owner.canvasView.addItem(stickerItem);
         stickerItem.setEditable(false);
         stickerItem.setSticker(true);
         // The canvas image's width and height go to placeSticker as a two-element size.
         int size[] = new int[2];
         size[0] = owner.canvasView.getImage().getWidth();
         size[1] = owner.canvasView.getImage().getHeight();
         owner.canvasView.placeSticker(owner, true, size);
         owner.canvasView.invalidate();
         owner.textDialog.dismiss();
      }
   }
}
