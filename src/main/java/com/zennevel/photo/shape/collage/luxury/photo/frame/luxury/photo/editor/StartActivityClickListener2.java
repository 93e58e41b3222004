/*
 * Closes the dialog and opens ImagePickerActivity for a result, which comes back to the editor's
 * onActivityResult under request code 105.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class StartActivityClickListener2 implements View.OnClickListener {
    final CollageEditorActivity5 editor;
    private final Dialog dialog;

    StartActivityClickListener2(CollageEditorActivity5 ma, Dialog d) {
        editor = ma;
        dialog = d;
    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
        editor.startActivityForResult(new Intent(editor,
                ImagePickerActivity.class), 105);

    }
}
