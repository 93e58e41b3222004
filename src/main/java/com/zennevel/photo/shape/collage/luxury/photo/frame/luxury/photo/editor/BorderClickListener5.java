/*
 * Border picker for EditorActivity: turns the tapped thumbnail into a border bitmap on
 * stickerView, either a placeholder texture or a blurred shadow built from a mask.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class BorderClickListener5 implements View.OnClickListener {

    BorderClickListener5(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {

        // The view id is used directly as an index into resourceIds, so every clickable id must be a
        // valid position in that array.
        int index = v.getId();
        // The noborder entry sets the dummy texture instead of a blurred mask.
        if (DrawableIds.resourceIds[index] == R.drawable.noborder) {
            editor.stickerView.setBorder(BitmapFactory.decodeResource(editor.getResources(), R.drawable.dummy_texture));
        } else {
            // Order matters: the mask is built from the chosen drawable first, then passed to
            // blurredShadow; both run on the UI thread within the click.
            Bitmap mask = editor.maskByResource(DrawableIds.resourceIds[index]);
            Bitmap shadowBitmap = editor.blurredShadow(mask);
            editor.stickerView.setBorder(shadowBitmap);
        }
    }

    final EditorActivity editor;

}
