/*
 * Handles the align button in the text tools. It highlights the button and steps the text editor's
 * alignment through a three-state cycle kept in owner.alignMode.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class CycleAlignmentClickListener implements View.OnClickListener {
   final FrameDetailActivity owner;

   CycleAlignmentClickListener(FrameDetailActivity owner1) {
      owner = owner1;
   }

   @Override
   public void onClick(View v) {
      // The other tool buttons are reset to image_text_14, and align is marked with colors2.
      owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
      owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
      owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
      owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
      owner.alignButton.setBackgroundResource(R.color.colors2);
      owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
      // The cycle runs 1 to 2 (Gravity.LEFT, 3), 2 to 3 (Gravity.RIGHT, 5) and 3 to 1
      // (Gravity.CENTER, 17), and the icon follows the new mode. Any other alignMode value matches
      // no branch, so only the highlight changes.
      if (owner.alignMode == 1) {
         owner.alignMode = 2;
         owner.textEditor.setGravity(3);
         owner.alignButton.setImageResource(R.drawable.image_text_7);
      } else if (owner.alignMode == 2) {
         owner.alignMode = 3;
         owner.textEditor.setGravity(5);
         owner.alignButton.setImageResource(R.drawable.image_text_8);
      } else if (owner.alignMode == 3) {
         owner.alignMode = 1;
         owner.textEditor.setGravity(17);
         owner.alignButton.setImageResource(R.drawable.image_text_6);
      }

   }
}
