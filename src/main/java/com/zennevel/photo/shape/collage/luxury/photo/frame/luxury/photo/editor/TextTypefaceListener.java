/*
 * Handles the font tab in CollageEditorActivity2's text dialog. It gives typefaceButton colors2
 * and resets the other five buttons. It then closes the keyboard for textEditor and shows only
 * fontGrid, hiding both colour grids and colorLayout. fontGrid gets a new FontAdapter built on
 * each tap.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Text dialog font tab: shows the font grid built from fontPaths.
 */
class TextTypefaceListener implements View.OnClickListener {
    /**
     * The activity whose buttons, grids, fontPaths and fontAdapter this handler uses.
     */
    final CollageEditorActivity2 editor;

    TextTypefaceListener(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.color.colors2);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        // The keyboard is closed before the panel switches, so the font grid stays visible.
        CollageEditorActivity2.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.VISIBLE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.colorGrid2.setVisibility(View.GONE);
        editor.colorLayout.setVisibility(View.GONE);
        // A new adapter replaces fontAdapter on every click; the editor serves as both the context
        // and the last argument, with layout d001227.
        editor.fontAdapter = new FontAdapter(editor, R.layout.d001227, editor.fontPaths, editor);
        editor.fontGrid.setAdapter(editor.fontAdapter);
    }
}
