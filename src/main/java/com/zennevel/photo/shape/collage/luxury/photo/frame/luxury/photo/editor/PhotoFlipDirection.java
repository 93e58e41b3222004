/*
 * Two-value enum; the constants carry no fields or behaviour beyond their names and order.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Direction argument for FrameDetailActivity.flipBitmap; the photo flip
 * (FlipAndSaveClickListener2) uses Aaadis.
 */
public enum PhotoFlipDirection {
   Ubhais,
   Aaadis
}
