/*
 * Replace action from a PhotoEditorActivity dialog: the dialog closes first, then the picker opens
 * for a result.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Opens the picker; the photo picked comes back with request 105 and replaces the selected one.
 */
class DoubleDialogReplaceListener implements View.OnClickListener {
    final PhotoEditorActivity editor;
    private final Dialog dialog;

    DoubleDialogReplaceListener(PhotoEditorActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // This listener keeps no item. The editor's onActivityResult handles
        // REQUEST_CODE_IMAGE_PICK, so the editor itself must still know which photo is selected.
        editor.startActivityForResult(new Intent(editor, ImagePickerActivity.class), PhotoEditorActivity.REQUEST_CODE_IMAGE_PICK);
    }
}
