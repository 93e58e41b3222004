package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Highlights typefaceButton and shows only fontGrid, while colorGrid, colorGrid2 and colorsRow
 * are hidden.
 */
class PatternTabClickListener implements View.OnClickListener {

    final CollageEditActivity owner;

    PatternTabClickListener(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.typefaceButton.setBackgroundResource(R.color.colors2);
        this.owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
        this.owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
        CollageEditActivity.hideKeyboard(this.owner, this.owner.textEditor);
        this.owner.fontGrid.setVisibility(View.VISIBLE);
        this.owner.colorGrid.setVisibility(View.GONE);
        this.owner.colorGrid2.setVisibility(View.GONE);
        this.owner.colorsRow.setVisibility(View.GONE);
        // fontGrid is filled by a FontAdapter built from fontPaths, and it is rebuilt on every
        // click.
        this.owner.fontAdapter = new FontAdapter(this.owner, R.layout.d001227, this.owner.fontPaths, this.owner);
        this.owner.fontGrid.setAdapter(this.owner.fontAdapter);
    }
}
