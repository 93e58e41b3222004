/*
 * Applies a texture to the sticker view from the tapped item, whose view id indexes
 * TextureIds2.textureIds.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextureClickListener3 implements View.OnClickListener {
    final CollageEditorActivity2 editor;

    TextureClickListener3(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View v) {
        // The image_text_4 entry opens a colour picker whose result TextureColorListener applies.
        // Every other entry is masked and shadowed directly.
        if (TextureIds2.textureIds[v.getId()] == R.drawable.image_text_4) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(editor, -65536, true, new TextureColorListener(this));
            dialog.show();
            return;
        }
        editor.stickerView.setTexture(editor.createShadow(editor.maskWithDrawable(TextureIds2.textureIds[v.getId()])));
    }
}
