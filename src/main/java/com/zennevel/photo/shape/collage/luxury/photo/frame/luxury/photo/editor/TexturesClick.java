/*
 * Handles the texture tab in CollageEditorActivity's text panel. It marks texturesButton, closes
 * the keyboard for textEditor, and hides fontGrid and colorGrid. It then shows backgroundGrid with
 * colorsRow and gives backgroundGrid a new TextBackgroundAdapter in COLORS mode.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TexturesClick implements View.OnClickListener {

    /**
     * The editor is stored here; the field it fills is declared at the end of the class.
     */
    TexturesClick(CollageEditorActivity editor) {
        this.editor = editor;
    }

    /**
     * Switches the text panel to textures: textures is the only button given the colors2
     * background, and all the others are reset.
     */
    public void onClick(View view) {
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.color.colors2);
        editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        // The keyboard is hidden before the grids switch, so it does not cover the texture row.
        CollageEditorActivity.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        // backgroundGrid and colorsRow are shown together; both colour panels stay visible until
        // another tab hides them.
        editor.backgroundGrid.setVisibility(View.VISIBLE);
        editor.colorsRow.setVisibility(View.VISIBLE);
        // A new background-colour adapter replaces the previous one on every click.
        editor.backgroundAdapter = new TextBackgroundAdapter(editor, R.layout.d001527, ToolType.COLORS, editor);
        // The editor is passed as both the context and the last adapter argument, with layout
        // d001527.
        editor.backgroundGrid.setAdapter(editor.backgroundAdapter);
    }

    /**
     * The activity whose buttons, grids, backgroundAdapter and keyboard this handler uses.
     */
    final CollageEditorActivity editor;
}
