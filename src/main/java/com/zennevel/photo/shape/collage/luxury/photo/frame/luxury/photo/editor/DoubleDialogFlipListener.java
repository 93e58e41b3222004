/*
 * Flip action from a PhotoEditorActivity dialog for one selected photo. The decode and the flip
 * run on the click thread. Only writing the flipped copy is handed to a background task, together
 * with editor.savedPath.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.bramerel.shape.collage.maker.process.ImageDecoder;

/**
 * Flips the photo left to right: decodes it here, then SaveTempBitmapTask4 writes the flipped
 * copy and FlipPhotoTask7 puts it in place of the photo.
 */
class DoubleDialogFlipListener implements View.OnClickListener {
    final PhotoEditorActivity editor;
    private final Dialog dialog;
    private final Object item;

    DoubleDialogFlipListener(PhotoEditorActivity editor, Dialog dialog, Object item) {
        this.editor = editor;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The display width and height are used as the target size for the decode.
        Point screenSize = editor.getDisplaySize();
        // The decoded image is stored on the editor, not in a local, so it stays reachable after
        // this click returns. item must be a StickerItem, or the cast throws.
        editor.currentBitmap = ImageDecoder.decodeBitmap(editor, screenSize.x, screenSize.y, true, null,
                ((StickerItem) item).getImagePath());
        // A photo that cannot be decoded is left as it is.
        if (editor.currentBitmap != null) {
            // The flip is done here before the task starts; the task receives only the flipped
            // bitmap and savedPath.
            new SaveTempBitmapTask4(editor, PhotoEditorActivity.flipBitmap(editor.currentBitmap, FlipDirection.Aaadis))
                    .execute(editor.savedPath);
        }
    }
}
