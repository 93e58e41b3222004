/*
 * Click handler for one font row. It forwards the TextView's tag, which FontAdapter set to the
 * font path, to the adapter's callback through onFontSelected.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;
import android.widget.TextView;

class FontItemClickListener implements View.OnClickListener {
    final FontAdapter adapter;
    private final TextView textView;

    FontItemClickListener(FontAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onFontSelected(textView.getTag());
    }
}
