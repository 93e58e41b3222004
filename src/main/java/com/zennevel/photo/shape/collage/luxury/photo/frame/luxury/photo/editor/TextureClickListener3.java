package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextureClickListener3 implements View.OnClickListener {
    final CollageEditorActivity2 editor;

    TextureClickListener3(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View v) {
        // View ids index textureIds. The image_text_4 entry opens the colour picker instead, and
        // TextureColorListener sets the texture later.
        if (FrameIds.textureIds[v.getId()] == R.drawable.image_text_4) {
            yuku.ambilwarna.a dialog = new yuku.ambilwarna.a(editor, -65536, true, new TextureColorListener(this));
            dialog.d();
            return;
        }
        editor.stickerView.setTexture(editor.createShadow(editor.maskWithDrawable(FrameIds.textureIds[v.getId()])));
    }
}
