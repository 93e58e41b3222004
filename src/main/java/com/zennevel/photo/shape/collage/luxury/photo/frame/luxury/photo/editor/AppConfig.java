/*
 * Static, mutable fields read app-wide; creationsMode has no initializer, so it starts at 0.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Shared settings: the DCIM sub-folder of the temp files, and the tab the creations screen opens with.
 */
public class AppConfig {
    public static String folderName = "PhotoFrameEditor";
    public static int creationsMode;
}
