/*
 * Directions passed to TextEditorActivity.flipBitmap; FlipClickListener uses Aaadis.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public enum FlipDirection {
    Ubhais,
    Aaadis
}
