/*
 * Wraps a translucent, non-cancelable, title-less Dialog that shows an inflated layout holding an
 * animated image and a text line. The constructor builds everything once through initDialog, so
 * the other methods only drive views that already exist. show starts the frame animation and opens
 * the dialog, setMessage reveals and fills the text view, and dismiss stops the animation and
 * closes the dialog.
 */
package com.bramerel.shape.collage.maker.process;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor.R;

public class LoadingDialog {

    private AnimationDrawable animation;

    private Context context;

    private Dialog dialog;

    private ImageView imageView;

    private TextView textView;

    public LoadingDialog(Context context) {
        this.context = context;
        initDialog();
    }

    @SuppressLint({"InflateParams"})
    private void initDialog() {
        this.dialog = new Dialog(this.context, android.R.style.Theme_Translucent);
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The cast needs the Context to be an Activity, because its layout inflater is used; any
        // other Context throws ClassCastException here.
        this.dialog.setContentView(((Activity) this.context).getLayoutInflater().inflate(R.layout.d001266, null));
        this.dialog.setCancelable(false);
        this.imageView = (ImageView) this.dialog.findViewById(R.id.imageview_process);
        this.textView = (TextView) this.dialog.findViewById(R.id.textview_process);
        // The image view's drawable must be an AnimationDrawable, or this cast throws.
        this.animation = (AnimationDrawable) this.imageView.getDrawable();
        // Binding the callback to the image view makes each frame change redraw it, and
        // setVisible(true, true) resets the animation to its first frame.
        this.animation.setCallback(this.imageView);
        this.animation.setVisible(true, true);
    }

    public void show() {
        // The isShowing check keeps a second call from restarting the animation on a dialog that
        // is already open.
        if (this.animation != null && !this.dialog.isShowing()) {
            this.animation.start();
            this.dialog.show();
        }
    }

    public void setMessage(String msg) {
        if (this.textView != null) {
            this.textView.setVisibility(View.VISIBLE);
            this.textView.setText(msg);
        }
    }

    public void dismiss() {
        if (this.animation != null) {
            this.animation.stop();
        }
        this.dialog.dismiss();
    }
}
