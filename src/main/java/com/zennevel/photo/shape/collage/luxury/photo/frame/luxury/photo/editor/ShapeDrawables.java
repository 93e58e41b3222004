package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Holds a fixed list of eleven int ids in one public static array and has no other members.
 */
public class ShapeDrawables {
    // Drawable resource ids of the shapes.
    public static final int[] drawableIds = new int[]{2130838393, 2130838396, 2130838397,
            2130838398, 2130838399, 2130838400, 2130838401, 2130838402,
            2130838403, 2130838394, 2130838395};
}
