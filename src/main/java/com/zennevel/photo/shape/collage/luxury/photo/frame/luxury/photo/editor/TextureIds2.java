/*
 * Ordered texture resource ids. TextureClickListener6 indexes this array by view id, so an entry's
 * position selects its texture.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public class TextureIds2 {

	public static final int[] textureIds =  {
		2130838404,
		2130838411,
		2130838412,
		2130838413,
		2130838414,
		2130838415,
		2130838416,
		2130838417,
		2130838418,
		2130838405,
		2130838406,
		2130838407,
		2130838408,
		2130838409,
		2130838410
		};
}
