/*
 * Starts a flip of the sticker behind a dialog. It closes the dialog, decodes the sticker's image
 * at screen size into editor.currentBitmap, flips it with Aaadis and hands the result to
 * SaveTempBitmapTask2. That task writes a temporary PNG and then runs FlipPhotoTask4 to load it
 * back into the selected region.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.bramerel.shape.collage.maker.process.ImageDecoder;

/**
 * Listener to Flip Photo..
 */
class FlipPhotoClickListener2 implements View.OnClickListener {
    final CollageEditorActivity5 editor;
    private final Object item;
    private final Dialog dialog;

    FlipPhotoClickListener2(CollageEditorActivity5 ma, Dialog d,
                            Object it) {
        editor = ma;
        dialog = d;
        item = it;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Point screenSize = new Point();
         screenSize = editor.getScreenSize();
        // The item must be a StickerItem. The cast sits outside the try, so another type throws
        // here.
        editor.currentBitmap = ImageDecoder.decodeBitmap(      editor, screenSize.x, screenSize.y, true, null,
                ((StickerItem) item).getImagePath().toString());
        try {
            if (editor.currentBitmap!= null) {
                (new SaveTempBitmapTask2(editor,CollageEditorActivity5.flipBitmap( editor.currentBitmap, FlipDirection3.Aaadis)))
                        .execute(new String[]{ editor.savedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
