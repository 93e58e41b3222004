/*
 * Recursive delete helper for a folder path.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import java.io.File;

public class FileUtils {
    /** Deletes the folder with its files and sub-folders. */
    public static void deleteDirectory(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        // listFiles returns null when the path is not a readable directory, so a missing path
        // skips the loop and only the final delete runs.
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child.getPath());
                } else {
                    child.delete();
                }
            }
        }
        // This runs after the children are gone, because File.delete does not remove a directory
        // that still has entries.
        dir.delete();
    }
}
