package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Receives the new width and height, in that order.
 */
public interface SizeChangeListener {
   void onSizeChanged(int width, int height);
}
