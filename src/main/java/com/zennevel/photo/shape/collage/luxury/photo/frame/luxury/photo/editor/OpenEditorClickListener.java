/*
 * Closes the dialog and opens CreationViewerActivity for the chosen sticker's image, waiting for a
 * result.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClickListener implements View.OnClickListener {
   final CollageEditorActivity owner;
   private final Dialog dialog;
   private final Object item;

   OpenEditorClickListener(CollageEditorActivity owner1, Dialog dialog1, Object item1) {
      owner = owner1;
      dialog = dialog1;
      item = item1;
   }

   @Override
   public void onClick(View v) {
      dialog.dismiss();
      Intent intent = new Intent(owner, CreationViewerActivity.class);
      // item must be a StickerItem. Its image path travels as the "inputpath" extra.
      intent.putExtra("inputpath",((StickerItem) item).getImagePath());
      // Request code 101 lets the owner's result callback tell this launch apart from others.
      owner.startActivityForResult(intent, 101);
   }
}
