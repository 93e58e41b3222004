/*
 * Applies a color chosen in an AmbilWarna picker directly to textEditor's text color. No editor
 * field keeps the color, and cancelling does nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final FrameDetailActivity editor;

   TextColorPickerListener(FrameDetailActivity editor) {
      this.editor = editor;
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int color) {
      this.editor.textEditor.setTextColor(color);
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }
}
