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
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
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
    private final int frameId = FrameDrawableIds.frameIds[1];
    private ActivityController<PhotoEditorActivity> controller;
    private PhotoEditorActivity pe;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(PhotoEditorActivity.class,
                new Intent().putExtra("frame", frameId).putExtra("type", 0)).setup();
        pe = controller.get();
    }

    /** A picture of the given colours in its left and right halves. */
    private static String photo(String name, int left, int right) throws Exception {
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

    /** The point of the view at frame pixel (x, y). */
    private float[] at(float x, float y) {
        CollageCanvasView v = pe.collageView;
        float s = v.frameRect.width() / v.getImage().getWidth();
        return new float[]{x * s + v.frameRect.left, y * s + v.frameRect.top};
    }

    private float[] cell(int c) {
        float[] p = new FrameLayoutData().getCenters(frameId)[c];
        return at(p[0], p[1]);
    }

    private void touch(int action, float[] p) {
        pe.collageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0], p[1], 0));
    }

    private void tap(float[] p) {
        touch(MotionEvent.ACTION_DOWN, p);
        touch(MotionEvent.ACTION_UP, p);
    }

    private int pixel(float[] p) {
        View v = pe.collageView;
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shot));
        return shot.getPixel((int) p[0], (int) p[1]);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits until the task's progress dialog is gone. */
    private static void awaitTask() throws InterruptedException {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private IntentForResult started(Class<?> screen, int requestCode) {
        IntentForResult next = shadowOf(pe).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    private void returnResult(IntentForResult request, String key, String path) throws InterruptedException {
        shadowOf(pe).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(key, path));
        awaitTask();
    }

    private void addPhoto(int c, String path) throws InterruptedException {
        tap(cell(c));
        returnResult(started(ImagePickerActivity.class, 100), "path", path);
    }

    private Dialog openPhotoDialog() {
        tap(cell(0));
        return ShadowDialog.getLatestDialog();
    }

    private static void pickColour() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedEmptyCellsGetThePickedPhotos() throws Exception {
        assertEquals(2, pe.collageView.getItemCount());
        addPhoto(0, photo("red", Color.RED, Color.RED));
        addPhoto(1, photo("blue", Color.BLUE, Color.BLUE));

        assertEquals(Color.RED, pixel(cell(0)));
        assertEquals(Color.BLUE, pixel(cell(1)));
    }

    @Test
    public void photoDialogFiltersReplacesFlipsAndCancels() throws Exception {
        String redBlue = photo("redblue", Color.RED, Color.BLUE);
        addPhoto(0, redBlue);
        openPhotoDialog().findViewById(R.id.double_btn_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        openPhotoDialog().findViewById(R.id.double_filter).performClick();
        IntentForResult filter = started(CreationViewerActivity.class, 101);
        assertEquals(redBlue, filter.intent.getStringExtra("inputpath"));
        returnResult(filter, "savepath", photo("green", Color.GREEN, Color.GREEN));
        assertEquals(Color.GREEN, pixel(cell(0)));

        openPhotoDialog().findViewById(R.id.double_replace_image).performClick();
        returnResult(started(ImagePickerActivity.class, 105), "path", redBlue);
        assertEquals(redBlue, ((StickerItem) pe.collageView.get2().get(0)).getImagePath());

        openPhotoDialog().findViewById(R.id.double_flip_image).performClick();
        awaitTask();
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());
        Bitmap flipped = BitmapFactory.decodeFile(((StickerItem) pe.collageView.get2().get(0)).getImagePath());
        assertEquals(Color.BLUE, flipped.getPixel(0, 20));
        assertEquals(1, pe.collageView.get2().size());
    }

    @Test
    public void stickerCategoriesAddAStickerAndYesDeletesIt() throws Exception {
        pe.findViewById(R.id.main_sticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridViewSticker);
        int[] buttons = {R.id.imgview_sticker_emoji, R.id.imgview_sticker_snap, R.id.imgview_sticker_love,
                R.id.imgview_sticker_emoticon, R.id.imgview_sticker_food, R.id.imgview_sticker_flower,
                R.id.imgview_sticker_body, R.id.imgview_sticker_comic, R.id.imgview_sticker_vector,
                R.id.imgview_sticker_extra};
        int[][] categories = {ToolType.FIRST, ToolType.SECOND, ToolType.THIRD, ToolType.FOURTH, ToolType.FIFTH,
                ToolType.SIXTH, ToolType.SEVENTH, ToolType.EIGHTH, ToolType.NINTH, ToolType.TENTH};
        for (int i = 0; i < buttons.length; i++) {
            dialog.findViewById(buttons[i]).performClick();
            assertEquals(categories[i][0], grid.getAdapter().getItem(0));
        }

        grid.getAdapter().getView(0, null, grid).performClick();
        assertFalse(dialog.isShowing());
        StickerItem sticker = (StickerItem) pe.collageView.get2().get(0);
        assertTrue(sticker.isSticker());

        tap(at(240, 240));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogYes).performClick();
        assertTrue(pe.collageView.get2().isEmpty());
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        pe.findViewById(R.id.main_text).performClick();
        Dialog dialog = pe.textDialog;
        pe.textDoneButton.performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        pe.textEdit.setText("Hello");
        pe.textTypefaceButton.performClick();
        assertEquals(View.VISIBLE, pe.fontGrid.getVisibility());
        pe.fontGrid.getAdapter().getView(2, null, pe.fontGrid).findViewById(R.id.textView_Font).performClick();
        assertTrue(pe.textEdit.getTypeface() != null);

        pe.textColorButton.performClick();
        assertEquals(View.VISIBLE, pe.colorGrid.getVisibility());
        pe.colorGrid.getAdapter().getView(4, null, pe.colorGrid).performClick();
        assertEquals(ToolType.COLORS[4], pe.textEdit.getCurrentTextColor());
        pe.colorGrid.getAdapter().getView(0, null, pe.colorGrid).performClick();
        pickColour();
        assertEquals(Color.RED, pe.textEdit.getCurrentTextColor());

        pe.textTextureButton.performClick();
        assertEquals(View.VISIBLE, pe.colorsLayout.getVisibility());
        pe.colorGrid2.getAdapter().getView(2, null, pe.colorGrid2).performClick();
        ((SeekBar) dialog.findViewById(R.id.main_text_seekbar)).setProgress(128);
        assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) pe.textEdit.getBackground()).getColor());
        pe.colorGrid2.getAdapter().getView(1, null, pe.colorGrid2).performClick();
        pickColour();
        assertEquals(Color.RED, pe.textBackgroundColor);

        pe.textAlignButton.performClick();
        assertEquals(Gravity.LEFT, pe.textEdit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        pe.textDoneButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((StickerItem) pe.collageView.get2().get(0)).isSticker());
    }

    @Test
    public void textureBorderAndFrameRowsChangeTheCanvas() throws Exception {
        float[] body = at(10, 10);
        pe.findViewById(R.id.main_texture).performClick();
        LinearLayout textures = pe.findViewById(R.id.linear_filter);
        textures.getChildAt(0).performClick();
        pickColour();
        assertEquals(Color.RED, pixel(body));
        textures.getChildAt(1).performClick();
        assertNotEquals(Color.RED, pixel(body));

        pe.findViewById(R.id.main_border).performClick();
        LinearLayout borders = pe.findViewById(R.id.linear_filter123);
        int plain = pixel(body);
        borders.getChildAt(1).performClick();
        assertNotEquals(plain, pixel(body));
        borders.getChildAt(0).performClick();
        assertEquals(plain, pixel(body));

        addPhoto(0, photo("red", Color.RED, Color.RED));
        pe.findViewById(R.id.main_frame).performClick();
        ((LinearLayout) pe.findViewById(R.id.linear_frame)).findViewById(FrameDrawableIds.frameIds[4]).performClick();
        assertEquals(3, pe.collageView.getItemCount());
        assertEquals(View.GONE, pe.findViewById(R.id.main_include_frame).getVisibility());
        assertEquals(Color.RED, pixel(at(100, 240)));
    }

    @Test
    public void drawingUsesThePickedColourAndAtLeastTenPixels() {
        pe.findViewById(R.id.main_draw).performClick();
        pe.findViewById(R.id._draw_hand4).performClick();
        pickColour();
        ((SeekBar) pe.findViewById(R.id.seekbar_draw_hand)).setProgress(3);
        float[] from = at(20, 240), to = at(460, 240);
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);

        float[] mid = at(240, 240);
        assertEquals(Color.RED, pixel(new float[]{mid[0], mid[1] + 3}));
        assertNotEquals(Color.RED, pixel(new float[]{mid[0], mid[1] + 8}));
        pe.findViewById(R.id._draw_hand5).performClick();
        assertNotEquals(Color.RED, pixel(mid));
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePictureAndOpensTheCreations() throws Exception {
        pe.findViewById(R.id.main_save).performClick();
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        addPhoto(0, photo("red", Color.RED, Color.RED));
        addPhoto(1, photo("blue", Color.BLUE, Color.BLUE));

        shadowOf(pe).clearNextStartedActivities();
        pe.findViewById(R.id.main_save).performClick();
        File folder = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + pe.getString(R.string.app_name));
        await(() -> shadowOf(pe).peekNextStartedActivity() != null);
        assertEquals(CreationsActivity2.class.getName(), shadowOf(pe).getNextStartedActivity().getComponent().getClassName());
        File saved = new File(folder, AppConstants.fileName + ".png");
        assertTrue(BitmapFactory.decodeFile(saved.getPath()) != null);
        CreationsActivity2 gallery = Robolectric.buildActivity(CreationsActivity2.class).setup().get();
        assertEquals(saved, gallery.creations.get(0));
    }

    @Test
    public void backClosesThePanelThenLeavesAndDeletesTheTempFolder() {
        pe.findViewById(R.id.main_texture).performClick();
        pe.onBackPressed();
        assertEquals(View.GONE, pe.findViewById(R.id.main_include_texture).getVisibility());
        assertFalse(pe.isFinishing());
        pe.onBackPressed();
        assertTrue(pe.isFinishing());
        File temp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        temp.mkdirs();
        controller.pause().stop().destroy();
        assertFalse(temp.exists());
    }

    @Test
    public void photoListOpensTheEditorWithTheTappedFrame() {
        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.frame_grid);
        assertEquals(FrameDrawableIds.frameIds.length, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent editor = shadowOf(list).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(frameId, editor.getIntExtra("frame", 0));
    }
}
