/*
 * Typeface tab of CollageEditorActivity's text tools. It resets the five other tool buttons, hides
 * the keyboard and leaves fontGrid as the only visible panel among the four it touches. It
 * installs a new FontAdapter over fontPaths with the activity as its ItemSelectListener, so a
 * tapped font comes back to the activity through onFontSelected.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

/**
 * Typeface tab: highlights the typeface button and shows the font grid with a new FontAdapter.
 */
class TypefaceClick implements View.OnClickListener {
    final CollageEditorActivity owner;

    TypefaceClick(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.keyboardButton.setBackgroundResource(R.drawable.image_text_14);
        owner.typefaceButton.setBackgroundResource(R.color.colors2);
        owner.colorButton.setBackgroundResource(R.drawable.image_text_14);
        owner.texturesButton.setBackgroundResource(R.drawable.image_text_14);
        owner.alignButton.setBackgroundResource(R.drawable.image_text_14);
        owner.doneButton.setBackgroundResource(R.drawable.image_text_14);
        CollageEditorActivity.hideKeyboard(owner, owner.textEditor);
        owner.fontGrid.setVisibility(View.VISIBLE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.backgroundGrid.setVisibility(View.GONE);
        owner.colorsRow.setVisibility(View.GONE);
        owner.fontAdapter = new FontAdapter(owner, R.layout.d001227, owner.fontPaths, owner);
        owner.fontGrid.setAdapter(owner.fontAdapter);
    }
}
