package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * FlipPhotoClickListener3 passes Aaadis to flipBitmap.
 */
public enum SaveMode
{
	Ubhais,
	Aaadis	
}
