/*
 * One-method listener; implementations decide what follows a completed save.
 */
package com.bramerel.shape.collage.maker.callback;

/**
 * Told by ProcessedImageSaveTask when its save has succeeded, with the saved file's path.
 */
public interface SaveCallback {
    void onImageSaved(String path);
}
