/*
 * Callback for receiving a new width and height when a size changes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public interface SizeListener {
    void onSizeChanged(int width, int height);
}
