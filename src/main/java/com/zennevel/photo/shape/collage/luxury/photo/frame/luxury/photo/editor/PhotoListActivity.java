package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The frames, in the order of FrameDrawableIds.frameIds; a tap opens PhotoEditorActivity with
 * that frame (PhotoItemClickListener).
 */
public class PhotoListActivity extends Activity {
    @SuppressWarnings("deprecation")
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_grid);
        GridView grid = (GridView) findViewById(R.id.frame_grid);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return FrameDrawableIds.frameIds.length;
            }

            public Object getItem(int position) {
                return FrameDrawableIds.frameIds[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(PhotoListActivity.this);
                image.setAdjustViewBounds(true);
                image.setImageResource(FrameDrawableIds.frameIds[position]);
                return image;
            }
        });
        grid.setOnItemClickListener(new PhotoItemClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new PhotoAdListener(this));
        handleAdClosed();
    }

    @SuppressWarnings("deprecation")
    final void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            handleAdClosed();
        }
    }

    /** Requests the next interstitial. */
    @SuppressWarnings("deprecation")
    final void handleAdClosed() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
