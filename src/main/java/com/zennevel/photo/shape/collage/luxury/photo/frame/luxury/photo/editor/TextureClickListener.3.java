package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.view.View;
import yuku.ambilwarna.a;

class TextureClickListener implements View.OnClickListener {

    TextureClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The view id indexes shapeIds. The image_text_4 entry opens dialog a with Color.RED and a
        // TexturePickedListener. Every other entry applies its blurred resource mask directly.
        if (TextureResources.shapeIds[v.getId()] == R.drawable.image_text_4) {
            new a(editor, Color.RED, true, new TexturePickedListener(this)).d();
        } else {
            editor.stickerView.setTexture(editor.blurredShadow(editor.maskByResource(TextureResources.shapeIds[v.getId()])));
        }
    }

    final EditorActivity editor;
}
