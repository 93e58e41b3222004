/*
 * Confirms a delete: on click it removes the given item from the sticker view, redraws the view
 * and closes the dialog.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {

    DeleteConfirmClickListener(EditorActivity editor, Object item, Dialog dialog) {
        this.editor = editor;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editor.stickerView.removeItem(item);
        // Redraw is requested right after removal so the item disappears without waiting for
        // another change.
        editor.stickerView.invalidate();
        dialog.dismiss();
    }

    final EditorActivity editor;
    private final Object item;
    private final Dialog dialog;
}
