/*
 * Click handler for PhotoEditorActivity's border thumbnails, holding only the editor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Applies the border whose index in DrawableIds.resourceIds equals the clicked view's id;
 * noborder sets the plain dummy_texture instead.
 */
class BorderTileClickListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    BorderTileClickListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Compares the entry found at the id with noborder, not the id itself, so any id must be a
        // valid index.
        if (DrawableIds.resourceIds[view.getId()] == R.drawable.noborder) {
            editor.collageView.setBorder(BitmapFactory.decodeResource(editor.getResources(), R.drawable.dummy_texture));
        } else {
            // createMaskedBitmap runs first and its result feeds createShadowBitmap.
            editor.collageView.setBorder(editor.createShadowBitmap(editor.createMaskedBitmap(DrawableIds.resourceIds[view.getId()])));
        }
    }
}
