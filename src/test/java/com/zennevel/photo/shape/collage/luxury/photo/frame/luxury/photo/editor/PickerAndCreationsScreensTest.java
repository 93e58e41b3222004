package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PickerAndCreationsScreensTest {

    /**
     * Creates dir and any missing parents, writes a blank 8 by 6 ARGB PNG into it and returns the
     * file; callers only need a file that decodes, not particular pixels.
     */
    static File png(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /**
     * The folder whose PNGs the creations gallery lists; tests write files here so the grid has
     * items to show.
     */
    static File creationsDir() {
        return new File(Environment.getExternalStorageDirectory() + "/DCIM/PhotoFrameEditor/");
    }

    /** The device's media store, which answers a picked item's file path. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so a test can set it before the provider is built; every query answers with it.
         */
        static String path;
        public boolean onCreate() { return true; }
        /**
         * Ignores the URI and the selection and returns one row holding path, whatever column
         * names are asked for, so any picked content URI resolves to the test file.
         */
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedPhotoComesBackAsAPathThatDecodes() throws Exception {
        MediaStoreProvider.path = png(new File(Environment.getExternalStorageDirectory(), "Pictures"), "p.png").getAbsolutePath();
        // Registering under MediaStore.AUTHORITY routes the picker's lookup of the content URI to
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        // setup() has already launched the gallery pick, so the test takes that pending request in
        // order to answer it.
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        // The returned data is an images content URI ending in 7; the provider answers with path
        // whatever the id is.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // decodeFile returns null for a missing or undecodable file, so a non-null bitmap shows
        // the extra names the real PNG.
        assertNotNull(BitmapFactory.decodeFile(shadowOf(picker).getResultIntent().getStringExtra("path")));
    }

    @Test
    public void cancelledPickReturnsNothing() {
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        // A null data intent with RESULT_CANCELED stands for the user backing out of the gallery.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void effectsScreenReturnsThePhotoWithThePickedEffect() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "red.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap red = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        red.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Runs AsyncTask background work inline on the calling thread, so the save finishes during
        // the click and the idle that follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        int[] pixels = new int[2];
        // Gray first, then original. Each pass builds a fresh viewer from the same red file, so
        // the effects never stack.
        int[] effects = {R.id.viewer_gray, R.id.viewer_original};
        for (int i = 0; i < 2; i++) {
            CreationViewerActivity viewer = Robolectric.buildActivity(CreationViewerActivity.class,
                    new Intent().putExtra("inputpath", photo.getPath())).setup().get();
            viewer.findViewById(effects[i]).performClick();
            viewer.findViewById(R.id.viewer_done).performClick();
            // Runs the posted main-looper work, including the task's completion step, before the
            // result is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
            pixels[i] = BitmapFactory.decodeFile(shadowOf(viewer).getResultIntent().getStringExtra("savepath")).getPixel(0, 0);
        }
        // A gray pixel has equal red, green and blue at any gray level.
        assertEquals(Color.red(pixels[0]), Color.green(pixels[0]));
        assertEquals(Color.red(pixels[0]), Color.blue(pixels[0]));
        // Original must return the pixel as exactly opaque red.
        assertEquals(Color.RED, pixels[1]);
    }

    @Test
    public void effectsScreenStaysWhenThePhotoCannotBeWritten() throws Exception {
        File photo = png(Environment.getExternalStorageDirectory(), "p.png");
        // Puts an ordinary file at the temp path, so no directory of that name can be created
        // there; the test then expects saving to fail.
        File temp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        temp.getParentFile().mkdirs();
        assertTrue(temp.createNewFile());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CreationViewerActivity viewer = Robolectric.buildActivity(CreationViewerActivity.class,
                new Intent().putExtra("inputpath", photo.getPath())).setup().get();

        viewer.findViewById(R.id.viewer_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // When saving fails the screen stays open and never sets OK, so the result code is still
        // the default RESULT_CANCELED.
        assertFalse(viewer.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(viewer).getResultCode());
        assertEquals("Saving Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryListsTheSavedPicturesAndOpensOne() throws Exception {
        // Two creations and a temp subfolder; the expected count of 2 shows that subfolders are
        // left out of the grid.
        png(creationsDir(), "PhotoFrameEditor_1000.png");
        File newest = png(creationsDir(), "PhotoFrameEditor_2000.png");
        new File(creationsDir(), "temp").mkdirs();
        CreationsActivity2 gallery = Robolectric.buildActivity(CreationsActivity2.class).setup().get();
        GridView grid = gallery.findViewById(R.id.creations_grid);
        assertEquals(2, grid.getAdapter().getCount());

        // The test expects position 0 to be the _2000 file, so the grid lists that one first.
        grid.performItemClick(null, 0, 0);

        Intent opened = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CreationsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), opened.getStringExtra("path"));
    }

    /**
     * Taps the delete button and returns the dialog it showed; ShadowDialog remembers the most
     * recently created dialog.
     */
    static Dialog askToDelete(CreationsActivity creation) {
        creation.findViewById(R.id.creation_delete).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void deletingRemovesTheFileAndTheGalleryNoLongerShowsIt() throws Exception {
        File kept = png(creationsDir(), "PhotoFrameEditor_1000.png");
        File file = png(creationsDir(), "PhotoFrameEditor_2000.png");
        ActivityController<CreationsActivity2> gallery = Robolectric.buildActivity(CreationsActivity2.class).setup();
        CreationsActivity creation = Robolectric.buildActivity(CreationsActivity.class,
                new Intent().putExtra("path", file.getAbsolutePath())).setup().get();
        // The gallery is stopped before the delete and restarted afterwards, as when a user
        // returns from the creation screen, so the grid has to refresh on resume to drop the
        // deleted file.
        gallery.pause().stop();

        Dialog dialog = askToDelete(creation);
        dialog.findViewById(R.id.dialogYes).performClick();
        gallery.restart().resume();

        assertFalse(file.exists());
        assertFalse(dialog.isShowing());
        assertTrue(creation.isFinishing());
        GridView grid = gallery.get().findViewById(R.id.creations_grid);
        assertEquals(1, grid.getAdapter().getCount());
        // The adapter's items are File objects, so the kept file must equal the one remaining
        // item.
        assertEquals(kept, grid.getAdapter().getItem(0));
    }

    @Test
    public void cancellingTheDeleteKeepsTheCreation() throws Exception {
        File file = png(creationsDir(), "PhotoFrameEditor_3000.png");
        CreationsActivity creation = Robolectric.buildActivity(CreationsActivity.class,
                new Intent().putExtra("path", file.getAbsolutePath())).setup().get();

        Dialog dialog = askToDelete(creation);
        // No closes the dialog without deleting, and the creation screen stays open.
        dialog.findViewById(R.id.dialogNo).performClick();

        assertTrue(file.exists());
        assertFalse(dialog.isShowing());
        assertFalse(creation.isFinishing());
    }
}
