/*
 * One Matrix per item drives drawing, the screen corners, hit tests, placement and flipping, so
 * every change to it shows on the next draw.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * A bitmap on the collage canvas with its transform (position, scale, rotation, flip) and flags.
 * Shared by StickerItem and TextSticker.
 */
abstract class CanvasItem {
    Bitmap bitmap;
    final Matrix matrix = new Matrix();
    /** Drawn with a selection frame and its flip button. */
    boolean selected;
    boolean editable;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    void draw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /** The bitmap's corners on the canvas: top-left, top-right, bottom-right, bottom-left. */
    float[] corners() {
        // Mapped through the matrix, so after a rotation the four points form a tilted shape.
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix with zero scale cannot be inverted; such an item is never hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Tested in bitmap space, so a rotated item is hit only inside its own outline.
        return point[0] >= 0 && point[1] >= 0 && point[0] < bitmap.getWidth() && point[1] < bitmap.getHeight();
    }

    /** Puts the bitmap's centre at (cx, cy), scaled by scale, unrotated. */
    void placeAt(float cx, float cy, float scale) {
        // setScale replaces the whole matrix, dropping any earlier rotation, flip or move.
        matrix.setScale(scale, scale);
        // A 200x100 bitmap at scale 2 centred on (500, 400) gets offset (300, 300).
        matrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
    }

    /** Mirrors the item left to right about its own centre. */
    void flip() {
        // preScale mirrors in bitmap coordinates before the existing transform, so a rotated or
        // moved item stays in place on screen.
        matrix.preScale(-1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
    }
}
