/*
 * Done button of CollageEditorActivity5's text dialog. It checks the text, freezes the field,
 * highlights doneButton, closes the keyboard and turns drawing off on collageView. It then adds a
 * StickerItem made from a snapshot of textEditor and marks it as a non-editable free sticker.
 * Finally it places the sticker using the collage image size and closes the dialog.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

/**
 * Turns the text typed in the dialog's textEditor into a sticker on collageView.
 */
class TextDoneClickListener implements View.OnClickListener {
    final CollageEditorActivity5 editor;

    TextDoneClickListener(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        // Only the empty string is refused; text of spaces alone passes. On refusal the dialog
        // stays open and nothing is added.
        if (editor.textEditor.getText().toString().length() == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            editor.textEditor.setFocusableInTouchMode(false);
            editor.textEditor.setFocusable(false);
            editor.textEditor.clearFocus();
            editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
            editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
            editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
            editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
            editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
            editor.doneButton.setBackgroundResource(R.color.colors2);
            CollageEditorActivity5.hideKeyboard(editor, editor.textEditor);
            editor.collageView.setDrawMode(false);

            // The sticker holds a bitmap of the text view, not live text.
            Bitmap txtbitmap = CollageEditorActivity5.captureView(editor.textEditor);
            final StickerItem txt = new StickerItem(txtbitmap, editor.getResources());
            editor.collageView.addItem(txt);
            txt.setEditable(false);
            txt.setSticker(true);
            // The collage image's width and height go to placeSticker as a two-element array,
            // width first.
            int[] wh = {editor.collageView.getImage().getWidth(),
                    editor.collageView.getImage().getHeight()};
            editor.collageView.placeSticker(editor, true, wh);
            editor.collageView.invalidate();

            // The dialog is dismissed last, once the sticker is already on the canvas.
            editor.textDialog.dismiss();
        }
    }
}
