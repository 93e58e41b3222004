/*
 * Shows a yes/no delete confirmation over CreationsActivity when clicked. Each click builds a new
 * dialog from layout d001294. Its yes and no buttons get listeners that receive both this
 * listener, to reach the activity, and the dialog, so they can close it.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class DeleteCreationClickListener implements View.OnClickListener {
   final CreationsActivity activity;

   DeleteCreationClickListener(CreationsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      final Dialog dialog = new Dialog(activity);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.d001294);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Touching outside the dialog does not close it, so the user has to answer with one of the
      // two buttons; the transparent window background lets the layout's own shape show.
      dialog.setCanceledOnTouchOutside(false);
      Button yesButton = (Button)dialog.findViewById(R.id.dialogYes);
      Button noButton = (Button)dialog.findViewById(R.id.dialogNo);
      ((TextView) dialog.findViewById(R.id.textViewName)).setText("Are you sure you want to delete Your Creation?. You will lose it permanently.");
      yesButton.setOnClickListener(new ConfirmDeleteCreationListener(this, dialog));
      noButton.setOnClickListener(new CancelDeleteCreationListener(this, dialog));
      dialog.show();
   }
}
