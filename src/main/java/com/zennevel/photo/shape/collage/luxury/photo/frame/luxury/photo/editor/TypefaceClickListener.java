/*
 * Font tab handler for PhotoEditorActivity's text dialog, using the same steps as EditorActivity's
 * font tab. It resets six tab backgrounds, marks textTypefaceButton with colors2, hides the
 * keyboard for textEdit, and hides the three colour views.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Font tab of the text dialog: shows only fontGrid, with the fonts of fontPaths.
 */
class TypefaceClickListener implements View.OnClickListener {
    final PhotoEditorActivity editor;

    TypefaceClickListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.textKeyboardButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textTypefaceButton.setBackgroundResource(R.color.colors2);
        editor.textColorButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textTextureButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
        editor.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        PhotoEditorActivity.hideKeyboard(editor, editor.textEdit);
        editor.fontGrid.setVisibility(View.VISIBLE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.colorGrid2.setVisibility(View.GONE);
        editor.colorsLayout.setVisibility(View.GONE);
        // A new FontAdapter is built from fontPaths on every click, with the editor as its
        // callback. It is stored in editor.fontAdapter, so other code reading that field sees the
        // latest one.
        editor.fontAdapter = new FontAdapter(editor, R.layout.d001227, editor.fontPaths, editor);
        editor.fontGrid.setAdapter(editor.fontAdapter);
    }
}
