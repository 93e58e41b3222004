/*
 * Handles the texture tab in PhotoEditorActivity's text dialog. It gives textTextureButton colors2
 * and resets the other five buttons to image_text_14. It also closes the keyboard for textEdit and
 * hides fontGrid and colorGrid. colorGrid2 then gets a new TextBackgroundAdapter in COLORS mode.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Texture tab of the text dialog: shows only colorGrid2 and colorsLayout, with the background
 * colours.
 */
class TextureClickListener2 implements View.OnClickListener {
    /**
     * The activity whose buttons, grids and backgroundColorAdapter are changed; it is fixed at
     * construction.
     */
    final PhotoEditorActivity editor;

    TextureClickListener2(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.textKeyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textColorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textTextureButton.setBackgroundResource(R.color.colors2);
        editor.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        // The keyboard is closed before the grids switch.
        PhotoEditorActivity.hideKeyboard(editor, editor.textEdit);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.colorGrid2.setVisibility(View.VISIBLE);
        editor.colorsLayout.setVisibility(View.VISIBLE);
        // The adapter is built anew on every click and stored in backgroundColorAdapter; the
        // editor serves as both the context and the last argument.
        editor.backgroundColorAdapter = new TextBackgroundAdapter(editor, R.layout.d001527, ToolType.COLORS, editor);
        editor.colorGrid2.setAdapter(editor.backgroundColorAdapter);
    }
}
