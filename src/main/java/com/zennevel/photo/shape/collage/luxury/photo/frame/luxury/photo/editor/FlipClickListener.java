/*
 * Click handler that decodes the clicked sticker's image at screen size into the editor's shared
 * collageBitmap field. It then starts a FlipPhotoTask6 with a mirrored copy and the editor's
 * currentText as the task argument.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;
import com.bramerel.shape.collage.maker.process.ImageDecoder;

class FlipClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final TextEditorActivity editor;
    private final Object item;

    FlipClickListener(TextEditorActivity editor, Dialog dialog, Object item) {
        this.editor = editor;
        this.dialog = dialog;
        this.item = item;
    }

    /**
     * Decodes the item's file at screen size, flips it and hands the copy to FlipPhotoTask6, which
     * writes it out.
     */
    public void onClick(View view) {
        this.dialog.dismiss();
        Point point = this.editor.getScreenSize();
        // This overwrites whatever collageBitmap held before, and a null decode result skips the
        // flip entirely.
        this.editor.collageBitmap = ImageDecoder.decodeBitmap(this.editor, point.x, point.y, true, null, ((StickerItem) this.item).getImagePath());
        try {
            if (this.editor.collageBitmap != null) {
                new FlipPhotoTask6(this.editor, TextEditorActivity.flipBitmap(this.editor.collageBitmap, FlipDirection.Aaadis)).execute(new String[]{this.editor.currentText});
            }
        } catch (Exception e) {
            // Any exception thrown while flipping or starting the task is only printed, so the
            // dialog stays dismissed with no feedback to the user.
            e.printStackTrace();
        }
    }
}
