/*
 * Robolectric tests that drive CollageEditorActivity4 as a user would, on a frame with two cells
 * side by side. Each test starts from a fresh activity `a` and its controller `c`. The helpers
 * write small PNGs into the cache directory, tap cell centres on `a.stickerView`, and answer the
 * pick or filter screen the editor opens with a result. Background tasks run inline, and the main
 * looper is drained after each result, so the loaded photo is on the canvas before any assertion
 * reads it. Some scenarios are shared routines in CollageEditorActivityTest that take the activity
 * and its canvas.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;

/** CollageEditorActivity4 as FrameSelectionActivity opens it, with frameIds[1] (two cells side by side). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivity4Test {
    /**
     * The id passed as the "frame" extra and the id cell() looks centres up in. The two must
     * match, or taps would miss the cells the canvas actually shows.
     */
    private final int frame = FrameDrawableIds.frameIds[1];
    private CollageEditorActivity4 a;
    /**
     * The controller is kept so the last test can destroy the activity and check what onDestroy
     * removes.
     */
    private ActivityController<CollageEditorActivity4> c;

    @Before
    public void start() {
        // Background steps run at once, in order; their results wait for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() runs create, start and resume, so every view and `stickerView` exists before a
        // test body runs.
        Intent intent = new Intent().putExtra("frame", frame).putExtra("type", 0);
        a = (c = Robolectric.buildActivity(CollageEditorActivity4.class, intent).setup()).get();
    }

    /**
     * Drains work posted to the main looper. Results such as a loaded bitmap or a toast only
     * become visible after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 40 x 40 PNG, left half `left`, right half `right`. */
    private String photo(String name, int left, int right) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The whole image is filled with `right` first, then columns 0 to 19 are overwritten with
        // `left`. For photo("a.png", RED, BLUE), pixel (0,0) is red and pixel (39,0) is blue,
        // which is what the flip check relies on.
        b.eraseColor(right);
        for (int y = 0; y < 40; y++) for (int x = 0; x < 20; x++) b.setPixel(x, y, left);
        // The photo is kept in the app cache, and its path is the "path" or "savepath" extra a
        // picked result carries.
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private void touch(float y, float... xs) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first x gives ACTION_DOWN, the last gives ACTION_UP and any between give
            // ACTION_MOVE, all at the same y and time. With a single x only a DOWN is sent, so
            // tap() passes x twice to get DOWN then UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            a.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xs[i], y, 0));
        }
    }

    private void tap(float x, float y) {
        touch(y, x, x);
    }

    /** Centre of a 0-based cell on the canvas. */
    private float[] cell(int frameId, int n) {
        RectF r = a.stickerView.frameRect;
        // One factor maps the frame image to the canvas on both axes. For example, if the image is
        // 1000 wide and frameRect is 500 wide with left at 20, the scale is 0.5 and a centre x of
        // 250 lands at 145.
        float scale = r.width() / a.stickerView.getImage().getWidth();
        float[] p = new FrameLayoutData().getCenters(frameId)[n];
        return new float[]{p[0] * scale + r.left, p[1] * scale + r.top};
    }

    /** Checks the screen the editor started last, then hands it `data` as its result. */
    private void answer(Class<?> cls, int request, Intent data) {
        // This consumes the queued start, so each answer() matches exactly one launch in order.
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(cls.getName(), sent.intent.getComponent().getClassName());
        assertEquals(request, sent.requestCode);
        // The result is delivered as RESULT_OK, and the idle lets the editor finish loading what
        // it received.
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, data);
        idle();
    }

    private StickerItem fill(int n, String path) {
        float[] p = cell(frame, n);
        tap(p[0], p[1]);
        // Request code 100 is the one an empty-cell tap uses. The result carries the photo path
        // under "path".
        answer(ImagePickerActivity.class, 100, new Intent().putExtra("path", path));
        // This assumes the new photo is appended as the last item.
        return (StickerItem) a.stickerView.getItems().get(a.stickerView.getItems().size() - 1);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private StickerItem only() {
        // Fails unless exactly one item is placed, so callers also prove that nothing was added or
        // lost.
        assertEquals(1, a.stickerView.getItems().size());
        return (StickerItem) a.stickerView.getItems().get(0);
    }

    private Bitmap capture() {
        // The canvas is rendered off screen at its own size, so pixels can be sampled in view
        // coordinates.
        Bitmap b = Bitmap.createBitmap(a.stickerView.getWidth(), a.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        a.stickerView.draw(new Canvas(b));
        return b;
    }

    private static void pickerOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static boolean inRegion(StickerItem item, float[] p) {
        RectF r = new RectF();
        // Only the bounding box of the clip path is tested. A point inside the box but outside a
        // non-rectangular cell shape would still count.
        item.getRegion().computeBounds(r, true);
        return r.contains(p[0], p[1]);
    }

    @Test
    public void photosFillTheTappedCells() throws Exception {
        // getItemCount follows the frame's cell count, while getItems holds only what has been
        // placed, so it is two here before any photo exists.
        assertEquals(2, a.stickerView.getItemCount());
        StickerItem one = fill(0, photo("a.png", Color.RED, Color.RED));
        StickerItem two = fill(1, photo("b.png", Color.BLUE, Color.BLUE));
        assertTrue(one.getImagePath().endsWith("a.png") && !one.isSticker());
        assertTrue(inRegion(one, cell(frame, 0)) && inRegion(two, cell(frame, 1)));
    }

    /** Taps the photo of cell 1 and picks one option of its dialog. */
    private void option(int id) {
        // Always taps cell index 0, so every option acts on the first photo.
        float[] p = cell(frame, 0);
        tap(p[0], p[1]);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        // Every option closes the photo dialog before it does its work.
        assertFalse(d.isShowing());
        idle();
    }

    @Test
    public void photoDialogFiltersReplacesFlipsAndCancels() throws Exception {
        fill(0, photo("a.png", Color.RED, Color.BLUE));
        option(R.id.double_filter);
        // Peeks without consuming, so answer() can still pop the same launch and check its class
        // and request code.
        assertTrue(shadowOf(a).peekNextStartedActivityForResult().intent.getStringExtra("inputpath").endsWith("a.png"));
        // A filter result comes back with request 101 and a "savepath". The placed photo then
        // points at the filtered file.
        answer(CreationViewerActivity.class, 101, new Intent().putExtra("savepath", photo("c.png", Color.RED, Color.BLUE)));
        assertTrue(only().getImagePath().endsWith("c.png"));
        option(R.id.double_replace_image);
        // Replacing uses request 105, which the editor tells apart from the empty-cell request
        // 100.
        answer(ImagePickerActivity.class, 105, new Intent().putExtra("path", photo("d.png", Color.RED, Color.BLUE)));
        assertTrue(only().getImagePath().endsWith("d.png"));
        option(R.id.double_flip_image);
        // The flipped copy is written under a temp folder rather than over the picked file.
        assertTrue(only().getImagePath().contains("/temp/temp_"));
        // A horizontal flip moves the blue right half to column 0, so pixel (0,0) turns from red
        // to blue.
        assertEquals(Color.BLUE, only().bitmap.getPixel(0, 0));
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());
        StickerItem kept = only();
        option(R.id.double_btn_cancel);
        // Cancel leaves the very same item in place and starts no screen.
        assertSame(kept, only());
        assertNull(shadowOf(a).peekNextStartedActivityForResult());
    }

    @Test
    public void flipAfterAFrameChangeFlipsTheTappedPhotoInItsCell() throws Exception {
        CollageEditorActivityTest.flipAfterAFrameChange(a, a.stickerView);
    }

    @Test
    public void aSecondSaveReplacesTheFileAndAFailedOpenIsReported() {
        // The save path is handed over as a lambda with an empty name and quality 100, so the
        // shared routine can call it twice.
        CollageEditorActivityTest.saveReplacesTheFileAndReportsAFailedOpen(a, b -> a.saveBitmapToGallery("", 100, b));
    }

    @Test
    public void aStickerAndATextStayThroughAFrameChange() {
        CollageEditorActivityTest.stickerAndTextStayThroughAFrameChange(a, a.stickerView);
    }

    @Test
    public void stickerCategoriesAddAndDeleteAsked() {
        click(R.id.main_sticker);
        Dialog d = ShadowDialog.getLatestDialog();
        GridView grid = d.findViewById(R.id.gridViewSticker);
        String[] buttons = {"emoji", "snap", "love", "emoticon", "food", "flower", "body", "comic", "vector", "extra"};
        int[][] sets = {ToolType.FIRST, ToolType.SECOND, ToolType.THIRD, ToolType.FOURTH, ToolType.FIFTH,
                ToolType.SIXTH, ToolType.SEVENTH, ToolType.EIGHTH, ToolType.NINTH, ToolType.TENTH};
        for (int i = 0; i < 10; i++) {
            // Button ids are built from names at run time. Each category click refills the same
            // grid, and its first entry must equal the first id of the matching ToolType array.
            d.findViewById(a.getResources().getIdentifier("imgview_sticker_" + buttons[i], "id", a.getPackageName())).performClick();
            assertEquals(sets[i][0], grid.getAdapter().getItem(0));
        }
        // Position 1 of the last category is built and clicked. The dialog closes and one sticker
        // becomes the only item.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertFalse(d.isShowing());
        assertTrue(only().isSticker());
        // The first tap on the sticker answers No and must keep it; the second answers Yes and
        // must remove it. This relies on the sticker being placed over the frame centre.
        for (int id : new int[]{R.id.dialogNo, R.id.dialogYes}) {
            assertEquals(1, a.stickerView.getItems().size());
            tap(a.stickerView.frameRect.centerX(), a.stickerView.frameRect.centerY());
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
        }
        assertTrue(a.stickerView.getItems().isEmpty());
    }

    @Test
    public void textDialogStylesAndAddsTheText() {
        click(R.id.main_text);
        Dialog d = ShadowDialog.getLatestDialog();
        // Done with empty text only shows a toast and keeps the dialog open.
        d.findViewById(R.id.main_text_img_done).performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        a.textEditText.setText("Hello");
        d.findViewById(R.id.main_text_img_typeface).performClick();
        assertEquals(View.VISIBLE, a.fontGrid.getVisibility());
        Typeface before = a.textEditText.getTypeface();
        // Clicking the label inside the font cell changes the typeface object on the edit text.
        a.fontAdapter.getView(0, null, a.fontGrid).findViewById(R.id.textView_Font).performClick();
        assertNotSame(before, a.textEditText.getTypeface());
        d.findViewById(R.id.main_text_img_color).performClick();
        // Colour cell 4 sets ToolType.COLORS[4] directly. Cell 0 opens the colour picker instead,
        // and its OK gives red here.
        a.colorGrid.getAdapter().getView(4, null, a.colorGrid).performClick();
        assertEquals(ToolType.COLORS[4], a.textEditText.getCurrentTextColor());
        a.colorGrid.getAdapter().getView(0, null, a.colorGrid).performClick();
        pickerOk();
        assertEquals(Color.RED, a.textEditText.getCurrentTextColor());
        d.findViewById(R.id.main_text_img_textures).performClick();
        assertEquals(View.VISIBLE, a.colorsLayout.getVisibility());
        GridView backs = a.colorGrid2;
        // Background cell 2 is then given alpha 128 by the seek bar, which yields a
        // half-transparent black background.
        backs.getAdapter().getView(2, null, backs).performClick();
        ((SeekBar) d.findViewById(R.id.main_text_seekbar)).setProgress(128);
        assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) a.textEditText.getBackground()).getColor());
        backs.getAdapter().getView(1, null, backs).performClick();
        pickerOk();
        assertEquals(Color.RED, a.textBackgroundColor);
        // Background cell 0 clears the stored background colour to 0.
        backs.getAdapter().getView(0, null, backs).performClick();
        assertEquals(0, a.textBackgroundColor);
        d.findViewById(R.id.main_text_img_align).performClick();
        // The first align press leaves the horizontal gravity at LEFT.
        assertEquals(Gravity.LEFT, a.textEditText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        d.findViewById(R.id.main_text_img_done).performClick();
        assertFalse(d.isShowing());
        assertTrue(only().isSticker());
    }

    @Test
    public void textureBorderAndFrameRowsChangeTheCanvas() throws Exception {
        fill(0, photo("a.png", Color.RED, Color.RED));
        click(R.id.main_texture);
        ViewGroup row = a.findViewById(R.id.linear_filter);
        assertEquals(TextureIds2.textureIds.length, row.getChildCount());
        row.getChildAt(0).performClick();
        pickerOk();
        // Samples a point two pixels inside the frame's top-left corner, which the red photo in
        // cell 0 covers.
        int x = (int) a.stickerView.frameRect.left + 2, y = (int) a.stickerView.frameRect.top + 2;
        assertEquals(Color.RED, capture().getPixel(x, y));
        click(R.id.main_border);
        assertEquals(View.GONE, a.findViewById(R.id.main_include_texture).getVisibility());
        ViewGroup borders = a.findViewById(R.id.linear_filter123);
        assertEquals(DrawableIds.resourceIds.length, borders.getChildCount());
        borders.getChildAt(1).performClick();
        // A border changes that corner pixel, and border 0 restores the plain red.
        assertNotEquals(Color.RED, capture().getPixel(x, y));
        borders.getChildAt(0).performClick();
        assertEquals(Color.RED, capture().getPixel(x, y));
        click(R.id.main_frame);
        // frameIds[4] has three cells. Choosing it hides the frame panel and moves the single
        // photo into the new frame's first cell.
        int other = FrameDrawableIds.frameIds[4];
        a.findViewById(R.id.linear_frame).findViewById(other).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.main_include_frame).getVisibility());
        assertEquals(3, a.stickerView.getItemCount());
        assertTrue(inRegion(only(), cell(other, 0)));
    }

    @Test
    public void drawingUsesTheChosenColourAndSize() {
        click(R.id.main_draw);
        PreferenceManager.getDefaultSharedPreferences(a).edit().putInt("color_1", Color.RED).apply(); // the picker opens at it
        click(R.id._draw_hand4);
        pickerOk();
        ((SeekBar) a.findViewById(R.id.seekbar_draw_hand)).setProgress(30);
        float y = a.stickerView.frameRect.centerY();
        // The pixel 12 below the stroke line is read before drawing. A 30-wide brush reaches 15
        // either side of the line, so after drawing that pixel must be red.
        int plain = capture().getPixel(60, (int) y + 12);
        touch(y, 20, 60, 100);
        assertEquals(Color.RED, capture().getPixel(60, (int) y + 12));
        assertEquals(Color.RED, PreferenceManager.getDefaultSharedPreferences(a).getInt("color_1", 0));
        assertEquals(30, a.brushSize);
        click(R.id._draw_hand5);
        // Clicking _draw_hand5 brings the sampled pixel back to its value before the stroke.
        assertEquals(plain, capture().getPixel(60, (int) y + 12));
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePngAndOpensCreations() throws Exception {
        fill(0, photo("a.png", Color.RED, Color.RED));
        // With one cell still empty, save only shows a toast.
        click(R.id.main_save);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        fill(1, photo("b.png", Color.BLUE, Color.BLUE));
        click(R.id.main_save);
        // Lets the save work that posts back to the main looper finish before the file is checked.
        idle();
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/" + a.getString(R.string.app_name)
                + "/" + AppConstants.fileName + ".png");
        assertTrue(saved.length() > 0);
        assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CreationsActivity2.class.getName(), next.getComponent().getClassName());
        // The gallery screen is built from the intent the editor started, and it must list the
        // saved file first.
        CreationsActivity2 gallery = Robolectric.buildActivity(CreationsActivity2.class, next).setup().get();
        assertEquals(saved, ((GridView) gallery.findViewById(R.id.creations_grid)).getAdapter().getItem(0));
    }

    @Test
    public void backClosesThePanelThenLeavesAndDropsTheTempFolder() throws Exception {
        // A file is placed in the temp folder so its removal proves that a non-empty folder is
        // deleted on destroy.
        File temp = new File(Environment.getExternalStorageDirectory(), "dcim/" + AppConfig.folderName + "/temp");
        temp.mkdirs();
        assertTrue(new File(temp, "temp_1..png").createNewFile());
        click(R.id.main_frame);
        // The first back press only hides the open frame panel.
        a.onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.main_include_frame).getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Destroying the activity is what removes the temp folder.
        c.destroy();
        assertFalse(temp.exists());
    }
}
