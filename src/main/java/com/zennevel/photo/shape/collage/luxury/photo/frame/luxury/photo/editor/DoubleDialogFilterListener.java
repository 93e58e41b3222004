/*
 * Filter action for a photo chosen in a PhotoEditorActivity dialog; the dialog is closed before
 * the next screen starts.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Opens the photo in CreationViewerActivity; its "savepath" comes back with request 101.
 */
class DoubleDialogFilterListener implements View.OnClickListener {
    final PhotoEditorActivity editor;
    private final Dialog dialog;
    private final Object item;

    DoubleDialogFilterListener(PhotoEditorActivity editor, Dialog dialog, Object item) {
        this.editor = editor;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(editor, CreationViewerActivity.class);
        // item must be a StickerItem, or the cast throws ClassCastException; its image path goes
        // in the "inputpath" extra.
        intent.putExtra("inputpath", ((StickerItem) item).getImagePath());
        // The screen is started for a result, so the outcome reaches the editor's onActivityResult
        // under REQUEST_CODE_PIC_SAVE.
        editor.startActivityForResult(intent, PhotoEditorActivity.REQUEST_CODE_PIC_SAVE);
    }
}
