/*
 * A single static slot shared by tasks and editors, null until first assigned.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * The save name: each save task sets it, and its editor's save method writes fileName + ".png".
 */
public class AppConstants {
    public static String fileName;
}
