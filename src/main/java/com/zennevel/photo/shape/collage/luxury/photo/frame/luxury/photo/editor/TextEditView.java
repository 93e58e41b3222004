/*
 * An EditText with just the two standard constructors, one for code and one for inflation with
 * attributes; it adds no behaviour of its own.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text box of the text dialog.
 */
public class TextEditView extends EditText {

    public TextEditView(Context context) {
        super(context);
    }

    public TextEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
