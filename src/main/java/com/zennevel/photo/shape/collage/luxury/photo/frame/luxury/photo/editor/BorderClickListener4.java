package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Applies the border whose index in DrawableIds.resourceIds equals the clicked view's id. Every
 * view using this listener needs an id from 0 to borders.length - 1, or the lookup throws.
 */
class BorderClickListener4 implements View.OnClickListener {
	final CollageEditorActivity5 editor;

	BorderClickListener4(final CollageEditorActivity5 activity) {
		editor = activity;
	}

	@Override
	public void onClick(final View view) {

		// The noborder entry is not masked or shadowed; the plain dummy_texture resource is set as
		// the border instead.
		if (DrawableIds.resourceIds[view.getId()] == R.drawable.noborder) {
			editor.collageView.setBorder(BitmapFactory.decodeResource( editor.getResources(), R.drawable.dummy_texture));
		} else {
			editor.collageView.setBorder(editor.createShadowBitmap(editor.createMaskedBitmap(DrawableIds.resourceIds[view.getId()])));
		}
	}
}
