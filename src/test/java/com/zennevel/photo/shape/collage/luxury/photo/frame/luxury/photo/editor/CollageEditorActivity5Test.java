/*
 * Robolectric tests that reach CollageEditorActivity5 the way the app does. Setup builds
 * GridListActivity, clicks its second grid entry, and starts the editor with the intent that list
 * launched, so the frame extra comes from the list. Each test gets a fresh `controller`,
 * `activity` and `canvas`. The helpers tap canvas cells, answer the screens the editor opens, find
 * a photo by its cell, render the canvas and confirm the colour picker. `textDialog` stays null
 * except in the text test, where it pins the text dialog while other dialogs open over it.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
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

/** The jobs of CollageEditorActivity5, opened from GridListActivity, as a user does them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivity5Test {
    /** The second frame of the list: two cells side by side (frameIds[2]: one above the other). */
    static final int FRAME = FrameDrawableIds.frameIds[1];

    /**
     * The controller is kept so the last test can destroy the activity.
     */
    ActivityController<CollageEditorActivity5> controller;
    /**
     * The activity is typed as Activity, so calls that exist only on CollageEditorActivity5 need a
     * cast.
     */
    Activity activity;
    CollageCanvasView canvas;

    @Before
    public void start() {
        // Background tasks run inline; their posted results still wait for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        GridListActivity list = Robolectric.buildActivity(GridListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.frame_grid);
        // Clicks position 1 with id 1, with no row view, which picks the second frame.
        grid.performItemClick(null, 1, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The editor is started from the exact intent the list sent, not from one built here.
        controller = Robolectric.buildActivity(CollageEditorActivity5.class, intent).setup();
        activity = controller.get();
        canvas = activity.findViewById(R.id.main_stickpath);
    }

    String photo(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".png");
        // Every generated photo is a plain 40 x 30 blue image, so tests tell photos apart by path,
        // not by pixels.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        return file.getPath();
    }

    void touch(int action, float x, float y) {
        // Each event is a single one at time 0, so callers compose DOWN, MOVE and UP themselves.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void tap(float[] p) {
        touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(MotionEvent.ACTION_UP, p[0], p[1]);
    }

    /** Centre of a cell of the shown frame, in canvas pixels. */
    float[] cell(int c) {
        // Always maps FRAME's centres, so after a frame change the points still follow FRAME's
        // layout. frameRect width divided by image width scales both axes.
        float scale = canvas.frameRect.width() / canvas.getImage().getWidth();
        float[] p = new FrameLayoutData().getCenters(FRAME)[c];
        return new float[]{p[0] * scale + canvas.frameRect.left, p[1] * scale + canvas.frameRect.top};
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Answers the activity started for a result with the given extra, then lets the load finish. */
    void answer(Class<?> started, int request, String key, String value) {
        // Consumes the next start-for-result and checks its screen and request code before
        // returning RESULT_OK with one string extra.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(started.getName(), next.intent.getComponent().getClassName());
        assertEquals(request, next.requestCode);
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, new Intent().putExtra(key, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The photo whose clip holds the centre of cell c. */
    StickerItem photoIn(int c) {
        float[] p = cell(c);
        RectF r = new RectF();
        // Only placed photos are searched; stickers and texts are skipped. The first item whose
        // clip bounds hold the centre wins, and null means no photo covers that cell.
        for (Object item : canvas.getItems()) {
            if (item instanceof StickerItem && !((StickerItem) item).isSticker()) {
                ((StickerItem) item).getRegion().computeBounds(r, true);
                if (r.contains(p[0], p[1])) {
                    return (StickerItem) item;
                }
            }
        }
        return null;
    }

    String fill() throws Exception {
        // Fills cell 0 then cell 1, answering each picker with request 100. It returns cell 0's
        // path for later comparison.
        tap(cell(0));
        answer(ImagePickerActivity.class, 100, "path", photo("a"));
        tap(cell(1));
        answer(ImagePickerActivity.class, 100, "path", photo("b"));
        return photoIn(0).getImagePath();
    }

    Bitmap shown() {
        Bitmap b = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(b));
        return b;
    }

    /** OK of the colour picker: the colour it opened with, or another hue after a tap halfway down its hue bar. */
    void pickerOk(boolean hue) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View bar = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        if (hue) {
            // A DOWN at x 1 and half the hue bar's measured height, for example 100 on a 200-high
            // bar, moves the hue away from the opening colour.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getMeasuredHeight() / 2f, 0));
        }
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the chosen colour has been applied before the caller checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text dialog once opened, which stays the one read behind the colour picker. */
    Dialog textDialog;

    View dialogView(int id) {
        // While the text dialog is pinned, lookups keep going to it even after the colour picker
        // becomes the latest dialog.
        return (textDialog != null ? textDialog : ShadowDialog.getLatestDialog()).findViewById(id);
    }

    View cellOf(int gridId, int position) {
        GridView grid = (GridView) dialogView(gridId);
        // The adapter builds a fresh cell view with no recycled view, and clicking it runs that
        // cell's click handler.
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void listOpensTheFrameWhoseTappedEmptyCellsTakeThePickedPhotos() throws Exception {
        // This proves that list position 1 opens frameIds[1].
        assertEquals(FRAME, activity.getIntent().getIntExtra("frame", 0));
        // Two cells are expected before any photo is placed.
        assertEquals(2, canvas.getItemCount());
        String first = fill();
        assertTrue(first.endsWith("a.png"));
        assertTrue(photoIn(1).getImagePath().endsWith("b.png"));
    }

    @Test
    public void photoDialogFiltersReplacesFlipsAndCancels() throws Exception {
        String first = fill();
        tap(cell(0));
        dialogView(R.id.double_filter).performClick();
        // The filter screen gets the current photo's path as "inputpath".
        assertEquals(first, shadowOf(activity).peekNextStartedActivityForResult().intent.getStringExtra("inputpath"));
        // A filter result with request 101 and a "savepath" replaces cell 0's photo.
        answer(CreationViewerActivity.class, 101, "savepath", photo("filtered"));
        assertTrue(photoIn(0).getImagePath().endsWith("filtered.png"));

        tap(cell(0));
        dialogView(R.id.double_replace_image).performClick();
        // Replace uses request 105, not the empty-cell 100.
        answer(ImagePickerActivity.class, 105, "path", photo("other"));
        assertTrue(photoIn(0).getImagePath().endsWith("other.png"));

        tap(cell(0));
        dialogView(R.id.double_flip_image).performClick();
        // Lets the flip's posted work finish so the new temp path and the toast are in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(photoIn(0).getImagePath().contains("/temp/temp_"));
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());

        tap(cell(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialogView(R.id.double_btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel on cell 1 closes the dialog and keeps both photos.
        assertEquals(2, canvas.getItems().size());
    }

    @Test
    public void flipAfterAFrameChangeFlipsTheTappedPhotoInItsCell() throws Exception {
        CollageEditorActivityTest.flipAfterAFrameChange(activity, canvas);
    }

    @Test
    public void aSecondSaveReplacesTheFileAndAFailedOpenIsReported() {
        // This activity's save method is saveImageToGallery, reached through a cast, and is called
        // with an empty name and quality 100.
        CollageEditorActivityTest.saveReplacesTheFileAndReportsAFailedOpen(activity, b -> ((CollageEditorActivity5) activity).saveImageToGallery("", 100, b));
    }

    @Test
    public void aStickerAndATextStayThroughAFrameChange() {
        CollageEditorActivityTest.stickerAndTextStayThroughAFrameChange(activity, canvas);
    }

    @Test
    public void stickerCategoriesAddAndDeleteAsked() {
        click(R.id.main_sticker);
        int[] buttons = {R.id.imgview_sticker_emoji, R.id.imgview_sticker_snap, R.id.imgview_sticker_love,
                R.id.imgview_sticker_emoticon, R.id.imgview_sticker_food, R.id.imgview_sticker_flower,
                R.id.imgview_sticker_body, R.id.imgview_sticker_comic, R.id.imgview_sticker_vector,
                R.id.imgview_sticker_extra};
        int[][] categories = {ToolType.FIRST, ToolType.SECOND, ToolType.THIRD, ToolType.FOURTH, ToolType.FIFTH,
                ToolType.SIXTH, ToolType.SEVENTH, ToolType.EIGHTH, ToolType.NINTH, ToolType.TENTH};
        // The grid is looked up once, because each category button refills this same grid.
        GridView grid = (GridView) dialogView(R.id.gridViewSticker);
        for (int i = 0; i < buttons.length; i++) {
            dialogView(buttons[i]).performClick();
            assertEquals(categories[i][0], grid.getAdapter().getItem(0));
        }
        // Picking position 1 adds a sticker as the first and only item.
        cellOf(R.id.gridViewSticker, 1).performClick();
        assertEquals(1, canvas.getItems().size());
        assertTrue(((StickerItem) canvas.getItems().get(0)).isSticker());

        tap(new float[]{canvas.frameRect.centerX(), canvas.frameRect.centerY()});
        // Yes on the delete prompt removes the sticker tapped at the frame centre.
        dialogView(R.id.dialogYes).performClick();
        assertEquals(0, canvas.getItems().size());
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        click(R.id.main_text);
        // Pinned before any colour picker opens, so dialogView keeps reading the text dialog.
        textDialog = ShadowDialog.getLatestDialog();
        EditText text = (EditText) dialogView(R.id.main_text_edittext);
        // Done with empty text only shows a toast.
        dialogView(R.id.main_text_img_done).performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());

        text.setText("Hello");
        dialogView(R.id.main_text_img_kb).performClick();
        dialogView(R.id.main_text_img_typeface).performClick();
        assertEquals(View.VISIBLE, dialogView(R.id.main_text_gridView).getVisibility());
        cellOf(R.id.main_text_gridView, 3).performClick();

        dialogView(R.id.main_text_img_color).performClick();
        // Colour cell 2 sets black.
        cellOf(R.id.main_text_gv_colors, 2).performClick();
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        // Cell 0 opens the picker, and OK without a hue tap applies red.
        cellOf(R.id.main_text_gv_colors, 0).performClick();
        pickerOk(false);
        assertEquals(Color.RED, text.getCurrentTextColor());

        dialogView(R.id.main_text_img_textures).performClick();
        assertEquals(View.VISIBLE, dialogView(R.id.linearColors1).getVisibility());
        // Background cell 4 gets alpha 128 from the seek bar while keeping that cell's red, green
        // and blue.
        cellOf(R.id.main_text_colors2, 4).performClick();
        ((SeekBar) dialogView(R.id.main_text_seekbar)).setProgress(128);
        assertEquals(Color.argb(128, 0xF3, 0x19, 0x19), ((ColorDrawable) text.getBackground()).getColor());
        cellOf(R.id.main_text_colors2, 1).performClick();
        pickerOk(false);
        assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());
        // Background cell 0 clears the background to 0.
        cellOf(R.id.main_text_colors2, 0).performClick();
        assertEquals(0, ((ColorDrawable) text.getBackground()).getColor());

        int[] gravities = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER};
        // Each align press moves to the next alignment: LEFT, RIGHT, then CENTER. Masking CENTER
        // gives CENTER_HORIZONTAL.
        for (int g : gravities) {
            dialogView(R.id.main_text_img_align).performClick();
            assertEquals(g & Gravity.HORIZONTAL_GRAVITY_MASK, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        dialogView(R.id.main_text_img_done).performClick();
        assertFalse(textDialog.isShowing());
        // Done closes the dialog and places the text as the first item, marked as a sticker.
        assertTrue(((StickerItem) canvas.getItems().get(0)).isSticker());
    }

    @Test
    public void textureBorderAndFrameRowsChangeTheCollage() throws Exception {
        fill();
        ViewGroup textures = activity.findViewById(R.id.linear_filter);
        ViewGroup borders = activity.findViewById(R.id.linear_filter123);
        // Texture 3 and texture 4 must render differently.
        textures.getChildAt(3).performClick();
        Bitmap textured = shown();
        textures.getChildAt(4).performClick();
        // The left operand is read first, so the old render is compared with the new one before
        // `textured` is replaced.
        assertFalse(textured.sameAs(textured = shown()));
        textures.getChildAt(0).performClick();
        // Texture 0 opens the colour picker, and its colour must differ from texture 4.
        pickerOk(false);
        assertFalse(textured.sameAs(textured = shown()));

        borders.getChildAt(2).performClick();
        assertFalse(textured.sameAs(shown()));
        borders.getChildAt(0).performClick();
        // Border 0 removes the border and gives back exactly the textured render.
        assertTrue(textured.sameAs(shown()));

        click(R.id.main_frame);
        ViewGroup strip = activity.findViewById(R.id.linear_frame);
        // frameIds[2] stacks its cells, so the first photo's clip should span about the full frame
        // width.
        strip.findViewById(FrameDrawableIds.frameIds[2]).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.main_include_frame).getVisibility());
        RectF top = new RectF();
        ((StickerItem) canvas.getItems().get(0)).getRegion().computeBounds(top, true);
        // The tolerance is a fifth of the width. With a 500-wide frame, any clip width from 400 to
        // 600 passes.
        assertEquals(canvas.frameRect.width(), top.width(), canvas.frameRect.width() / 5);
        // Changing the frame keeps both photos.
        assertEquals(2, canvas.getItems().size());
    }

    @Test
    public void drawModeDrawsInTheChosenColourAndSize() {
        click(R.id.main_draw);
        click(R.id._draw_hand4);
        // The hue tap makes the stored "color_1" differ from the picker's opening value.
        pickerOk(true);
        ((SeekBar) activity.findViewById(R.id.seekbar_draw_hand)).setProgress(30);
        // The stroke runs across the vertical middle of the canvas, from x 20 through 60 to 100.
        float y = canvas.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, 20, y);
        touch(MotionEvent.ACTION_MOVE, 60, y);
        touch(MotionEvent.ACTION_UP, 100, y);
        int chosen = PreferenceManager.getDefaultSharedPreferences(activity).getInt("color_1", 0);
        assertNotEquals(0xFFF31919, chosen);
        // With brush size 30, the pixel 12 below the line lies inside the stroke and shows the
        // chosen colour.
        assertEquals(chosen, shown().getPixel(60, (int) y + 12));
        click(R.id._draw_hand5);
        // _draw_hand5 takes the stroke away from that pixel and _draw_hand6 brings it back.
        assertNotEquals(chosen, shown().getPixel(60, (int) y + 12));
        click(R.id._draw_hand6);
        assertEquals(chosen, shown().getPixel(60, (int) y + 12));
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePngAndOpensCreations() throws Exception {
        click(R.id.main_save);
        // An empty collage is refused with a toast and nothing is saved.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        fill();
        click(R.id.main_save);
        // Lets the save work finish before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(Environment.getExternalStorageDirectory() + "/DCIM/"
                + activity.getString(R.string.app_name), AppConstants.fileName + ".png");
        assertTrue(saved.length() > 0);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreationsActivity2.class.getName(), gallery.getComponent().getClassName());
        GridView shown = Robolectric.buildActivity(CreationsActivity2.class, gallery).setup().get()
                .findViewById(R.id.creations_grid);
        // The gallery built from the started intent lists the saved file first.
        assertEquals(saved, shown.getAdapter().getItem(0));
    }

    @Test
    public void backClosesThePanelThenLeavesAndTheTempFolderGoes() throws Exception {
        // A file inside the temp folder makes the folder non-empty, so its removal on destroy is
        // meaningful.
        File temp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp", "left.png");
        temp.getParentFile().mkdirs();
        assertTrue(temp.createNewFile());
        click(R.id.main_frame);
        // The first back press only hides the open frame panel and keeps the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.main_include_frame).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // The temp folder itself, not just its file, must be gone after destroy.
        assertFalse(temp.getParentFile().exists());
    }
}
