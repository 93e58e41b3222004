/*
 * Handles the color chosen in the picker opened by TextureClickListener4 and sets it as the
 * editor's texture.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;

import yuku.ambilwarna.AmbilWarnaDialog;

class TexturePickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	TexturePickerListener(TextureClickListener4 owner)
	{
		this.owner = owner;
	}
	
	final TextureClickListener4 owner;

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color)
	{
		// The owner is the click listener, so owner.owner reaches the activity. The color is
		// masked, then shadowed, before it is set as the texture.
		Bitmap bg = owner.owner.applyBackgroundMask(color);
		owner.owner.editorView.setTexture(owner.owner.createShadowBitmap(bg));
	}
}
