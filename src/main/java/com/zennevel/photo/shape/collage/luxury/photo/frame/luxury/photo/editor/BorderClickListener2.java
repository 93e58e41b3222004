/*
 * Sets the sticker view's border from the tapped item; the item's view id is used as an index into
 * DrawableIds.resourceIds.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.BitmapFactory;
import android.view.View;

class BorderClickListener2 implements View.OnClickListener {
    final CollageEditorActivity2 editor;

    BorderClickListener2(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View v) {
        // The noborder entry sets a plain dummy texture as the border. Any other entry is passed
        // through maskWithDrawable and then createShadow before it is applied.
        if (DrawableIds.resourceIds[v.getId()] == R.drawable.noborder) {
            editor.stickerView.setBorder(BitmapFactory.decodeResource(editor.getResources(), R.drawable.dummy_texture));
        } else {
            editor.stickerView.setBorder(editor.createShadow(editor.maskWithDrawable(DrawableIds.resourceIds[v.getId()])));
        }
    }
}
