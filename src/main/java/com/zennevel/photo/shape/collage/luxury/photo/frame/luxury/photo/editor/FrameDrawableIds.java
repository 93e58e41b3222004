/*
 * Holds a fixed, ordered table of frame drawable ids that other code looks up by position.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public class FrameDrawableIds {
    /**
     * Lookups go by index, so inserting or removing an entry shifts every later position.
     */
    public static final int[] frameIds = new int[]{2130838331, 2130838342, 2130838353, 2130838358, 2130838359, 2130838360, 2130838361,
            2130838362, 2130838363, 2130838332, 2130838333, 2130838334, 2130838335, 2130838336, 2130838337, 2130838338,
            2130838339, 2130838340, 2130838341, 2130838343, 2130838344, 2130838345, 2130838346, 2130838347, 2130838348,
            2130838349, 2130838350, 2130838351, 2130838352, 2130838354, 2130838355, 2130838356, 2130838357};
}
