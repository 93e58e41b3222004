package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Receives a pair of dimensions
 */
public interface SizeCallback {
	/**
	 * Called with new dimensions
	 *
	 * @param width
	 *            The width
	 * @param height
	 *            The height
	 */
	public void onDimensionsChanged(int width, int height);
}
