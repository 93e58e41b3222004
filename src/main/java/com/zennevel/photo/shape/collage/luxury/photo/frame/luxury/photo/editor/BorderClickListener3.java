package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class BorderClickListener3 implements View.OnClickListener
{
	BorderClickListener3(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;
	
	@Override
	public void onClick(View v)
	{
		// The clicked view's id is the index into DrawableIds.resourceIds, so ids must stay within that
		// array. The noborder entry sets dummy_texture with no mask or shadow.
		if(DrawableIds.resourceIds[v.getId()]==R.drawable.noborder)
		{
			owner.editorView.setBorder(BitmapFactory.decodeResource(owner.getResources(),R.drawable.dummy_texture));
		}
		else
		{
			Bitmap tempBm=owner.createMaskedBitmap(DrawableIds.resourceIds[v.getId()]);
			owner.editorView.setBorder(owner.createShadowBitmap(tempBm));
		}
	}
}
