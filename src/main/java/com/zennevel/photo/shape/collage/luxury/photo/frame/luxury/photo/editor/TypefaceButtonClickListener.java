/*
 * Font tab handler for EditorActivity's text panel, holding no state of its own. Each click resets
 * the tab backgrounds, hides the keyboard for textEditor, makes the font grid the visible panel
 * and gives the grid a new adapter.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Font tab. It highlights typefaceButton and shows only fontGrid.
 */
class TypefaceButtonClickListener implements View.OnClickListener {
    /**
     * The activity whose views and fontAdapter field every click reads and replaces.
     */
    final EditorActivity host;

    TypefaceButtonClickListener(EditorActivity host) {
        this.host = host;
    }

    public void onClick(View v) {
        // The five other tab buttons go back to image_text_14, and only typefaceButton gets the
        // colors2 colour; that colour is what marks the active tab.
        host.kbButton
                .setBackgroundResource(R.drawable.image_text_14);
        host.typefaceButton
                .setBackgroundResource(R.color.colors2);
        host.colorButton
                .setBackgroundResource(R.drawable.image_text_14);

        host.texturesButton
                .setBackgroundResource(R.drawable.image_text_14);
        host.alignButton.setBackgroundResource(R.drawable.image_text_14);
        host.textDoneButton
                .setBackgroundResource(R.drawable.image_text_14);
        EditorActivity.hideKeyboard(host, host.textEditor);
        host.fontGrid.setVisibility(View.VISIBLE);
        host.colorGrid.setVisibility(View.GONE);
        host.colorGrid2.setVisibility(View.GONE);
        host.colorsLayout.setVisibility(View.GONE);
        // A new FontAdapter is built from host.fontPaths on every click, with the host as the
        // selection callback.
        host.fontAdapter = new FontAdapter(host,
                R.layout.d001227, host.fontPaths, host);
        host.fontGrid.setAdapter(host.fontAdapter);

    }
}
