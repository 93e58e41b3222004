/*
 * Handles the background tab in CollageEditorActivity5's text dialog. It marks texturesButton,
 * resets the other five buttons to image_text_14, and closes the keyboard for textEditor. It then
 * hides fontGrid and colorGrid and fills colorGrid2 with a freshly built colour adapter.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Background-colour tab of the text dialog: shows colorGrid2 and colorRow only.
 */
class TextureClickListener5 implements View.OnClickListener {
    /**
     * The activity whose buttons, grids and textureAdapter this handler sets.
     */
    final CollageEditorActivity5 editor;

    TextureClickListener5(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.color.colors2);
        editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        // The keyboard is hidden first, so the colour row is not left behind it.
        CollageEditorActivity5.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.colorGrid2.setVisibility(View.VISIBLE);
        editor.colorRow.setVisibility(View.VISIBLE);
        // A new COLORS adapter replaces textureAdapter on each click, with the editor as both the
        // context and the last argument.
        editor.textureAdapter = new TextBackgroundAdapter(editor, R.layout.d001527, ToolType.COLORS, editor);
        editor.colorGrid2.setAdapter(editor.textureAdapter);
    }
}
