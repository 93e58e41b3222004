package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Opens CreationViewerActivity for the item's image. The item must be a StickerItem, or the cast
 * throws.
 */
class OpenEditorClickListener5 implements View.OnClickListener {

    // Reference to the host activity so startActivityForResult can be called on it.
    final CollageEditActivity owner;

    // The dialog to dismiss before launching the sub-activity.
    private final Dialog dialog;

    // The image sticker whose file path is forwarded to CreationViewerActivity as the input image.
    private final Object item;

    OpenEditorClickListener5(CollageEditActivity activity, Dialog dialog, Object item) {
        this.owner = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before launching so it is not left open behind the new activity.
        this.dialog.dismiss();
        Intent intent = new Intent(this.owner, CreationViewerActivity.class);
        // Pass the sticker's image path as the input.
        intent.putExtra("inputpath", ((StickerItem) this.item).getImagePath());
        // Request code 101 is how the activity recognizes this result when it returns.
        this.owner.startActivityForResult(intent, 101);
    }
}
