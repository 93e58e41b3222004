/*
 * Button handler that closes the Dialog it was built with. The MainMenuActivity host is stored,
 * but the click only calls dismiss on that dialog.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.view.View;

class SecondHostDialogDismissListener implements View.OnClickListener {
    final MainMenuActivity host;
    private final Dialog dialog;

    SecondHostDialogDismissListener(MainMenuActivity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
