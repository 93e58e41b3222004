/*
 * Seek bar handler in CollageEditorActivity that rebuilds textEditor's background colour on every
 * progress change, whether the user or code moved the bar.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.widget.SeekBar;

class TextBackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {
   final CollageEditorActivity owner;

   TextBackgroundAlphaListener(CollageEditorActivity owner1) {
      owner = owner1;
   }

   /**
    * progress is the alpha over textColor's RGB, e.g. 128 with red gives 0x80FF0000; keep the bar
    * within 0..255.
    */
   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // textColor is read fresh on each call and never changed here, so moving the bar back up
      // restores a stronger alpha.
      owner.textEditor.setBackgroundColor(
              Color.argb(progress, Color.red(owner.textColor), Color.green(owner.textColor), Color.blue(owner.textColor)));
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
