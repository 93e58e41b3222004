/*
 * Two-value direction for bitmap flips; FlipImageListener passes Aaadis.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public enum FlipDirection2 {
    Ubhais,
    Aaadis;
}
