/*
 * Save flow for EditorActivity: onPreExecute shows a LoadingDialog, doInBackground trims the
 * bitmap and writes it through editor.saveToGallery, and onPostExecute closes the dialog and
 * reports. The constructor records the original width and height, and those copies, not the
 * trimmed bitmap, decide whether saving is attempted. Fields written on the background thread are
 * read in onPostExecute, which AsyncTask runs after doInBackground.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerel.shape.collage.maker.process.LoadingDialog;

import java.util.Calendar;

/**
 * Trims transparent margins from the bitmap and saves it to the gallery. On success it opens the
 * creations screen.
 */
public class SaveCroppedPhotoTask3 extends AsyncTask<Void, Void, Void> {

    /**
     * Holds saveToGallery's result; stays false when the bitmap is zero-sized.
     */
    private boolean saved;

    /**
     * Set to trimTransparent's result in doInBackground before the save.
     */
    private Bitmap bitmap;
    private int bitmapWidth;
    private int bitmapHeight;
    private Context context;

    /**
     * mBitmap must be non-null, since its size is read here at construction.
     */
    public SaveCroppedPhotoTask3(EditorActivity editor, Context mContext, Bitmap mBitmap) {
        this.editor = editor;
        this.context = mContext;
        this.bitmapWidth = mBitmap.getWidth();
        this.bitmapHeight = mBitmap.getHeight();
        this.bitmap = mBitmap;
    }

    /**
     * Created in onPreExecute; onPostExecute dismisses it only if it was set.
     */
    private LoadingDialog mProgress;

    /**
     * Crops to the bounding box of non-transparent pixels. A fully transparent bitmap is returned
     * unchanged.
     */
    private Bitmap trimTransparent(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth  = bmp.getWidth();
        int smallX=0, largeX=0;
        int smallY=0, largeY=0;

        // Minimums start at the far edge and maximums at 0, so the first kept pixel sets all four
        // bounds.
        smallX = imgWidth;
        smallY = imgHeight;
        largeX = 0;
        largeY = 0;

        // Loops column by column with one getPixel call per pixel, so the cost grows with width
        // times height. Example: a 5x4 bitmap whose only kept pixels are (1,2) and (3,2) yields
        // smallX=1, largeX=3 and smallY=largeY=2, so the crop is 3 wide and 1 high starting at
        // (1,2).
        for(int w=0; w< bmp.getWidth(); w++){
            for(int h=0; h< bmp.getHeight(); h++){
                // Only the exact value 0 counts as empty. 0x00FF0000 has zero alpha but is still
                // kept, because its color bits are set.
                if(bmp.getPixel(w, h) != Color.TRANSPARENT) {

                    if(smallX > w) {
                        smallX = w;
                    }
                    if(largeX < w) {
                        largeX = w;
                    }

                    if(smallY > h) {
                        smallY = h;
                    }
                    if(largeY < h) {
                        largeY = h;
                    }
                }

            }
        }

        // A single kept column gives a width of 1, and likewise a single kept row gives a height
        // of 1. With nothing kept the size is not positive and the untrimmed bitmap is returned.
        imgWidth = largeX - smallX + 1;

        imgHeight = largeY - smallY + 1;

        // Both sides must be positive, because Bitmap.createBitmap rejects a zero width or height.
        if(imgWidth>0 && imgHeight>0) {
            Bitmap b = Bitmap.createBitmap(bmp, smallX, smallY, imgWidth, imgHeight);
            return b;
        } else {

            return bmp;
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // A zero-sized bitmap is never saved, so saved stays false and the failure toast is shown.
        if (bitmapWidth != 0 && bitmapHeight != 0)
        {
            bitmap = trimTransparent(bitmap);
            // AppConstants.fileName is assigned from the app name plus a millisecond timestamp
            // before saveToGallery runs.
            AppConstants.fileName = context.getString(R.string.app_name) + "_"
                    + Calendar.getInstance().getTimeInMillis();
            // The first two arguments are an empty string and 100; the returned flag decides which
            // toast onPostExecute shows.
            saved = editor.saveToGallery(
                    "", 100,
                    bitmap);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (mProgress != null) {
            mProgress.dismiss();
        }

        // Success shows a toast, opens CreationsActivity2 with creationsMode 2, and then the
        // interstitial. Failure only shows a toast.
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            AppConfig.creationsMode = 2;
            Intent mIntent = new Intent(context, CreationsActivity2.class);
            context.startActivity(mIntent);
            editor.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        mProgress = new LoadingDialog(context);
        mProgress.setMessage("Saving Photo...");
        mProgress.show();
        super.onPreExecute();
    }

    /**
     * Assigned in the constructor; used for the save in the background and for showInterstitial
     * after a success.
     */
    final EditorActivity editor;
}
