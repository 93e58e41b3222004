/*
 * Flip directions; FlipPhotoClickListener2 passes Aaadis to CollageEditorActivity5.flipBitmap.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Flip direction enumerations
 */
public enum FlipDirection3 {
    Ubhais,
    Aaadis
}
