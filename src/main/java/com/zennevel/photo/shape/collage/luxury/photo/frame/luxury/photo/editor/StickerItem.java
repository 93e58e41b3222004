/*
 * Canvas item holding one bitmap plus the cell data a collage needs: its outline, its slot index
 * and the ItemState it took over. setState places a new bitmap where an earlier one was, and
 * currentState records the present matrix, bitmap size and slot so the result can be passed to
 * setState later.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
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

    /**
     * Puts this bitmap where the state's item was: same centre, turn and flip, scaled to cover
     * that item's area without stretching; it fills the same cell.
     */
    public void setState(ItemState state) {
        this.state = state;
        slot = state.slot;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // The larger ratio gives a cover fit: a 100x50 bitmap in a 200x200 item gives max(2, 4) =
        // 4. The bitmap becomes 400x200, matching the height and overflowing the width.
        float scale = Math.max(state.width / w, state.height / h);
        matrix.set(state.matrix);
        // Pre-operations apply in reverse order: the bitmap is centred on the origin, then scaled,
        // then moved to the centre of the old item's box, and only then mapped by the saved
        // matrix.
        matrix.preTranslate(state.width / 2, state.height / 2);
        matrix.preScale(scale, scale);
        matrix.preTranslate(-w / 2, -h / 2);
    }

    ItemState currentState() {
        // The size recorded is this bitmap's own, so a later setState with this state scales
        // against it.
        return new ItemState(matrix, bitmap.getWidth(), bitmap.getHeight(), slot);
    }
}
