/*
 * Handles a tap on a texture tile in CollageEditorActivity. The tapped view's id picks a drawable
 * from TextureIds2.textureIds, and most drawables become the canvasView texture.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Texture tile click: the view id indexes TextureIds2.textureIds. The image_text_4 entry opens a
 * colour picker instead of applying a texture.
 */
class TextureClick implements View.OnClickListener {
    final CollageEditorActivity activity;

    TextureClick(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view id is used directly as an array index, so it must lie in 0 to length minus 1,
        // or the access throws ArrayIndexOutOfBoundsException.
        int id = TextureIds2.textureIds[v.getId()];
        if (id == R.drawable.image_text_4) {
            // The picker starts at Color.RED, and ColorPickerTextureListener receives this
            // listener to reach the activity.
            new AmbilWarnaDialog(activity, Color.RED, true, new ColorPickerTextureListener(this)).show();
        } else {
            // The drawable is first masked by maskWithImageAlpha, then passed through blurShadow,
            // and only the blurred result becomes the texture.
            activity.canvasView.setTexture(activity.blurShadow(activity.maskWithImageAlpha(id)));
        }
    }
}
