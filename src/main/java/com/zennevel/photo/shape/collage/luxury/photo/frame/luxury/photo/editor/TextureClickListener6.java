package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Applies the texture whose index in TextureIds2.textureIds equals the clicked view's id. View ids
 * must be valid indices into that array.
 */
class TextureClickListener6 implements View.OnClickListener {
	final CollageEditorActivity5 editor;

	TextureClickListener6(CollageEditorActivity5 listener) {
		editor = listener;
	}

	@Override
	public void onClick(final View view) {

		// This one entry opens AmbilWarnaDialog instead of applying a drawable. The chosen color
		// arrives in TexturePickerListener2.
		if(TextureIds2.textureIds[view.getId()] == R.drawable.image_text_4){ // custom color texture mask
			yuku.ambilwarna.AmbilWarnaDialog colorPicker = new yuku.ambilwarna.AmbilWarnaDialog(editor, 0xffff0000, true, new TexturePickerListener2(this));
			colorPicker.show();
		}else {
			editor.collageView.setTexture(editor.createShadowBitmap(editor.createMaskedBitmap( TextureIds2.textureIds[view.getId()])));
		}

	}
}
