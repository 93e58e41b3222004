/*
 * Entry screen that wires four menu buttons to their listeners and prepares one interstitial ad.
 * onCreate creates the InterstitialAd, sets its unit id and listener, and only then requests the
 * first ad, because showInterstitial and loadAd both use that object. A back press opens a yes/no
 * dialog instead of leaving at once.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: start, my creations, rate and more apps. Back asks before leaving.
 */
public class MainMenuActivity extends Activity {
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        findViewById(R.id.menu_start).setOnClickListener(new SecondHostOptionClickListener(this));
        findViewById(R.id.menu_creations).setOnClickListener(new GalleryOpenClickListener(this));
        findViewById(R.id.menu_rate).setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.menu_more_apps).setOnClickListener(new RateAppFallbackClickListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new SecondBannerAdClosedListener(this));
        loadAd();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new ExitDialogPositiveListener(this))
                .setNegativeButton("No", new ExitDialogCancelListener(this)).show();
    }

    /**
     * Shows the ad only when one has finished loading; otherwise nothing is shown now and a new
     * load starts, so a later call can show it.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    final void loadAd() {
        // Skips the request while an ad is already loaded, so repeated calls do not replace a
        // ready ad.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }
}
