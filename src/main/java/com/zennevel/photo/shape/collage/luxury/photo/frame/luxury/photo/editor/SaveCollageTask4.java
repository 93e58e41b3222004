/*
 * Saves the TextEditorActivity's collage off the UI thread, in the order onPreExecute (loading
 * dialog), saveInBackground (trim, name, save), onPostExecute (dismiss, toast, navigate). Width
 * and height are captured in the constructor, so the zero-size check uses the original size even
 * after the bitmap field is replaced by the trimmed copy. The saved flag is written on the
 * background thread and read afterwards in onPostExecute.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerel.shape.collage.maker.process.LoadingDialog;

import java.util.Calendar;

/**
 * Trims and saves the collage in the background; on success opens CreationsActivity2 and asks the
 * editor to show an interstitial.
 */
public class SaveCollageTask4 extends AsyncTask {
    /**
     * Starts as the caller's bitmap and is replaced by trimTransparent's result once
     * saveInBackground runs.
     */
    private Bitmap bitmap;
    private Context context;
    private int imageHeight;
    private int imageWidth;
    private LoadingDialog loadingDialog;
    /**
     * False until the gallery save reports success; a skipped save leaves it false.
     */
    private boolean saved;
    final TextEditorActivity editor;

    public SaveCollageTask4(TextEditorActivity editor, Context context, Bitmap bitmap2) {
        this.editor = editor;
        this.context = context;
        this.imageWidth = bitmap2.getWidth();
        this.imageHeight = bitmap2.getHeight();
        this.bitmap = bitmap2;
    }

    // Crops away the fully transparent margins around the drawn content.
    private Bitmap trimTransparent(Bitmap bitmap2) {
        int width = bitmap2.getWidth();
        int height = bitmap2.getHeight();
        // i and i3 track the highest and lowest content rows, i4 and i2 the highest and lowest
        // content columns.
        int i = 0;
        // i2 and i3 start at the full width and height so any content pixel lowers them; i and i4
        // start at 0 so any content pixel raises or keeps them.
        int i2 = width;
        int i3 = height;
        int i4 = 0;
        for (int i5 = 0; i5 < bitmap2.getWidth(); i5++) {
            for (int i6 = 0; i6 < bitmap2.getHeight(); i6++) {
                // Only a pixel whose whole value is 0 counts as empty; alpha 0 with non-zero
                // colour bits still counts as content.
                if (bitmap2.getPixel(i5, i6) != 0) {
                    if (i3 > i6) {
                        i3 = i6;
                    }
                    if (i < i6) {
                        i = i6;
                    }
                    if (i2 > i5) {
                        i2 = i5;
                    }
                    if (i4 < i5) {
                        i4 = i5;
                    }
                }
            }
        }
        // After these two lines i4 and i hold the crop width and height rather than the last
        // column and row. Example: content only at (2,3) and (5,6) gives i2=2, i4=5-2+1=4, i3=3,
        // i=6-3+1=4, a 4x4 crop at (2,3).
        i4 = i4 - i2 + 1;
        i = i - i3 + 1;
        // With no content the size is not positive and the bitmap is returned uncropped.
        return (i4 <= 0 || i <= 0) ? bitmap2 : Bitmap.createBitmap(bitmap2, i2, i3, i4, i);
    }

    /**
     * Runs on the background thread through doInBackground, which calls it with no arguments.
     */
    protected Void saveInBackground(Void... voidArr) {
        // A zero-sized source skips trimming and saving, leaving saved false so the failure toast
        // shows.
        if (!(this.imageWidth == 0 || this.imageHeight == 0)) {
            this.bitmap = trimTransparent(this.bitmap);
            // The name is the app name, an underscore and the current millis.
            AppConstants.fileName = new StringBuilder(String.valueOf(this.context.getString(R.string.app_name))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
            this.saved = this.editor.saveBitmapToGallery("", 100, this.bitmap);
        }
        return null;
    }

    /**
     * The loading dialog appears before the background work; onPostExecute dismisses it on both
     * outcomes.
     */
    protected void onPreExecute() {
        this.loadingDialog = new LoadingDialog(this.context);
        this.loadingDialog.setMessage("Saving Photo...");
        this.loadingDialog.show();
        super.onPreExecute();
    }

    protected void onPostExecute(Void voidR) {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        if (this.saved) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            AppConfig.creationsMode = 2;
            Intent intent = new Intent(this.context, CreationsActivity2.class);
            this.context.startActivity(intent);
            this.editor.showInterstitialOrFallback();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        // Calling through super reaches AsyncTask's own implementation directly, not the
        // onPostExecute(Object) override below, so control does not loop back into this method.
        super.onPostExecute(voidR);
    }

    /**
     * Since the class extends raw AsyncTask, this and onPostExecute(Object) are the real
     * overrides; both forward to the typed methods.
     */
    @Override
    protected Object doInBackground(Object... os) {
        // saveInBackground takes varargs, so this call passes an empty array and the incoming
        // Object parameters are dropped.
        return saveInBackground();
    }

    @Override
    protected void onPostExecute(Object o) {
        // The background result is always null, and casting null to Void always succeeds.
        onPostExecute((Void) o);
    }
}
