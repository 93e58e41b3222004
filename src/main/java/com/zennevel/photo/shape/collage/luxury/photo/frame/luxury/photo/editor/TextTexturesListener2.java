/*
 * Handles the background tab in CollageEditorActivity4's text dialog. It gives textTexturesButton
 * colors2 and resets the other five buttons to image_text_14, then closes the keyboard for
 * textEditText. After the panels switch, colorGrid2 gets a freshly built TextBackgroundAdapter.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextTexturesListener2 implements View.OnClickListener {
    /**
     * The activity whose buttons, grids and textureAdapter are changed; it is fixed at
     * construction.
     */
    final CollageEditorActivity4 activity;

    TextTexturesListener2(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onClick(View v) {
        activity.textKbButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textColorButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textTexturesButton.setBackgroundResource(R.color.colors2);
        activity.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        // The keyboard is hidden first, before the visibility changes below.
        CollageEditorActivity4.hideKeyboard(activity, activity.textEditText);
        // Shows colorGrid2 and colorsLayout (the background colours) and hides the font and
        // color grids.
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.colorGrid2.setVisibility(View.VISIBLE);
        activity.colorsLayout.setVisibility(View.VISIBLE);
        // A new COLORS adapter is built and stored in textureAdapter on every click; the activity
        // serves as both the context and the last argument.
        activity.textureAdapter = new TextBackgroundAdapter(activity, R.layout.d001527, ToolType.COLORS, activity);
        activity.colorGrid2.setAdapter(activity.textureAdapter);
    }
}
