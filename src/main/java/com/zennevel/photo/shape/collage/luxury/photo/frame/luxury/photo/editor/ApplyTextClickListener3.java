/*
 * Turns the typed text into a sticker when the done button is tapped. Empty text only shows a
 * toast; otherwise the editor is locked, the done tab is highlighted, the keyboard is hidden, and
 * a bitmap of the editor is added to stickerView and placed using the canvas image size before
 * textDialog closes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;
import android.widget.Toast;

class ApplyTextClickListener3 implements View.OnClickListener {

    final CollageEditActivity owner;

    ApplyTextClickListener3(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a zero-length string is rejected, so text made only of spaces still passes and
        // becomes a sticker.
        if (this.owner.textEditor.getText().toString().length() == 0) {
            Toast.makeText(this.owner, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }

        // Lock the EditText so it cannot receive further focus or accept keyboard input after the user confirms.
        this.owner.textEditor.setFocusableInTouchMode(false);
        this.owner.textEditor.setFocusable(false);
        this.owner.textEditor.clearFocus();
        this.owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.doneButton.setBackgroundResource(R.color.colors2);
        CollageEditActivity.hideKeyboard(this.owner, this.owner.textEditor);
        // Draw mode is turned off before the new sticker is added, so a touch moves the sticker
        // instead of drawing.
        this.owner.stickerView.setDrawMode(false);

        StickerItem sticker = new StickerItem(CollageEditActivity.viewToBitmap(this.owner.textEditor), this.owner.getResources());
        this.owner.stickerView.addItem(sticker);
        sticker.setSelected(false);
        sticker.setSticker(true);

        // placeSticker receives the canvas image's width and height as a two-element array, so
        // getImage must not be null here.
        int[] imageDims = new int[]{
                this.owner.stickerView.getImage().getWidth(),
                this.owner.stickerView.getImage().getHeight()
        };
        this.owner.stickerView.placeSticker(this.owner, true, imageDims);
        this.owner.stickerView.invalidate();
        this.owner.textDialog.dismiss();
    }
}
