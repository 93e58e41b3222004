/*
 * Keeps one list of files that onResume rebuilds from the app's DCIM folder; the grid's adapter
 * and its tap handler both index into it by position. onCreate only wires the tap, which passes
 * the absolute path as "path" to CreationsActivity. Each resume clears, refills and sorts the
 * list, then sets a new adapter, so the grid matches the folder's current contents.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bramerel.shape.collage.maker.process.ImageDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The gallery of the pictures saved in DCIM/<app_name>/, newest first. It is read again on every
 * resume, so a deleted creation disappears. A tap opens CreationsActivity on that picture.
 */
public class CreationsActivity2 extends Activity {
    /**
     * Shared by the adapter and the click handler; it changes only in onResume, before the new
     * adapter is set.
     */
    final List<File> creations = new ArrayList<File>();
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creations_grid);
        grid = (GridView) findViewById(R.id.creations_grid);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(CreationsActivity2.this, CreationsActivity.class)
                        .putExtra("path", creations.get(position).getAbsolutePath()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so each resume starts from the folder alone and no entry is listed twice.
        creations.clear();
        File[] files = new File(Environment.getExternalStorageDirectory() + "/DCIM/"
                + getString(R.string.app_name) + "/").listFiles();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty and the grid shows nothing.
        if (files != null) {
            for (File file : files) {
                // The editors' temp folder can sit here too; only the pictures are listed.
                if (file.isFile()) {
                    creations.add(file);
                }
            }
        }
        // The names end in the save time, so a reverse sort puts the newest first.
        Collections.sort(creations, Collections.reverseOrder());
        // A fresh adapter is set on each resume so the grid picks up the rebuilt list.
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return creations.size();
            }

            public Object getItem(int position) {
                return creations.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // Each cell is a square twice textureSize on a side; e.g. a textureSize of 60 px
                // gives 120 by 120 cells, and the picture is decoded to that bound.
                int size = getResources().getDimensionPixelSize(R.dimen.textureSize) * 2;
                // convertView is ignored, so every call builds a new cell and decodes its picture
                // again.
                ImageView image = new ImageView(CreationsActivity2.this);
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setImageBitmap(ImageDecoder.decodeBitmap(CreationsActivity2.this, size, size, true, null,
                        creations.get(position).getAbsolutePath()));
                return image;
            }
        });
    }
}
