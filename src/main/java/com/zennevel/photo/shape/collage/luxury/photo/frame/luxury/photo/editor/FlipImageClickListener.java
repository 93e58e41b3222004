/*
 * Flip action from a CollageEditorActivity2 dialog for one selected photo. The dialog closes, the
 * photo is decoded on the click thread and flipped with CollageEditorActivity2.flipBitmap and
 * ImageKind.Aaadis. FlipSaveTask then writes the result in the background, and any error in the
 * flip or the task start is only printed.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.bramerel.shape.collage.maker.process.ImageDecoder;

class FlipImageClickListener implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;
    private final Object item;

    FlipImageClickListener(CollageEditorActivity2 editor2, Dialog dialog2, Object obj) {
        editor = editor2;
        dialog = dialog2;
        item = obj;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Point screensize = new Point();
        // The screen width and height from the editor become the target size for the decode.
        screensize = editor.getScreenSize();
        // Decoded at screen size into currentBitmap, which FlipSaveTask recycles after writing.
        editor.currentBitmap = ImageDecoder.decodeBitmap(editor, screensize.x, screensize.y, true, null, ((StickerItem) item).getImagePath().toString());
        try {
            // A failed decode leaves currentBitmap null, and nothing is flipped or saved.
            if (editor.currentBitmap != null) {
                // FlipSaveTask does not read this argument; it builds its own file path.
                new FlipSaveTask(editor, CollageEditorActivity2.flipBitmap(editor.currentBitmap, ImageKind.Aaadis)).execute(new String[]{editor.savedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
