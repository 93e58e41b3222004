/*
 * Confirm-button handler for PhotoEditorActivity. The item and the dialog are fixed when the
 * listener is built, so each dialog needs its own instance.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Removes the item from the collage, redraws, then closes the dialog.
 */
class DialogYesListener implements View.OnClickListener {
    final PhotoEditorActivity editor;
    private final Object item;
    private final Dialog dialog;

    DialogYesListener(PhotoEditorActivity editor, Object item, Dialog dialog) {
        this.editor = editor;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        editor.collageView.removeItem(item);
        // Without this call the removed item could stay on screen until some later redraw.
        editor.collageView.invalidate();
        dialog.dismiss();
    }
}
