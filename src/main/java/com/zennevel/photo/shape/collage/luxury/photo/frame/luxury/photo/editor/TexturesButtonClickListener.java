/*
 * Handles the texture tab in EditorActivity's text dialog. It resets kbButton, typefaceButton,
 * colorButton, alignButton and textDoneButton to image_text_14 and closes the keyboard for
 * textEditor. colorGrid2 then receives a new colour adapter.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Texture tab. It highlights texturesButton, hides fontGrid and colorGrid, and shows colorGrid2
 * and colorsLayout.
 */
class TexturesButtonClickListener implements View.OnClickListener {
    /**
     * The activity whose buttons, grids and textureAdapter this handler changes.
     */
    final EditorActivity host;

    TexturesButtonClickListener(EditorActivity host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.kbButton
                .setBackgroundResource(R.drawable.image_text_14);
        host.typefaceButton
                .setBackgroundResource(R.drawable.image_text_14);
        host.colorButton.setBackgroundResource(R.drawable.image_text_14);

        host.texturesButton
                .setBackgroundResource(R.color.colors2);
        host.alignButton.setBackgroundResource(R.drawable.image_text_14);
        // textDoneButton is reset along with the tab buttons, so texturesButton ends up the only
        // one with colors2.
        host.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        // The keyboard is closed before the grids switch, so the colour grid is not covered.
        EditorActivity.hideKeyboard(host, host.textEditor);
        host.fontGrid.setVisibility(View.GONE);
        host.colorGrid.setVisibility(View.GONE);
        host.colorGrid2.setVisibility(View.VISIBLE);
        host.colorsLayout.setVisibility(View.VISIBLE);
        // A new TextBackgroundAdapter replaces host.textureAdapter on every click. The host is also
        // passed as the listener.
        host.textureAdapter = new TextBackgroundAdapter(host,
                R.layout.d001527, ToolType.COLORS,
                host);
        host.colorGrid2.setAdapter(host.textureAdapter);

    }
}
