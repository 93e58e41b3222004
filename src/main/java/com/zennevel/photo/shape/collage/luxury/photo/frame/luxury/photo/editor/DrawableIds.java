/*
 * Exposes one public static array of seventeen fixed int values, kept in a set order for other
 * classes to read by index.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public class DrawableIds {
    public static final int[] resourceIds = new int[] { 2130838364, 2130838373, 2130838374, 2130838375, 2130838376, 2130838377, 2130838378, 2130838379, 2130838380, 2130838365, 2130838366, 2130838367, 2130838368, 2130838369, 2130838370, 2130838371, 2130838372 };
}
