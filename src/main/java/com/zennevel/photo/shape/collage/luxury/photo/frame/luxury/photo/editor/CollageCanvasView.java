/*
 * Draws a frame collage and lets the user edit it by touch. setup or setFrame fits the frame
 * picture and converts FrameLayoutData's cell outlines and centres into view pixels. addItem then
 * appends an item, and placeItem, placeSticker and setSlotIndex all act on whichever item was
 * added last. onTouchEvent either records freehand strokes, kept with undo and redo, or selects,
 * drags, pinches, rotates and flips items, and still taps go out through two listeners.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * The collage of all editors: the frame picture fitted into frameRect, a photo clipped to each of
 * its cells, the texture and border over them, then stickers, text and freehand strokes.
 * Items are added and placed from background tasks, so those methods touch no view; the list is
 * locked while it changes and while it is drawn.
 */
public class CollageCanvasView extends View {

    /** Where the frame picture is drawn, in view pixels. */
    public final RectF frameRect = new RectF();

    /**
     * Told the frame id and 1-based cell when a still tap lands in a cell with no item under it;
     * may be null.
     */
    private SizeChangeListener tapListener;
    /**
     * Told the tapped item, an EditorItem made from the tap point, and the item's index in the
     * list; may be null.
     */
    private ItemCallback itemTapListener;
    /**
     * The frame picture; when null, frameRect becomes the whole screen size and cell coordinates
     * are used unscaled.
     */
    private Bitmap image;
    private Bitmap plusButton;
    /**
     * When set, drawn instead of the frame picture, in the same rectangle.
     */
    private Bitmap texture;
    private Bitmap border;
    private int frameId;
    private final Point screenSize = new Point();
    /** Cell outlines and centres in view pixels, by cell index. */
    private Path[] cells = new Path[0];
    private float[][] centers = new float[0][];

    /**
     * Holds photos, stickers and text in draw order; the methods here lock on it while changing or
     * copying it.
     */
    private final ArrayList<Object> items = new ArrayList<Object>();
    private int itemOrder;

    private boolean drawMode;
    private int drawColor = Color.RED;
    private int brushSize = 10;
    /**
     * Finished strokes in drawing order; undone keeps strokes taken off its end, most recent last.
     */
    private final ArrayList<PaintedPath> strokes = new ArrayList<PaintedPath>();
    private final ArrayList<PaintedPath> undone = new ArrayList<PaintedPath>();
    private Path stroke;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float buttonRadius;
    /**
     * Finger travel up to this distance still counts as a tap.
     */
    private final int touchSlop;

    /** The item under the finger, its last touch points and whether it was moved. */
    private Object touched;
    /**
     * Set on a press of a selected item's flip button; a still release then flips it instead of
     * tapping.
     */
    private CanvasItem flipping;
    /**
     * lastX and lastY are the previous reference point, one finger or the two-finger midpoint;
     * lastSpan and lastAngle are the previous finger distance and direction, with span 0 meaning
     * none.
     */
    private float lastX, lastY, lastSpan, lastAngle, downX, downY;
    private boolean moved;

    public CollageCanvasView(Context context) {
        this(context, null);
    }

    public CollageCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels: on a density-3 screen the flip button has radius 36.
        buttonRadius = 12 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2);
    }

    public void setOnTapListener(SizeChangeListener listener) {
        tapListener = listener;
    }

    public void setOnItemTapListener(ItemCallback listener) {
        itemTapListener = listener;
    }

    public void setFrameBitmap(Bitmap bitmap) {
        image = bitmap;
    }

    /** Fits the frame picture into screenSize and lays out its cells; the plus button marks empty ones. */
    public void setup(int frameId, Bitmap plusButton, Point screenSize) {
        this.plusButton = plusButton;
        this.screenSize.set(screenSize.x, screenSize.y);
        // Uses the picture given earlier through setFrameBitmap, or none if that was never called.
        setFrame(image, frameId);
    }

    public void setFrame(Bitmap frame, int frameId) {
        image = frame;
        this.frameId = frameId;
        // A border is made from one frame's mask, so it goes with that frame.
        border = null;
        float scale = 1;
        if (image == null) {
            frameRect.set(0, 0, screenSize.x, screenSize.y);
        } else {
            // Uniform fit: a 1000x2000 picture on a 1080x1920 screen gives min(1.08, 0.96) = 0.96,
            // so it is 960x1920 with frameRect starting at x = 60.
            scale = Math.min(screenSize.x / (float) image.getWidth(), screenSize.y / (float) image.getHeight());
            float w = image.getWidth() * scale;
            float h = image.getHeight() * scale;
            frameRect.set((screenSize.x - w) / 2, (screenSize.y - h) / 2, (screenSize.x + w) / 2, (screenSize.y + h) / 2);
        }
        // One point list per cell in picture pixels; each point is scaled and shifted by
        // frameRect's corner into view pixels.
        float[][][] outlines = FrameLayoutData.getPaths(frameId);
        Path[] paths = new Path[outlines.length];
        // Converted in the same loop as the outlines, so there must be at least one centre per
        // outline.
        float[][] points = new FrameLayoutData().getCenters(frameId);
        for (int c = 0; c < outlines.length; c++) {
            paths[c] = new Path();
            for (int p = 0; p < outlines[c].length; p++) {
                float x = outlines[c][p][0] * scale + frameRect.left;
                float y = outlines[c][p][1] * scale + frameRect.top;
                if (p == 0) {
                    paths[c].moveTo(x, y);
                } else {
                    paths[c].lineTo(x, y);
                }
            }
            // Closed so the outline works both as a drawing clip and as a hit region.
            paths[c].close();
            points[c][0] = points[c][0] * scale + frameRect.left;
            points[c][1] = points[c][1] * scale + frameRect.top;
        }
        cells = paths;
        centers = points;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setTexture(Bitmap texture) {
        this.texture = texture;
    }

    public void setBorder(Bitmap border) {
        this.border = border;
    }

    /**
     * Adding does not place the item; the placing methods below act on whatever was added last, so
     * call one right after.
     */
    public void addItem(Object item) {
        synchronized (items) {
            items.add(item);
        }
    }

    private Object lastItem() {
        synchronized (items) {
            return items.isEmpty() ? null : items.get(items.size() - 1);
        }
    }

    /**
     * Places the last item: a photo fills the bounds of its clip (the cell outline), which it is
     * drawn inside; an item without a clip is centred in rect at its own size.
     */
    public void placeItem(Context context, RectF rect, Path clip) {
        CanvasItem item = (CanvasItem) lastItem();
        if (clip == null) {
            item.placeAt(rect.centerX(), rect.centerY(), 1);
        } else {
            RectF bounds = new RectF();
            clip.computeBounds(bounds, true);
            // Cover fit: a 400x300 photo in a cell whose bounds are 200x300 gets max(0.5, 1.0) =
            // 1.0, filling the height and overflowing the width, which the clip hides.
            item.placeAt(bounds.centerX(), bounds.centerY(), Math.max(bounds.width() / item.bitmap.getWidth(),
                    bounds.height() / item.bitmap.getHeight()));
        }
        // Only a StickerItem keeps the clip; onDraw clips the photo to it and itemAt hit-tests
        // with it.
        if (item instanceof StickerItem) {
            ((StickerItem) item).region = clip;
        }
    }

    /** Centres the last item on the frame, at most half the frame's width. */
    public void placeSticker(Context context, boolean centered, int[] imageSize) {
        CanvasItem item = (CanvasItem) lastItem();
        // A 600x300 sticker on a 900-wide frame with imageSize[0] of 450: min(2, 0.75) = 0.75, so
        // it becomes 450 wide.
        float scale = Math.min(frameRect.width() / imageSize[0],
                frameRect.width() / 2 / Math.max(item.bitmap.getWidth(), item.bitmap.getHeight()));
        item.placeAt(frameRect.centerX(), frameRect.centerY(), scale);
    }

    /** Marks the 0-based cell that the last photo fills, so its plus button goes. */
    public void setSlotIndex(int cell) {
        Object item = lastItem();
        // Non-StickerItems record no slot; the slot only hides that cell's plus button in onDraw.
        if (item instanceof StickerItem) {
            ((StickerItem) item).slot = cell;
        }
    }

    public void setItemOrder(int order) {
        itemOrder = order;
    }

    /** The number of cells of the frame. */
    public int getItemCount() {
        return cells.length;
    }

    /**
     * Returns the list itself, not a snapshot; callers that change it should hold its lock as the
     * methods here do.
     */
    public ArrayList<Object> getItems() {
        return items;
    }

    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    public void removeItem(Object item) {
        synchronized (items) {
            items.remove(item);
        }
    }

    public ItemState getItemState(Object item) {
        return ((StickerItem) item).currentState();
    }

    /** Gives the selected sticker the bitmap of the drawable. */
    public void setStickerResource(int drawableResId) {
        // Loops over a copy, so decoding happens without holding the list lock; every selected
        // StickerItem gets the new bitmap.
        for (Object item : snapshot()) {
            if (item instanceof StickerItem && ((StickerItem) item).selected) {
                ((StickerItem) item).bitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
            }
        }
    }

    /** In draw mode a touch draws a stroke instead of moving items. Either way no item stays selected. */
    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
        // An unfinished stroke is dropped, so a mode switch in the middle of a stroke never saves
        // it.
        stroke = null;
        for (Object item : snapshot()) {
            if (item instanceof CanvasItem) {
                ((CanvasItem) item).selected = false;
            }
        }
    }

    public void undoDrawing() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    /**
     * Redo works only until a new stroke is finished, since that clears undone.
     */
    public void redoDrawing() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /**
     * Neither setter redraws; they affect the stroke in progress and later ones, while finished
     * strokes keep their own paint.
     */
    public void setDrawColor(int color) {
        drawColor = color;
    }

    public void setSize(int size) {
        this.brushSize = size;
    }

    private Object[] snapshot() {
        synchronized (items) {
            return items.toArray();
        }
    }

    private static boolean isPhoto(Object item) {
        // Photos are StickerItems whose isSticker is false; they are drawn clipped under the frame
        // and never get a selection frame.
        return item instanceof StickerItem && !((StickerItem) item).isSticker();
    }

    private static boolean contains(Path path, float x, float y) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Region region = new Region();
        // Region.setPath needs a clip; the bounds widened by one pixel keep edge pixels in, and
        // the point is truncated to whole pixels.
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right + 1, (int) bounds.bottom + 1));
        return region.contains((int) x, (int) y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Object[] list = snapshot();
        boolean[] filled = new boolean[cells.length];
        for (Object item : list) {
            if (isPhoto(item)) {
                StickerItem photo = (StickerItem) item;
                canvas.save();
                if (photo.region != null) {
                    canvas.clipPath(photo.region);
                }
                photo.draw(canvas, bitmapPaint);
                canvas.restore();
                if (photo.slot >= 0 && photo.slot < filled.length) {
                    filled[photo.slot] = true;
                }
            }
        }
        // Drawn over the photos, so they are visible only where this picture lets them through.
        if (texture != null || image != null) {
            canvas.drawBitmap(texture != null ? texture : image, null, frameRect, bitmapPaint);
        }
        if (border != null) {
            canvas.drawBitmap(border, null, frameRect, bitmapPaint);
        }
        // In list order, so items added later are drawn over earlier ones.
        for (Object item : list) {
            if (item instanceof CanvasItem && !isPhoto(item)) {
                ((CanvasItem) item).draw(canvas, bitmapPaint);
            }
        }
        for (PaintedPath painted : strokes) {
            canvas.drawPath(painted.getPath(), painted.getPaint());
        }
        if (stroke != null) {
            canvas.drawPath(stroke, strokePaint());
        }
        // A view drawn by the hardware renderer into a software canvas is being saved: no buttons.
        if (isHardwareAccelerated() && !canvas.isHardwareAccelerated()) {
            return;
        }
        for (int c = 0; c < cells.length; c++) {
            if (!filled[c] && plusButton != null) {
                canvas.drawBitmap(plusButton, centers[c][0] - plusButton.getWidth() / 2f,
                        centers[c][1] - plusButton.getHeight() / 2f, bitmapPaint);
            }
        }
        for (Object item : list) {
            if (item instanceof CanvasItem && !isPhoto(item) && ((CanvasItem) item).selected) {
                drawSelection(canvas, ((CanvasItem) item).corners());
            }
        }
    }

    /** The selection frame, and the flip button on its top-right corner. */
    private void drawSelection(Canvas canvas, float[] c) {
        Path frame = new Path();
        frame.moveTo(c[0], c[1]);
        frame.lineTo(c[2], c[3]);
        frame.lineTo(c[4], c[5]);
        frame.lineTo(c[6], c[7]);
        frame.close();
        outlinePaint.setColor(Color.WHITE);
        canvas.drawPath(frame, outlinePaint);
        // outlinePaint is shared, so its style is switched to fill for the button and back to
        // stroke afterwards, which the next outline relies on.
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(Color.DKGRAY);
        canvas.drawCircle(c[2], c[3], buttonRadius, outlinePaint);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        float r = buttonRadius / 2;
        canvas.drawLine(c[2] - r, c[3], c[2] + r, c[3], outlinePaint);
        canvas.drawLine(c[2] - r, c[3], c[2] - r / 2, c[3] - r / 2, outlinePaint);
        canvas.drawLine(c[2] + r, c[3], c[2] + r / 2, c[3] + r / 2, outlinePaint);
    }

    private Paint strokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(drawColor);
        paint.setStrokeWidth(brushSize);
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Draw mode consumes every event and never moves or selects items.
        if (drawMode) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    stroke = new Path();
                    stroke.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (stroke != null) {
                        // Quadratic curve through the previous point, ending halfway to the new
                        // one, which smooths the line between touch samples.
                        stroke.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (stroke != null) {
                        // Ends at the lift point and saves the stroke with the current colour and
                        // size; a new stroke clears the redo history.
                        stroke.lineTo(x, y);
                        strokes.add(new PaintedPath(stroke, brushSize, drawColor, strokePaint()));
                        undone.clear();
                        stroke = null;
                    }
                    break;
            }
            lastX = x;
            lastY = y;
            invalidate();
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                // The flip button is checked first, so a press on it targets that item even if
                // another item lies over the corner.
                flipping = buttonAt(x, y);
                touched = flipping != null ? flipping : itemAt(x, y);
                // Touching empty canvas deselects everything; a touched photo can be dragged but
                // is never marked selected.
                for (Object item : snapshot()) {
                    if (item instanceof CanvasItem && !isPhoto(item)) {
                        ((CanvasItem) item).selected = item == touched;
                    }
                }
                break;
            // A second finger going down or up rules out a tap for the rest of the gesture.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                moved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger strays beyond touchSlop from the press point, the release no
                // longer counts as a tap.
                if (Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                }
                if (touched instanceof CanvasItem) {
                    CanvasItem item = (CanvasItem) touched;
                    // Two fingers move by the midpoint shift, scale by the span ratio and rotate
                    // by the angle change, about the new midpoint; fingers going from 100 to 150
                    // apart scale by 1.5. With lastSpan 0 nothing moves.
                    if (event.getPointerCount() > 1 && lastSpan > 0) {
                        float midX = (x + event.getX(1)) / 2;
                        float midY = (y + event.getY(1)) / 2;
                        float scale = span(event) / lastSpan;
                        item.matrix.postTranslate(midX - lastX, midY - lastY);
                        item.matrix.postScale(scale, scale, midX, midY);
                        item.matrix.postRotate(angle(event) - lastAngle, midX, midY);
                    } else if (event.getPointerCount() == 1) {
                        item.matrix.postTranslate(x - lastX, y - lastY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A flip needs a still release after pressing the button; otherwise a still
                // release is a tap.
                if (!moved && flipping != null) {
                    flipping.flip();
                } else if (!moved) {
                    tap(x, y);
                }
                touched = null;
                break;
        }
        int action = event.getActionMasked();
        // On POINTER_UP the lifting finger is still in the event, so it is left out of the count
        // and skipped as a reference: three fingers with index 0 lifting give count 2, a = 1, b =
        // 2.
        int count = action == MotionEvent.ACTION_POINTER_UP ? event.getPointerCount() - 1 : event.getPointerCount();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        // The reference for the next move: the first remaining finger, or the midpoint of two.
        lastSpan = 0;
        if (count >= 2) {
            int a = skip == 0 ? 1 : 0;
            int b = skip <= 1 && skip >= 0 ? 2 : 1;
            if (b < event.getPointerCount()) {
                lastX = (event.getX(a) + event.getX(b)) / 2;
                lastY = (event.getY(a) + event.getY(b)) / 2;
                lastSpan = (float) Math.hypot(event.getX(a) - event.getX(b), event.getY(a) - event.getY(b));
                lastAngle = (float) Math.toDegrees(Math.atan2(event.getY(b) - event.getY(a), event.getX(b) - event.getX(a)));
            }
        } else {
            // When index 0 lifts from two fingers, the one left is at index 1.
            int a = skip == 0 ? 1 : 0;
            lastX = event.getX(a);
            lastY = event.getY(a);
        }
        invalidate();
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /** The top item at (x, y): stickers and text first, as they are drawn over the photos. */
    private Object itemAt(float x, float y) {
        Object[] list = snapshot();
        // Searched from the end of the list, the last drawn, so the item seen on top wins.
        for (int i = list.length - 1; i >= 0; i--) {
            if (list[i] instanceof CanvasItem && !isPhoto(list[i]) && ((CanvasItem) list[i]).contains(x, y)) {
                return list[i];
            }
        }
        for (int i = list.length - 1; i >= 0; i--) {
            if (isPhoto(list[i])) {
                StickerItem photo = (StickerItem) list[i];
                // A clipped photo is hit only inside its cell outline, so its hidden overflow
                // cannot be grabbed.
                if (photo.region != null ? contains(photo.region, x, y) : photo.contains(x, y)) {
                    return photo;
                }
            }
        }
        return null;
    }

    /** The selected item whose flip button (its top-right corner) is at (x, y). */
    private CanvasItem buttonAt(float x, float y) {
        for (Object item : snapshot()) {
            if (item instanceof CanvasItem && !isPhoto(item) && ((CanvasItem) item).selected) {
                float[] c = ((CanvasItem) item).corners();
                if (Math.hypot(x - c[2], y - c[3]) <= buttonRadius) {
                    return (CanvasItem) item;
                }
            }
        }
        return null;
    }

    /**
     * A tap on an item reports it with the tap point; a tap in a cell without a photo reports
     * the frame and the 1-based cell.
     */
    private void tap(float x, float y) {
        Object[] list = snapshot();
        // Items win over cells, so a cell with a photo under the tap reports the photo.
        Object item = itemAt(x, y);
        if (item != null) {
            if (itemTapListener != null) {
                // The index comes from the snapshot taken just before; it is -1 if the item left
                // the list between the two copies.
                itemTapListener.onItemSelected(item, new EditorItem(x, y), indexOf(list, item));
            }
            return;
        }
        for (int c = 0; c < cells.length; c++) {
            if (contains(cells[c], x, y)) {
                if (tapListener != null) {
                    // Reported 1-based, unlike setSlotIndex which takes the 0-based cell: the
                    // first cell is 1.
                    tapListener.onSizeChanged(frameId, c + 1);
                }
                return;
            }
        }
    }

    private static int indexOf(Object[] list, Object item) {
        for (int i = 0; i < list.length; i++) {
            if (list[i] == item) {
                return i;
            }
        }
        return -1;
    }
}
