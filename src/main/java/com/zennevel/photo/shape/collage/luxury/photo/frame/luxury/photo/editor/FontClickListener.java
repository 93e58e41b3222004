/*
 * Turns the text panel into its font page: it highlights the typeface button, hides the keyboard
 * and the colour panels, and fills fontGrid with a new FontAdapter over the editor's fontPaths.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Font tab of the text dialog: shows fontGrid only, filled from fontPaths.
 */
class FontClickListener implements View.OnClickListener {
    final CollageEditorActivity5 editor;

    FontClickListener(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.color.colors2);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        // The keyboard is hidden first so that it does not cover the grid being shown.
        CollageEditorActivity5.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.VISIBLE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.colorGrid2.setVisibility(View.GONE);
        editor.colorRow.setVisibility(View.GONE);
        // A new adapter is built on every tap, so any change to fontPaths since the last tap shows
        // up.
        editor.fontAdapter = new FontAdapter(editor, R.layout.d001227, editor.fontPaths, editor);
        editor.fontGrid.setAdapter(editor.fontAdapter);
    }
}
