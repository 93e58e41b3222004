/*
 * Tests PhotoEditorActivity on the two-cell frame frameIds[1], started directly in setUp, and
 * checks at the end that PhotoListActivity opens it the same way. No AsyncTask executor override
 * is installed here, so answer() and await() poll with real sleeps until a progress dialog closes
 * or an activity is started. The helpers map frame-image coordinates to view points, send raw
 * touch events, answer result requests with generated PNGs, and read pixels by drawing the canvas
 * view into a bitmap. Several cases are shared with other editors through static helpers in
 * CollageEditorActivityTest.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** PhotoEditorActivity as PhotoListActivity opens it, on frame 1: two cells side by side. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorActivityTest {
    /**
     * cell() always reads centres for this id, so it does not follow frame changes made inside a
     * test.
     */
    private final int frameId = FrameDrawableIds.frameIds[1];
    private ActivityController<PhotoEditorActivity> controller;
    private PhotoEditorActivity pe;

    @Before
    public void setUp() {
        // Supplies the "frame" and "type" extras the list screens send; the last test confirms the
        // list sends this frame.
        controller = Robolectric.buildActivity(PhotoEditorActivity.class,
                new Intent().putExtra("frame", frameId).putExtra("type", 0)).setup();
        pe = controller.get();
    }

    /** A picture with the given colours in its left and right halves. */
    private static String photo(String name, int left, int right) throws Exception {
        // Fills the whole 40x40 picture with the right colour, then paints columns 0-19 with the
        // left colour. The file goes to external storage under the given name, so reusing a name
        // overwrites it.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(right);
        Paint paint = new Paint();
        paint.setColor(left);
        new Canvas(bitmap).drawRect(0, 0, 20, 40, paint);
        File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    /** The view point at frame pixel (x, y). */
    private float[] at(float x, float y) {
        // Scales by the drawn frame width over the frame image width, then offsets by frameRect's
        // corner. For an image 480 wide drawn 960 wide, frame pixel (240, 240) becomes (480 +
        // left, 480 + top).
        CollageCanvasView v = pe.collageView;
        float s = v.frameRect.width() / v.getImage().getWidth();
        return new float[]{x * s + v.frameRect.left, y * s + v.frameRect.top};
    }

    /**
     * Cell centres come from FrameLayoutData, in frame-image pixels, for frameId.
     */
    private float[] cell(int c) {
        float[] p = new FrameLayoutData().getCenters(frameId)[c];
        return at(p[0], p[1]);
    }

    /**
     * Sends one raw event with both times set to 0; tap() pairs DOWN and UP at the same point with
     * no MOVE between them.
     */
    private void touch(int action, float[] p) {
        pe.collageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0], p[1], 0));
    }

    private void tap(float[] p) {
        touch(MotionEvent.ACTION_DOWN, p);
        touch(MotionEvent.ACTION_UP, p);
    }

    /**
     * Draws the whole canvas view into a new bitmap and reads one pixel, truncating the
     * coordinates to int.
     */
    private int pixel(float[] p) {
        View v = pe.collageView;
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shot));
        return shot.getPixel((int) p[0], (int) p[1]);
    }

    /**
     * Clicks here do not idle the looper; tests that need posted work to finish call await() or
     * pickRed().
     */
    private void click(int id) {
        pe.findViewById(id).performClick();
    }

    /**
     * Polls up to 500 times, each time sleeping 20 ms and then running due main-looper work. Up to
     * about 10 seconds of real time can pass for work off the main thread before the final
     * assertion fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Returns the result to the request and waits until the task's progress dialog is gone. */
    private void answer(Class<?> screen, int requestCode, String key, String path) throws Exception {
        // Relies on the result handling to show a dialog. If none was ever shown,
        // getLatestDialog() is null and the wait throws; if the latest dialog is an older one that
        // is already hidden, the wait ends at once.
        IntentForResult request = shadowOf(pe).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        assertEquals(requestCode, request.requestCode);
        shadowOf(pe).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(key, path));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A tap on an empty cell must request ImagePickerActivity with code 100.
     */
    private void addPhoto(int c, String path) throws Exception {
        tap(cell(c));
        answer(ImagePickerActivity.class, 100, "path", path);
    }

    /**
     * With a photo in cell 0, a tap there opens the photo dialog, which is then the latest dialog.
     */
    private Dialog photoDialog() {
        tap(cell(0));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Assumes item 0 is the photo item of cell 0.
     */
    private String photoPath() {
        return ((StickerItem) pe.collageView.getItems().get(0)).getImagePath();
    }

    /**
     * Confirms the latest colour picker and runs the work it posted; the tests expect the picker
     * to be showing red when it is confirmed.
     */
    private static void pickRed() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedEmptyCellsGetThePickedPhotos() throws Exception {
        // Both cells already exist as items before any photo is added.
        assertEquals(2, pe.collageView.getItemCount());
        addPhoto(0, photo("red", Color.RED, Color.RED));
        addPhoto(1, photo("blue", Color.BLUE, Color.BLUE));
        assertEquals(Color.RED, pixel(cell(0)));
        assertEquals(Color.BLUE, pixel(cell(1)));
    }

    @Test
    public void photoDialogCancelsFiltersReplacesAndFlips() throws Exception {
        String redBlue = photo("redblue", Color.RED, Color.BLUE);
        addPhoto(0, redBlue);
        photoDialog().findViewById(R.id.double_btn_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        photoDialog().findViewById(R.id.double_filter).performClick();
        // Filter must pass the photo's own path as "inputpath"; peek leaves the request in place
        // for answer() to consume.
        assertEquals(redBlue, shadowOf(pe).peekNextStartedActivityForResult().intent.getStringExtra("inputpath"));
        answer(CreationViewerActivity.class, 101, "savepath", photo("green", Color.GREEN, Color.GREEN));
        assertEquals(Color.GREEN, pixel(cell(0)));

        photoDialog().findViewById(R.id.double_replace_image).performClick();
        // Replace uses code 105, and the item must then point at the picked file itself.
        answer(ImagePickerActivity.class, 105, "path", redBlue);
        assertEquals(redBlue, photoPath());

        photoDialog().findViewById(R.id.double_flip_image).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());
        // After a flip, the file the item points at must show blue at its left edge, where the red
        // half used to be.
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(photoPath()).getPixel(0, 20));
    }

    @Test
    public void flipAfterAFrameChangeFlipsTheTappedPhotoInItsCell() throws Exception {
        CollageEditorActivityTest.flipAfterAFrameChange(pe, pe.collageView);
    }

    @Test
    public void aSecondSaveReplacesTheFileAndAFailedOpenIsReported() {
        CollageEditorActivityTest.saveReplacesTheFileAndReportsAFailedOpen(pe, b -> pe.saveBitmapToGallery("", 100, b));
    }

    @Test
    public void aStickerAndATextStayThroughAFrameChange() {
        CollageEditorActivityTest.stickerAndTextStayThroughAFrameChange(pe, pe.collageView);
    }

    @Test
    public void stickerCategoriesAddAStickerAndYesDeletesIt() {
        click(R.id.main_sticker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridViewSticker);
        // The category tabs sit one per child of a shared grandparent row, each wrapped in its own
        // group, so the first child of child i is tab i.
        ViewGroup row = (ViewGroup) dialog.findViewById(R.id.imgview_sticker_emoji).getParent().getParent();
        int[][] categories = {ToolType.FIRST, ToolType.SECOND, ToolType.THIRD, ToolType.FOURTH, ToolType.FIFTH,
                ToolType.SIXTH, ToolType.SEVENTH, ToolType.EIGHTH, ToolType.NINTH, ToolType.TENTH};
        for (int i = 0; i < 10; i++) {
            ((ViewGroup) row.getChildAt(i)).getChildAt(0).performClick();
            // Each tab must load its ToolType array, whose first entry becomes the grid's first
            // item.
            assertEquals(categories[i][0], grid.getAdapter().getItem(0));
        }

        // Picking a sticker must close the dialog and add the sticker as the first item.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((StickerItem) pe.collageView.getItems().get(0)).isSticker());

        // The new sticker covers frame pixel (240, 240), so a tap there opens the delete
        // confirmation, and Yes removes the sticker.
        tap(at(240, 240));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogYes).performClick();
        assertTrue(pe.collageView.getItems().isEmpty());
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        click(R.id.main_text);
        Dialog dialog = pe.textDialog;
        // With the text still empty, Done must show a toast and leave the dialog open.
        pe.textDoneButton.performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        pe.textEdit.setText("Hello");
        Typeface plain = pe.textEdit.getTypeface();
        pe.textTypefaceButton.performClick();
        // The click goes to the font label inside the item view; font position 2 must replace the
        // default typeface object.
        pe.fontGrid.getAdapter().getView(2, null, pe.fontGrid).findViewById(R.id.textView_Font).performClick();
        assertNotSame(plain, pe.textEdit.getTypeface());

        pe.textColorButton.performClick();
        pe.colorGrid.getAdapter().getView(4, null, pe.colorGrid).performClick();
        assertEquals(ToolType.COLORS[4], pe.textEdit.getCurrentTextColor());
        // Colour position 0 opens a picker instead of applying a colour.
        pe.colorGrid.getAdapter().getView(0, null, pe.colorGrid).performClick();
        pickRed();
        assertEquals(Color.RED, pe.textEdit.getCurrentTextColor());

        pe.textTextureButton.performClick();
        assertEquals(View.VISIBLE, pe.colorsLayout.getVisibility());
        // Background position 2 with the bar at 128 must give black at alpha 128; position 1 opens
        // a picker, whose colour must be stored in textBackgroundColor.
        pe.colorGrid2.getAdapter().getView(2, null, pe.colorGrid2).performClick();
        ((SeekBar) dialog.findViewById(R.id.main_text_seekbar)).setProgress(128);
        assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) pe.textEdit.getBackground()).getColor());
        pe.colorGrid2.getAdapter().getView(1, null, pe.colorGrid2).performClick();
        pickRed();
        assertEquals(Color.RED, pe.textBackgroundColor);

        pe.textAlignButton.performClick();
        assertEquals(Gravity.LEFT, pe.textEdit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        pe.textDoneButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((StickerItem) pe.collageView.getItems().get(0)).isSticker());
    }

    @Test
    public void textureBorderAndFrameRowsChangeTheCanvas() throws Exception {
        // Frame pixel (10, 10) must show what the texture and the border paint there, red after
        // the texture pick.
        float[] body = at(10, 10);
        click(R.id.main_texture);
        LinearLayout textures = pe.findViewById(R.id.linear_filter);
        // Texture 0 opens a picker, and texture 1 must then replace the red.
        textures.getChildAt(0).performClick();
        pickRed();
        assertEquals(Color.RED, pixel(body));
        textures.getChildAt(1).performClick();
        assertNotEquals(Color.RED, pixel(body));

        click(R.id.main_border);
        LinearLayout borders = pe.findViewById(R.id.linear_filter123);
        // plain is read with no border applied; border 1 must change that pixel, and border 0 must
        // restore it exactly.
        int plain = pixel(body);
        borders.getChildAt(1).performClick();
        assertNotEquals(plain, pixel(body));
        borders.getChildAt(0).performClick();
        assertEquals(plain, pixel(body));

        addPhoto(0, photo("red", Color.RED, Color.RED));
        click(R.id.main_frame);
        // Frame buttons use the frame drawable id as their view id. frameIds[4] must give three
        // items and close the panel, with the red photo showing at frame pixel (100, 240).
        pe.findViewById(FrameDrawableIds.frameIds[4]).performClick();
        assertEquals(3, pe.collageView.getItemCount());
        assertEquals(View.GONE, pe.findViewById(R.id.main_include_frame).getVisibility());
        assertEquals(Color.RED, pixel(at(100, 240)));
    }

    @Test
    public void drawingUsesThePickedColourAndAtLeastTenPixels() {
        click(R.id.main_draw);
        android.preference.PreferenceManager.getDefaultSharedPreferences(pe).edit().putInt("color_1", Color.RED).apply(); // the picker opens at it
        click(R.id._draw_hand4);
        pickRed();
        ((SeekBar) pe.findViewById(R.id.seekbar_draw_hand)).setProgress(3);
        // With the bar at only 3, one straight stroke runs across the frame at frame y 240, from x
        // 20 to x 460; its midpoint is frame pixel (240, 240). The stroke must cover a point 3
        // view pixels below its line but not one 8 pixels below.
        touch(MotionEvent.ACTION_DOWN, at(20, 240));
        touch(MotionEvent.ACTION_MOVE, at(460, 240));
        touch(MotionEvent.ACTION_UP, at(460, 240));

        float[] mid = at(240, 240);
        assertEquals(Color.RED, pixel(new float[]{mid[0], mid[1] + 3}));
        assertNotEquals(Color.RED, pixel(new float[]{mid[0], mid[1] + 8}));
        // _draw_hand5 must remove the stroke at the midpoint, and _draw_hand6 must bring it back.
        click(R.id._draw_hand5);
        assertNotEquals(Color.RED, pixel(mid));
        click(R.id._draw_hand6);
        assertEquals(Color.RED, pixel(mid));
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePictureAndOpensTheCreations() throws Exception {
        click(R.id.main_save);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        addPhoto(0, photo("red", Color.RED, Color.RED));
        addPhoto(1, photo("blue", Color.BLUE, Color.BLUE));

        // Drops intents recorded earlier, so the wait below only ends for an activity started by
        // this save, which is not started within the click itself.
        shadowOf(pe).clearNextStartedActivities();
        click(R.id.main_save);
        await(() -> shadowOf(pe).peekNextStartedActivity() != null);
        assertEquals(CreationsActivity2.class.getName(), shadowOf(pe).getNextStartedActivity().getComponent().getClassName());
        // The picture must be at DCIM/<app name>/<AppConstants.fileName>.png, must decode, and
        // must be the first file a newly built CreationsActivity2 lists.
        File saved = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + pe.getString(R.string.app_name),
                AppConstants.fileName + ".png");
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        assertEquals(saved, Robolectric.buildActivity(CreationsActivity2.class).setup().get().creations.get(0));
    }

    @Test
    public void backClosesThePanelThenLeavesAndDeletesTheTempFolder() {
        click(R.id.main_texture);
        pe.onBackPressed();
        assertEquals(View.GONE, pe.findViewById(R.id.main_include_texture).getVisibility());
        assertFalse(pe.isFinishing());
        pe.onBackPressed();
        assertTrue(pe.isFinishing());
        File temp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        temp.mkdirs();
        // Walks the full lifecycle down to destroy, after which the temp folder created just
        // before must be gone.
        controller.pause().stop().destroy();
        assertFalse(temp.exists());
    }

    @Test
    public void photoListOpensTheEditorWithTheTappedFrame() {
        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.frame_grid);
        assertEquals(FrameDrawableIds.frameIds.length, grid.getAdapter().getCount());
        // Position 1 must open the editor on frameIds[1], the same frame setUp uses.
        grid.performItemClick(null, 1, 1);
        Intent editor = shadowOf(list).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(frameId, editor.getIntExtra("frame", 0));
    }
}
