/*
 * Dismisses the dialog passed to its constructor on any click, without touching any other state on
 * the editor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;

    DismissClickListener(CollageEditorActivity2 editor2, Dialog dialog2) {
        editor = editor2;
        dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
