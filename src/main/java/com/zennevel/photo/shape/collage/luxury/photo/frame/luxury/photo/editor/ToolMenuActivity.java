/*
 * Menu screen that gives each of ten tool buttons its own click listener, each built with this
 * activity, and keeps one interstitial ad for the activity's life. onCreate wires the buttons
 * first, then creates and configures the ad and starts its first load. showInterstitial and loadAd
 * share the interstitialAd field. showInterstitial shows the ad only once it has finished loading
 * and otherwise starts another load. loadAd issues a request only while nothing is loaded, so
 * repeated calls do not restart a finished load. The ad listener is also built with this activity.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Ten buttons, each opening one list screen of frames for its editor.
 */
public class ToolMenuActivity extends Activity {
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_menu);
        findViewById(R.id.tool_shape).setOnClickListener(new FirstOptionClickListener2(this));
        findViewById(R.id.tool_frame).setOnClickListener(new SecondOptionClickListener2(this));
        findViewById(R.id.tool_template).setOnClickListener(new ThirdOptionClickListener2(this));
        findViewById(R.id.tool_sticker).setOnClickListener(new FourthOptionClickListener2(this));
        findViewById(R.id.tool_texture).setOnClickListener(new FifthOptionClickListener2(this));
        findViewById(R.id.tool_background).setOnClickListener(new SixthOptionClickListener2(this));
        findViewById(R.id.tool_select).setOnClickListener(new SeventhOptionClickListener2(this));
        findViewById(R.id.tool_photo).setOnClickListener(new EighthOptionClickListener2(this));
        findViewById(R.id.tool_grid).setOnClickListener(new NinthOptionClickListener2(this));
        findViewById(R.id.tool_text).setOnClickListener(new TenthOptionClickListener2(this));
        // The ad is created and given its unit id and listener before loadAd runs, because loadAd
        // reads interstitialAd with no null check.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new BannerAdClosedListener(this));
        loadAd();
    }

    /**
     * When called before the first load completes, this requests again instead of showing, so a
     * click at that point shows nothing.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    final void loadAd() {
        if (!interstitialAd.isLoaded()) {
            // Every request is built fresh and carries the child-directed treatment flag set to
            // true.
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }
}
