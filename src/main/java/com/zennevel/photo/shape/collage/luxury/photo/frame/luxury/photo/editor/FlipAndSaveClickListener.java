/*
 * Starts a flip of a sticker's image. It closes the dialog, decodes the item's image scaled to the
 * screen size into the editor's overlayBitmap, flips it, and hands the result to
 * SaveTempBitmapTask3 to save at the editor's current path.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.bramerel.shape.collage.maker.process.ImageDecoder;

class FlipAndSaveClickListener implements View.OnClickListener {

    /**
     * The item must be a StickerItem; the cast happens at click time, outside the try.
     */
    FlipAndSaveClickListener(EditorActivity editor, Dialog dialog, Object item) {
        this.editor = editor;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Point point = editor.getScreenSize();
        // Decodes the sticker image scaled to the screen size into overlayBitmap.
        // SaveTempBitmapTask3 recycles it after saving.
        editor.overlayBitmap = ImageDecoder.decodeBitmap(editor, point.x, point.y, true, null, ((StickerItem) item).getImagePath().toString());
        try {
            // If decoding yields null, nothing is flipped or saved, although the dialog is already
            // closed.
            if (editor.overlayBitmap != null) {
                new SaveTempBitmapTask3(editor, EditorActivity.flipBitmap(editor.overlayBitmap, FlipDirection.Aaadis)).execute(editor.currentPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final EditorActivity editor;
    private final Dialog dialog;
    private final Object item;
}
