/*
 * Value holder whose fields are final and set once in the constructor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Matrix;

/**
 * An item's placement: its transform, the size of the bitmap it was made for and the cell it fills.
 */
public class ItemState {
    final Matrix matrix;
    final float width;
    final float height;
    final int slot;

    ItemState(Matrix matrix, float width, float height, int slot) {
        // Copying the matrix keeps this snapshot fixed when the caller later changes its own
        // matrix.
        this.matrix = new Matrix(matrix);
        this.width = width;
        this.height = height;
        this.slot = slot;
    }
}
