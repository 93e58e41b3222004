/*
 * Colour tab of CollageEditorActivity4's text panel: the click marks textColorButton active,
 * resets the other five buttons, then closes the keyboard for textEditText.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;

class TextColorListener2 implements View.OnClickListener {
    final CollageEditorActivity4 activity;

    TextColorListener2(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onClick(View v) {
        // All six buttons are written on each click before the panel swap, so the previous tab
        // needs no tracking.
        activity.textKbButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textColorButton.setBackgroundResource(R.color.colors2);
        activity.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textDoneButton.setBackgroundResource(R.drawable.image_text_14);
        CollageEditorActivity4.hideKeyboard(activity, activity.textEditText);
        // Only colorGrid stays visible, with a new ColorAdapter over ToolType.COLORS.
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.VISIBLE);
        activity.colorGrid2.setVisibility(View.GONE);
        activity.colorsLayout.setVisibility(View.GONE);
        // The activity is both the context and the colour callback for the new adapter.
        activity.colorAdapter = new ColorAdapter(activity, R.layout.d001527, ToolType.COLORS, activity);
        activity.colorGrid.setAdapter(activity.colorAdapter);
    }
}
