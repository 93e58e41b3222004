/*
 * Wraps a translucent, untitled Dialog that cannot be cancelled and shows an animated image with
 * an optional message. It is built once in the constructor. Callers create it, may call
 * setMessage, then call show and later dismiss.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class ProgressDialogHelper {
    private Activity activity;
    private AnimationDrawable animation;
    private Dialog dialog;
    private ImageView imageView;
    private TextView textView;

    public ProgressDialogHelper(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    @SuppressLint({"InflateParams"})
    private void initDialog() {
        // The translucent theme plus wrap_content sizing keep the dialog's window no larger than
        // its content.
        this.dialog = new Dialog(this.activity, android.R.style.Theme_Translucent);
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(this.activity.getLayoutInflater().inflate(R.layout.d001266, null));
        // Not cancelable, so back presses cannot close it; only dismiss does.
        this.dialog.setCancelable(false);
        this.imageView = (ImageView) this.dialog.findViewById(R.id.imageview_process);
        this.textView = (TextView) this.dialog.findViewById(R.id.textview_process);
        // The image view's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        this.animation = (AnimationDrawable) this.imageView.getDrawable();
        this.animation.setCallback(this.imageView);
        this.animation.setVisible(true, true);
    }

    public void show() {
        // Does nothing if the dialog is already showing, so a second call neither restarts the
        // animation nor shows the dialog again.
        if (this.animation != null && !this.dialog.isShowing()) {
            this.animation.start();
            this.dialog.show();
        }
    }

    public void setMessage(String msg) {
        // The message view keeps its layout visibility until a message is set, and then it is
        // forced visible.
        if (this.textView != null) {
            this.textView.setVisibility(View.VISIBLE);
            this.textView.setText(msg);
        }
    }

    public void dismiss() {
        // Stops the animation before closing; it can be called more than once.
        if (this.animation != null) {
            this.animation.stop();
        }
        this.dialog.dismiss();
    }
}
