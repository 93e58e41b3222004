/*
 * Click handler for PhotoEditorActivity's texture tiles.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies the texture whose index in TextureIds2.textureIds equals the clicked view's id; the
 * image_text_4 entry opens a colour picker instead (TexturePickerListener3).
 */
class TextureTileClickListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    TextureTileClickListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (TextureIds2.textureIds[view.getId()] == R.drawable.image_text_4) {
            // The picker starts at opaque red, 0xffff0000, and reports back through
            // TexturePickerListener3, which reaches the activity through editor.
            new AmbilWarnaDialog(editor, 0xffff0000, true, new TexturePickerListener3(this)).show();
        } else {
            // The drawable is masked by createMaskedBitmap and then shadowed by createShadowBitmap
            // before it is set on collageView.
            editor.collageView.setTexture(editor.createShadowBitmap(editor.createMaskedBitmap(TextureIds2.textureIds[view.getId()])));
        }
    }
}
