package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Passed to flipBitmap; FlipImageClickListener uses Aaadis.
 */
public enum ImageKind {
    Ubhais,
    Aaadis
}
