package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * The tapped view's id is used as an index into resourceIds, so ids must match tile positions.
 */
class BorderSelectListener2 implements View.OnClickListener {

    // Reference to the host activity for blurOutline, maskFromDrawable, stickerView.
    final CollageEditActivity owner;

    BorderSelectListener2(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // The noborder tile sets dummy_texture, decoded directly without blurOutline.
        if (DrawableIds.resourceIds[v.getId()] == R.drawable.noborder) {
            this.owner.stickerView.setBorder(
                    BitmapFactory.decodeResource(this.owner.getResources(), R.drawable.dummy_texture));
        } else {
            this.owner.stickerView.setBorder(
                    this.owner.blurOutline(
                            this.owner.maskFromDrawable(
                                    DrawableIds.resourceIds[v.getId()])));
        }
    }
}
