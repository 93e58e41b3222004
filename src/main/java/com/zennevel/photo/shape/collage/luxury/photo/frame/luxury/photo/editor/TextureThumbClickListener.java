/*
 * Handles a tap on a texture tile in TextEditorActivity. The tapped view's id selects an entry of
 * TextureIds2.textureIds. The colour tile opens a picker, and every other tile becomes
 * collageView's texture.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextureThumbClickListener implements View.OnClickListener {
    /**
     * The activity that provides collageView and the texture helpers.
     */
    final TextEditorActivity editor;

    TextureThumbClickListener(TextEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * The view id doubles as an index into textureIds, so it must be a valid position there.
     */
    public void onClick(View view) {
        // The colour tile opens a picker instead of applying a texture.
        if (TextureIds2.textureIds[view.getId()] == R.drawable.image_text_4) {
            // 0xFFFF0000 is opaque red, the picker's starting colour; TextureColorPickerListener
            // gets this listener as its owner.
            new yuku.ambilwarna.AmbilWarnaDialog(this.editor, 0xFFFF0000, true, new TextureColorPickerListener(this)).show();
            return;
        }
        // Every other tile is masked first, then blurred, before becoming the texture.
        this.editor.collageView.setTexture(this.editor.blurShadow(this.editor.loadMaskedTexture(TextureIds2.textureIds[view.getId()])));
    }
}
