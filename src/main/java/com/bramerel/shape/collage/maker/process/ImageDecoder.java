/*
 * Decodes an image file in two passes, first reading only its size and then loading it shrunk by a
 * power of two to fit the requested box.
 */
package com.bramerel.shape.collage.maker.process;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Decodes a picture file at most about reqWidth x reqHeight (the callers pass the screen size).
 */
public class ImageDecoder {

    /**
     * Returns null when the file cannot be decoded; the callers test for that.
     */
    public static Bitmap decodeBitmap(Context context, int reqWidth, int reqHeight, boolean flag, Uri uri, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles until both sides fit, e.g. 4000x3000 into 1080x1920 stops at 4, giving 1000x750.
        while (options.outWidth / sampleSize > reqWidth || options.outHeight / sampleSize > reqHeight) {
            sampleSize *= 2;
        }
        // Must be turned off again, or the second call would also return only the bounds and no
        // pixels.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
