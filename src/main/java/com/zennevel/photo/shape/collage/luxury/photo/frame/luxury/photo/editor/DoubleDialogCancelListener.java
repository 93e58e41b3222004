/*
 * Cancel-button handler for a PhotoEditorActivity dialog. It only dismisses the dialog given at
 * construction, and the editor field is not read.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DoubleDialogCancelListener implements View.OnClickListener {
    final PhotoEditorActivity editor;
    private final Dialog dialog;

    DoubleDialogCancelListener(PhotoEditorActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
