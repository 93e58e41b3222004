/*
 * Base of the frame list screens: onCreate fills a grid from FrameDrawableIds.frameIds, takes the
 * tap handler from the subclass, then creates an interstitial and starts loading it. Subclasses
 * choose the tap target through itemClickListener and may replace the ad listener through
 * adListener. A tap calls showInterstitial, which shows a loaded ad or else requests one, and
 * closing an ad comes back through handleAdClosed to load the next.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The list screens' template: a grid of FrameDrawableIds.frameIds in array order, so a position
 * indexes that array. A tap opens the screen's editor with "frame", then the interstitial shows.
 */
abstract class FrameGridActivity extends Activity {
    InterstitialAd interstitialAd;

    /**
     * Called once from onCreate to supply the grid's tap handler.
     */
    abstract AdapterView.OnItemClickListener itemClickListener();

    AdListener adListener() {
        return new FrameGridAdListener(this);
    }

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
                // Each cell is one and a half times the textureSize dimension; for example 100 px
                // gives 150 x 150 px cells.
                int size = getResources().getDimensionPixelSize(R.dimen.textureSize) * 3 / 2;
                ImageView image = new ImageView(FrameGridActivity.this);
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setImageResource(FrameDrawableIds.frameIds[position]);
                return image;
            }
        });
        grid.setOnItemClickListener(itemClickListener());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(adListener());
        // Starts the first ad load; interstitialAd must already be assigned, because
        // handleAdClosed reads it directly.
        handleAdClosed();
    }

    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // With no ad ready the user just goes on, and a load is requested for the next time.
            handleAdClosed();
        }
    }

    final void handleAdClosed() {
        // Requests only when nothing is loaded, so an ad that is already ready is kept for the
        // next showInterstitial.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }
}
