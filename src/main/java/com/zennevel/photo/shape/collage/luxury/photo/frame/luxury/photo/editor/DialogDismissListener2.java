/*
 * Closes the dialog given at construction when its view is clicked; nothing else in the editor
 * changes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    final CollageEditorActivity4 activity;
    private final Dialog dialog;

    DialogDismissListener2(CollageEditorActivity4 component, Dialog dialog1) {
        activity = component;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
