package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.widget.SeekBar;

class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   final FrameDetailActivity editor;

   SizeSeekBarListener(FrameDetailActivity editor) {
      this.editor = editor;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      int size;
      // the size never goes below 10
      if(progress < 10) {
         size = 10;
      } else {
         size = progress;
      }

      // For example, progress 4 stores 10 and progress 25 stores 25. The stored value goes to the
      // canvas at once on every change, including changes made in code.
      this.editor.sizeValue = size;
      this.editor.canvasView.setSize(this.editor.sizeValue);
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
