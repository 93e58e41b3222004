/*
 * Relay activity with no layout: onCreate at once launches the system picker for images, and
 * onActivityResult turns the returned content Uri into a file path, sets it as the result and
 * finishes. A cancel or a failed lookup finishes without setResult, so the caller gets
 * RESULT_CANCELED.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Lets the user pick a photo in the device's gallery and returns its file path as "path".
 */
public class ImagePickerActivity extends Activity {
    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Uri skips the lookup and falls through to finish.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The editors decode a file, so the picked item is resolved to its file path.
            String[] column = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), column, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                setResult(RESULT_OK, new Intent().putExtra("path", cursor.getString(cursor.getColumnIndex(column[0]))));
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // finish runs on every path, so this activity never stays on screen.
        finish();
    }
}
