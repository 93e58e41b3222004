/*
 * Closes its dialog and opens CreationViewerActivity for the item's image path, sent as the
 * "inputpath" extra, using request code 101 for the returned result. The item must be a
 * StickerItem, or the cast throws.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorListener implements View.OnClickListener {
   final FrameDetailActivity editor;
   private final Dialog dialog;
   private final Object item;

   OpenEditorListener(FrameDetailActivity editor, Dialog dialog, Object item) {
      this.editor = editor;
      this.dialog = dialog;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
      Intent intent = new Intent(this.editor, CreationViewerActivity.class);
      intent.putExtra("inputpath", ((StickerItem)this.item).getImagePath());
      this.editor.startActivityForResult(intent, 101);
   }
}
