package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Flip axis passed to EditorActivity.flipBitmap. FlipAndSaveClickListener passes Aaadis.
 */
public enum FlipDirection {
    Ubhais,
    Aaadis
}
