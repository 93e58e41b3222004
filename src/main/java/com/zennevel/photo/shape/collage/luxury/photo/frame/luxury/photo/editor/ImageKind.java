package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Passed to flipBitmap; SaveImageClickListener uses Aaadis.
 */
public enum ImageKind {
    Ubhais,
    Aaadis
}
