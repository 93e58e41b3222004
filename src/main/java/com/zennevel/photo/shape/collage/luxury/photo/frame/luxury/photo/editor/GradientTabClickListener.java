/*
 * Switches the text editor to its text colour tab. It highlights the colour button, resets the
 * other tool buttons, hides the keyboard and shows only the colour grid, filled with a fresh
 * ColorAdapter.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class GradientTabClickListener implements View.OnClickListener {
    final TextEditorActivity editor;

    GradientTabClickListener(TextEditorActivity editor2) {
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
        // The keyboard is hidden first so the grid below is not covered by it.
        TextEditorActivity.hideKeyboard(editor, editor.textEditor);
        // The font grid, background colour grid and colours row are hidden so that only one panel
        // is visible at a time.
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.backgroundColorGrid.setVisibility(View.GONE);
        editor.colorsLayout.setVisibility(View.GONE);
        // Builds a ColorAdapter from the same layout and COLORS that the textures tab uses,
        // new on every tap.
        editor.colorAdapter = new ColorAdapter(editor, R.layout.d001527, ToolType.COLORS, editor);
        editor.colorGrid.setAdapter(editor.colorAdapter);
    }
}
