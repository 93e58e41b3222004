package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.shape.collage.maker.callback.SaveCallback;
import com.bramerel.shape.collage.maker.process.ImageDecoder;
import com.bramerel.shape.collage.maker.process.ProcessedImageSaveTask;

/**
 * Shows the photo at "inputpath"; done saves it through ProcessedImageSaveTask and returns the
 * saved file as "savepath". Back leaves the result RESULT_CANCELED.
 */
public class CreationViewerActivity extends Activity implements SaveCallback {
    Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creation_viewer);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        photo = ImageDecoder.decodeBitmap(this, metrics.widthPixels, metrics.heightPixels, true, null,
                getIntent().getStringExtra("inputpath"));
        ((ImageView) findViewById(R.id.viewer_image)).setImageBitmap(photo);
        findViewById(R.id.viewer_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task recycles the bitmap it is given, so it gets a copy of the one shown.
                new ProcessedImageSaveTask(CreationViewerActivity.this,
                        photo.copy(Bitmap.Config.ARGB_8888, false)).execute();
            }
        });
    }

    @Override
    public void onImageSaved(String path) {
        setResult(RESULT_OK, new Intent().putExtra("savepath", path));
        finish();
    }
}
