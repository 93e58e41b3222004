/*
 * Click handler that removes one item from collageView and forces a redraw so the change shows. It
 * then closes the dialog that offered the delete action.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class ItemDeleteClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final TextEditorActivity editor;
    private final Object item;

    ItemDeleteClickListener(TextEditorActivity editor, Object item, Dialog dialog) {
        this.editor = editor;
        this.item = item;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.editor.collageView.removeItem(this.item);
        this.editor.collageView.invalidate();
        this.dialog.dismiss();
    }
}
