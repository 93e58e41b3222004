/*
 * Closes the given dialog and requests a result from ImagePickerActivity on behalf of an
 * EditorActivity; the listener keeps nothing, so whatever the picker returns is handled by the
 * editor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ReplacePhotoClickListener2 implements View.OnClickListener {

    ReplacePhotoClickListener2(EditorActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent i = new Intent(editor, ImagePickerActivity.class);
        // Request code 105 separates the picker result from the 101 request used for
        // CreationViewerActivity.
        editor.startActivityForResult(i, 105);
    }

    final EditorActivity editor;
    private final Dialog dialog;
}
