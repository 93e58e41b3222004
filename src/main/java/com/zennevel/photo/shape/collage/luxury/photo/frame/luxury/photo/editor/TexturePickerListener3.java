/*
 * Colour picker callback that PhotoEditorActivity's tile listener opens.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Receives the colour picked from TextureTileClickListener and makes it the frame's texture.
 */
class TexturePickerListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextureTileClickListener owner;

    TexturePickerListener3(TextureTileClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The colour is tinted by createTintedBitmap first, and that bitmap then goes through
        // createShadowBitmap before reaching collageView.
        owner.editor.collageView.setTexture(owner.editor.createShadowBitmap(owner.editor.createTintedBitmap(color)));
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
