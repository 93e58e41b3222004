/*
 * Grid adapter that lists font asset paths and previews each one in its own typeface. For each
 * row, getView tags a TextView with the path, loads that typeface from assets and attaches a
 * FontItemClickListener. That listener hands the tag back to the ItemSelectListener callback, and
 * the row count follows fontNames.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class FontAdapter extends BaseAdapter {
    Context context;

    private String[] fontNames;

    private int layoutResId;

    private DisplayImageOptions imageOptions;

    /**
     * Receives onFontSelected from FontItemClickListener, which reaches it through this
     * package-visible field.
     */
    ItemSelectListener callback;

    public FontAdapter(Context context, int layoutResId, String[] fontNames,
                       ItemSelectListener callback) {
        this.context = context;
        this.callback = callback;
        this.layoutResId = layoutResId;
        this.fontNames = fontNames;

        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loaders_1)// 加载图片时的图片
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)// 没有图片资源时的默认图片
                .showImageOnFail(android.R.drawable.ic_menu_gallery)// 加载失败时的图片
                .build();
    }

    public int getCount() {
        return fontNames.length;
    }

    /**
     * Items are not looked up through the adapter; the font path travels in the view's tag
     * instead.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for each position. The asset path drives both the preview and the
        // tag, so position 2 shows and reports fontNames[2].
        View newView = LayoutInflater.from(context).inflate(
                R.layout.d001227, parent, false);
        TextView textView = (TextView) newView
                .findViewById(R.id.textView_Font);
        textView.setTag(fontNames[position]);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontNames[position]));
        textView.setOnClickListener(new FontItemClickListener(this, textView));
        return newView;
    }

}
