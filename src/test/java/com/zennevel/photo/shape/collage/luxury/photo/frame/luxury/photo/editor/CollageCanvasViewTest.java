/*
 * Drives CollageCanvasView the way the editors do, with native graphics so drawing produces real
 * pixels. setUp fits frameIds[1] to a 960x1040 view: the frame is 480 px wide and scaled by 2 to
 * 960, which leaves 40 px above and below. Tests add photos, stickers, text or strokes. They send
 * synthetic MotionEvents through dispatchTouchEvent and read pixels from capture(). The two
 * listeners record what a tap reports: tapped for a tap on an empty cell, itemTapped and touch for
 * a tap on an item. A frame point p lands on the view at p·2 + (0,40); for example, cell 0 at
 * (40,40)-(220,440) becomes (80,120)-(440,920).
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The collage canvas, driven as the editors drive it, read back from the bitmap that saving captures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageCanvasViewTest {
    /** frameIds[1]: two cells, (40,40)-(220,440) and (260,40)-(440,440) in frame pixels. */
    private final int frameId = FrameDrawableIds.frameIds[1];
    private Context context;
    private CollageCanvasView view;
    /**
     * The two ints of the last empty-cell tap, null while none has been reported. Tests reset it
     * to null to check that a later touch did not report one.
     */
    private int[] tapped;
    /**
     * The item the last item tap reported, or null if no item tap has happened.
     */
    private Object itemTapped;
    /**
     * The EditorItem passed with the last item tap. Tests read the touch point from it.
     */
    private EditorItem touch;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        view = new CollageCanvasView(context);
        view.setOnTapListener((a, b) -> tapped = new int[]{a, b});
        view.setOnItemTapListener((item, t, n) -> {
            itemTapped = item;
            touch = t;
        });
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap frame = BitmapFactory.decodeResource(context.getResources(), frameId, options);
        // The frame bitmap is set before setup, which receives the same frame id.
        view.setFrameBitmap(frame);
        // The screen is twice the frame's size plus a 40 px band at the top and bottom.
        view.setup(frameId, null, new Point(960, 1040));
        // Raw ints used as MeasureSpecs have mode bits 0, meaning UNSPECIFIED with sizes 960 and
        // 1040. layout then fixes the real size that capture() uses for its bitmap.
        view.measure(960, 1040);
        view.layout(0, 0, 960, 1040);
    }

    /** A photo added to cell 1 the way the editors add it (frame points · scale + frameRect). */
    private StickerItem addPhoto(int color) {
        // frameRect.left is 0 here, so scale is 960 / 480 = 2. The cell path's first point (40,40)
        // maps to (80,120).
        float scale = (960 - 2 * view.frameRect.left) / view.getImage().getWidth();
        Path cell = new Path();
        float[][] points = FrameLayoutData.getPaths(frameId)[0];
        cell.moveTo(points[0][0] * scale + view.frameRect.left, points[0][1] * scale + view.frameRect.top);
        for (int i = 1; i < points.length; i++) {
            cell.lineTo(points[i][0] * scale + view.frameRect.left, points[i][1] * scale + view.frameRect.top);
        }
        StickerItem photo = new StickerItem(solid(100, 100, color), context.getResources());
        photo.setSticker(false);
        photo.setPath("/photos/a.jpg");
        view.addItem(photo);
        // The placement rect runs from the mapped cell centre to the frame's bottom-right corner.
        // Only the path argument carries the cell's shape.
        float[] center = new FrameLayoutData().getCenters(frameId)[0];
        RectF mapped = new RectF(center[0] * scale + view.frameRect.left, center[1] * scale + view.frameRect.top,
                view.frameRect.right, view.frameRect.bottom);
        // placeItem is called after addItem, and the slot index and order are set after placeItem,
        // in the same order the editors use.
        view.placeItem(context, mapped, cell);
        view.setSlotIndex(0);
        view.setItemOrder(1);
        return photo;
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private Bitmap capture() {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event has a fresh uptime and is recycled after dispatch. A tap is a DOWN and an UP
        // at the same point, with no MOVE between them.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void frameIsFittedAndPhotoIsDrawnOnlyInsideItsCell() {
        assertEquals(new RectF(0, 40, 960, 1000), view.frameRect);
        // With no item added this is already 2, so getItemCount counts the frame's cells, not the
        // items list.
        assertEquals(2, view.getItemCount());
        StickerItem photo = addPhoto(Color.GREEN);
        assertEquals("/photos/a.jpg", photo.getImagePath());
        Bitmap b = capture();
        // Cell 1 is (80,120)-(440,920) on the view; the photo fills it and nothing beyond it.
        for (int y = 0; y < b.getHeight(); y += 4) {
            for (int x = 0; x < b.getWidth(); x += 4) {
                // A 1 px band on each side of the cell edge is left unchecked so antialiasing at
                // the clip does not fail the test. For example, x=80 is neither inside nor
                // outside.
                boolean inside = x >= 81 && x < 439 && y >= 121 && y < 919;
                boolean outside = x < 79 || x > 441 || y < 119 || y > 921;
                if (inside) {
                    assertEquals("at " + x + "," + y, Color.GREEN, b.getPixel(x, y));
                } else if (outside) {
                    assertFalse("at " + x + "," + y, b.getPixel(x, y) == Color.GREEN);
                }
            }
        }
        // Outside the frame nothing is drawn, so a saved collage can be cropped.
        assertEquals(Color.TRANSPARENT, b.getPixel(5, 10));
    }

    @Test
    public void textureIsDrawnOverThePhotoAndKeepsItsCellOpen() {
        addPhoto(Color.GREEN);
        // A colour cut to the frame's opaque pixels, as the editors' colour texture is.
        Bitmap frame = view.getImage();
        // The buffer size assumes the frame bitmap is 480x480, matching the scale of 2 onto 960.
        int[] pixels = new int[480 * 480];
        frame.getPixels(pixels, 0, 480, 0, 0, 480, 480);
        for (int i = 0; i < pixels.length; i++) {
            // Every opaque frame pixel becomes opaque 0xFF804020 and every other pixel stays
            // transparent, so the texture covers only the frame's body.
            pixels[i] = Color.alpha(pixels[i]) == 0 ? Color.TRANSPARENT : 0xFF804020;
        }
        view.setTexture(Bitmap.createBitmap(pixels, 480, 480, Bitmap.Config.ARGB_8888));
        view.setBorder(BitmapFactory.decodeResource(context.getResources(), R.drawable.dummy_texture));
        Bitmap b = capture();
        // (260,520) is the centre of cell 0, (80..440, 120..920). The texture is transparent
        // there, so the green photo shows through.
        assertEquals(Color.GREEN, b.getPixel(260, 520));
        // (480,520) is in the gap between the cells, whose view x runs from 440 to 520. That is
        // frame pixel (240,240), which is opaque, and the texture is drawn over it.
        assertEquals(0xFF804020, b.getPixel(480, 520));
        // (260,100) is 20 px above cell 0's top, at frame pixel (130,30), which also belongs to
        // the frame's body.
        assertEquals(0xFF804020, b.getPixel(260, 100));
    }

    @Test
    public void tapOnEmptyCellReportsTheCellAndTapOnPhotoReportsThePhoto() {
        StickerItem photo = addPhoto(Color.GREEN);
        // (700,520) is the centre of cell 1 (520..880 by 120..920), which has no photo. The tap
        // goes to the tap listener with the frame id, and no item is reported.
        tap(700, 520);
        assertEquals(frameId, tapped[0]);
        assertEquals(2, tapped[1]);
        assertNull(itemTapped);

        tapped = null;
        // (200,300) is inside the photo's cell. Only the item listener fires, and it carries the
        // exact touch point.
        tap(200, 300);
        assertSame(photo, itemTapped);
        assertEquals(200, (int) touch.getTouchX());
        assertEquals(300, (int) touch.getTouchY());
        assertNull(tapped);
        // The point the editor keeps lies in the photo's cell, as the replace path checks.
        RectF cell = new RectF();
        photo.getRegion().computeBounds(cell, true);
        assertTrue(cell.contains(touch.getTouchX(), touch.getTouchY()));
    }

    @Test
    public void photoReplacedWithItsStateKeepsItsPlace() {
        // Calling setup again passes a solid red 20x20 bitmap. The later check at the cell centre
        // expects blue there, not this red.
        view.setup(frameId, solid(20, 20, Color.RED), new Point(960, 1040));
        StickerItem old = addPhoto(Color.GREEN);
        // The drag goes from x=200 to x=500 in two 150 px moves, a total shift of 300 px.
        touch(MotionEvent.ACTION_DOWN, 200, 300);
        touch(MotionEvent.ACTION_MOVE, 350, 300);
        touch(MotionEvent.ACTION_MOVE, 500, 300);
        touch(MotionEvent.ACTION_UP, 500, 300);
        // The state is read after the drag and before the old photo is removed, so it carries the
        // shift to the replacement.
        ItemState state = view.getItemState(old);
        view.getItems().remove(old);
        StickerItem replacement = new StickerItem(solid(50, 50, Color.BLUE), context.getResources());
        view.addItem(replacement);
        // An empty RectF with the old region puts the replacement in the old cell. setState then
        // restores the dragged position.
        view.placeItem(context, new RectF(), old.getRegion());
        replacement.setState(state);
        // Dragged 300 px right, the photo spans x 160..960: the cell's left strip stays empty.
        Bitmap b = capture();
        // (100,500) is inside the cell but left of x=160, where the shifted photo begins.
        assertEquals(Color.TRANSPARENT, b.getPixel(100, 500));
        assertEquals(Color.BLUE, b.getPixel(300, 500));
        // The replacement fills the old photo's cell: no plus button over its centre.
        assertEquals(Color.BLUE, b.getPixel(260, 520));
        assertEquals(1, view.getItems().size());
    }

    @Test
    public void stickerIsAddedDraggedFlippedAndRemoved() {
        // The art is a 40x40 square that is blue on the left half and red on the right half, so a
        // flip shows up as the two halves swapping sides.
        Bitmap art = solid(40, 40, Color.BLUE);
        for (int y = 0; y < 40; y++) {
            for (int x = 20; x < 40; x++) {
                art.setPixel(x, y, Color.RED);
            }
        }
        StickerItem sticker = new StickerItem(art, context.getResources());
        view.addItem(sticker);
        sticker.setEditable(false);
        sticker.setSticker(true);
        // The frame centre is (480,520). An 80x80 box centred there spans (440,480)-(520,560), so
        // (450,520) is blue and (510,520) is red.
        view.placeSticker(context, true, new int[]{480, 480});
        // Centred on the frame, at its own size scaled with the frame (2x): (440,480)-(520,560).
        Bitmap b = capture();
        assertEquals(Color.BLUE, b.getPixel(450, 520));
        assertEquals(Color.RED, b.getPixel(510, 520));

        // A drag of +100,+100 moves the box to (540,580)-(620,660). The drag must not report an
        // item tap.
        touch(MotionEvent.ACTION_DOWN, 480, 520);
        touch(MotionEvent.ACTION_MOVE, 530, 570);
        touch(MotionEvent.ACTION_MOVE, 580, 620);
        touch(MotionEvent.ACTION_UP, 580, 620);
        assertNull(itemTapped);
        b = capture();
        assertEquals(Color.BLUE, b.getPixel(550, 620));
        assertEquals(Color.RED, b.getPixel(610, 620));
        assertFalse(b.getPixel(450, 520) == Color.BLUE);

        // The flip button sits on the selected sticker's top-right corner.
        tap(620, 580);
        b = capture();
        assertEquals(Color.RED, b.getPixel(550, 620));
        assertEquals(Color.BLUE, b.getPixel(610, 620));

        // (580,620) is the box's centre. A plain tap there reports the sticker, which the test
        // then removes through removeItem.
        tap(580, 620);
        assertSame(sticker, itemTapped);
        view.removeItem(itemTapped);
        b = capture();
        assertFalse(b.getPixel(550, 620) == Color.RED);
        assertTrue(view.getItems().isEmpty());
    }

    @Test
    public void textItemShowsItsText() {
        TextSticker text = new TextSticker("Hello", null, 60, Color.MAGENTA, "#FFFF00FF", context.getResources(),
                context);
        text.setSelected(true);
        text.setEditable(true);
        view.addItem(text);
        // A null path places the text without a cell clip.
        view.placeItem(context, new RectF(360, 470, 580, 520), null);
        Bitmap b = capture();
        // Antialiased glyph edges are not exactly magenta, so the test counts pure-magenta pixels
        // in a 360x120 window and needs more than 100.
        int magenta = 0;
        for (int y = 440; y < 560; y++) {
            for (int x = 300; x < 660; x++) {
                magenta += b.getPixel(x, y) == Color.MAGENTA ? 1 : 0;
            }
        }
        assertTrue("text pixels: " + magenta, magenta > 100);
    }

    @Test
    public void strokeIsDrawnInTheColourSetAndUndoneAndRedone() {
        // The pixel is read before drawing so undo can be checked against the exact earlier value,
        // whatever the frame draws there.
        int before = capture().getPixel(400, 60);
        view.setDrawMode(true);
        view.setDrawColor(Color.CYAN);
        view.setSize(20);
        touch(MotionEvent.ACTION_DOWN, 100, 60);
        touch(MotionEvent.ACTION_MOVE, 300, 60);
        touch(MotionEvent.ACTION_MOVE, 500, 60);
        // The stroke runs along y=60, inside frameRect, whose top is 40. (400,60) lies on it.
        touch(MotionEvent.ACTION_UP, 700, 60);
        // In draw mode a touch draws a stroke and never reports a cell tap.
        assertNull(tapped);
        assertEquals(Color.CYAN, capture().getPixel(400, 60));
        view.undoDrawing();
        assertEquals(before, capture().getPixel(400, 60));
        view.redoDrawing();
        assertEquals(Color.CYAN, capture().getPixel(400, 60));
    }
}
