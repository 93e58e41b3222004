/*
 * Dismisses the dialog it was built with on any click; it holds the editor but reads nothing from
 * it.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    DialogDismissClickListener(EditorActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    final EditorActivity editor;
    private final Dialog dialog;
}
