/*
 * Loads the photo from the "inputpath" extra at screen size and wires three buttons that each set
 * effect and preview it as a colour filter on the ImageView. On done, the photo is drawn through
 * that filter into a new ARGB_8888 bitmap and handed to ProcessedImageSaveTask. The task calls
 * onImageSaved with the stored path, which becomes the "savepath" result before the activity
 * finishes. Previews never change photo itself; only the done handler bakes the filter in.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.shape.collage.maker.callback.SaveCallback;
import com.bramerel.shape.collage.maker.process.ImageDecoder;
import com.bramerel.shape.collage.maker.process.ProcessedImageSaveTask;

/**
 * The photo effect screen: shows the photo at "inputpath" with the colour effect picked under it;
 * done draws that effect into the photo, saves it through ProcessedImageSaveTask and returns the
 * saved file as "savepath". Back leaves the result RESULT_CANCELED.
 */
public class CreationViewerActivity extends Activity implements SaveCallback {
    Bitmap photo;
    /** The picked effect; null for the original colours. */
    ColorMatrix effect;
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creation_viewer);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Decoded once against the display's pixel size; every preview and the saved result use
        // this bitmap's dimensions.
        photo = ImageDecoder.decodeBitmap(this, metrics.widthPixels, metrics.heightPixels, true, null,
                getIntent().getStringExtra("inputpath"));
        image = (ImageView) findViewById(R.id.viewer_image);
        image.setImageBitmap(photo);
        ColorMatrix gray = new ColorMatrix();
        // Saturation 0 collapses each pixel to its luminance, giving grey.
        gray.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix();
        // Scales red, green, blue and alpha by 1, 0.85, 0.65 and 1; e.g. a grey of 200 becomes
        // 200, 170, 130.
        sepia.setScale(1f, 0.85f, 0.65f, 1f);
        // preConcat makes the grey step run first, so the tint applies to the desaturated pixel
        // rather than the original colour.
        sepia.preConcat(gray);
        // The original button gets a null matrix, which clears the preview filter and sets effect
        // to null, so done saves the photo uncoloured.
        onEffect(R.id.viewer_original, null);
        onEffect(R.id.viewer_gray, gray);
        onEffect(R.id.viewer_sepia, sepia);
        findViewById(R.id.viewer_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task recycles the bitmap it is given, so it gets a new one with the effect drawn in.
                Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                // With no effect picked, the paint has no filter, so the copy is a plain redraw of
                // photo.
                if (effect != null) {
                    paint.setColorFilter(new ColorMatrixColorFilter(effect));
                }
                new Canvas(result).drawBitmap(photo, 0, 0, paint);
                new ProcessedImageSaveTask(CreationViewerActivity.this, result).execute();
            }
        });
    }

    /** A tap on the button shows the photo with the effect. */
    private void onEffect(int buttonId, final ColorMatrix matrix) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored so the done handler draws with the same matrix the preview shows.
                effect = matrix;
                image.setColorFilter(matrix == null ? null : new ColorMatrixColorFilter(matrix));
            }
        });
    }

    @Override
    public void onImageSaved(String path) {
        // Reached only through the save callback, so leaving by back keeps the default canceled
        // result.
        setResult(RESULT_OK, new Intent().putExtra("savepath", path));
        finish();
    }
}
