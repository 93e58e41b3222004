/*
 * Opens the store page for this app from MainMenuActivity. It checks AdUtil's network test first,
 * builds a market details URI from the package name and starts an ACTION_VIEW intent. No network,
 * or no app that can handle the URI, each ends in a toast instead.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {
    final MainMenuActivity host;

    RateAppClickListener(MainMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        try {
            if (AdUtil.isNetworkAvailable(host
                    .getApplicationContext())) {
                Uri uri = Uri.parse("market://details?id="
                        + host
                        .getPackageName());
                Intent myAppLinkToMarket = new Intent(
                        Intent.ACTION_VIEW, uri);
                try {
                    host.startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(
                            host,
                            "You don't have Google Play installed",
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(
                        host.getApplicationContext(),
                        "Please check your data connection...",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }

    }
}
