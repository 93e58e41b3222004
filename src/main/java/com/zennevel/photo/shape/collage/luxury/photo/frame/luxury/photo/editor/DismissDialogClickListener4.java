/*
 * Click handler for a dialog opened from TextEditorActivity. The dialog is fixed at construction,
 * so one instance serves exactly one dialog.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener4 implements View.OnClickListener {
    private final Dialog dialog;
    final TextEditorActivity editor;

    DismissDialogClickListener4(TextEditorActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    /**
     * Only closes the dialog; the editor reference is held but not used here.
     */
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
