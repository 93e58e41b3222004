package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

class BackgroundColorPickerListener implements yuku.ambilwarna.i {
   final FrameDetailActivity editor;

   BackgroundColorPickerListener(FrameDetailActivity editor) {
      this.editor = editor;
   }

   @Override
   public void a(yuku.ambilwarna.a dialog, int color) {
      // The color is kept on the editor as well as applied to the text field.
      this.editor.textBackgroundColor = color;
      this.editor.textEditText.setBackgroundColor(color);
   }

   @Override
   public void a(yuku.ambilwarna.a dialog) {
   }
}
