/*
 * Handles Done in CollageEditorActivity4's text dialog. Non-empty text in textEditText is frozen,
 * the tab buttons are reset with Done marked, the keyboard is hidden and stickerView stops
 * drawing. A captured bitmap of the field then goes into a new StickerItem, which is added,
 * placed, redrawn, and the dialog is dismissed. Unlike the other Done handlers, the item is marked
 * unselected instead of non-editable.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;
import android.widget.Toast;

class TextDoneListener3 implements View.OnClickListener {
    /**
     * The activity whose text views, stickerView and textDialog are used; it is fixed at
     * construction.
     */
    final CollageEditorActivity4 activity;

    TextDoneListener3(CollageEditorActivity4 component) {
        activity = component;
    }

    @Override
    public void onClick(View v) {
        // Empty text only shows a toast. The dialog stays open and no sticker is added.
        if (activity.textEditText.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }

        // Touch focus, focus and the current focus are dropped, in that order, before the field is
        // captured below.
        activity.textEditText.setFocusableInTouchMode(false);
        activity.textEditText.setFocusable(false);
        activity.textEditText.clearFocus();
        // Five buttons go back to image_text_14 and textDoneButton alone gets colors2.
        activity.textKbButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textColorButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
        activity.textDoneButton.setBackgroundResource(R.color.colors2);
        CollageEditorActivity4.hideKeyboard(activity, activity.textEditText);
        activity.stickerView.setDrawMode(false);

        // The capture happens inline, so the sticker holds a bitmap of textEditText as it looks at
        // this moment.
        StickerItem textItem = new StickerItem(CollageEditorActivity4.captureView(activity.textEditText), activity.getResources());
        activity.stickerView.addItem(textItem);
        // setSelected(false) is called here, where the other Done handlers call
        // setEditable(false).
        textItem.setSelected(false);
        textItem.setSticker(true);

        // The sizes are taken from stickerView's current image, which must not be null here.
        int[] viewSize = {activity.stickerView.getImage().getWidth(), activity.stickerView.getImage().getHeight()};
        activity.stickerView.placeSticker(activity, true, viewSize);
        activity.stickerView.invalidate();
        activity.textDialog.dismiss();
    }
}
