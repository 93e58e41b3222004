/*
 * Closes the dialog and launches ImagePickerActivity for a result under request code 105, so the
 * activity's result handler can tell this pick from other requests.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenSecondaryActivityListener implements View.OnClickListener {
    final CollageEditorActivity4 activity;
    private final Dialog dialog;

    OpenSecondaryActivityListener(CollageEditorActivity4 component, Dialog dialog1) {
        activity = component;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), 105);
    }
}
