/*
 * Dialog button handler that only cancels the dialog it belongs to, leaving the MainMenuActivity
 * host open.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.DialogInterface;

class ExitDialogCancelListener implements DialogInterface.OnClickListener {
    final MainMenuActivity host;

    ExitDialogCancelListener(MainMenuActivity host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
