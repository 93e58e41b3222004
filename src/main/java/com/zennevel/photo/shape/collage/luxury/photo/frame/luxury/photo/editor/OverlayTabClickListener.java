/*
 * One of the tab handlers that share the owner's six tab buttons and four panels: a click switches
 * the dialog to the color tab and rebuilds colorGrid's adapter from scratch.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Highlights colorButton and shows only colorGrid, with the keyboard hidden and fontGrid,
 * colorGrid2 and colorsRow gone.
 */
class OverlayTabClickListener implements View.OnClickListener {

    final CollageEditActivity owner;

    OverlayTabClickListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Only colorButton gets the colors2 background; the other five go back to image_text_14,
        // the inactive look every tab listener uses.
        this.owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.colorButton.setBackgroundResource(R.color.colors2);
        this.owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
        CollageEditActivity.hideKeyboard(this.owner, this.owner.textEditor);
        this.owner.fontGrid.setVisibility(View.GONE);
        this.owner.colorGrid.setVisibility(View.VISIBLE);
        this.owner.colorGrid2.setVisibility(View.GONE);
        this.owner.colorsRow.setVisibility(View.GONE);
        // The adapter is recreated on each click and kept in colorAdapter.
        this.owner.colorAdapter = new ColorAdapter(this.owner, R.layout.d001527, ToolType.COLORS, this.owner);
        this.owner.colorGrid.setAdapter(this.owner.colorAdapter);
    }
}
