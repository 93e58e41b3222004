/*
 * Dialog button handler that deletes one item from a CollageEditorActivity2's sticker view. The
 * item and the dialog are fixed at construction, so each dialog needs its own listener instance.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class RemoveItemClickListener3 implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;
    private final Object item;

    RemoveItemClickListener3(CollageEditorActivity2 editor2, Object obj, Dialog dialog2) {
        editor = editor2;
        item = obj;
        dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        // Redraws after removing so the change shows, then closes the dialog that offered the
        // item.
        editor.stickerView.removeItem(item);
        editor.stickerView.invalidate();
        dialog.dismiss();
    }
}
