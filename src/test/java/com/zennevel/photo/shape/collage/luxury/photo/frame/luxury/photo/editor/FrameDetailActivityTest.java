/*
 * Drives FrameDetailActivity end to end under Robolectric, reaching it the way the app does:
 * start() taps a cell in FrameListActivity's grid and launches the intent that the tap recorded.
 * The helpers turn frame-image coordinates into view coordinates, send touch gestures, answer the
 * activity's result requests with small generated PNGs, and read pixels back by rendering the
 * canvas view offscreen. The main looper is paused, so every helper that triggers UI work ends
 * with idle(). The field frame must always hold the id of the frame on screen, because cell()
 * reads that frame's layout centres.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameDetailActivityTest {
    /**
     * These are grid positions passed to start(), not frame ids; the tests treat the frame at
     * position 0 as having one cell and the frame at position 1 as having two.
     */
    static final int ONE = 0, TWO = 1;
    ActivityController<FrameDetailActivity> controller;
    FrameDetailActivity a;
    /**
     * Tests that change the frame must also update frame, or cell() keeps mapping to the old
     * layout's centres.
     */
    CollageCanvasView v;
    int frame;

    /** Opens the editor as the frame list does on a tap. */
    void start(int position) {
        // Makes AsyncTask work run on the calling thread, so anything the screens start finishes
        // before the next assertion instead of racing it. Then a tap on the list grid records the
        // intent, which is checked and used to build the editor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FrameListActivity list = Robolectric.buildActivity(FrameListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.frame_grid);
        // The adapter's own view for the position is passed as the clicked view, as a real tap
        // would supply it; the click only records the next started intent, which is read back
        // below.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Intent intent = shadowOf(list).getNextStartedActivity();
        frame = intent.getIntExtra("frame", 0);
        // The list must put the FrameDrawableIds entry for the tapped position into the "frame"
        // extra; position 1, for example, gives frameIds[1].
        assertEquals(FrameDrawableIds.frameIds[position], frame);
        controller = Robolectric.buildActivity(FrameDetailActivity.class, intent).setup();
        a = controller.get();
        v = a.canvasView;
        // Runs what setup() queued on the main looper, so the view is settled before tests read
        // frameRect.
        idle();
    }

    /**
     * In Robolectric's paused looper mode, posted work waits in a queue; this runs everything that
     * is due, so dialogs and redraws have happened by the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /**
     * Looks the id up under the given root. This lets tests click inside a dialog's window or
     * inside one panel row; the row children use small ids such as 0 and 1, so the row has to be
     * the root.
     */
    void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the decor view of the most recently shown dialog, so it is only valid after an
     * action has opened one.
     */
    View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Confirms the latest colour-picker alert with its positive button, which takes whatever
     * colour the picker shows.
     */
    void pickColor() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Sends one gesture: DOWN at the first point, MOVE at each later point, then UP again at the
     * last point, so the loop runs points.length + 1 times. One point gives DOWN and UP at the
     * same place, which is a tap; three points give DOWN p0, MOVE p1, MOVE p2, UP p2. At least one
     * point is required, since an empty call would read points[-1].
     */
    void touch(float[]... points) {
        int last = points.length;
        for (int i = 0; i <= last; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Math.min keeps the final UP on the last point instead of reading past the end of the
            // array.
            float[] p = points[Math.min(i, last - 1)];
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0], p[1], 0));
        }
        idle();
    }

    /**
     * Maps the centre of cell c, which FrameLayoutData gives in frame-image pixels, to view
     * coordinates: it scales by the drawn width over the image width, then offsets by frameRect's
     * corner. For example, an image 480 wide drawn 720 wide gives s = 1.5, so a centre at (100,
     * 240) lands at (150 + left, 360 + top).
     */
    float[] cell(int c) {
        float s = v.frameRect.width() / v.getImage().getWidth();
        float[] p = new FrameLayoutData().getCenters(frame)[c];
        return new float[]{p[0] * s + v.frameRect.left, p[1] * s + v.frameRect.top};
    }

    /**
     * Writes a 40x40 PNG to the cache, with columns 0-19 in the left colour and columns 20-39 in
     * the right colour, and returns its path. The file name joins both colour ints, so the same
     * pair always reuses one file.
     */
    String photo(int left, int right) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(left);
        for (int y = 0; y < 40; y++) for (int x = 20; x < 40; x++) b.setPixel(x, y, right);
        File f = new File(a.getCacheDir(), "photo" + left + right + ".png");
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f.getPath();
    }

    /**
     * Takes the next startActivityForResult, checks its request code, and feeds back RESULT_OK
     * with key set to path. It returns the outgoing intent so callers can check its target and
     * extras, and throws a NullPointerException if nothing was requested.
     */
    Intent answer(int request, String key, String path) {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(request, r.requestCode);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra(key, path));
        idle();
        return r.intent;
    }

    /**
     * Resolves a resource id from its name at run time; the sticker test needs this because it
     * builds names such as "sticker_3_1" in a loop.
     */
    int id(String name, String type) {
        return a.getResources().getIdentifier(name, type, a.getPackageName());
    }

    /**
     * A tap on an empty cell must ask ImagePickerActivity for a photo with request code 100, and
     * the returned path then fills that cell.
     */
    void fill(int c, String path) {
        touch(cell(c));
        assertEquals(ImagePickerActivity.class.getName(), answer(100, "path", path).getComponent().getClassName());
    }

    /**
     * Renders the whole canvas view into a new bitmap and reads one pixel; the coordinates are
     * truncated to int, so 12.9 reads column 12.
     */
    int pixel(float... p) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel((int) p[0], (int) p[1]);
    }

    @Test
    public void aTappedEmptyCellTakesThePickedPhoto() throws Exception {
        start(TWO);
        // Each photo is a single colour, so the pixel at its cell's centre must be that colour
        // whatever crop or scale is applied.
        fill(0, photo(Color.RED, Color.RED));
        fill(1, photo(Color.BLUE, Color.BLUE));
        assertEquals(Color.RED, pixel(cell(0)));
        assertEquals(Color.BLUE, pixel(cell(1)));
    }

    @Test
    public void thePhotoDialogCancelsFiltersReplacesAndFlips() throws Exception {
        start(ONE);
        String red = photo(Color.RED, Color.RED);
        fill(0, red);
        // left is 100 view pixels left of the cell centre, a point the test expects to show the
        // photo's left half, so a flip can be seen there.
        float[] c = cell(0), left = {c[0] - 100, c[1]};
        touch(c);
        click(dialog(), R.id.double_btn_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        touch(c);
        click(dialog(), R.id.double_filter);
        // Filter must send the current photo's path as "inputpath" to CreationViewerActivity under
        // request 101, then show whatever comes back as "savepath", which here is all blue.
        Intent filter = answer(101, "savepath", photo(Color.BLUE, Color.BLUE));
        assertEquals(CreationViewerActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(red, filter.getStringExtra("inputpath"));
        assertEquals(Color.BLUE, pixel(left));

        touch(c);
        click(dialog(), R.id.double_replace_image);
        // Replace asks the picker again, under request 105; the new photo is green on the left and
        // yellow on the right, so the flip below must turn the left point yellow.
        answer(105, "path", photo(Color.GREEN, Color.YELLOW));
        assertEquals(Color.GREEN, pixel(left));

        touch(c);
        click(dialog(), R.id.double_flip_image);
        assertEquals(Color.YELLOW, pixel(left));
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flipAfterAFrameChangeFlipsTheTappedPhotoInItsCell() throws Exception {
        start(TWO);
        // These three cases are shared with the other editors through static helpers that take
        // this activity and its canvas view; the save case also receives a lambda that saves a
        // given bitmap through this activity.
        CollageEditorActivityTest.flipAfterAFrameChange(a, v);
    }

    @Test
    public void aSecondSaveReplacesTheFileAndAFailedOpenIsReported() {
        start(TWO);
        CollageEditorActivityTest.saveReplacesTheFileAndReportsAFailedOpen(a, b -> a.saveBitmapToGallery("", 100, b));
    }

    @Test
    public void aStickerAndATextStayThroughAFrameChange() {
        start(TWO);
        CollageEditorActivityTest.stickerAndTextStayThroughAFrameChange(a, v);
    }

    @Test
    public void theStickerDialogAddsACategoryStickerThatYesDeletes() {
        start(ONE);
        click(R.id.main_sticker);
        View d = dialog();
        GridView grid = d.findViewById(R.id.gridViewSticker);
        // Tab names in order: the k-th tab, counting from one, must make the grid start with the
        // drawable sticker_k_1.
        String[] tabs = {"emoji", "snap", "love", "emoticon", "food", "flower", "body", "comic", "vector", "extra"};
        for (int k = 1; k <= 10; k++) {
            click(d, id("imgview_sticker_" + tabs[k - 1], "id"));
            assertEquals(id("sticker_" + k + "_1", "drawable"), grid.getAdapter().getItem(0));
        }
        // Clicking the grid's third item adds that sticker as the canvas's only item.
        grid.getAdapter().getView(2, null, grid).performClick();
        idle();
        assertEquals(1, v.getItems().size());
        assertTrue(((StickerItem) v.getItems().get(0)).isSticker());

        // A tap at the frame centre lands on the new sticker and opens a delete confirmation: No
        // keeps the item and Yes removes it.
        float[] centre = {v.frameRect.centerX(), v.frameRect.centerY()};
        touch(centre);
        click(dialog(), R.id.dialogNo);
        assertEquals(1, v.getItems().size());
        touch(centre);
        click(dialog(), R.id.dialogYes);
        assertTrue(v.getItems().isEmpty());
    }

    @Test
    public void theTextDialogStylesTheTextAndDoneAddsIt() {
        start(ONE);
        click(R.id.main_text);
        View d = dialog();
        TextEditView text = d.findViewById(R.id.main_text_edittext);
        // Done with an empty field only shows a toast and adds nothing.
        click(d, R.id.main_text_img_done);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(v.getItems().isEmpty());

        text.setText("Hello");
        Object typeface = text.getTypeface();
        click(d, R.id.main_text_img_typeface);
        GridView fonts = d.findViewById(R.id.main_text_gridView);
        // Font position 1 must give a typeface object different from the default one read just
        // before.
        fonts.getAdapter().getView(1, null, fonts).performClick();
        assertNotSame(typeface, text.getTypeface());
        click(d, R.id.main_text_img_color);
        GridView colors = d.findViewById(R.id.main_text_gv_colors);
        colors.getAdapter().getView(4, null, colors).performClick();
        assertEquals(ToolType.COLORS[4], text.getCurrentTextColor());
        // Colour position 0 opens a picker instead of applying a colour; confirming it gives
        // opaque red here.
        colors.getAdapter().getView(0, null, colors).performClick();
        pickColor();
        assertEquals(0xFFFF0000, text.getCurrentTextColor());
        click(d, R.id.main_text_img_textures);
        GridView backs = d.findViewById(R.id.main_text_colors2);
        assertEquals(View.VISIBLE, d.findViewById(R.id.linearColors1).getVisibility());
        // Background position 3 with the bar at 100 must give white at alpha 100, so the bar value
        // becomes the background alpha.
        backs.getAdapter().getView(3, null, backs).performClick();
        ((SeekBar) d.findViewById(R.id.main_text_seekbar)).setProgress(100);
        assertEquals(Color.argb(100, 255, 255, 255), ((ColorDrawable) text.getBackground()).getColor());
        click(d, R.id.main_text_img_align);
        // Only the horizontal gravity bits are compared, leaving the vertical bits out of the
        // check.
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        click(d, R.id.main_text_img_done);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((StickerItem) v.getItems().get(0)).isSticker());
    }

    @Test
    public void theTextureBorderAndFramePanelsChangeTheCanvas() throws Exception {
        start(TWO);
        fill(0, photo(Color.RED, Color.RED));
        fill(1, photo(Color.BLUE, Color.BLUE));
        // s converts frame-image pixels to view pixels for an image 480 wide; body is frame pixel
        // (20, 240), a point where the texture must show.
        float s = v.frameRect.width() / 480;
        float[] body = {v.frameRect.left + 20 * s, v.frameRect.top + 240 * s};
        click(R.id.main_texture);
        // Texture and border rows hold children whose ids are their positions, so id 0 is the
        // first item; texture item 0 opens a picker, and confirming it paints the texture red.
        click(a.findViewById(R.id.linear_filter), 0);
        pickColor();
        assertEquals(0xFFFF0000, pixel(body));

        click(R.id.main_border);
        // Border 1 must cover body with something other than the red texture, and border 0 must
        // remove it again.
        click(a.findViewById(R.id.linear_filter123), 1);
        assertNotEquals(0xFFFF0000, pixel(body));
        click(a.findViewById(R.id.linear_filter123), 0);
        assertEquals(0xFFFF0000, pixel(body));

        click(R.id.main_frame);
        // Frame buttons use the frame drawable id as their view id. Choosing the one-cell frame
        // must close the panel, leave one item and keep the red photo, which is checked at the new
        // cell once frame is updated.
        click(a.findViewById(R.id.linear_frame), FrameDrawableIds.frameIds[ONE]);
        assertEquals(View.GONE, a.findViewById(R.id.main_include_frame).getVisibility());
        frame = FrameDrawableIds.frameIds[ONE];
        assertEquals(1, v.getItems().size());
        assertEquals(Color.RED, pixel(cell(0)));
    }

    @Test
    public void aFrameChangeDropsTheOldFramesBorder() throws Exception {
        // Position 2 is a third frame; after its border 3 is applied and the frame changes to the
        // two-cell one, the old border must not cover either photo.
        start(2);
        fill(0, photo(Color.RED, Color.RED));
        fill(1, photo(Color.BLUE, Color.BLUE));
        click(R.id.main_border);
        click(a.findViewById(R.id.linear_filter123), 3);
        click(R.id.main_frame);
        // The assignment updates frame before cell() runs below, so the centres come from the new
        // frame.
        click(a.findViewById(R.id.linear_frame), frame = FrameDrawableIds.frameIds[TWO]);
        assertEquals(Color.RED, pixel(cell(0)));
        assertEquals(Color.BLUE, pixel(cell(1)));
    }

    @Test
    public void noBackgroundAfterTheOpacityBarMovedLeavesTheTextBackgroundTransparent() {
        start(ONE);
        click(R.id.main_text);
        View d = dialog();
        TextEditView text = d.findViewById(R.id.main_text_edittext);
        click(d, R.id.main_text_img_textures);
        GridView backs = d.findViewById(R.id.main_text_colors2);
        // After the bar moves to 128 with background 3 chosen, picking background 0 must leave
        // alpha 0, not 128; background 4 must then show exactly ToolType.COLORS[4].
        backs.getAdapter().getView(3, null, backs).performClick();
        ((SeekBar) d.findViewById(R.id.main_text_seekbar)).setProgress(128);
        backs.getAdapter().getView(0, null, backs).performClick();
        assertEquals(0, Color.alpha(((ColorDrawable) text.getBackground()).getColor()));
        backs.getAdapter().getView(4, null, backs).performClick();
        assertEquals(ToolType.COLORS[4], ((ColorDrawable) text.getBackground()).getColor());
    }

    @Test
    public void drawingUsesThePickedColourAndBrushSize() {
        start(ONE);
        click(R.id.main_draw);
        // The colour is stored before _draw_hand4 opens the picker, so confirming the picker
        // yields red.
        android.preference.PreferenceManager.getDefaultSharedPreferences(a).edit().putInt("color_1", Color.RED).apply(); // the picker opens at it
        click(R.id._draw_hand4);
        pickColor();
        ((SeekBar) a.findViewById(R.id.seekbar_draw_hand)).setProgress(30);
        // With the bar at 30, the stroke must be thick enough that a point 12 view pixels below
        // its line is red.
        float y = v.frameRect.top + 20;
        // One horizontal stroke, 20 pixels below the frame's top, runs from x 20 to x 220 in view
        // coordinates; x 120 is a point in the middle.
        touch(new float[]{20, y}, new float[]{120, y}, new float[]{220, y});
        assertEquals(0xFFFF0000, pixel(120, y + 12));
        // _draw_hand5 must remove the stroke at that point and _draw_hand6 must bring it back.
        click(R.id._draw_hand5);
        assertNotEquals(0xFFFF0000, pixel(120, y + 12));
        click(R.id._draw_hand6);
        assertEquals(0xFFFF0000, pixel(120, y + 12));
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePngAndOpensTheCreations() throws Exception {
        start(TWO);
        fill(0, photo(Color.RED, Color.RED));
        // With one of the two cells still empty, save only shows a toast.
        click(R.id.main_save);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        fill(1, photo(Color.BLUE, Color.BLUE));
        click(R.id.main_save);
        // Once both cells are filled, save must write DCIM/<app name>/<AppConstants.fileName>.png
        // and start CreationsActivity2, all within the click and its idle(); a gallery built from
        // that intent must list the same file first.
        File png = new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + a.getString(R.string.app_name) + "/" + AppConstants.fileName + ".png");
        assertTrue(png.exists());
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(CreationsActivity2.class.getName(), gallery.getComponent().getClassName());
        CreationsActivity2 creations = Robolectric.buildActivity(CreationsActivity2.class, gallery).setup().get();
        assertEquals(png, creations.creations.get(0));
    }

    @Test
    public void backClosesTheOpenPanelThenLeavesAndTheTempFolderGoes() throws Exception {
        start(ONE);
        click(R.id.main_texture);
        // The first back only hides the open texture panel; the second back finishes the activity.
        a.onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.main_include_texture).getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // The temp folder is created just before destroy, so the test shows that destroying the
        // activity deletes it.
        File temp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        temp.mkdirs();
        controller.destroy();
        assertFalse(temp.exists());
    }
}
