package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextureSelectListener implements View.OnClickListener {
    final CollageEditorActivity4 activity;

    TextureSelectListener(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onClick(View v) {
        // The view id indexes TextureIds2.textureIds. The image_text_4 entry opens a colour
        // picker starting at -65536, opaque red, instead of applying a texture.
        if (TextureIds2.textureIds[v.getId()] == R.drawable.image_text_4) {
            (new yuku.ambilwarna.AmbilWarnaDialog(activity, -65536, true, new TexturePickedListener2(TextureSelectListener.this)))
                    .show();
        } else {
            activity.stickerView.setTexture(activity.createShadowBitmap(activity.applyMaskDrawable(TextureIds2.textureIds[v.getId()])));
        }
    }
}
