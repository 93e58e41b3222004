/*
 * Decides where the gallery button leads by checking the app's picture folder on external storage,
 * under DCIM and named after the app_name string. A folder that exists and lists at least one
 * entry opens CreationsActivity2; anything else opens EmptyGalleryActivity. Both paths then call
 * showInterstitial on the host.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import java.io.File;

/**
 * Chooses between the saved-creations screen and the empty-gallery screen.
 */
class GalleryOpenClickListener implements View.OnClickListener {
    final MainMenuActivity host;

    GalleryOpenClickListener(MainMenuActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        File pictureDir = new File(
                Environment.getExternalStorageDirectory()
                        .toString()
                        + "/DCIM/"
                        + host.getApplicationContext().getResources()
                        .getString(R.string.app_name) + "/");
        // listFiles() is null when the folder cannot be read
        File[] savedFiles = pictureDir.listFiles();
        // Subfolders count as entries too, since listFiles returns every child and not only
        // images.
        if (pictureDir.exists() && savedFiles != null && savedFiles.length > 0) {
            Intent rr = new Intent(host,
                    CreationsActivity2.class);
            host.startActivity(rr);
            host.showInterstitial();
        } else {

            Intent rr = new Intent(host,
                    EmptyGalleryActivity.class);
            host.startActivity(rr);
            host.showInterstitial();

        }

    }
}
