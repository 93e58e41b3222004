package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * An item's placement: where three corners of its bitmap lie on the canvas (top-left,
 * top-right, bottom-left). Applied to another bitmap it puts that one in the same place.
 */
public class ItemState {
    final float[] corners;

    ItemState(float[] corners) {
        this.corners = corners;
    }
}
