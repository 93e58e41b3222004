/*
 * Two constants passed to CollageEditorActivity.flipBitmap to choose how a bitmap is mirrored.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

// flip directions
public enum FlipMode {
   Ubhais,
   Aaadis
}
