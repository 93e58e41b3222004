/*
 * Callback that receives a new width and height pair.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public interface DimensionCallback {
    void onSizeChanged(int width, int height);
}
