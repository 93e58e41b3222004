/*
 * Click handler that closes the given dialog and then opens ImagePickerActivity from the editor
 * for a result; the result comes back to the editor under request code 105.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class DismissAndOpenListener implements View.OnClickListener {
    final CollageEditActivity editor;
    private final Dialog dialog;

    DismissAndOpenListener(CollageEditActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.editor.startActivityForResult(new Intent(this.editor, ImagePickerActivity.class), 105);
    }
}
