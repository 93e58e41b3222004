package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;
import android.widget.Toast;

/**
 * Turns the typed text into a sticker on the canvas and closes the text dialog.
 */
class ApplyTextClickListener3 implements View.OnClickListener {

    final CollageEditActivity owner;

    ApplyTextClickListener3(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text makes no sticker, and the dialog stays open.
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
        // Existing items are deactivated before the new sticker is added, so only the previous
        // items lose their active state.
        this.owner.canvasView.setItemsActive(false);

        StickerItem sticker = new StickerItem(CollageEditActivity.renderText(this.owner.textEditor), this.owner.getResources());
        this.owner.canvasView.addItem(sticker);
        // Flags are set after addItem, on the instance the canvas now holds.
        sticker.setSelected(false);
        sticker.setTextItem(true);

        int[] imageDims = new int[]{
                this.owner.canvasView.getImage().getWidth(),
                this.owner.canvasView.getImage().getHeight()
        };
        // The layout uses the canvas image size, so getImage() must not be null here.
        this.owner.canvasView.layoutItems(this.owner, true, imageDims);
        this.owner.canvasView.invalidate();
        // Dismissing comes last because every step above reads views inside this dialog.
        this.owner.textDialog.dismiss();
    }
}
