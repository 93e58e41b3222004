/*
 * Click handler that closes a dialog and opens CreationViewerActivity on the clicked sticker's
 * image file. The file goes in the "inputpath" extra, and the request code is PHOTO_FILTER.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class CropClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final TextEditorActivity editor;
    private final Object item;

    CropClickListener(TextEditorActivity editor, Dialog dialog, Object item) {
        this.editor = editor;
        this.dialog = dialog;
        this.item = item;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.editor, CreationViewerActivity.class);
        // item must be a StickerItem, or this cast throws ClassCastException.
        intent.putExtra("inputpath", ((StickerItem) this.item).getImagePath());
        this.editor.startActivityForResult(intent, TextEditorActivity.PHOTO_FILTER);
    }
}
