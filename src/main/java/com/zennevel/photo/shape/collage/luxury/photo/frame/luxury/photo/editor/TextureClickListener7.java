/*
 * Handles a texture tile tap in EditorActivity. The chosen texture, or a colour picked by the
 * user, ends up on stickerView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.view.View;
import yuku.ambilwarna.AmbilWarnaDialog;

class TextureClickListener7 implements View.OnClickListener {

    /**
     * The editor is stored here; its field is declared at the end of the class.
     */
    TextureClickListener7(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The view id indexes textureIds. The image_text_4 entry opens the picker with Color.RED and a
        // TexturePickedListener. Every other entry applies its blurred resource mask directly.
        if (TextureIds2.textureIds[v.getId()] == R.drawable.image_text_4) {
            new AmbilWarnaDialog(editor, Color.RED, true, new TexturePickedListener(this)).show();
        } else {
            editor.stickerView.setTexture(editor.blurredShadow(editor.maskByResource(TextureIds2.textureIds[v.getId()])));
        }
    }

    /**
     * The activity that provides the masking and blur helpers and stickerView.
     */
    final EditorActivity editor;
}
