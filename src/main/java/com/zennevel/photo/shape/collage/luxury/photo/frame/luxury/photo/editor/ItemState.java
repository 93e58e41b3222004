package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Matrix;

/**
 * An item's placement: its transform and the size of the bitmap it was made for.
 */
public class ItemState {
    final Matrix matrix;
    final float width;
    final float height;

    ItemState(Matrix matrix, float width, float height) {
        this.matrix = new Matrix(matrix);
        this.width = width;
        this.height = height;
    }
}
