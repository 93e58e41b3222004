/*
 * Adapter over an int array of colour values. Each position inflates a fresh ImageView from
 * layoutResId and paints that colour as its background. A tap passes the same value to
 * callback.onTextBackgroundChanged.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Text background grid: one swatch per colour value of items; a tap hands the colour to the callback.
 */
public class TextBackgroundAdapter extends BaseAdapter {
    Context context;

    private int[] items;

    private int layoutResId;

    ItemSelectListener callback;

    public TextBackgroundAdapter(Context context, int layoutResId, int[] items, ItemSelectListener callback) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
        this.callback = callback;
    }

    public int getCount() {
        return items.length;
    }

    public Object getItem(int position) {
        return items[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the root of layoutResId to be an ImageView, otherwise getView throws
        // ClassCastException.
        ImageView cell = (ImageView) LayoutInflater.from(context).inflate(layoutResId, parent, false);
        final int item = items[position];
        // The value is used as a full ARGB colour, so an entry with alpha 0 draws an invisible
        // swatch that still reports its value when tapped.
        cell.setBackgroundColor(item);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onTextBackgroundChanged(item);
            }
        });
        return cell;
    }

}
