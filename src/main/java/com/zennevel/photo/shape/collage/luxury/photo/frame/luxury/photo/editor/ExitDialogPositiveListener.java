/*
 * Dialog button handler that finishes MainMenuActivity, closing that screen.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitDialogPositiveListener implements DialogInterface.OnClickListener {
    final MainMenuActivity host;

    ExitDialogPositiveListener(MainMenuActivity host) {
        this.host = host;
    }

    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        // Any exception thrown by finish is caught and dropped, so the click returns normally
        // either way.
        try {
            host.finish();
        } catch (Exception e) {
        }

    }
}
