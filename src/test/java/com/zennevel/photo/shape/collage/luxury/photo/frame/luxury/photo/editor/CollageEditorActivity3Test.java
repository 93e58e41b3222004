/*
 * Robolectric tests of CollageEditorActivity3, started with a "frame" extra and type 0. Paused
 * AsyncTasks run inline, so work started by a click finishes before the next assertion. fill taps
 * a cell, answers the picker result with a path and returns the newest item. option taps cell 0
 * and presses one button of the dialog that opens. body reads a pixel just inside the frame's
 * top-left corner. The tap, answer, photo, capture, inRegion, pick, ok, idle and stroke helpers
 * come from CollageEditorActivityTest. Three tests run shared scenarios from that class with this
 * activity and its editorView.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor.CollageEditorActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Gravity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** CollageEditorActivity3 as BackgroundListActivity opens it, with frameIds[1] (two cells side by side). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivity3Test {
    /**
     * frameIds[1] has two cells, so save needs two photos, and switching to frameIds[0] drops to
     * one cell.
     */
    private final int frame = FrameDrawableIds.frameIds[1];
    private CollageEditorActivity3 a;
    private ActivityController<CollageEditorActivity3> c;

    @Before
    public void start() {
        // Runnable::run executes each AsyncTask on the calling thread, so loads and saves complete
        // inside the click that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent().putExtra("frame", frame).putExtra("type", 0);
        // The controller is kept so the back test can drive onDestroy.
        a = (c = Robolectric.buildActivity(CollageEditorActivity3.class, intent).setup()).get();
    }

    private StickerItem fill(int cell, String path) {
        float[] p = cell(a.editorView, frame, cell);
        tap(a.editorView, p[0], p[1]);
        // Request code 100 answers the picker opened by a tap on an empty cell. fill assumes the
        // new photo is appended last.
        answer(a, ImagePickerActivity.class, 100, new Intent().putExtra("path", path));
        return (StickerItem) a.editorView.getItems().get(a.editorView.getItems().size() - 1);
    }

    private StickerItem only() {
        assertEquals(1, a.editorView.getItems().size());
        return (StickerItem) a.editorView.getItems().get(0);
    }

    private void option(int id) {
        float[] p = cell(a.editorView, frame, 0);
        tap(a.editorView, p[0], p[1]);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        // The dialog must close on the option press. idle then runs work the option posted.
        assertFalse(d.isShowing());
        idle();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private int body() {
        RectF f = a.editorView.frameRect;
        // The +2 offsets keep the sample just inside the frame's top-left corner, in the frame's
        // body, not on a cell.
        return capture(a.editorView).getPixel((int) f.left + 2, (int) f.top + 2);
    }

    @Test
    public void photosFillTheTappedCells() throws Exception {
        assertTrue(fill(0, photo(a, "a.png", Color.RED, Color.RED)).getImagePath().endsWith("a.png"));
        StickerItem two = fill(1, photo(a, "b.png", Color.BLUE, Color.BLUE));
        assertEquals(2, a.editorView.getItems().size());
        assertTrue(inRegion(two, cell(a.editorView, frame, 1)));
    }

    @Test
    public void photoDialogFiltersReplacesFlipsAndCancels() throws Exception {
        fill(0, photo(a, "a.png", Color.RED, Color.BLUE));
        option(R.id.double_filter);
        // Filter opens an activity for result with the current photo's path as "inputpath".
        // Answering code 101 with "savepath" swaps the photo's image path to c.png.
        assertTrue(shadowOf(a).peekNextStartedActivityForResult().intent.getStringExtra("inputpath").endsWith("a.png"));
        answer(a, CreationViewerActivity.class, 101, new Intent().putExtra("savepath", photo(a, "c.png", Color.RED, Color.BLUE)));
        assertTrue(only().getImagePath().endsWith("c.png"));
        option(R.id.double_replace_image);
        // Replace uses request code 105, not 100.
        answer(a, ImagePickerActivity.class, 105, new Intent().putExtra("path", photo(a, "d.png", Color.RED, Color.BLUE)));
        assertTrue(only().getImagePath().endsWith("d.png"));
        option(R.id.double_flip_image);
        // Flip writes a new file under /temp/temp_ and reports with a toast. Afterwards the pixel
        // at (0,0) reads BLUE, the second colour given to photo for d.png.
        assertTrue(only().getImagePath().contains("/temp/temp_"));
        assertEquals(Color.BLUE, only().bitmap.getPixel(0, 0));
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());
        StickerItem kept = only();
        option(R.id.double_btn_cancel);
        // Cancel closes the dialog and leaves the same item object in place.
        assertSame(kept, only());
    }

    @Test
    public void flipAfterAFrameChangeFlipsTheTappedPhotoInItsCell() throws Exception {
        flipAfterAFrameChange(a, a.editorView);
    }

    @Test
    public void aSecondSaveReplacesTheFileAndAFailedOpenIsReported() {
        // Each save passes an empty name, 100 and the bitmap to saveBitmapToGallery.
        saveReplacesTheFileAndReportsAFailedOpen(a, b -> a.saveBitmapToGallery("", 100, b));
    }

    @Test
    public void aStickerAndATextStayThroughAFrameChange() {
        stickerAndTextStayThroughAFrameChange(a, a.editorView);
    }

    @Test
    public void stickerCategoriesAddAndDeleteAsked() {
        click(R.id.main_sticker);
        Dialog d = ShadowDialog.getLatestDialog();
        GridView grid = d.findViewById(R.id.gridViewSticker);
        // The button names, in order, pick categories 1 to 10. Each press must make the adapter's
        // item 0 sticker_N_1.
        String[] buttons = {"emoji", "snap", "love", "emoticon", "food", "flower", "body", "comic", "vector", "extra"};
        for (int i = 0; i < 10; i++) {
            d.findViewById(a.getResources().getIdentifier("imgview_sticker_" + buttons[i], "id", a.getPackageName())).performClick();
            assertEquals(a.getResources().getIdentifier("sticker_" + (i + 1) + "_1", "drawable", a.getPackageName()),
                    grid.getAdapter().getItem(0));
        }
        pick(grid, 1);
        assertFalse(d.isShowing());
        assertTrue(only().isSticker());
        RectF f = a.editorView.frameRect;
        // Tapping the frame centre opens the delete question. On the first pass No keeps the
        // sticker, so the count is still 1 on the second pass, when Yes removes it.
        for (int id : new int[]{R.id.dialogNo, R.id.dialogYes}) {
            assertEquals(1, a.editorView.getItems().size());
            tap(a.editorView, f.centerX(), f.centerY());
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
        }
        assertTrue(a.editorView.getItems().isEmpty());
    }

    @Test
    public void textDialogStylesAndAddsTheText() {
        click(R.id.main_text);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.main_text_img_done).performClick();
        // Done with empty text only shows a toast and keeps the dialog open.
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        a.textEditText.setText("Hello");
        d.findViewById(R.id.main_text_img_typeface).performClick();
        Typeface before = a.textEditText.getTypeface();
        a.fontAdapter.getView(0, null, a.fontGrid).findViewById(R.id.textView_Font).performClick();
        assertNotSame(before, a.textEditText.getTypeface());
        d.findViewById(R.id.main_text_img_color).performClick();
        pick(a.colorGrid, 4);
        // Colour grid position 4 is applied directly as ToolType.COLORS[4].
        assertEquals(ToolType.COLORS[4], a.textEditText.getCurrentTextColor());
        // Position 0 goes through a picker that ok() confirms. Here the confirmed colour is
        // Color.RED.
        pick(a.colorGrid, 0);
        ok();
        assertEquals(Color.RED, a.textEditText.getCurrentTextColor());
        d.findViewById(R.id.main_text_img_textures).performClick();
        assertEquals(View.VISIBLE, a.colorRow.getVisibility());
        // Position 1 of the secondary grid also goes through the picker. The seekbar's 128 then
        // becomes the alpha of the red background, argb(128,255,0,0).
        pick(a.secondaryColorGrid, 1);
        ok();
        ((SeekBar) d.findViewById(R.id.main_text_seekbar)).setProgress(128);
        assertEquals(Color.argb(128, 255, 0, 0), ((ColorDrawable) a.textEditText.getBackground()).getColor());
        d.findViewById(R.id.main_text_img_align).performClick();
        // One press of align from the dialog's starting state gives left gravity.
        assertEquals(Gravity.LEFT, a.textEditText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        d.findViewById(R.id.main_text_img_done).performClick();
        assertFalse(d.isShowing());
        assertTrue(only().isSticker());
    }

    @Test
    public void textureBorderAndFrameRowsChangeTheCanvas() throws Exception {
        fill(0, photo(a, "a.png", Color.RED, Color.RED));
        click(R.id.main_texture);
        ((LinearLayout) a.findViewById(R.id.linear_filter)).getChildAt(0).performClick();
        ok();
        assertEquals(Color.RED, body());
        click(R.id.main_border);
        assertEquals(View.GONE, a.findViewById(R.id.main_include_texture).getVisibility());
        LinearLayout borders = a.findViewById(R.id.linear_filter123);
        // There is one border child per DrawableIds.resourceIds entry. Child 1 changes the body
        // colour, and child 0 brings back the red.
        assertEquals(DrawableIds.resourceIds.length, borders.getChildCount());
        borders.getChildAt(1).performClick();
        assertNotEquals(Color.RED, body());
        borders.getChildAt(0).performClick();
        assertEquals(Color.RED, body());
        click(R.id.main_frame);
        int other = FrameDrawableIds.frameIds[4];
        // Frame buttons are found by their frame drawable id used as the view id. Choosing one
        // hides the frame panel.
        a.findViewById(R.id.linear_frame).findViewById(other).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.main_include_frame).getVisibility());
        // frameIds[4] has 3 cells, while only one photo exists, and that photo moves into the new
        // frame's cell 0.
        assertEquals(3, a.editorView.getItemCount());
        assertTrue(inRegion(only(), cell(a.editorView, other, 0)));
    }

    @Test
    public void aFrameWithFewerCellsKeepsTheFirstPhotos() throws Exception {
        StickerItem first = fill(0, photo(a, "a.png", Color.RED, Color.RED));
        fill(1, photo(a, "b.png", Color.BLUE, Color.BLUE));
        int one = FrameDrawableIds.frameIds[0];
        a.findViewById(R.id.linear_frame).findViewById(one).performClick();
        // Moving to the one-cell frameIds[0] keeps the first photo object and drops the second.
        assertSame(first, only());
        assertTrue(inRegion(first, cell(a.editorView, one, 0)));
    }

    @Test
    public void drawingUsesTheChosenColourAndSize() {
        click(R.id.main_draw);
        // The colour is stored under "color_1" before _draw_hand4 opens the picker, and ok()
        // confirms it.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putInt("color_1", Color.RED).apply(); // the picker opens at it
        click(R.id._draw_hand4);
        ok();
        ((SeekBar) a.findViewById(R.id.seekbar_draw_hand)).setProgress(30);
        float y = a.editorView.frameRect.centerY();
        stroke(a.editorView, y);
        // After the stroke the sample 12 px below its line is red. _draw_hand5 clears that pixel
        // and _draw_hand6 restores it.
        assertEquals(Color.RED, capture(a.editorView).getPixel(60, (int) y + 12));
        click(R.id._draw_hand5);
        assertNotEquals(Color.RED, capture(a.editorView).getPixel(60, (int) y + 12));
        click(R.id._draw_hand6);
        assertEquals(Color.RED, capture(a.editorView).getPixel(60, (int) y + 12));
        // The chosen colour is written back under "color_1", and the seekbar's 30 becomes
        // brushSize.
        assertEquals(Color.RED, PreferenceManager.getDefaultSharedPreferences(a).getInt("color_1", 0));
        assertEquals(30, a.brushSize);
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePngAndOpensCreations() throws Exception {
        fill(0, photo(a, "a.png", Color.RED, Color.RED));
        click(R.id.main_save);
        // Saving with only one of the two cells filled shows the toast and saves nothing.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        fill(1, photo(a, "b.png", Color.BLUE, Color.BLUE));
        click(R.id.main_save);
        idle();
        // The PNG goes to DCIM/<app_name>/ under AppConstants.fileName. CreationsActivity2 is
        // started after the save.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/" + a.getString(R.string.app_name)
                + "/" + AppConstants.fileName + ".png");
        assertTrue(saved.length() > 0);
        assertEquals(CreationsActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesThePanelThenLeavesAndDropsTheTempFolder() throws Exception {
        // The temp folder uses lowercase "dcim" and AppConfig.folderName. The file name keeps its
        // double dot as written.
        File temp = new File(Environment.getExternalStorageDirectory(), "dcim/" + AppConfig.folderName + "/temp");
        temp.mkdirs();
        assertTrue(new File(temp, "temp_1..png").createNewFile());
        click(R.id.main_border);
        // The first back press only hides the open border panel. The second finishes the activity,
        // and destroy removes the temp folder.
        a.onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.main_include_border).getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.destroy();
        assertFalse(temp.exists());
    }
}
