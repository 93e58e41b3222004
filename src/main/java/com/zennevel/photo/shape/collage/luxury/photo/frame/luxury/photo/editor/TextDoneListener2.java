/*
 * Handles Done in PhotoEditorActivity's text dialog. A non-empty textEdit is frozen, the tab
 * buttons are reset with Done marked, the keyboard is hidden and drawing on collageView stops. The
 * field's bitmap then becomes a sticker that is added, placed over the size of collageView's
 * image, redrawn, and the dialog is dismissed. Empty text shows a toast, and nothing else changes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

/**
 * Turns the text typed in the dialog's textEdit into a sticker on collageView.
 */
class TextDoneListener2 implements View.OnClickListener {
    /**
     * The activity whose text fields, buttons, collageView and textDialog this listener works on.
     */
    final PhotoEditorActivity editor;

    TextDoneListener2(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        // The check is on length only, so text of blanks is accepted.
        if (editor.textEdit.getText().toString().length() == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Editing and focus are turned off before the view is captured into a bitmap.
            editor.textEdit.setFocusableInTouchMode(false);
            editor.textEdit.setFocusable(false);
            editor.textEdit.clearFocus();
            // The five tab buttons get image_text_14 and Done gets colors2, so Done is the only
            // one marked.
            editor.textKeyboardButton.setBackgroundResource(R.drawable.image_text_14);
            editor.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
            editor.textColorButton.setBackgroundResource(R.drawable.image_text_14);
            editor.textTextureButton.setBackgroundResource(R.drawable.image_text_14);
            editor.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
            editor.textDoneButton.setBackgroundResource(R.color.colors2);
            // The keyboard is closed for textEdit before the capture, along with the focus changes
            // above.
            PhotoEditorActivity.hideKeyboard(editor, editor.textEdit);
            editor.collageView.setDrawMode(false);

            // The sticker holds a bitmap of the text view, not live text.
            Bitmap txtbitmap = PhotoEditorActivity.captureView(editor.textEdit);
            StickerItem txt = new StickerItem(txtbitmap, editor.getResources());
            // The item is added before its flags are set; the calls after addItem change the item
            // that collageView already holds.
            editor.collageView.addItem(txt);
            txt.setEditable(false);
            txt.setSticker(true);
            // The width and height come from collageView's current image, so that image must be
            // set before Done is pressed.
            int[] wh = {editor.collageView.getImage().getWidth(), editor.collageView.getImage().getHeight()};
            editor.collageView.placeSticker(editor, true, wh);
            // invalidate asks collageView to redraw so the new sticker shows.
            editor.collageView.invalidate();
            // The dialog is closed last, only after a sticker was made.
            editor.textDialog.dismiss();
        }
    }
}
