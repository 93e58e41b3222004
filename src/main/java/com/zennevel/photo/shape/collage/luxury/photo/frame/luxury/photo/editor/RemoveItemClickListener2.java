package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Removes the item from the canvas, repaints and then closes the dialog.
 */
class RemoveItemClickListener2 implements View.OnClickListener {

    // stickerView reference to remove the selected sticker and invalidate.
    final CollageEditActivity owner;

    // The sticker or text item to remove from the canvas.
    private final Object item;

    // The selection dialog to dismiss after removal.
    private final Dialog dialog;

    RemoveItemClickListener2(CollageEditActivity activity, Object item, Dialog dialog) {
        this.owner = activity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // invalidate must follow removal, or the removed item stays drawn until the next redraw.
        this.owner.stickerView.removeItem(this.item);
        this.owner.stickerView.invalidate();
        this.dialog.dismiss();
    }
}
