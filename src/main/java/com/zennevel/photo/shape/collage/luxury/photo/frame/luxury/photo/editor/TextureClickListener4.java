package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextureClickListener4 implements View.OnClickListener
{
	TextureClickListener4(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void onClick(View v)
	{
		// The view id indexes TextureIds2.textureIds. Every entry except image_text_4 is masked,
		// shadowed and set as the texture.
		if(TextureIds2.textureIds[v.getId()] == R.drawable.image_text_4)
		{
			// This entry opens a color picker instead of applying a texture image
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(owner,0xffff0000, true, new TexturePickerListener(this));
	        dialog.show();
			// This returns before any texture is set; TexturePickerListener applies the texture
			// afterwards.
			return;
		}
		else
		{
			Bitmap tempBm=owner.createMaskedBitmap(TextureIds2.textureIds[v.getId()]);
			owner.editorView.setTexture(owner.createShadowBitmap(tempBm));
		}
    }
}
