/*
 * Reads the "path" extra once into creationPath, decodes that file to fit the screen for the
 * ImageView, and attaches a DeleteCreationClickListener built on this activity, which reads
 * creationPath back when deletion is confirmed.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bramerel.shape.collage.maker.process.ImageDecoder;

/**
 * Shows one saved creation, the file at "path", with a button that deletes it.
 */
public class CreationsActivity extends Activity {
    /**
     * Package-visible so the delete listeners can read it; null if the extra is missing.
     */
    String creationPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creation_view);
        creationPath = getIntent().getStringExtra("path");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ((ImageView) findViewById(R.id.creation_image)).setImageBitmap(ImageDecoder.decodeBitmap(this,
                metrics.widthPixels, metrics.heightPixels, true, null, creationPath));
        findViewById(R.id.creation_delete).setOnClickListener(new DeleteCreationClickListener(this));
    }
}
