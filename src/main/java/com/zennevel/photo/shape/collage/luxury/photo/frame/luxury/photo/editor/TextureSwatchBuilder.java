/*
 * Rebuilds a LinearLayout as a row of square swatches, one per entry of FrameDrawableIds.frameIds,
 * each wired to a TextureSwatchClickListener that passes the swatch's id to the given
 * ItemSelectListener.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Fills a row with one square ImageView for each entry in FrameDrawableIds.frameIds.
 */
public class TextureSwatchBuilder {

    public static ArrayList items = new ArrayList<>();

    public static void populateTextureSwatches(Context context, LinearLayout linearLayout, ItemSelectListener listener, int id) {

        // getDimension gives pixels as a float and the cast truncates, so 72.9 makes a 72-pixel
        // square.
        int width = (int) context.getResources().getDimension(
                R.dimen.textureSize);
        int height = width;
        if (linearLayout != null) {
            // Clearing first keeps repeated calls from stacking duplicate swatches.
            linearLayout.removeAllViewsInLayout();
        }

        final int[] textures = FrameDrawableIds.frameIds;

        for (int i = 0; i < textures.length; i++) {
            final int index = i;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    width, height);
            params.setMargins(5, 5, 5, 5);

            ImageView currentIcon = new ImageView(context);
            currentIcon.setLayoutParams(params);
            currentIcon.setImageResource(textures[index]);
            // The view id is the resource id itself, which is the value onFrameSelected receives.
            currentIcon.setId(textures[index]);
            currentIcon
                    .setOnClickListener(new TextureSwatchClickListener(listener,
                            currentIcon));

            linearLayout.addView(currentIcon);
        }
    }

}
