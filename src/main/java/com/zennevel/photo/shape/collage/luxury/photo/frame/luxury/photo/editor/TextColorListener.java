/*
 * Colour tab handler for CollageEditorActivity2. It resets five tab backgrounds, highlights
 * colorButton and closes the keyboard on textEditor, then leaves colorGrid as the only visible
 * panel.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Text dialog colour tab: shows the text colour grid.
 */
class TextColorListener implements View.OnClickListener {
    final CollageEditorActivity2 editor;

    TextColorListener(CollageEditorActivity2 editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.color.colors2);
        editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        CollageEditorActivity2.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.colorGrid2.setVisibility(View.GONE);
        editor.colorLayout.setVisibility(View.GONE);
        // colorAdapter is rebuilt from ToolType.COLORS on each click with the activity as
        // callback, so a selection in the old adapter is not carried over.
        editor.colorAdapter = new ColorAdapter(editor, R.layout.d001527, ToolType.COLORS, editor);
        editor.colorGrid.setAdapter(editor.colorAdapter);
    }
}
