/*
 * Handles the background tab in CollageEditorActivity2's text dialog. It marks texturesButton as
 * the active tab, closes the keyboard for textEditor, and hides fontGrid and colorGrid while
 * showing colorGrid2 and colorLayout. colorGrid2 then gets a new TextBackgroundAdapter in COLORS
 * mode.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Text dialog background tab: shows the background colour grid with the alpha row.
 */
class TextTexturesListener implements View.OnClickListener {
    /**
     * The activity whose tab buttons, grids and textureAdapter this handler sets.
     */
    final CollageEditorActivity2 editor;

    TextTexturesListener(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View view) {
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.color.colors2);
        editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        // The keyboard is closed before the panel changes, so the colour grid is not covered.
        CollageEditorActivity2.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.colorGrid2.setVisibility(View.VISIBLE);
        editor.colorLayout.setVisibility(View.VISIBLE);
        // A new adapter replaces textureAdapter on every click; the editor is passed as both the
        // context and the last argument, with layout d001527.
        editor.textureAdapter = new TextBackgroundAdapter(editor, R.layout.d001527, ToolType.COLORS, editor);
        editor.colorGrid2.setAdapter(editor.textureAdapter);
    }
}
