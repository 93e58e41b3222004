package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Highlights texturesButton, hides the keyboard and shows colorGrid2 and colorsRow while hiding
 * fontGrid and colorGrid.
 */
class ListTabClickListener implements View.OnClickListener {

    final CollageEditActivity owner;

    ListTabClickListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.typefaceButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.texturesButton.setBackgroundResource(R.color.colors2);
        this.owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
        CollageEditActivity.hideKeyboard(this.owner, this.owner.textEditor);
        this.owner.fontGrid.setVisibility(View.GONE);
        this.owner.colorGrid.setVisibility(View.GONE);
        this.owner.colorGrid2.setVisibility(View.VISIBLE);
        this.owner.colorsRow.setVisibility(View.VISIBLE);
        // A fresh TextBackgroundAdapter is built on every click instead of reusing the existing one.
        this.owner.textureAdapter = new TextBackgroundAdapter(this.owner, R.layout.d001527, ToolType.COLORS, this.owner);
        this.owner.colorGrid2.setAdapter(this.owner.textureAdapter);
    }
}
