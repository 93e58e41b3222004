/*
 * Turns the typed text into a sticker. Empty input only gets a toast. Otherwise editing stops, the
 * done button is marked active and the EditText is rendered to a bitmap with captureView. That
 * bitmap is added to the collage view as an unselected sticker, and the text dialog closes.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;
import android.widget.Toast;

class ApplyTextClickListener implements View.OnClickListener {
    final TextEditorActivity editor;

    ApplyTextClickListener(TextEditorActivity editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View v) {
        if (editor.textEditor.getText().toString().length() == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Editing is switched off and focus cleared before the view is captured below, so the text
        // is drawn while no longer in edit mode.
        editor.textEditor.setFocusableInTouchMode(false);
        editor.textEditor.setFocusable(false);
        editor.textEditor.clearFocus();
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.doneButton.setBackgroundResource(R.color.colors2);
        TextEditorActivity.hideKeyboard(editor, editor.textEditor);
        // Draw mode is turned off before the new text item is added.
        editor.collageView.setDrawMode(false);
        // captureView takes a snapshot of the text view as it is now, so the current gravity,
        // colours and typeface all go into the sticker bitmap.
        StickerItem ts = new StickerItem(TextEditorActivity.captureView(editor.textEditor), editor.getResources());
        editor.collageView.addItem(ts);
        ts.setSelected(false);
        ts.setSticker(true);
        // The sticker is placed using the width and height of the collage's current image, so
        // collageView must already hold an image when Done is tapped.
        int[] widthHeight = new int[]{editor.collageView.getImage().getWidth(), editor.collageView.getImage().getHeight()};
        editor.collageView.placeSticker(editor, true, widthHeight);
        editor.collageView.invalidate();
        editor.textDialog.dismiss();
    }
}
