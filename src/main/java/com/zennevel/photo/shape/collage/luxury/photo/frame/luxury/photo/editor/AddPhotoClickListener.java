/*
 * Click handler that closes a dialog and opens ImagePickerActivity from the text editor. It tags
 * the request with IMGPHOTO_CHANGE so the editor's result handling can tell this pick apart from
 * other requests.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final TextEditorActivity editor;

    AddPhotoClickListener(TextEditorActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.editor.startActivityForResult(new Intent(this.editor, ImagePickerActivity.class), TextEditorActivity.IMGPHOTO_CHANGE);
    }
}
