package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The chosen color is saved under color_1 or color_2 depending on useSecondColor.
 */
class ColorPrefPickerListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {

    // Reference to the host activity for useSecondColor and stickerView.
    final CollageEditActivity owner;

    // SharedPreferences used to persist the chosen color in slot 1 or slot 2.
    private final SharedPreferences preferences;

    ColorPrefPickerListener2(CollageEditActivity activity, SharedPreferences prefs) {
        this.owner = activity;
        this.preferences = prefs;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The second slot is only saved and returns early, so the canvas keeps its current color.
        if (this.owner.useSecondColor) {
            SharedPreferences.Editor ed2 = this.preferences.edit();
            ed2.putInt("color_2", color);
            ed2.commit();
            return;
        }
        SharedPreferences.Editor ed1 = this.preferences.edit();
        ed1.putInt("color_1", color);
        ed1.commit();
        // The canvas color changes only after color_1 is committed.
        this.owner.stickerView.setDrawColor(color);
    }
}
