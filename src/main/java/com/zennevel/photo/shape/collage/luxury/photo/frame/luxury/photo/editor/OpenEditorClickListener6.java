/*
 * Click handler for a dialog that offers one item: it closes the dialog, then opens
 * CreationViewerActivity with the item's image path as the inputpath extra and expects a result
 * back in the EditorActivity.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClickListener6 implements View.OnClickListener {

    OpenEditorClickListener6(EditorActivity editor, Dialog dialog, Object item) {
        this.editor = editor;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the launch so it is not still showing when the new
        // activity starts.
        dialog.dismiss();
        Intent intent = new Intent(editor, CreationViewerActivity.class);
        // item must be a StickerItem, or this cast throws a ClassCastException.
        intent.putExtra("inputpath", ((StickerItem) item).getImagePath());
        // Request code 101 identifies this launch when the result returns to the editor.
        editor.startActivityForResult(intent, 101);
    }

    final EditorActivity editor;
    private final Dialog dialog;
    private final Object item;
}
