/*
 * Button handler that closes the Dialog it was built with. The ToolMenuActivity host is stored,
 * but the click only calls dismiss on that dialog.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class HostDialogDismissListener implements View.OnClickListener {
    final ToolMenuActivity host;
    private final Dialog dialog;

    HostDialogDismissListener(ToolMenuActivity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
