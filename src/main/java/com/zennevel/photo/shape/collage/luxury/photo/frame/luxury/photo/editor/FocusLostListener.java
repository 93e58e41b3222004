/*
 * Hides the text keyboard through the editor whenever the watched view loses focus; gaining focus
 * triggers nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class FocusLostListener implements View.OnFocusChangeListener {
   final FrameDetailActivity editor;

   FocusLostListener(FrameDetailActivity editor) {
      this.editor = editor;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(!hasFocus) {
         this.editor.hideTextKeyboard();
      }

   }
}
