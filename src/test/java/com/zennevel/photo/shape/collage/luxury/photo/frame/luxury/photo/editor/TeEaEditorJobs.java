/*
 * Holds the user jobs that both editor screens must support, written once and run against
 * whichever activity a subclass names in screen(). Before each test the editor is built on a
 * two-cell frame, AsyncTask work runs inline, and the collage canvas is kept for touches, item
 * checks and rendering. Photos go in through the picker request that tapping a cell starts, which
 * is answered with a PNG from the cache folder, and dialog buttons are clicked by id. The helpers
 * at the end turn cell centres into canvas coordinates and flush the main looper after each step.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The jobs of an editor screen, run as a user would; TextEditorActivityTest and EditorActivityTest name the screen. */
abstract class TeEaEditorJobs {
    static final int FRAME = FrameDrawableIds.frameIds[1]; // two cells, side by side
    /**
     * Kept so a test can drive the later lifecycle, e.g. destroying the screen to check its
     * cleanup.
     */
    ActivityController<? extends Activity> controller;
    Activity editor;
    /**
     * The collage view; tests send touches to it, read its items and draw it to a bitmap.
     */
    CollageCanvasView canvas;

    /**
     * Each subclass returns the activity class that these jobs run against.
     */
    abstract Class<? extends Activity> screen();

    @Before
    public void start() {
        // AsyncTask work then finishes during the call that starts it, so results are ready after
        // idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Extra "frame" chooses the frame picture; "type" is passed as 0.
        controller = Robolectric.buildActivity(screen(), new Intent().putExtra("frame", FRAME).putExtra("type", 0)).setup();
        editor = controller.get();
        canvas = editor.findViewById(R.id.main_stickpath);
    }

    @After
    public void reset() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void emptyCellsOpenThePickerAndTakeThePhotos() throws Exception {
        assertEquals(2, canvas.getItemCount());
        tapCell(0);
        // A cancelled pick must leave the cell empty, so the canvas still has no items.
        Intent cancelled = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        assertTrue(canvas.getItems().isEmpty());
        String left = addPhoto(0), right = addPhoto(1);
        assertEquals(left, photo(0).getImagePath());
        assertEquals(right, photo(1).getImagePath());
        // The left cell's photo must end where the right one begins; one pixel of overlap is
        // allowed.
        assertTrue(region(0).right <= region(1).left + 1);
    }

    @Test
    public void thePhotoDialogReplacesFlipsFiltersAndCancels() throws Exception {
        addPhoto(0);
        tapCell(0);
        // Replace starts a new picker request, whose answer replaces the photo in the same cell
        // without adding an item.
        click(ShadowDialog.getLatestDialog(), R.id.double_replace_image);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        String replaced = photoFile("r.png", Color.GREEN);
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", replaced));
        idle();
        assertEquals(replaced, photo(0).getImagePath());
        assertEquals(1, canvas.getItems().size());

        tapCell(0);
        click(ShadowDialog.getLatestDialog(), R.id.double_flip_image);
        idle();
        String flipped = photo(0).getImagePath();
        // Flipping writes a new file under the temp folder and points the photo at it.
        assertTrue(flipped.contains("/temp/"));
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(flipped).getPixel(0, 0)); // was blue left, green right
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());

        tapCell(0);
        click(ShadowDialog.getLatestDialog(), R.id.double_filter);
        // Filter opens the effects viewer on the current photo file and takes its savepath result
        // as the new photo.
        Intent filter = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CreationViewerActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(flipped, filter.getStringExtra("inputpath"));
        String filtered = photoFile("f.png", Color.RED);
        shadowOf(editor).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("savepath", filtered));
        idle();
        assertEquals(filtered, photo(0).getImagePath());

        tapCell(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and keeps the filtered photo.
        click(dialog, R.id.double_btn_cancel);
        assertFalse(dialog.isShowing());
        assertEquals(filtered, photo(0).getImagePath());
    }

    @Test
    public void flipAfterAFrameChangeFlipsTheTappedPhotoInItsCell() throws Exception {
        CollageEditorActivityTest.flipAfterAFrameChange(editor, canvas);
    }

    @Test
    public void stickerCategoriesAddAStickerAndYesDeletesIt() {
        click(editor, R.id.main_sticker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridViewSticker);
        int[] buttons = {R.id.imgview_sticker_emoji, R.id.imgview_sticker_snap, R.id.imgview_sticker_love,
                R.id.imgview_sticker_emoticon, R.id.imgview_sticker_food, R.id.imgview_sticker_flower,
                R.id.imgview_sticker_body, R.id.imgview_sticker_comic, R.id.imgview_sticker_vector, R.id.imgview_sticker_extra};
        int[][] categories = {ToolType.FIRST, ToolType.SECOND, ToolType.THIRD, ToolType.FOURTH, ToolType.FIFTH,
                ToolType.SIXTH, ToolType.SEVENTH, ToolType.EIGHTH, ToolType.NINTH, ToolType.TENTH};
        // Each category button must load its own array, which the test checks by comparing item 1
        // with that category's second sticker.
        for (int i = 0; i < buttons.length; i++) {
            click(dialog, buttons[i]);
            assertEquals(categories[i][1], grid.getAdapter().getItem(1));
        }
        // Tapping a sticker cell adds it to the canvas and closes the dialog.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((StickerItem) canvas.getItems().get(0)).isSticker());
        // The test expects the new sticker at the frame's centre, where a tap asks to delete it.
        tap(canvas.frameRect.centerX(), canvas.frameRect.centerY());
        click(ShadowDialog.getLatestDialog(), R.id.dialogYes);
        assertTrue(canvas.getItems().isEmpty());
    }

    @Test
    public void theTextDialogStylesTheTextAndDoneAddsIt() {
        click(editor, R.id.main_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.main_text_edittext);
        // Done with empty text only shows a toast; the dialog stays open and nothing is added.
        click(dialog, R.id.main_text_img_done);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing() && canvas.getItems().isEmpty());
        text.setText("Hi");
        click(dialog, R.id.main_text_img_typeface);
        GridView fonts = dialog.findViewById(R.id.main_text_gridView);
        // Tapping a font cell applies that typeface to the edit text.
        fonts.getAdapter().getView(1, null, fonts).findViewById(R.id.textView_Font).performClick();
        assertNotNull(text.getTypeface());
        click(dialog, R.id.main_text_img_color);
        GridView colors = dialog.findViewById(R.id.main_text_gv_colors);
        cell(colors, 9).performClick();
        assertEquals(ToolType.COLORS[9], text.getCurrentTextColor());
        cell(colors, 0).performClick(); // 0xFF123123: the picker
        // OK hands on red, which becomes the text colour.
        okPicker();
        assertEquals(Color.RED, text.getCurrentTextColor());
        click(dialog, R.id.main_text_img_textures);
        GridView backgrounds = dialog.findViewById(R.id.main_text_colors2);
        assertEquals(View.VISIBLE, backgrounds.getVisibility());
        cell(backgrounds, 4).performClick();
        ((SeekBar) dialog.findViewById(R.id.main_text_seekbar)).setProgress(128);
        assertEquals(Color.argb(128, 0xF3, 0x19, 0x19), ((ColorDrawable) text.getBackground()).getColor());
        cell(backgrounds, 1).performClick(); // 0xFFF2F1F0: the picker
        okPicker();
        assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());
        cell(backgrounds, 0).performClick(); // 0xFF123123: none
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
        // One press of align leaves the text left-aligned.
        click(dialog, R.id.main_text_img_align);
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(dialog, R.id.main_text_img_done);
        assertFalse(dialog.isShowing());
        assertTrue(((StickerItem) canvas.getItems().get(0)).isSticker());
    }

    @Test
    public void textureBorderAndFramePanelsChangeTheCanvas() throws Exception {
        addPhoto(0);
        addPhoto(1);
        click(editor, R.id.main_texture);
        ViewGroup textures = editor.findViewById(R.id.linear_filter);
        textures.getChildAt(0).performClick(); // image_text_4: the colour picker
        okPicker();
        // The body pixel takes the picked colour, showing the colour picker fills the frame body.
        assertEquals(Color.RED, bodyPixel());
        textures.getChildAt(2).performClick();
        int textured = bodyPixel();
        assertNotEquals(Color.RED, textured);
        click(editor, R.id.main_border);
        ViewGroup borders = editor.findViewById(R.id.linear_filter123);
        // Border 3 must change the body pixel, and no border must bring back the textured value.
        borders.getChildAt(3).performClick();
        assertNotEquals(textured, bodyPixel());
        borders.getChildAt(0).performClick(); // noborder
        assertEquals(textured, bodyPixel());
        click(editor, R.id.main_sticker);
        GridView stickers = ShadowDialog.getLatestDialog().findViewById(R.id.gridViewSticker);
        // Adds a sticker before the frame change, so the item count below includes it.
        cell(stickers, 0).performClick();
        click(editor, R.id.main_frame);
        ViewGroup frames = editor.findViewById(R.id.linear_frame);
        frames.findViewById(FrameDrawableIds.frameIds[2]).performClick(); // two cells, one above the other
        // Choosing a frame hides the frame panel.
        assertEquals(View.GONE, editor.findViewById(R.id.main_include_frame).getVisibility());
        assertEquals(3, canvas.getItems().size()); // the two photos and the sticker
        // The photos now sit one above the other, with one pixel of overlap allowed.
        assertTrue(region(0).bottom <= region(1).top + 1);
        click(editor, R.id.main_frame);
        frames.findViewById(FrameDrawableIds.frameIds[0]).performClick(); // one cell: the second photo goes
        assertEquals(2, canvas.getItems().size());
    }

    @Test
    public void drawingUsesTheChosenColourAndBrushSize() {
        click(editor, R.id.main_draw);
        ((SeekBar) editor.findViewById(R.id.seekbar_draw_hand)).setProgress(30);
        android.preference.PreferenceManager.getDefaultSharedPreferences(editor).edit().putInt("color_1", Color.RED).apply(); // the picker opens at it
        // Each id after the first is looked up inside the view found before it.
        click(editor, R.id.linear_draw_hand2, R.id._draw_hand4);
        okPicker();
        float y = canvas.frameRect.centerY();
        long t = SystemClock.uptimeMillis();
        float[][] points = {{40, y}, {160, y}, {280, y}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // A stroke across the canvas centre from x 40 to x 280, with events 1 ms apart.
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], points[i][0], points[i][1], 0));
        }
        assertEquals(Color.RED, render().getPixel(160, (int) y + 12)); // 12 px off the line: a 30 px brush
        click(editor, R.id.linear_draw_hand2, R.id._draw_hand5);
        // The test expects _draw_hand5 to take the red stroke off the line and _draw_hand6 to
        // bring it back.
        assertNotEquals(Color.RED, render().getPixel(160, (int) y));
        click(editor, R.id.linear_draw_hand2, R.id._draw_hand6);
        assertEquals(Color.RED, render().getPixel(160, (int) y));
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePngThatTheCreationsList() throws Exception {
        // Saving with empty cells only shows a toast.
        click(editor, R.id.main_save);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        addPhoto(0);
        addPhoto(1);
        click(editor, R.id.main_save);
        idle();
        File png = new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + editor.getString(R.string.app_name) + "/" + AppConstants.fileName + ".png");
        assertTrue(png.length() > 0);
        Intent gallery = shadowOf(editor).getNextStartedActivity();
        assertEquals(CreationsActivity2.class.getName(), gallery.getComponent().getClassName());
        // The gallery built from the started intent must list the saved file in its creations.
        assertTrue(Robolectric.buildActivity(CreationsActivity2.class, gallery).setup().get().creations.contains(png));
    }

    @Test
    public void aSecondSaveReplacesTheFileAndAFailedOpenIsReported() {
        // Passes a save call that picks the method by the editor's class, so one shared check
        // serves both screens.
        CollageEditorActivityTest.saveReplacesTheFileAndReportsAFailedOpen(editor, b -> editor instanceof EditorActivity
                ? ((EditorActivity) editor).saveToGallery("", 100, b) : ((TextEditorActivity) editor).saveBitmapToGallery("", 100, b));
    }

    @Test
    public void aStickerAndATextStayThroughAFrameChange() {
        CollageEditorActivityTest.stickerAndTextStayThroughAFrameChange(editor, canvas);
    }

    @Test
    public void backClosesAPanelFirstThenLeavesAndLeavingDeletesTheTempFolder() {
        File temp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        temp.mkdirs(); // the editor made it in onCreate, unless AppPaths kept an earlier test's storage path
        click(editor, R.id.main_texture);
        // The first back only hides the open texture panel; the second leaves the screen.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.main_include_texture).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        // Destroying the editor must remove the temp folder.
        controller.pause().stop().destroy();
        assertFalse(temp.exists());
    }

    // ---- helpers ----

    String addPhoto(int cell) throws Exception {
        // Tapping an empty cell must start the image picker; the answer is a green-and-blue PNG
        // named after the cell.
        tapCell(cell);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        String path = photoFile("p" + cell + ".png", Color.GREEN);
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", path));
        idle();
        return path;
    }

    /** A 40 x 30 PNG: the left half blue, the right half the given colour. */
    String photoFile(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Columns 0 to 19 are blue, so a horizontal flip moves the given colour to pixel (0, 0).
        for (int x = 0; x < 20; x++) for (int y = 0; y < 30; y++) bitmap.setPixel(x, y, Color.BLUE);
        File file = new File(editor.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    /**
     * Photos and stickers are both StickerItem, kept in the order they were added.
     */
    StickerItem photo(int i) {
        return (StickerItem) canvas.getItems().get(i);
    }

    /**
     * The bounding box of the item's region on the canvas, used to compare cell positions.
     */
    RectF region(int i) {
        RectF bounds = new RectF();
        photo(i).getRegion().computeBounds(bounds, true);
        return bounds;
    }

    void tapCell(int cell) {
        // Cell centres are in frame-picture pixels. With a 600 px picture drawn 300 px wide the
        // scale is 0.5, so a centre at (150, 200) is tapped at (75, 100) plus frameRect's left and
        // top.
        float[] c = new FrameLayoutData().getCenters(FRAME)[cell];
        float scale = canvas.frameRect.width() / canvas.getImage().getWidth();
        tap(c[0] * scale + canvas.frameRect.left, c[1] * scale + canvas.frameRect.top);
    }

    /**
     * A down and an up at the same point, 10 ms apart, which the canvas reads as a tap.
     */
    void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * window must be a Dialog or an Activity; any other type fails the cast.
     */
    static void click(Object window, int... path) {
        View view = window instanceof Dialog ? ((Dialog) window).findViewById(path[0]) : ((Activity) window).findViewById(path[0]);
        for (int i = 1; i < path.length; i++) view = view.findViewById(path[i]);
        view.performClick();
        idle();
    }

    static View cell(GridView grid, int i) {
        // A new, unattached view from the adapter; clicking it runs the adapter's own listener.
        return grid.getAdapter().getView(i, null, grid);
    }

    /** Presses OK in the colour picker just opened; it hands on its starting colour, red. */
    static void okPicker() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    Bitmap render() {
        // Draws the canvas view into a bitmap the size of the view, so pixels can be read at view
        // coordinates.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A pixel of the frame body, outside every cell. */
    int bodyPixel() {
        // A point 8 px inside the top-left corner of frameRect.
        return render().getPixel((int) canvas.frameRect.left + 8, (int) canvas.frameRect.top + 8);
    }

    static void idle() {
        // Runs all work posted to the main looper, so dialogs, toasts and task results are in
        // place before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
