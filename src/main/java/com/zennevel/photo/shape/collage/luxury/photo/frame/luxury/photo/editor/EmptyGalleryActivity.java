/*
 * Screen that only inflates the empty_gallery layout; it has no state or handlers of its own.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened instead of the gallery when nothing has been saved yet.
 */
public class EmptyGalleryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_gallery);
    }
}
