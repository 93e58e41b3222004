package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * SaveImageClickListener2 passes Aaadis to flipBitmapFor before saving the bitmap.
 */
public enum ResultMode {

    Ubhais,

    Aaadis;
}
