/*
 * Static folder paths under external storage, with one shared flag.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.os.Environment;

/**
 * Set by each editor's onCreate, which then creates both folders.
 */
public class AppPaths {
    public static boolean editorOpen;
    /**
     * Both paths read AppConfig.folderName when this class loads, so a later change to folderName
     * leaves them unchanged.
     */
    public static String mainFolder = Environment.getExternalStorageDirectory() + "/DCIM/" + AppConfig.folderName;
    public static String tempDir = Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp";
}
