/*
 * Handles the done tap of the text dialog on CollageEditorActivity. Empty text only shows a toast,
 * and the dialog stays open for more typing. Otherwise the text field is frozen, the tab buttons
 * are reset, the keyboard is hidden and draw mode is left. The field is then captured into a
 * bitmap, wrapped in a StickerItem on canvasView, and placed against the base image size. All of
 * this state lives on the host, so the host's views and dialog must already exist when this runs.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

/**
 * Turns the text typed in the host's textEditor into a sticker on canvasView.
 */
class DoneClick implements View.OnClickListener {
    final CollageEditorActivity host;

    DoneClick(CollageEditorActivity host) {
        this.host = host;
    }

    public void onClick(View v) {
        // finalizing the text for placing it on imageview
        if (host.textEditor.getText().toString().length() == 0) {
            Toast.makeText(host, "Please Add Text",
                    Toast.LENGTH_SHORT).show();
        } else {
            // Editing and focus are turned off before the view is captured into a bitmap.
            host.textEditor.setFocusableInTouchMode(false);
            host.textEditor.setFocusable(false);
            host.textEditor.clearFocus();
            // All tab buttons get the plain background, and only doneButton gets colors2.
            host.keyboardButton
                    .setBackgroundResource(R.drawable.image_text_14);
            host.typefaceButton
                    .setBackgroundResource(R.drawable.image_text_14);

            host.colorButton
                    .setBackgroundResource(R.drawable.image_text_14);

            host.texturesButton
                    .setBackgroundResource(R.drawable.image_text_14);
            host.alignButton
                    .setBackgroundResource(R.drawable.image_text_14);
            host.doneButton.setBackgroundResource(R.color.colors2);
            CollageEditorActivity.hideKeyboard(host, host.textEditor);
            host.canvasView.setDrawMode(false);

            // The sticker holds a bitmap of the text view, not live text.
            Bitmap txtbitmap = CollageEditorActivity.captureView(host.textEditor);
            final StickerItem txt = new StickerItem(txtbitmap,
                    host.getResources());
            // The sticker is added to canvasView before placeSticker runs, so placement can act on
            // an item already in the canvas.
            host.canvasView.addItem(txt);
            // The new sticker is not editable and counts as a sticker, not a photo.
            txt.setEditable(false);
            txt.setSticker(true);
            // After the sticker is added, it is placed from the current base image's width
            // and height.
            int[] wh = { host.canvasView.getImage()
                    .getWidth(),
                    host.canvasView.getImage()
                            .getHeight() };
            host.canvasView.placeSticker(host,
                    true, wh);
            // Forces a redraw so the new sticker shows at once.
            host.canvasView.invalidate();

            // The dialog is closed only when text was present.
            host.textDialog.dismiss();
        }
    }
}
