/*
 * PhotoEditorActivity's colour tab: it moves the highlight to textColorButton, hides the soft
 * keyboard for textEdit, and hides fontGrid, colorGrid2 and colorsLayout.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Colour tab of the text dialog: shows only colorGrid, with the text colours.
 */
class TextColorClickListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    TextColorClickListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.textKeyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textColorButton.setBackgroundResource(R.color.colors2);
        editor.textTextureButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        PhotoEditorActivity.hideKeyboard(editor, editor.textEdit);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.colorGrid2.setVisibility(View.GONE);
        editor.colorsLayout.setVisibility(View.GONE);
        // A new ColorAdapter over ToolType.COLORS replaces textColorAdapter on every click. The
        // activity is the listener that gets the chosen colour, and any state in the previous
        // adapter is dropped.
        editor.textColorAdapter = new ColorAdapter(editor, R.layout.d001527, ToolType.COLORS, editor);
        editor.colorGrid.setAdapter(editor.textColorAdapter);
    }
}
