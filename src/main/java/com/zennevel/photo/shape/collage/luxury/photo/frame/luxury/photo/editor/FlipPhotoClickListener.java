/*
 * Starts the flip chain for a chosen sticker's photo. It closes the dialog, decodes the image at
 * window size and flips it with FlipMode.Aaadis. The result goes to SaveTempBitmapTask, which
 * writes it and then starts FlipPhotoTask.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.bramerel.shape.collage.maker.process.ImageDecoder;

class FlipPhotoClickListener implements View.OnClickListener {
   final CollageEditorActivity owner;
   private final Dialog dialog;
   private final Object item;

   FlipPhotoClickListener(CollageEditorActivity owner1, Dialog dialog1, Object item1) {
      owner = owner1;
      dialog = dialog1;
      item = item1;
   }

   @Override
   public void onClick(View v) {
      dialog.dismiss();
      // The fresh Point is replaced by getWindowSize's result, whose x and y bound the decode
      // size.
      Point point = new Point();
      point = owner.getWindowSize();
      // item must be a StickerItem, otherwise the cast throws ClassCastException.
      owner.workingBitmap = ImageDecoder.decodeBitmap(owner, point.x, point.y, true, null, ((StickerItem) item).getImagePath().toString());
      try {
         // If decoding yields null, nothing starts and no progress dialog appears. Exceptions from
         // flipping or starting the task are printed and swallowed.
         if (owner.workingBitmap != null)
            new SaveTempBitmapTask(owner,
                    CollageEditorActivity.flipBitmap(owner.workingBitmap, FlipMode.Aaadis)).execute(new String[] { owner.pendingPath });
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
