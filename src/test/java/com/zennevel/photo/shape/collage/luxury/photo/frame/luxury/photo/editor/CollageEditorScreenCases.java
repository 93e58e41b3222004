/*
 * An abstract set of Robolectric cases, run once for each editor screen that a subclass names
 * through the constructor. Before each test, the screen is built with the texture id array and the
 * two-cell frame, AsyncTask work runs inline, and the canvas is found by view id. The helpers here
 * idle the main looper after every click and touch, and `started()` checks the launched class and
 * request code together. Three tests call the static steps in CollageEditorActivityTest, so every
 * editor is checked against the same sequences.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of CollageEditorActivity2 and CollageEditActivity, which share their screen and dialogs,
 * each started as its list screen opens it: frame 1 of the list (two cells side by side).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class CollageEditorScreenCases<A extends Activity> {
    /**
     * Used both in the start intent and in `cell()`, so cell centres match the frame on screen.
     */
    private static final int TWO = FrameDrawableIds.frameIds[1];
    /**
     * The concrete activity class, supplied by each subclass.
     */
    private final Class<A> screen;
    private ActivityController<A> controller;
    private A act;
    private CollageCanvasView canvas;

    protected CollageEditorScreenCases(Class<A> screen) {
        this.screen = screen;
    }

    @Before
    public void start() {
        // Set before `setup()`, so AsyncTask work started while the activity is created already
        // runs inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Here "type" carries the whole texture id array, unlike the int 0 passed to
        // CollageEditorActivity.
        Intent intent = new Intent().putExtra("type", TextureIds2.textureIds).putExtra("frame", TWO);
        controller = Robolectric.buildActivity(screen, intent).setup();
        act = controller.get();
        // Found by view id because the generic `A` exposes no canvas field.
        canvas = act.findViewById(R.id.main_stickpath);
        // Lets work posted during `setup()` finish before any test runs.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // Idles after each click so dialogs, toasts and posted work are in place for the next
        // assert.
        act.findViewById(id).performClick();
        idle();
    }

    /** A photo file: left half one colour, right half another. */
    private String photo(String name, int left, int right) throws Exception {
        File file = new File(act.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 2x1 bitmap scaled to 40x40 without filtering. Columns 0 to 19 get `left` and
            // columns 20 to 39 get `right`, with no blended pixels. For example, RED/BLUE gives
            // red at (0,0).
            Bitmap two = Bitmap.createBitmap(new int[]{left, right}, 2, 1, Bitmap.Config.ARGB_8888);
            Bitmap.createScaledBitmap(two, 40, 40, false).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Centre of a cell of a frame, in view pixels. */
    private float[] cell(int frame, int n) {
        CollageCanvasView v = canvas;
        // The same width-based scale and offset as `CollageEditorActivityTest.cell`, applied to
        // `frame`'s centres.
        float s = v.frameRect.width() / v.getImage().getWidth();
        float[] c = new FrameLayoutData().getCenters(frame)[n];
        return new float[]{c[0] * s + v.frameRect.left, c[1] * s + v.frameRect.top};
    }

    private void touch(int action, float x, float y) {
        // Uses real uptime for the event times. The event is recycled after dispatch, and the
        // looper is idled after each one.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        canvas.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    private void tap(float[] p) {
        touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(MotionEvent.ACTION_UP, p[0], p[1]);
    }

    private static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private ShadowActivity.IntentForResult started(Class<?> screen, int request) {
        ShadowActivity.IntentForResult r = shadowOf(act).getNextStartedActivityForResult();
        // Class name and request code are joined so that one assert checks both, for example
        // ending "ImagePickerActivity100". The intent is consumed from the queue.
        assertEquals(screen.getName() + request, r.intent.getComponent().getClassName() + r.requestCode);
        return r;
    }

    private void pick(int request, String path) {
        ShadowActivity.IntentForResult r = started(ImagePickerActivity.class, request);
        // Answers the picker with RESULT_OK and the path, which reaches `onActivityResult`.
        shadowOf(act).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("path", path));
        idle();
    }

    /**
     * `false` collects photos and `true` collects stickers and texts, in canvas order. Entries
     * that are not StickerItem are skipped.
     */
    private List<StickerItem> items(boolean stickers) {
        List<StickerItem> list = new ArrayList<>();
        for (Object o : canvas.getItems()) {
            if (o instanceof StickerItem && ((StickerItem) o).isSticker() == stickers) list.add((StickerItem) o);
        }
        return list;
    }

    /**
     * Compares against the path's bounding box only.
     */
    private static boolean inside(Path region, float[] p) {
        RectF r = new RectF();
        region.computeBounds(r, true);
        return r.contains(p[0], p[1]);
    }

    /**
     * Redraws the whole view on each call, so the pixel reflects the current state.
     */
    private int pixel(float x, float y) {
        CollageCanvasView v = canvas;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel((int) x, (int) y);
    }

    /**
     * Builds a fresh cell view from the adapter with no convert view. The tests' clicks rely on
     * that view carrying the adapter's click handler.
     */
    private static View cellOf(Dialog d, int gridId, int i) {
        GridView grid = d.findViewById(gridId);
        return grid.getAdapter().getView(i, null, grid);
    }

    private static void pickerOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Cell 0 gets a red/blue photo and cell 1 a solid green one, both through request 100, in that
     * order.
     */
    private void fillBothCells() throws Exception {
        tap(cell(TWO, 0));
        pick(100, photo("a.png", Color.RED, Color.BLUE));
        tap(cell(TWO, 1));
        pick(100, photo("b.png", Color.GREEN, Color.GREEN));
    }

    @Test
    public void tapsOnEmptyCellsFillThemWithThePickedPhotos() throws Exception {
        assertEquals(2, canvas.getItemCount());
        fillBothCells();
        List<StickerItem> photos = items(false);
        assertEquals(2, photos.size());
        // The first photo is a.png, because items keep the order in which the cells were filled.
        assertTrue(photos.get(0).getImagePath().endsWith("a.png"));
        assertTrue(inside(photos.get(1).getRegion(), cell(TWO, 1)));
    }

    @Test
    public void aCancelledPickAddsNoPhoto() {
        tap(cell(TWO, 0));
        // A cancelled pick with null data must add no photo. `started()` still consumes the
        // intent.
        shadowOf(act).receiveResult(started(ImagePickerActivity.class, 100).intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(items(false).isEmpty());
    }

    @Test
    public void photoDialogCancelsFlipsFiltersAndReplaces() throws Exception {
        float[] p = cell(TWO, 0);
        tap(p);
        pick(100, photo("a.png", Color.RED, Color.BLUE));
        tap(p);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.double_btn_cancel).performClick();
        assertFalse(d.isShowing());
        tap(p);
        clickInDialog(R.id.double_flip_image);
        idle();
        String flipped = items(false).get(0).getImagePath();
        assertTrue(flipped.contains("/temp/temp_"));
        // The flipped file itself is decoded. Its red/blue source mirrored gives blue at (0,0).
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(flipped).getPixel(0, 0));

        tap(p);
        clickInDialog(R.id.double_filter);
        ShadowActivity.IntentForResult r = started(CreationViewerActivity.class, 101);
        // Filter receives the current path (the flipped temp file), not the originally picked one.
        assertEquals(flipped, r.intent.getStringExtra("inputpath"));
        String edited = photo("edited.png", Color.YELLOW, Color.YELLOW);
        shadowOf(act).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("savepath", edited));
        idle();
        assertEquals(edited, items(false).get(0).getImagePath());

        tap(p);
        clickInDialog(R.id.double_replace_image);
        String other = photo("c.png", Color.CYAN, Color.CYAN);
        // Replace goes through request 105 and swaps the photo in place, so the count stays at
        // one.
        pick(105, other);
        assertEquals(1, items(false).size());
        assertEquals(other, items(false).get(0).getImagePath());
    }

    @Test
    public void flipAfterAFrameChangeFlipsTheTappedPhotoInItsCell() throws Exception {
        CollageEditorActivityTest.flipAfterAFrameChange(act, canvas);
    }

    @Test
    public void aSecondSaveReplacesTheFileAndAFailedOpenIsReported() {
        CollageEditorActivityTest.saveReplacesTheFileAndReportsAFailedOpen(act, b -> act instanceof CollageEditActivity
                ? ((CollageEditActivity) act).saveBitmap("", 100, b) : ((CollageEditorActivity2) act).saveBitmapToGallery("", 100, b));
    }

    @Test
    public void aStickerAndATextStayThroughAFrameChange() {
        CollageEditorActivityTest.stickerAndTextStayThroughAFrameChange(act, canvas);
    }

    @Test
    public void stickerDialogShowsEachCategoryAddsTheTappedStickerAndYesDeletesIt() {
        click(R.id.main_sticker);
        Dialog d = ShadowDialog.getLatestDialog();
        GridView grid = d.findViewById(R.id.gridViewSticker);
        int[] buttons = {R.id.imgview_sticker_emoji, R.id.imgview_sticker_snap, R.id.imgview_sticker_love,
                R.id.imgview_sticker_emoticon, R.id.imgview_sticker_food, R.id.imgview_sticker_flower,
                R.id.imgview_sticker_body, R.id.imgview_sticker_comic, R.id.imgview_sticker_vector,
                R.id.imgview_sticker_extra};
        int[][] categories = {ToolType.FIRST, ToolType.SECOND, ToolType.THIRD, ToolType.FOURTH, ToolType.FIFTH,
                ToolType.SIXTH, ToolType.SEVENTH, ToolType.EIGHTH, ToolType.NINTH, ToolType.TENTH};
        for (int i = 0; i < buttons.length; i++) {
            d.findViewById(buttons[i]).performClick();
            // Cast to `int` so `assertEquals` compares numbers rather than boxed objects.
            assertEquals(categories[i][0], (int) (Integer) grid.getAdapter().getItem(0));
        }
        grid.getAdapter().getView(1, null, grid).performClick();
        assertFalse(d.isShowing());
        assertEquals(1, items(true).size());

        float[] centre = {canvas.frameRect.centerX(), canvas.frameRect.centerY()};
        // Relies on the new sticker covering the centre of `frameRect`. No keeps the sticker and
        // Yes removes it.
        tap(centre);
        clickInDialog(R.id.dialogNo);
        assertEquals(1, items(true).size());
        tap(centre);
        clickInDialog(R.id.dialogYes);
        assertEquals(0, items(true).size());
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        click(R.id.main_text);
        Dialog d = ShadowDialog.getLatestDialog();
        TextEditView text = d.findViewById(R.id.main_text_edittext);
        d.findViewById(R.id.main_text_img_done).performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        text.setText("Hello");

        d.findViewById(R.id.main_text_img_typeface).performClick();
        Typeface before = text.getTypeface();
        // Font cell 2 must switch the text's typeface to a different object.
        cellOf(d, R.id.main_text_gridView, 2).findViewById(R.id.textView_Font).performClick();
        assertNotSame(before, text.getTypeface());

        d.findViewById(R.id.main_text_img_color).performClick();
        cellOf(d, R.id.main_text_gv_colors, 4).performClick();
        assertEquals(ToolType.COLORS[4], text.getCurrentTextColor());
        // Colour cell 0 opens the picker, and its OK sets opaque red.
        cellOf(d, R.id.main_text_gv_colors, 0).performClick();
        pickerOk();
        assertEquals(0xFFFF0000, text.getCurrentTextColor());

        d.findViewById(R.id.main_text_img_textures).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.linearColors1).getVisibility());
        SeekBar alpha = d.findViewById(R.id.main_text_seekbar);
        alpha.setProgress(40);
        // Picking background cell 5 resets the alpha bar from 40 to 255. Setting it to 100 then
        // gives cell 5's colour with alpha 100, as asserted.
        cellOf(d, R.id.main_text_colors2, 5).performClick();
        assertEquals(255, alpha.getProgress());
        alpha.setProgress(100);
        assertEquals(Color.argb(100, 0xFF, 0x98, 0x00), ((ColorDrawable) text.getBackground()).getColor());
        // Background cell 1 opens the picker, and OK gives opaque red. Cell 0 clears the
        // background to transparent.
        cellOf(d, R.id.main_text_colors2, 1).performClick();
        pickerOk();
        assertEquals(0xFFFF0000, ((ColorDrawable) text.getBackground()).getColor());
        cellOf(d, R.id.main_text_colors2, 0).performClick();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());

        // Three align clicks step through LEFT, RIGHT and CENTER_HORIZONTAL in that order.
        for (int g : new int[]{Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}) {
            d.findViewById(R.id.main_text_img_align).performClick();
            assertEquals(g, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        d.findViewById(R.id.main_text_img_done).performClick();
        assertFalse(d.isShowing());
        assertEquals(1, items(true).size());
    }

    @Test
    public void textureBorderAndFramePanelsChangeTheCanvas() throws Exception {
        CollageCanvasView v = canvas;
        // A point a quarter of the way down `frameRect` at its centre x, sampled for texture and
        // border changes.
        float[] body = {v.frameRect.centerX(), v.frameRect.top + v.frameRect.height() / 4};
        click(R.id.main_texture);
        assertEquals(View.VISIBLE, act.findViewById(R.id.main_include_texture).getVisibility());
        LinearLayout textures = act.findViewById(R.id.linear_filter);
        int custom = 0;
        while (TextureIds2.textureIds[custom] != R.drawable.image_text_4) custom++;
        textures.getChildAt(custom).performClick();
        pickerOk();
        assertEquals(0xFFFF0000, pixel(body[0], body[1]));
        // Any other entry, index 1 or 0, must replace the red.
        textures.getChildAt(custom == 0 ? 1 : 0).performClick();
        int texture = pixel(body[0], body[1]);
        assertNotEquals(0xFFFF0000, texture);

        // Opening the border panel hides the texture panel. Border 1 changes the sampled pixel,
        // and border 0 restores exactly the texture's pixel.
        click(R.id.main_border);
        assertEquals(View.GONE, act.findViewById(R.id.main_include_texture).getVisibility());
        LinearLayout borders = act.findViewById(R.id.linear_filter123);
        borders.getChildAt(1).performClick();
        assertNotEquals(texture, pixel(body[0], body[1]));
        borders.getChildAt(0).performClick();
        assertEquals(texture, pixel(body[0], body[1]));

        fillBothCells();
        click(R.id.main_frame);
        int three = FrameDrawableIds.frameIds[4];
        ((LinearLayout) act.findViewById(R.id.linear_frame)).getChildAt(4).performClick();
        assertEquals(View.GONE, act.findViewById(R.id.main_include_frame).getVisibility());
        assertEquals(3, v.getItemCount());
        List<StickerItem> photos = items(false);
        assertEquals(2, photos.size());
        assertTrue(inside(photos.get(0).getRegion(), cell(three, 0)));
        assertTrue(inside(photos.get(1).getRegion(), cell(three, 1)));
    }

    @Test
    public void drawModeDrawsInTheChosenColourAndBrushSize() {
        click(R.id.main_draw);
        ((SeekBar) act.findViewById(R.id.seekbar_draw_hand)).setProgress(30);
        PreferenceManager.getDefaultSharedPreferences(act).edit().putInt("color_1", Color.RED).apply(); // the picker opens at it
        click(R.id._draw_hand4);
        pickerOk();
        assertEquals(0xFFFF0000, PreferenceManager.getDefaultSharedPreferences(act).getInt("color_1", 0));
        // The stroke runs halfway between the view's top and `frameRect`, from x 20 through 120 to
        // 300.
        float y = canvas.frameRect.top / 2;
        touch(MotionEvent.ACTION_DOWN, 20, y);
        touch(MotionEvent.ACTION_MOVE, 120, y);
        touch(MotionEvent.ACTION_UP, 300, y);
        // Checked at x 150, past the move point, so the line must reach the up point. y+12 lies
        // within half of the size-30 brush and y+20 outside it.
        assertEquals(0xFFFF0000, pixel(150, y));
        assertEquals(0xFFFF0000, pixel(150, y + 12));
        assertNotEquals(0xFFFF0000, pixel(150, y + 20));
        // `_draw_hand5` clears the stroke and `_draw_hand6` brings it back.
        click(R.id._draw_hand5);
        assertNotEquals(0xFFFF0000, pixel(150, y));
        click(R.id._draw_hand6);
        assertEquals(0xFFFF0000, pixel(150, y));
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePngAndOpensTheCreations() throws Exception {
        click(R.id.main_save);
        // An empty collage only shows this toast.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        fillBothCells();
        click(R.id.main_save);
        // Built from `AppConstants.fileName` as it stands after the save.
        File png = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + act.getString(R.string.app_name),
                AppConstants.fileName + ".png");
        assertTrue(png.exists());
        assertTrue(BitmapFactory.decodeFile(png.getPath()).getWidth() > 0);
        Intent gallery = shadowOf(act).getNextStartedActivity();
        assertEquals(CreationsActivity2.class.getName(), gallery.getComponent().getClassName());
        // Opening CreationsActivity2 with the launched intent must list the saved file among its
        // creations.
        assertTrue(Robolectric.buildActivity(CreationsActivity2.class, gallery).setup().get().creations.contains(png));
    }

    @Test
    public void backClosesTheOpenPanelThenLeavesAndLeavingDeletesTheTempFolder() throws Exception {
        click(R.id.main_texture);
        // The first back only hides the open texture panel. The second finishes the activity.
        act.onBackPressed();
        assertEquals(View.GONE, act.findViewById(R.id.main_include_texture).getVisibility());
        assertFalse(act.isFinishing());
        act.onBackPressed();
        assertTrue(act.isFinishing());
        // The folder and a file are created after finishing but before destroy, so the deletion
        // checked below happens during destroy.
        File temp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        temp.mkdirs();
        assertTrue(new File(temp, "temp_1..png").createNewFile());
        controller.destroy();
        assertFalse(temp.exists());
    }
}
