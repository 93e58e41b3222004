/*
 * Pairs a drawn Path with the Paint used for it, plus its brush size and color. The same Path and
 * Paint objects are kept, so later changes to them show through the getters.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Paint;
import android.graphics.Path;

public class PaintedPath {
    private Path path;
    private int brushSize;
    private Paint paint;
    private int brushColor;

    public PaintedPath(Path path, int brushSize, int brushColor, Paint paint) {
        this.path = path;
        this.brushSize = brushSize;
        this.paint = paint;
        this.brushColor = brushColor;
    }

    public Paint getPaint() {
        return this.paint;
    }

    public Path getPath() {
        return this.path;
    }

}
