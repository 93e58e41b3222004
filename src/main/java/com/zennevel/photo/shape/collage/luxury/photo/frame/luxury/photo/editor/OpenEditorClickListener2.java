/*
 * Closes the dialog and opens CreationViewerActivity for the item's image path, starting it for a
 * result with request code 101.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClickListener2 implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;
    private final Object item;

    OpenEditorClickListener2(CollageEditorActivity2 editor2, Dialog dialog2, Object obj) {
        editor = editor2;
        dialog = dialog2;
        item = obj;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(editor, CreationViewerActivity.class);
        // The stored item must be a StickerItem, or this cast throws ClassCastException.
        intent.putExtra("inputpath", ((StickerItem) item).getImagePath());
        editor.startActivityForResult(intent, 101);
    }
}
