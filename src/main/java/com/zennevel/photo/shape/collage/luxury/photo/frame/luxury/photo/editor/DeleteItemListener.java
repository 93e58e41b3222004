/*
 * On click, removes the given item from the sticker view, redraws the view so the item disappears
 * at once, and closes the dialog that offered the action.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DeleteItemListener implements View.OnClickListener {
    final CollageEditorActivity4 activity;
    private final Object item;
    private final Dialog dialog;

    DeleteItemListener(CollageEditorActivity4 component, Object obj, Dialog dialog1) {
        activity = component;
        item = obj;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        activity.stickerView.removeItem(item);
        activity.stickerView.invalidate();
        dialog.dismiss();
    }
}
