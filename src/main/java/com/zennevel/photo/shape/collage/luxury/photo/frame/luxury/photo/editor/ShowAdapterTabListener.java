/*
 * Switches the text tool panel to its font tab. The font button gets the selected colors2
 * background, the other five buttons get the plain one, and the keyboard closes. The font grid is
 * then shown while both colour grids and the colour layout are hidden.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class ShowAdapterTabListener implements View.OnClickListener {
    final CollageEditorActivity4 activity;

    ShowAdapterTabListener(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onClick(View v) {
        activity.textKbButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textTypefaceButton.setBackgroundResource(R.color.colors2);
        activity.textColorButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        CollageEditorActivity4.hideKeyboard(activity, activity.textEditText);
        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.colorGrid2.setVisibility(View.GONE);
        activity.colorsLayout.setVisibility(View.GONE);
        // A new FontAdapter over fontPaths is built on every click and replaces the one already in
        // fontGrid.
        activity.fontAdapter = new FontAdapter(activity, R.layout.d001227, activity.fontPaths, activity);
        activity.fontGrid.setAdapter(activity.fontAdapter);
    }
}
