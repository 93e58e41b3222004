/*
 * Switches the text editor to its background colour tab. It highlights the textures button, resets
 * the other tool buttons, hides the keyboard and shows the background colour grid and colours row.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class StyleTabClickListener implements View.OnClickListener {
    final TextEditorActivity editor;

    StyleTabClickListener(TextEditorActivity editor2) {
        editor = editor2;
    }

    @Override
    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.texturesButton.setBackgroundResource(R.color.colors2);
        editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        TextEditorActivity.hideKeyboard(editor, editor.textEditor);
        // Only the background colour grid and its row are shown.
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.backgroundColorGrid.setVisibility(View.VISIBLE);
        editor.colorsLayout.setVisibility(View.VISIBLE);
        // A new TextBackgroundAdapter is built on every tap and stored on the editor, from the
        // same layout and COLORS type that the colour tab uses.
        editor.textureAdapter = new TextBackgroundAdapter(editor, R.layout.d001527, ToolType.COLORS, editor);
        editor.backgroundColorGrid.setAdapter(editor.textureAdapter);
    }
}
