package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;

class ColorPrefPickerListener implements yuku.ambilwarna.i {
   final FrameDetailActivity editor;
   private final SharedPreferences preferences;

   ColorPrefPickerListener(FrameDetailActivity editor, SharedPreferences preferences) {
      this.editor = editor;
      this.preferences = preferences;
   }

   @Override
   public void a(yuku.ambilwarna.a dialog, int color) {
      // In secondary mode the color is only stored under color_2. Only color_1 is also applied to
      // the frame view.
      if(this.editor.useSecondaryColor) {
         SharedPreferences.Editor secondaryEditor = this.preferences.edit();
         secondaryEditor.putInt("color_2", color);
         // commit writes synchronously, so the value is stored before this callback returns.
         secondaryEditor.commit();
      } else {
         SharedPreferences.Editor primaryEditor = this.preferences.edit();
         primaryEditor.putInt("color_1", color);
         primaryEditor.commit();
         this.editor.frameView.applyColor(color);
      }

   }

   @Override
   public void a(yuku.ambilwarna.a dialog) {
   }
}
