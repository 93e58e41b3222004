/*
 * Handles a sticker-dialog action that closes the dialog and decodes the sticker's image file at
 * display size into the owner's workingBitmap. If decoding succeeded, it flips the bitmap and
 * hands it to a BitmapSaveTask run against the owner's pendingPath.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;
import com.bramerel.shape.collage.maker.process.ImageDecoder;

class SaveImageClickListener2 implements View.OnClickListener {

    // Reference to the host activity for getDisplaySize, pendingPath, workingBitmap.
    final CollageEditActivity owner;

    // The StickerItem whose image will be decoded and processed.
    private final Object item;

    // The dialog to dismiss before starting the task.
    private final Dialog dialog;

    SaveImageClickListener2(CollageEditActivity activity, Dialog dialog, Object item) {
        this.owner = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The new Point is replaced at once by getDisplaySize, whose x and y are passed to
        // decodeBitmap as the width and height.
        Point point = new Point();
        point = this.owner.getDisplaySize();
        this.owner.workingBitmap = ImageDecoder.decodeBitmap(this.owner, point.x, point.y, true, null,
                ((StickerItem) this.item).getImagePath().toString());
        try {
            // A null bitmap skips the task silently; exceptions from flipping or starting the task
            // are only printed.
            if (this.owner.workingBitmap != null) {
                new BitmapSaveTask(this.owner, CollageEditActivity.flipBitmap(
                        this.owner.workingBitmap, FlipDirection4.Aaadis)).execute(this.owner.pendingPath);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
