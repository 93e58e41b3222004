/*
 * Colour tab of the text editor in EditorActivity. It highlights the colour button, resets the
 * other five tool buttons and hides the keyboard. Of the four panels it touches, it leaves only
 * colorGrid visible. Each click builds a new COLORS ColorAdapter with the host as its listener,
 * stores it on the host and sets it on the grid.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class StyleTabClickListener2 implements View.OnClickListener {
    final EditorActivity host;

    StyleTabClickListener2(EditorActivity host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.kbButton
                .setBackgroundResource(R.drawable.image_text_14);
        host.typefaceButton
                .setBackgroundResource(R.drawable.image_text_14);
        host.colorButton.setBackgroundResource(R.color.colors2);

        host.texturesButton
                .setBackgroundResource(R.drawable.image_text_14);
        host.alignButton.setBackgroundResource(R.drawable.image_text_14);
        host.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        EditorActivity.hideKeyboard(host, host.textEditor);
        host.fontGrid.setVisibility(View.GONE);
        host.colorGrid.setVisibility(View.VISIBLE);
        host.colorGrid2.setVisibility(View.GONE);
        host.colorsLayout.setVisibility(View.GONE);
        host.colorAdapter = new ColorAdapter(host,
                R.layout.d001527, ToolType.COLORS,
                host);
        host.colorGrid.setAdapter(host.colorAdapter);

    }
}
