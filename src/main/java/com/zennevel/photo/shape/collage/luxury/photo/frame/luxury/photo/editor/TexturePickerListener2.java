package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Receives the result from the AmbilWarnaDialog opened by TextureClickListener6. The color is masked
 * through createColorMaskedBitmap, not createMaskedBitmap.
 */
class TexturePickerListener2 implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
	final TextureClickListener6 owner;

	TexturePickerListener2(TextureClickListener6 item) {
		owner = item;
	}

	@Override
	public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
		owner.editor.collageView.setTexture(owner.editor.createShadowBitmap(owner.editor.createColorMaskedBitmap(color )));
	}

	/**
	 * The one-argument callback does nothing, so the texture stays as it was.
	 */
	@Override
	public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {

	}

}
