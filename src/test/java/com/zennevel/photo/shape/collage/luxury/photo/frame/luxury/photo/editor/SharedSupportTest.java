/*
 * Checks the helpers that the editors share: frame pictures and their cell outlines, the bitmap
 * decoder, and the sticker, colour and frame pickers. NATIVE graphics mode makes bitmaps hold real
 * pixels, so decoding, drawing and pixel reads return true values. The picker tests hand a Picks
 * recorder to an adapter or strip, click a produced view, and compare the string it recorded.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.shape.collage.maker.process.ImageDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedSupportTest {

    /**
     * The application context, used for resources, the cache folder and for inflating views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records what an adapter or strip hands on, as an editor would receive it. */
    static class Picks implements ItemSelectListener {
        /**
         * Starts empty. Every callback overwrites it with a kind word and the value, such as
         * "frame " followed by the id, so a test sees only the latest pick.
         */
        String last = "";

        public void onFontSelected(Object assetPath) { last = "font " + assetPath; }

        public void onStickerSelected(int resId) { last = "sticker " + resId; }

        public void onFrameSelected(int frameResId) { last = "frame " + frameResId; }

        public void onTextColorSelected(int color) { last = "color " + color; }

        public void onTextBackgroundChanged(int color) { last = "background " + color; }
    }

    @Test
    public void everyFrameCellIsATransparentHoleInsideAnOpaqueFramePicture() {
        FrameLayoutData data = new FrameLayoutData();
        for (int id : FrameDrawableIds.frameIds) {
            Bitmap frame = BitmapFactory.decodeResource(context.getResources(), id);
            int w = frame.getWidth(), h = frame.getHeight();
            // cells[c][p] is point p of cell polygon c as {x, y} in the frame bitmap's pixels;
            // centers holds one point per cell.
            float[][][] cells = FrameLayoutData.getPaths(id);
            float[][] centers = data.getCenters(id);
            assertTrue(cells.length > 0);
            assertEquals(cells.length, centers.length);
            Region holes = new Region();
            for (int c = 0; c < cells.length; c++) {
                Path path = new Path();
                for (int p = 0; p < cells[c].length; p++) {
                    float x = cells[c][p][0], y = cells[c][p][1];
                    // Vertices may lie on the right or bottom edge, so the bounds are inclusive.
                    assertTrue("frame " + id + " cell " + c, x >= 0 && x <= w && y >= 0 && y <= h);
                    if (p == 0) path.moveTo(x, y); else path.lineTo(x, y);
                }
                path.close();
                Region cell = new Region();
                // Clipping to the bitmap's rectangle turns the polygon into a pixel region that
                // Region.contains can test.
                cell.setPath(path, new Region(0, 0, w, h));
                // Unions all cells, so later samples only ask whether a point is in any hole.
                holes.op(cell, Region.Op.UNION);
                // getPixel returns 0 only for fully transparent black, so every cell centre must
                // be transparent.
                assertEquals(0, frame.getPixel((int) centers[c][0], (int) centers[c][1]));
            }
            // Away from the cell edges, a pixel is fully transparent inside a cell and opaque on the body.
            for (int y = 3; y < h - 3; y += 6) {
                for (int x = 3; x < w - 3; x += 6) {
                    boolean in = holes.contains(x, y);
                    // If any diagonal neighbour 3 px away differs from the sample in being in or
                    // out, the sample is near a cell edge, where the test allows partial alpha, so
                    // it is skipped.
                    if (in != holes.contains(x - 3, y - 3) || in != holes.contains(x + 3, y + 3)
                            || in != holes.contains(x - 3, y + 3) || in != holes.contains(x + 3, y - 3)) {
                        continue;
                    }
                    assertEquals("frame " + id + " at " + x + "," + y, in ? 0 : 255,
                            Color.alpha(frame.getPixel(x, y)));
                }
            }
        }
    }

    @Test
    public void imageDecoderScalesAFileToTheSizeAskedAndGivesNullForAMissingFile() throws Exception {
        File file = new File(context.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Asks for 200 by 150 from an 800 by 600 file; the middle pixel (100, 75) must still be
        // the source red.
        Bitmap decoded = ImageDecoder.decodeBitmap(context, 200, 150, true, null, file.getPath());
        assertEquals(200, decoded.getWidth());
        assertEquals(150, decoded.getHeight());
        assertEquals(Color.RED, decoded.getPixel(100, 75));

        // A path with no file behind it must give null rather than throw.
        assertNull(ImageDecoder.decodeBitmap(context, 200, 150, true, null,
                new File(context.getCacheDir(), "missing.png").getPath()));
    }

    @Test
    public void stickerGridShowsTheSelectedCategoryAndHandsATapOn() {
        Picks picks = new Picks();
        StickerAdapter2 adapter = new StickerAdapter2(context, R.layout.d001527, ToolType.defaultStickers, picks);
        GridView grid = new GridView(context);
        grid.setAdapter(adapter);
        // select switches the grid to the THIRD category, so the count and the cells now come from
        // that array.
        adapter.select(ToolType.THIRD);
        assertEquals(ToolType.THIRD.length, adapter.getCount());
        ImageView cell = (ImageView) adapter.getView(1, null, grid);
        Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        // sameAs compares size, configuration and pixels, so the cell must show exactly the
        // sticker_3_2 picture.
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_3_2)));
        cell.performClick();
        assertEquals("sticker " + R.drawable.sticker_3_2, picks.last);
    }

    @Test
    public void colourGridsHandTheTappedColourOn() {
        Picks picks = new Picks();
        GridView grid = new GridView(context);
        // Tapping the view the adapter built reports the colour at the same index.
        new ColorAdapter(context, R.layout.d001527, ToolType.COLORS, picks).getView(4, null, grid).performClick();
        assertEquals("color " + ToolType.COLORS[4], picks.last);
        // The test expects cell 0 of the background grid to report 0xFF123123.
        new TextBackgroundAdapter(context, R.layout.d001527, ToolType.COLORS, picks).getView(0, null, grid).performClick();
        assertEquals("background " + 0xFF123123, picks.last);
    }

    @Test
    public void frameStripHasOneSwatchPerFrameAndATapReportsThatFrame() {
        Picks picks = new Picks();
        LinearLayout strip = new LinearLayout(context);
        FrameSwatchBuilder.populateFrameSwatches(context, strip, picks, 0);
        // Populating a second time still gives one swatch per frame, so each call replaces the
        // strip's earlier swatches instead of adding to them.
        FrameSwatchBuilder.populateFrameSwatches(context, strip, picks, 0);
        assertEquals(FrameDrawableIds.frameIds.length, strip.getChildCount());
        // Swatches follow frameIds order, so child 5 must report frameIds[5].
        strip.getChildAt(5).performClick();
        assertEquals("frame " + FrameDrawableIds.frameIds[5], picks.last);
    }
}
