// Stand-in for the Google ads service (no network): the listener an ad calls when it closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * This is the only callback in this stub, while Google's class also reports loads, opens and
     * failures.
     */
    public void onAdClosed() {
    }
}
