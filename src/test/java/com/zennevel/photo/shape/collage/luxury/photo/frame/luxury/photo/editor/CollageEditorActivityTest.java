/*
 * Robolectric tests that drive CollageEditorActivity through its real views, dialogs and result
 * intents. `start()` builds the activity with a frame and type extra, and the `@Before` method
 * makes AsyncTask work run inline. `idle()` then drains the main looper so that posted results
 * land before each assert. Helpers build two-colour PNGs in the cache folder, turn a frame's cell
 * centres into view coordinates, send taps, and answer the activities the editor starts for a
 * result. The static helpers are also called by CollageEditorScreenCases, so every editor runs the
 * same steps.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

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
import java.util.ArrayList;
import java.util.List;

/** CollageEditorActivity as ShapeListActivity opens it, with frameIds[1] (two cells side by side). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivityTest {
    /**
     * The same id goes into the start intent and into `cell()`, because cell centres come from
     * this frame's layout data and only match the drawn cells when the ids agree.
     */
    private final int frame = FrameDrawableIds.frameIds[1];
    private CollageEditorActivity a;
    private ActivityController<CollageEditorActivity> c;

    /**
     * Must run before a test touches `a` or `c`. `setup()` takes the activity through create,
     * start and resume, so `canvasView` and its `frameRect` exist afterwards. `c` is kept so a
     * test can destroy the activity.
     */
    private void start() {
        Intent intent = new Intent().putExtra("frame", frame).putExtra("type", 0);
        a = (c = Robolectric.buildActivity(CollageEditorActivity.class, intent).setup()).get();
    }

    @Before
    public void runTasksAtOnce() {
        // With this executor, AsyncTask background work runs on the calling thread during the
        // click that starts it. Work posted back to the main looper still needs `idle()`.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        // The main looper is paused under Robolectric, so messages and posted callbacks wait until
        // this runs them all.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks OK on the newest dialog, which must be an AlertDialog (the colour picker in these
     * tests), or the cast throws.
     */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The bitmap is filled with `right`, then columns 0 to 19 are overwritten with `left`. For
     * example, RED/BLUE gives red at (0,0) and blue at (39,0), so a horizontal flip shows up as
     * blue at (0,0). PNG at quality 100 keeps the colours exact, and a reused name overwrites the
     * older file.
     */
    static String photo(Activity a, String name, int left, int right) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(right);
        for (int y = 0; y < 40; y++) for (int x = 0; x < 20; x++) b.setPixel(x, y, left);
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Down and up at one point, sent straight to the view with both times 0, so no move is seen
     * between them.
     */
    static void tap(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Centre of a 0-based cell on the canvas. */
    static float[] cell(CollageCanvasView v, int frameId, int c) {
        // Maps frame-image pixels to view pixels with a single factor taken from the widths, so it
        // assumes the image is scaled the same on both axes. For example, a 1000-pixel-wide image
        // shown in a 500-pixel `frameRect` with left 20 puts a centre at x 250 on view x 145.
        float scale = v.frameRect.width() / v.getImage().getWidth();
        float[] p = new FrameLayoutData().getCenters(frameId)[c];
        return new float[]{p[0] * scale + v.frameRect.left, p[1] * scale + v.frameRect.top};
    }

    /** Answers the activity the editor started, checked to be `cls` with `request`. */
    static void answer(Activity a, Class<?> cls, int request, Intent data) {
        // Takes the next started-for-result intent off the shadow's queue, so each call consumes
        // one launch. It fails with a NullPointerException if nothing was started.
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(cls.getName(), sent.intent.getComponent().getClassName());
        assertEquals(request, sent.requestCode);
        // Delivers RESULT_OK with `data` to the activity's `onActivityResult`, and `idle()` lets
        // anything it posts finish.
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, data);
        idle();
    }

    /**
     * Taps an empty cell, answers the picker with `path` on request 100, and returns the last item
     * on the canvas. This relies on the new photo being appended at the end of the list.
     */
    private StickerItem fill(int c, String path) {
        float[] p = cell(a.canvasView, frame, c);
        tap(a.canvasView, p[0], p[1]);
        answer(a, ImagePickerActivity.class, 100, new Intent().putExtra("path", path));
        return (StickerItem) a.canvasView.getItems().get(a.canvasView.getItems().size() - 1);
    }

    /**
     * Issue steps shared by every editor's test: the four cells of frameIds[6] get red | blue
     * photos (the last empty cell tapped is cell 4), the frame strip changes to frameIds[1], and
     * Flip on the photo of the first cell must flip that photo in its own cell.
     */
    static void flipAfterAFrameChange(Activity a, CollageCanvasView v) throws Exception {
        // Set again here because other test classes call this static helper, and the steps need
        // AsyncTask work done inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        int four = FrameDrawableIds.frameIds[6], two = FrameDrawableIds.frameIds[1];
        // The frame strip's views carry the frame ids as their view ids, so `findViewById(four)`
        // finds the strip entry for that frame.
        a.findViewById(R.id.main_frame).performClick();
        a.findViewById(four).performClick();
        // Each tap lands on a still-empty cell, which opens the picker with request 100. The four
        // photos are written as 0.png to 3.png.
        for (int c = 0; c < 4; c++) {
            float[] p = cell(v, four, c);
            tap(v, p[0], p[1]);
            answer(a, ImagePickerActivity.class, 100, new Intent().putExtra("path", photo(a, c + ".png", Color.RED, Color.BLUE)));
        }
        // After switching to the two-cell frame, the assert below expects only two photos left.
        a.findViewById(R.id.main_frame).performClick();
        a.findViewById(two).performClick();
        float[] p = cell(v, two, 0);
        tap(v, p[0], p[1]);
        // Tapping a filled cell opens the photo dialog, and this is its flip option.
        ShadowDialog.getLatestDialog().findViewById(R.id.double_flip_image).performClick();
        idle();
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, v.getItems().size());
        // A photo whose region contains the tap must read blue at (0,0), because its red left half
        // was flipped away. Every other photo must still read red.
        for (Object item : v.getItems()) {
            StickerItem photo = (StickerItem) item;
            assertEquals(inRegion(photo, p) ? Color.BLUE : Color.RED, photo.bitmap.getPixel(0, 0));
        }
    }

    /**
     * Checks the path's bounding box, not its exact outline. A point inside the box but outside a
     * non-rectangular region still counts.
     */
    static boolean inRegion(StickerItem item, float[] p) {
        RectF r = new RectF();
        item.getRegion().computeBounds(r, true);
        return r.contains(p[0], p[1]);
    }

    /**
     * A second save under one name replaces the file, and a save whose file can't be opened (a
     * folder stands at its path) reports failure.
     */
    static void saveReplacesTheFileAndReportsAFailedOpen(Activity a, java.util.function.Predicate<Bitmap> save) {
        // The save target is DCIM/<app name> under external storage. `AppConstants.fileName` is a
        // static that this helper sets and that persists after it returns.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + a.getString(R.string.app_name));
        AppConstants.fileName = "same";
        // Both saves use the name "same". The decoded width of 8 shows that the second save
        // replaced the first file rather than writing beside it.
        assertTrue(save.test(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertTrue(save.test(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals(8, BitmapFactory.decodeFile(new File(dir, "same.png").getPath()).getWidth());
        AppConstants.fileName = "taken";
        // A folder named taken.png stands where the file would go, so opening it for writing fails
        // and `save` must return false.
        assertTrue(new File(dir, "taken.png").mkdirs());
        assertFalse(save.test(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    }

    /** Issue steps shared by every editor's test: a sticker and a text stay on the canvas through a frame change. */
    static void stickerAndTextStayThroughAFrameChange(Activity a, CollageCanvasView v) {
        // Item 1 of the sticker grid adds a sticker, and the text dialog's done button adds
        // "Hello", giving the two items asserted below.
        a.findViewById(R.id.main_sticker).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridViewSticker);
        grid.getAdapter().getView(1, null, grid).performClick();
        a.findViewById(R.id.main_text).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.main_text_edittext)).setText("Hello");
        d.findViewById(R.id.main_text_img_done).performClick();
        // Copied, because `getItems()` may be the live list the frame change works on.
        // `assertEquals` then compares element by element, so the same items must stay in the same
        // order.
        List<Object> before = new ArrayList<>(v.getItems());
        assertEquals(2, before.size());
        a.findViewById(R.id.main_frame).performClick();
        a.findViewById(FrameDrawableIds.frameIds[6]).performClick();
        assertEquals(before, v.getItems());
    }

    /**
     * Unlike the helper in CollageEditorScreenCases, this one doesn't idle the looper afterwards.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void photosFillTheTappedCells() throws Exception {
        start();
        // `getItemCount()` follows the frame's cell count (2 here, 3 for `frameIds[4]` below).
        // `getItems()` holds only what has been placed.
        assertEquals(2, a.canvasView.getItemCount());
        assertTrue(fill(0, photo(a, "a.png", Color.RED, Color.RED)).getImagePath().endsWith("a.png"));
        StickerItem two = fill(1, photo(a, "b.png", Color.BLUE, Color.BLUE));
        assertEquals(2, a.canvasView.getItems().size());
        assertFalse(two.isSticker());
        assertTrue(inRegion(two, cell(a.canvasView, frame, 1)));
    }

    /** Taps the photo of cell 1 and picks one option of its dialog. */
    private void option(int id) {
        // Always taps the photo in cell index 0. The chosen option must dismiss the dialog before
        // the looper runs.
        float[] p = cell(a.canvasView, frame, 0);
        tap(a.canvasView, p[0], p[1]);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        assertFalse(d.isShowing());
        idle();
    }

    private StickerItem only() {
        // Fails unless exactly one item is on the canvas.
        assertEquals(1, a.canvasView.getItems().size());
        return (StickerItem) a.canvasView.getItems().get(0);
    }

    @Test
    public void photoDialogFiltersReplacesFlipsAndCancels() throws Exception {
        start();
        fill(0, photo(a, "a.png", Color.RED, Color.BLUE));
        option(R.id.double_filter);
        // Filter starts CreationViewerActivity with the photo's current path as "inputpath", and
        // the returned "savepath" becomes the photo's image.
        assertTrue(shadowOf(a).peekNextStartedActivityForResult().intent.getStringExtra("inputpath").endsWith("a.png"));
        answer(a, CreationViewerActivity.class, 101, new Intent().putExtra("savepath", photo(a, "c.png", Color.RED, Color.BLUE)));
        assertTrue(only().getImagePath().endsWith("c.png"));
        option(R.id.double_replace_image);
        // Replace uses request 105 rather than the 100 used for empty cells.
        answer(a, ImagePickerActivity.class, 105, new Intent().putExtra("path", photo(a, "d.png", Color.RED, Color.BLUE)));
        assertTrue(only().getImagePath().endsWith("d.png"));
        option(R.id.double_flip_image);
        // Flip writes a new file under a temp folder. (0,0) turns blue because the red/blue photo
        // is mirrored.
        assertTrue(only().getImagePath().contains("/temp/temp_"));
        assertEquals(Color.BLUE, only().bitmap.getPixel(0, 0));
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());
        StickerItem kept = only();
        option(R.id.double_btn_cancel);
        // Cancel leaves the very same item object in place.
        assertSame(kept, only());
    }

    @Test
    public void flipAfterAFrameChangeFlipsTheTappedPhotoInItsCell() throws Exception {
        start();
        flipAfterAFrameChange(a, a.canvasView);
    }

    @Test
    public void stickerCategoriesAddAndDeleteAsked() {
        start();
        click(R.id.main_sticker);
        Dialog d = ShadowDialog.getLatestDialog();
        GridView grid = d.findViewById(R.id.gridViewSticker);
        String[] buttons = {"emoji", "snap", "love", "emoticon", "food", "flower", "body", "comic", "vector", "extra"};
        int[][] sets = {ToolType.FIRST, ToolType.SECOND, ToolType.THIRD, ToolType.FOURTH, ToolType.FIFTH,
                ToolType.SIXTH, ToolType.SEVENTH, ToolType.EIGHTH, ToolType.NINTH, ToolType.TENTH};
        for (int i = 0; i < 10; i++) {
            // Button ids are looked up by name from "imgview_sticker_" plus the category. Each
            // click must load its own ToolType set, checked through the set's first entry.
            d.findViewById(a.getResources().getIdentifier("imgview_sticker_" + buttons[i], "id", a.getPackageName())).performClick();
            // The adapter item is compared as a boxed Integer against the set's first value.
            assertEquals(sets[i][0], grid.getAdapter().getItem(0));
        }
        pick(grid, 1);
        assertFalse(d.isShowing());
        assertTrue(only().isSticker());
        RectF f = a.canvasView.frameRect;
        // No comes first, so the second pass asserts that the sticker survived it; Yes then
        // removes it. Both taps rely on the sticker covering the centre of `frameRect`.
        for (int id : new int[]{R.id.dialogNo, R.id.dialogYes}) {
            assertEquals(1, a.canvasView.getItems().size());
            tap(a.canvasView, f.centerX(), f.centerY());
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
        }
        assertTrue(a.canvasView.getItems().isEmpty());
    }

    static void pick(GridView grid, int i) {
        grid.getAdapter().getView(i, null, grid).performClick();
    }

    @Test
    public void textDialogStylesAndAddsTheText() {
        start();
        click(R.id.main_text);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.main_text_img_done).performClick();
        // Done with empty text shows a toast and keeps the dialog open.
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        a.textEditor.setText("Hello");
        d.findViewById(R.id.main_text_img_typeface).performClick();
        assertEquals(View.VISIBLE, a.fontGrid.getVisibility());
        Typeface before = a.textEditor.getTypeface();
        a.fontAdapter.getView(0, null, a.fontGrid).findViewById(R.id.textView_Font).performClick();
        assertNotSame(before, a.textEditor.getTypeface());
        d.findViewById(R.id.main_text_img_color).performClick();
        GridView colors = a.colorGrid;
        // Colour cell 4 applies `ToolType.COLORS[4]`. Cell 0 opens the picker dialog instead, and
        // its OK gives the red asserted below.
        pick(colors, 4);
        assertEquals(ToolType.COLORS[4], a.textEditor.getCurrentTextColor());
        pick(colors, 0);
        ok();
        assertEquals(Color.RED, a.textEditor.getCurrentTextColor());
        d.findViewById(R.id.main_text_img_textures).performClick();
        assertEquals(View.VISIBLE, a.colorsRow.getVisibility());
        pick(a.backgroundGrid, 2);
        ((SeekBar) d.findViewById(R.id.main_text_seekbar)).setProgress(128);
        // After background cell 2 is picked, the seek bar's progress of 128 becomes the
        // background's alpha, as asserted.
        assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) a.textEditor.getBackground()).getColor());
        d.findViewById(R.id.main_text_img_align).performClick();
        // `getGravity()` also holds vertical bits, so the mask keeps only the horizontal part. One
        // align click gives LEFT.
        assertEquals(Gravity.LEFT, a.textEditor.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        d.findViewById(R.id.main_text_img_done).performClick();
        assertFalse(d.isShowing());
        assertTrue(only().isSticker());
    }

    @Test
    public void textureRowAndFrameStripChangeTheCanvas() throws Exception {
        start();
        fill(0, photo(a, "a.png", Color.RED, Color.RED));
        click(R.id.main_texture);
        LinearLayout row = a.findViewById(R.id.linear_filter);
        // The row holds one child per entry of `TextureIds2.textureIds`. Child 0 opens a colour
        // picker, and after OK the canvas two pixels inside the frame's top-left corner reads red.
        assertEquals(TextureIds2.textureIds.length, row.getChildCount());
        row.getChildAt(0).performClick();
        ok();
        RectF f = a.canvasView.frameRect;
        assertEquals(Color.RED, capture(a.canvasView).getPixel((int) f.left + 2, (int) f.top + 2));
        click(R.id.main_frame);
        ViewGroup strip = a.findViewById(R.id.linear_frame);
        int other = FrameDrawableIds.frameIds[4];
        // Picking `frameIds[4]` hides the frame panel and gives three cells. The single photo must
        // end up in cell 0 of the new frame.
        strip.findViewById(other).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.main_include_frame).getVisibility());
        assertEquals(3, a.canvasView.getItemCount());
        assertTrue(inRegion(only(), cell(a.canvasView, other, 0)));
    }

    /**
     * Renders the view as it would draw on screen. It needs a laid-out view, since a zero width or
     * height makes `createBitmap` throw.
     */
    static Bitmap capture(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** A stroke from x 20 to 100 at height y. */
    static void stroke(View v, float y) {
        // A down, move and up at x 20, 60 and 100.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 20 + 40 * i, y, 0));
        }
    }

    @Test
    public void drawingUsesTheChosenColourAndSize() {
        start();
        click(R.id.main_draw);
        // Seeded before the picker opens, so the picker starts at red, and OK keeps red.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putInt("color_1", Color.RED).apply(); // the picker opens at it
        click(R.id._draw_hand4);
        ok();
        ((SeekBar) a.findViewById(R.id.seekbar_draw_hand)).setProgress(30);
        float y = a.canvasView.frameRect.centerY();
        stroke(a.canvasView, y);
        // The check sits 12 pixels below the stroke, inside half of the size-30 brush.
        // `_draw_hand5` then clears that pixel and `_draw_hand6` brings it back.
        assertEquals(Color.RED, capture(a.canvasView).getPixel(60, (int) y + 12));
        click(R.id._draw_hand5);
        assertNotEquals(Color.RED, capture(a.canvasView).getPixel(60, (int) y + 12));
        click(R.id._draw_hand6);
        assertEquals(Color.RED, capture(a.canvasView).getPixel(60, (int) y + 12));
        assertEquals(Color.RED, PreferenceManager.getDefaultSharedPreferences(a).getInt("color_1", 0));
        assertEquals(30, a.brushSize);
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePngAndOpensCreations() throws Exception {
        start();
        fill(0, photo(a, "a.png", Color.RED, Color.RED));
        click(R.id.main_save);
        // With one cell of two filled, save only shows this toast.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        fill(1, photo(a, "b.png", Color.BLUE, Color.BLUE));
        click(R.id.main_save);
        idle();
        // Built after the save, from `AppConstants.fileName` as it stands once the save has run.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/" + a.getString(R.string.app_name)
                + "/" + AppConstants.fileName + ".png");
        assertTrue(saved.length() > 0);
        assertEquals(CreationsActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondSaveReplacesTheFileAndAFailedOpenIsReported() {
        start();
        // Adapts `saveBitmapToDcim` to the shared helper, which passes only the bitmap.
        saveReplacesTheFileAndReportsAFailedOpen(a, b -> a.saveBitmapToDcim("", 100, b));
    }

    @Test
    public void aStickerAndATextStayThroughAFrameChange() {
        start();
        stickerAndTextStayThroughAFrameChange(a, a.canvasView);
    }

    @Test
    public void backClosesThePanelThenLeavesAndDropsTheTempFolder() throws Exception {
        start();
        // A file is placed in the temp folder, so the check below shows the folder was removed
        // along with its contents.
        File temp = new File(Environment.getExternalStorageDirectory(), "dcim/" + AppConfig.folderName + "/temp");
        temp.mkdirs();
        assertTrue(new File(temp, "temp_1..png").createNewFile());
        click(R.id.main_frame);
        // The first back only closes the open frame panel. The second finishes the activity, and
        // the folder is gone after destroy.
        a.onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.main_include_frame).getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.destroy();
        assertFalse(temp.exists());
    }
}
