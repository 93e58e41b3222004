/*
 * Highlights the keyboard button in the text tools, then toggles the soft keyboard through
 * InputMethodManager with show flag SHOW_FORCED (2) and hide flag HIDE_IMPLICIT_ONLY (1).
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener implements View.OnClickListener {
   final FrameDetailActivity owner;

   ShowKeyboardClickListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   @Override
   public void onClick(View v) {
      // Keyboard gets colors2, the shared marker for the active tool, and the other five buttons
      // return to image_text_14.
      owner.keyboardButton.setBackgroundResource(R.color.colors2);
      owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
      owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
      owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
      owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
      owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
      ((InputMethodManager) owner.getSystemService("input_method")).toggleSoftInput(2, 1);
   }
}
