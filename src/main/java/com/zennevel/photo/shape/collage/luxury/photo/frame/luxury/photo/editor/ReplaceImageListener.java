/*
 * For CollageEditorActivity2, a click closes the stored dialog and starts ImagePickerActivity for
 * a result, leaving all handling of the picked image to the editor's onActivityResult.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ReplaceImageListener implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;

    ReplaceImageListener(CollageEditorActivity2 editor2, Dialog dialog2) {
        editor = editor2;
        dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The dialog closes first; the picked image returns to the editor under request code 105.
        editor.startActivityForResult(new Intent(editor, ImagePickerActivity.class), 105);
    }
}
