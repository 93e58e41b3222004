/*
 * Draws a string once into an ARGB_8888 bitmap that just fits it and stores the result in the
 * bitmap inherited from CanvasItem. The paint is anti-aliased and uses the given size and colour,
 * with a font loaded from assets when a path is given.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A line of text on the canvas, rendered once in its font, size and colour. A null font gives
 * the default typeface.
 */
public class TextSticker extends CanvasItem {

    public TextSticker(String text, String fontPath, int textSize, int color, String colorHex, Resources res,
            Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        if (fontPath != null) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Both sizes are rounded up and kept at least 1, because createBitmap rejects zero; empty
        // text still gives a 1-pixel-wide bitmap.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        // ascent is negative, so descent minus ascent is the full line height; for example ascent
        // -37.1 and descent 9.8 give ceil(46.9) = 47.
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawing at baseline -ascent puts the top of the tallest glyph at y 0, so nothing is
        // clipped above.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
    }
}
