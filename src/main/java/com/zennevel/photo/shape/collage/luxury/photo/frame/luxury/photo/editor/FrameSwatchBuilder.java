/*
 * Rebuilds a LinearLayout as a row of square swatches, one per frame drawable in
 * FrameDrawableIds.frameIds, each wired to a FrameSwatchClickListener that reports the swatch's id
 * to the given ItemSelectListener.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Fills a row with one square ImageView for each entry in FrameDrawableIds.frameIds.
 */
public class FrameSwatchBuilder {

    public static ArrayList items = new ArrayList<>();
    public static String token = "akhulakhutkhu";

    public static void populateFrameSwatches(Context context, LinearLayout linearLayout, ItemSelectListener listener, int id) {
        // The side length is R.dimen.textureSize in pixels, truncated from float, and is used for
        // both width and height.
        int width = (int) context.getResources().getDimension(R.dimen.textureSize);
        int height = width;
        if (linearLayout != null) {
            // Clearing first keeps a repeated call from adding a second set of swatches.
            linearLayout.removeAllViewsInLayout();
        }

        final int[] frames = FrameDrawableIds.frameIds;

        for (int i = 0; i < frames.length; i++) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    width, height);
            params.setMargins(5, 5, 5, 5);

            ImageView currentIcon = new ImageView(context);
            currentIcon.setLayoutParams(params);
            currentIcon.setImageResource(frames[i]);
            // Storing the resource id as the view id lets the click listener report the frame
            // without a lookup.
            currentIcon.setId(frames[i]);
            currentIcon
                    .setOnClickListener(new FrameSwatchClickListener(listener,
                            currentIcon));
            linearLayout.addView(currentIcon);
        }
    }

}
