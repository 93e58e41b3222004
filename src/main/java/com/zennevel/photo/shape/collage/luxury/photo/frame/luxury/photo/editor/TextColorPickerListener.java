package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class TextColorPickerListener implements yuku.ambilwarna.i {
   final FrameDetailActivity editor;

   TextColorPickerListener(FrameDetailActivity editor) {
      this.editor = editor;
   }

   @Override
   public void a(yuku.ambilwarna.a dialog, int color) {
      // Only the text field's color changes. Unlike the background color, no editor field keeps
      // it.
      this.editor.textEditText.setTextColor(color);
   }

   @Override
   public void a(yuku.ambilwarna.a dialog) {
   }
}
