/*
 * Close-button listener for a dialog shown from CollageEditActivity.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Only dismisses the dialog. owner is stored but never read here.
 */
class CloseDialogClickListener2 implements View.OnClickListener {

    final CollageEditActivity owner;

    // Dialog to dismiss on click.
    private final Dialog dialog;

    /**
     * Built with the activity and the dialog; a click always closes that same dialog.
     */
    CloseDialogClickListener2(CollageEditActivity activity, Dialog dialog) {
        this.owner = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
