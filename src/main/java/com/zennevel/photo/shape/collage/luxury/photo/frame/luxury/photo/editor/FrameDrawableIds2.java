/*
 * Holds an ordered array of 25 frame drawable resource ids. The order does not follow the numbers
 * in the names: frame_13, frame_24 and frame_31 to frame_37 come before frame_2.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public class FrameDrawableIds2
{
	/**
	 * The array reference is final, but its elements can still be reassigned.
	 */
	public static final int[] drawableIds = new int[]
	{
		R.drawable.frame_13,
		R.drawable.frame_24,
		R.drawable.frame_31,
		R.drawable.frame_32,
		R.drawable.frame_33,
		R.drawable.frame_34,
		R.drawable.frame_35,
		R.drawable.frame_36,
		R.drawable.frame_37,
		R.drawable.frame_2,
		R.drawable.frame_3,
		R.drawable.frame_4,
		R.drawable.frame_5,
		R.drawable.frame_6,
		R.drawable.frame_7,
		R.drawable.frame_8,
		R.drawable.frame_9,
		R.drawable.frame_10,
		R.drawable.frame_11,
		R.drawable.frame_14,
		R.drawable.frame_15,
		R.drawable.frame_16,
		R.drawable.frame_17,
		R.drawable.frame_18,
		R.drawable.frame_19
	};
}
