/*
 * Static helpers for layout and connectivity, used without any instance.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Screen height for the text dialogs, the online check that decides whether ads load, and the
 * store page of the rate button.
 */
public class AdUtil {
    /**
     * Computed once when the class is first loaded, from the system display metrics rather than
     * from any activity.
     */
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static String moreAppsUrl = "https://play.google.com/store/apps";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is taken as offline instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
