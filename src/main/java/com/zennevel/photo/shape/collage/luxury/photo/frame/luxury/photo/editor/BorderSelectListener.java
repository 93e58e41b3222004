package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.BitmapFactory;
import android.view.View;

class BorderSelectListener implements View.OnClickListener {
    final CollageEditorActivity4 activity;

    BorderSelectListener(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onClick(View v) {
        // The view id is used as an index into DrawableIds.resourceIds. The noborder entry sets the
        // plain dummy texture instead of a masked, shadowed border.
        if (DrawableIds.resourceIds[v.getId()] == R.drawable.noborder) {
            activity.stickerView.setBorder(BitmapFactory.decodeResource(activity.getResources(), R.drawable.dummy_texture));
        } else {
            activity.stickerView.setBorder(activity.createShadowBitmap(activity.applyMaskDrawable(DrawableIds.resourceIds[v.getId()])));
        }
    }
}
