/*
 * Links a seek bar to how transparent the text editor's background is, keeping the red, green and
 * blue of owner.backgroundColor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.widget.SeekBar;

class TextAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   final FrameDetailActivity owner;

   TextAlphaSeekBarListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   /**
    * progress sets the alpha of the text background over backgroundColor's RGB; 255 is opaque and 0
    * fully clear.
    */
   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Any alpha in backgroundColor is replaced. For example, progress 128 with backgroundColor
      // 0xFF112233 gives 0x80112233. This relies on the bar's range staying within 0 to 255.
      owner.textEditor.setBackgroundColor(
              Color.argb(progress, Color.red(owner.backgroundColor), Color.green(owner.backgroundColor), Color.blue(owner.backgroundColor)));
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
