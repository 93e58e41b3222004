/*
 * Immutable pair of float coordinates, set once in the package-private constructor and read back
 * through the two getters.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * The point, in view pixels, where the canvas was tapped on an item.
 */
public class EditorItem {
    private final float touchX;
    private final float touchY;

    EditorItem(float touchX, float touchY) {
        this.touchX = touchX;
        this.touchY = touchY;
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }
}
