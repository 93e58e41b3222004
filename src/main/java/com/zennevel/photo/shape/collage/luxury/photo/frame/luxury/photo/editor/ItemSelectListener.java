/*
 * Five callbacks, one per kind of pick; Java requires an implementer to define all five, so an
 * editor without some picker still needs an empty body for it.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Callback of the font, sticker and colour adapters and of the frame strip; each editor implements it.
 */
public interface ItemSelectListener {
    void onFontSelected(Object assetPath);

    void onStickerSelected(int resId);

    void onFrameSelected(int frameResId);

    void onTextColorSelected(int color);

    void onTextBackgroundChanged(int color);
}
