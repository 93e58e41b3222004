/*
 * Switches the text editor to its font tab. It highlights typefaceButton, resets the other five
 * tab buttons and hides the keyboard. It then shows fontGrid while hiding both color grids and
 * colorsLayout, and fills the grid with a fresh FontAdapter over fontAssetPaths.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class FontTabClickListener implements View.OnClickListener {
    final TextEditorActivity editor;

    FontTabClickListener(TextEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        // The active tab gets color colors2 and every other tab gets drawable image_text_14, the
        // same scheme KeyboardTabClickListener uses.
        this.editor.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        this.editor.typefaceButton.setBackgroundResource(R.color.colors2);
        this.editor.colorButton.setBackgroundResource(R.drawable.image_text_14);
        this.editor.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        this.editor.alignButton.setBackgroundResource(R.drawable.image_text_14);
        this.editor.doneButton.setBackgroundResource(R.drawable.image_text_14);
        TextEditorActivity.hideKeyboard(this.editor, this.editor.textEditor);
        this.editor.fontGrid.setVisibility(View.VISIBLE);
        this.editor.colorGrid.setVisibility(View.GONE);
        this.editor.backgroundColorGrid.setVisibility(View.GONE);
        this.editor.colorsLayout.setVisibility(View.GONE);
        // A new adapter is built on every click and stored in the editor's shared gridHelper
        // field, replacing the previous one.
        this.editor.gridHelper = new FontAdapter(this.editor, R.layout.d001227, this.editor.fontAssetPaths, this.editor);
        this.editor.fontGrid.setAdapter(this.editor.gridHelper);
    }
}
