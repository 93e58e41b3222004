/*
 * Applies a color chosen in an AmbilWarna picker as the background. onOk stores the color in the
 * editor's backgroundColor field and also paints textEditor with it, while cancelling changes
 * nothing.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final FrameDetailActivity editor;

   BackgroundColorPickerListener(FrameDetailActivity editor) {
      this.editor = editor;
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int color) {
      this.editor.backgroundColor = color;
      this.editor.textEditor.setBackgroundColor(color);
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }
}
