package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * The tapped view's id is used as an index into borderIds, so ids must match tile positions.
 */
class BorderSelectListener2 implements View.OnClickListener {

    // Reference to the host activity for applyBitmapFilter, loadResourceBitmap, canvasView.
    final CollageEditActivity owner;

    BorderSelectListener2(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // The noborder tile sets dummy_texture, decoded directly without applyBitmapFilter.
        if (AppConstants.borderIds[v.getId()] == R.drawable.noborder) {
            this.owner.canvasView.setBorder(
                    BitmapFactory.decodeResource(this.owner.getResources(), R.drawable.dummy_texture));
        } else {
            this.owner.canvasView.setBorder(
                    this.owner.applyBitmapFilter(
                            this.owner.loadResourceBitmap(
                                    AppConstants.borderIds[v.getId()])));
        }
    }
}
