/*
 * Callback interface for a color choice, reported as two int values.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public interface ColorSelectListener {
    void onColorSelected(int i, int i2);
}
