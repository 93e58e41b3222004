/*
 * Dismisses the dialog it was constructed with whenever its view is clicked, and changes nothing
 * else on the editor.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;

    CancelClickListener(CollageEditorActivity2 editor2, Dialog dialog2) {
        editor = editor2;
        dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
