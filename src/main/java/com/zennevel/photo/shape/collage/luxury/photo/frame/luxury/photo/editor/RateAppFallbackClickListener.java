/*
 * Follows the same flow as the rate handler but aims at AdUtil.moreAppsUrl. Once AdUtil reports a
 * network, it starts an ACTION_VIEW intent for that URL. It shows a long toast when no app can
 * open the URL and a short one when there is no network.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppFallbackClickListener implements View.OnClickListener {
    final MainMenuActivity host;

    RateAppFallbackClickListener(MainMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        try {
            if (AdUtil.isNetworkAvailable(host
                    .getApplicationContext())) {
                // The target is whatever AdUtil.moreAppsUrl holds at click time. A string that
                // Uri.parse accepts but no installed app handles lands in the
                // ActivityNotFoundException branch.
                Intent myAppLinkToMarket = new Intent(
                        Intent.ACTION_VIEW, Uri
                        .parse(AdUtil.moreAppsUrl));
                try {
                    host.startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(
                            host,
                            "You don't have Google Play installed OR Internet connection",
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
