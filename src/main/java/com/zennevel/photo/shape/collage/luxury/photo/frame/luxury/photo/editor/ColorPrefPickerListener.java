/*
 * Stores a color picked in an AmbilWarna dialog into SharedPreferences, with the key chosen by the
 * editor's useSecondColor flag.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

import android.content.SharedPreferences;

class ColorPrefPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final FrameDetailActivity editor;
   private final SharedPreferences preferences;

   ColorPrefPickerListener(FrameDetailActivity editor, SharedPreferences preferences) {
      this.editor = editor;
      this.preferences = preferences;
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int color) {
      // With the flag set, the color only goes to color_2. Otherwise it goes to color_1 and also
      // becomes canvasView's draw color. commit writes synchronously on the calling thread.
      if(this.editor.useSecondColor) {
         SharedPreferences.Editor secondaryEditor = this.preferences.edit();
         secondaryEditor.putInt("color_2", color);
         secondaryEditor.commit();
      } else {
         SharedPreferences.Editor primaryEditor = this.preferences.edit();
         primaryEditor.putInt("color_1", color);
         primaryEditor.commit();
         this.editor.canvasView.setDrawColor(color);
      }

   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }
}
