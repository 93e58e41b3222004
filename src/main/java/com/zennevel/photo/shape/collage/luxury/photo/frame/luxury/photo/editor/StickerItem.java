package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A photo (drawn inside its cell's outline) or a free sticker (setSticker(true)) on the canvas.
 */
public class StickerItem extends CanvasItem {
    private RectF rect;
    private boolean sticker;
    private String imagePath;
    private ItemState state;
    /** Cell outline in view pixels, set by CollageCanvasView.placeItem; null for free items. */
    Path region;
    /** 0-based cell the photo fills, set by CollageCanvasView.setSlotIndex; -1 for none. */
    int slot = -1;

    public StickerItem(Bitmap bitmap, Resources res) {
        this.bitmap = bitmap;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public void setSticker(boolean sticker) {
        this.sticker = sticker;
    }

    public boolean isSticker() {
        return sticker;
    }

    public void setPath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Path getRegion() {
        return region;
    }

    public ItemState getState() {
        return state;
    }

    /** Puts this bitmap where the state's item was, whatever the two bitmaps' sizes. */
    public void setState(ItemState state) {
        this.state = state;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        matrix.setPolyToPoly(new float[]{0, 0, w, 0, 0, h}, 0, state.corners, 0, 3);
    }

    ItemState currentState() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, 0, h};
        matrix.mapPoints(points);
        return new ItemState(points);
    }
}
