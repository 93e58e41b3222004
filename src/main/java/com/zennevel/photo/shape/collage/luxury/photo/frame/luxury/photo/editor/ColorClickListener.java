/*
 * Switches CollageEditorActivity5's text tools to the colour tab. It highlights colorButton with
 * R.color.colors2, resets the other five tab buttons, hides the keyboard for textEditor, hides
 * fontGrid, colorGrid2 and colorRow, and loads a new ColorAdapter into colorGrid.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Text-colour tab of the text dialog: shows colorGrid only.
 */
class ColorClickListener implements View.OnClickListener {
    final CollageEditorActivity5 editor;

    ColorClickListener(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.color.colors2);
        editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        CollageEditorActivity5.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.colorGrid2.setVisibility(View.GONE);
        editor.colorRow.setVisibility(View.GONE);
        // Each tap replaces any earlier adapter; editor serves as Context and as the listener that
        // receives the picked colour through onTextColorSelected.
        editor.colorAdapter = new ColorAdapter(editor, R.layout.d001527, ToolType.COLORS, editor);
        editor.colorGrid.setAdapter(editor.colorAdapter);
    }
}
