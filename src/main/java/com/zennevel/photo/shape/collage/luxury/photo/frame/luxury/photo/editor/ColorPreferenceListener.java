/*
 * Saves the colour picked in the AmbilWarna dialog to shared preferences. The owner's
 * useSecondaryColor flag chooses the key, and cancel leaves everything unchanged.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPreferenceListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final CollageEditorActivity owner;
   private final SharedPreferences preferences;

   ColorPreferenceListener(CollageEditorActivity owner1, SharedPreferences preferences1) {
      owner = owner1;
      preferences = preferences1;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int color) {
      // The secondary colour is only stored. The primary colour is stored under color_1 and also
      // applied at once as the canvas draw colour.
      if (owner.useSecondaryColor) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putInt("color_2", color);
         // commit writes synchronously before returning.
         editor.commit();
      } else {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putInt("color_1", color);
         editor.commit();
         owner.canvasView.setDrawColor(color);
      }
   }
}
