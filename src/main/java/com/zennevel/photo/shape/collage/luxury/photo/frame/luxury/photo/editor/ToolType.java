/*
 * Static tables of drawable ids, three per sticker category, in the order of the sticker dialog's
 * category buttons, plus one table of ARGB colour values. defaultStickers is the same array object
 * as FIRST, not a copy, so changing an element through either name changes both. The arrays are
 * public and final, but their elements can still be written.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * The ten sticker categories of the sticker dialog (emoji, snap, love, emoticon, food, flower, body,
 * comic, vector, extra) and the colours of the text colour grids.
 */
public class ToolType {
    /**
     * Each array holds sticker_N_1 to sticker_N_3 for category N. The CollageEditorActivity3 test
     * expects the adapter's item 0 after the N-th category button to be sticker_N_1, so element 0
     * must stay first.
     */
    public static final int[] FIRST = {R.drawable.sticker_1_1, R.drawable.sticker_1_2, R.drawable.sticker_1_3};
    public static final int[] SECOND = {R.drawable.sticker_2_1, R.drawable.sticker_2_2, R.drawable.sticker_2_3};
    public static final int[] THIRD = {R.drawable.sticker_3_1, R.drawable.sticker_3_2, R.drawable.sticker_3_3};
    public static final int[] FOURTH = {R.drawable.sticker_4_1, R.drawable.sticker_4_2, R.drawable.sticker_4_3};
    public static final int[] FIFTH = {R.drawable.sticker_5_1, R.drawable.sticker_5_2, R.drawable.sticker_5_3};
    public static final int[] SIXTH = {R.drawable.sticker_6_1, R.drawable.sticker_6_2, R.drawable.sticker_6_3};
    public static final int[] SEVENTH = {R.drawable.sticker_7_1, R.drawable.sticker_7_2, R.drawable.sticker_7_3};
    public static final int[] EIGHTH = {R.drawable.sticker_8_1, R.drawable.sticker_8_2, R.drawable.sticker_8_3};
    public static final int[] NINTH = {R.drawable.sticker_9_1, R.drawable.sticker_9_2, R.drawable.sticker_9_3};
    /**
     * TENTH ends the run of categories. Its element 0, sticker_10_1, is what the last category
     * button must show first.
     */
    public static final int[] TENTH = {R.drawable.sticker_10_1, R.drawable.sticker_10_2, R.drawable.sticker_10_3};

    /** What the sticker dialog shows when it opens. */
    public static final int[] defaultStickers = FIRST;

    /**
     * Colour values, not resource ids. 0xFF123123 opens the picker in the text grid and means
     * transparent in the background grid; 0xFFF2F1F0 opens the picker in the background grid.
     */
    public static final int[] COLORS = {0xFF123123, 0xFFF2F1F0, 0xFF000000, 0xFFFFFFFF, 0xFFF31919,
            0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0,
            0xFFE91E63, 0xFF795548, 0xFF9E9E9E, 0xFF607D8B};
}
