/*
 * Closes the dialog and opens CreationViewerActivity for the sticker's image, passing its path as
 * the inputpath extra; request code 101 marks the returned result. item must be a StickerItem, or
 * the cast throws.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenPreviewListener implements View.OnClickListener {
    final CollageEditorActivity4 activity;
    private final Dialog dialog;
    private final Object item;

    OpenPreviewListener(CollageEditorActivity4 component, Dialog dialog1, Object obj) {
        activity = component;
        dialog = dialog1;
        item = obj;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, CreationViewerActivity.class);
        intent.putExtra("inputpath", ((StickerItem) item).getImagePath());
        activity.startActivityForResult(intent, 101);
    }
}
