/*
 * Callback that receives a new width and height as ints.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public interface OnDimensionsListener {
    void onSizeChanged(int width, int height);
}
