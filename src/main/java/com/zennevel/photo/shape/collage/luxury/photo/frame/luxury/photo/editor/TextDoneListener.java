/*
 * Handles Done in CollageEditorActivity2's text dialog. Empty text only shows a toast and leaves
 * the dialog open. Otherwise it freezes textEditor, puts the tab buttons back with Done marked,
 * hides the keyboard and turns off drawing on stickerView. It then adds a bitmap of the field as a
 * sticker, places and redraws it, and closes the dialog. The listener works directly on the
 * activity's package-visible fields, so those views must already exist when a click arrives.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

/**
 * Text dialog "done": the text field, drawn into a bitmap, becomes a sticker on the canvas.
 */
class TextDoneListener implements View.OnClickListener {
    /**
     * The activity whose views and dialog this listener changes; it is set once in the
     * constructor.
     */
    final CollageEditorActivity2 editor;

    TextDoneListener(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View v) {
        // Length zero is the only rejected case; text made only of spaces still passes and becomes
        // a sticker.
        if (editor.textEditor.getText().toString().length() == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Focus and touch focus are turned off before the capture step below runs.
            editor.textEditor.setFocusableInTouchMode(false);
            editor.textEditor.setFocusable(false);
            editor.textEditor.clearFocus();
            editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
            editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
            editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
            editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
            editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
            // Done gets colors2 and the five tabs go back to image_text_14, so only one button
            // shows as active.
            editor.doneButton.setBackgroundResource(R.color.colors2);
            CollageEditorActivity2.hideKeyboard(editor, editor.textEditor);
            editor.stickerView.setDrawMode(false);

            // The sticker gets a snapshot bitmap of textEditor, not the text string.
            Bitmap txtbitmap = CollageEditorActivity2.captureView(editor.textEditor);
            StickerItem txt = new StickerItem(txtbitmap, editor.getResources());
            editor.stickerView.addItem(txt);
            // The flags are set after addItem, on the item that stickerView already holds.
            txt.setEditable(false);
            txt.setSticker(true);
            // Both sizes are read from stickerView's current image, so getImage must not return
            // null at this point.
            int[] wh = { editor.stickerView.getImage().getWidth(), editor.stickerView.getImage().getHeight() };
            editor.stickerView.placeSticker(editor, true, wh);
            editor.stickerView.invalidate();

            // The dialog is dismissed only on this non-empty path, after the sticker has been
            // placed.
            editor.textDialog.dismiss();
        }
    }
}
