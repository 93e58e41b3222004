/*
 * Two constants with no fields or methods of their own.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Direction argument for CollageEditActivity.flipBitmap; SaveImageClickListener2 passes Aaadis.
 */
public enum FlipDirection4 {

    Ubhais,

    Aaadis;
}
