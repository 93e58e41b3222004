/*
 * Flip action from a FrameDetailActivity dialog. The dialog closes, and the selected item's image
 * is decoded on the click thread into the activity's tempBitmap. The image is then flipped with
 * PhotoFlipDirection.Aaadis, and the flipped copy goes to SaveBitmapTask along with the activity's
 * savedPath. tempBitmap is activity state that outlives this click.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import com.bramerel.shape.collage.maker.process.ImageDecoder;

class FlipAndSaveClickListener2 implements View.OnClickListener {
   final FrameDetailActivity editor;
   private final Dialog dialog;
   private final Object item;

   FlipAndSaveClickListener2(FrameDetailActivity editor, Dialog dialog, Object item) {
      this.editor = editor;
      this.dialog = dialog;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
      // Screen width and height are passed as the target size for the decode.
      Point size = this.editor.getDisplaySize();
      // item must be a StickerItem. The cast sits outside the try, so a wrong type throws out of
      // onClick rather than being printed.
      this.editor.tempBitmap = ImageDecoder.decodeBitmap(this.editor, size.x, size.y, true, null, ((StickerItem)this.item).getImagePath().toString());

      try {
         // A failed decode leaves tempBitmap null, and then nothing is flipped or saved.
         if(this.editor.tempBitmap != null) {
            // SaveBitmapTask writes the flipped result and recycles tempBitmap afterwards.
            Bitmap flipped = FrameDetailActivity.flipBitmap(this.editor.tempBitmap, PhotoFlipDirection.Aaadis);
            // execute takes varargs; the single element is the activity's savedPath.
            String[] params = new String[1];
            params[0] = this.editor.savedPath;
            (new SaveBitmapTask(this.editor, flipped)).execute(params);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
