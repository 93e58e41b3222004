/*
 * Starts the flip chain for a sticker image. On click it closes the dialog, decodes the sticker's
 * image at display size into the activity's tempBitmap, flips it, and hands the result to
 * SaveBitmapTask2 with tempPath as the task argument. That task writes the flipped bitmap and then
 * runs FlipPhotoTask3 to put it back into the sticker.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.bramerel.shape.collage.maker.process.ImageDecoder;

class FlipImageListener implements View.OnClickListener {
    final CollageEditorActivity4 activity;
    private final Dialog dialog;
    private final Object item;

    FlipImageListener(CollageEditorActivity4 component, Dialog dialog1, Object obj) {
        activity = component;
        dialog = dialog1;
        item = obj;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Point screenSize = new Point();
        screenSize = activity.getDisplaySize();
        activity.tempBitmap = ImageDecoder.decodeBitmap(activity, screenSize.x, screenSize.y, true, null, ((StickerItem) item).getImagePath().toString());

        try {
            // When the decode fails, tempBitmap stays null and no task starts.
            if (activity.tempBitmap != null) {
                (new SaveBitmapTask2(activity,
                        CollageEditorActivity4.flipBitmap(activity.tempBitmap,
                                FlipDirection2.Aaadis))).execute(new String[]{activity.tempPath});
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
