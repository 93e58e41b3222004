/*
 * Border picker for TextEditorActivity's collage view: a thumbnail's id selects a drawable, which
 * becomes either the placeholder or a blurred masked texture.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.BitmapFactory;
import android.view.View;

class BorderThumbClickListener implements View.OnClickListener {
    final TextEditorActivity editor;

    BorderThumbClickListener(TextEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        // The view id doubles as an index into resourceIds, so it must be a valid position there.
        if (DrawableIds.resourceIds[view.getId()] == R.drawable.noborder) {
            // The no-border entry sets a plain dummy texture instead of a masked, blurred one.
            this.editor.collageView.setBorder(BitmapFactory.decodeResource(this.editor.getResources(), R.drawable.dummy_texture));
            return;
        }
        // Calls run inside out: loadMaskedTexture first, then blurShadow on its result, which is
        // what the view receives.
        this.editor.collageView.setBorder(this.editor.blurShadow(this.editor.loadMaskedTexture(DrawableIds.resourceIds[view.getId()])));
    }
}
