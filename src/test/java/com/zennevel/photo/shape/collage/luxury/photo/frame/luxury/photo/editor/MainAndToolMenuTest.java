/*
 * Checks navigation out of MainMenuActivity and ToolMenuActivity under Robolectric. It covers
 * which screen each button starts, that every tool's list screen opens its editor with the chosen
 * frame, and how back, rate and My Creations behave. No real activity is ever started: click()
 * reads the intent Robolectric recorded, and open() builds the class that intent names, so a chain
 * of screens is walked one intent at a time.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainAndToolMenuTest {

    /** Starts the launcher activity as Android does, from the package's launch intent. */
    static MainMenuActivity launch() {
        // Uses the package manager's launch intent, so the activity receives the same action and
        // categories a launch from the home screen gives it.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
    }

    /**
     * Returns the intent the click started, or null when it started nothing; the offline rate
     * check relies on that null.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds whatever class the intent names; asSubclass fails the test with a ClassCastException
     * if that class is not an Activity.
     */
    static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    @Test
    public void eachEditorIsReachedThroughTheToolMenuAndItsListScreen() throws Exception {
        Activity menu = open(click(launch(), R.id.menu_start));
        assertEquals(ToolMenuActivity.class, menu.getClass());
        // buttons and editors are paired by index: the i-th tool must lead, through its list
        // screen, to the i-th editor class.
        int[] buttons = {R.id.tool_shape, R.id.tool_frame, R.id.tool_template, R.id.tool_sticker, R.id.tool_texture,
                R.id.tool_background, R.id.tool_select, R.id.tool_photo, R.id.tool_grid, R.id.tool_text};
        Class<?>[] editors = {CollageEditorActivity.class, FrameDetailActivity.class, EditorActivity.class,
                CollageEditActivity.class, CollageEditorActivity2.class, CollageEditorActivity3.class,
                CollageEditorActivity4.class, PhotoEditorActivity.class, CollageEditorActivity5.class,
                TextEditorActivity.class};
        for (int i = 0; i < 10; i++) {
            Activity screen = open(click(menu, buttons[i]));
            GridView grid = screen.findViewById(R.id.frame_grid);
            // Every list screen must offer all frames in FrameDrawableIds.
            assertEquals(FrameDrawableIds.frameIds.length, grid.getAdapter().getCount());
            // A null view is enough for the item click. Position 2 must arrive as frameIds[2] in
            // the "frame" extra, and a "type" extra must also be set.
            grid.performItemClick(null, 2, 2);
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(FrameDrawableIds.frameIds[2], started.getIntExtra("frame", 0));
            assertTrue(started.hasExtra("type"));
            Activity editor = open(started);
            assertEquals(editors[i], editor.getClass());
            assertFalse(editor.isFinishing());
        }
    }

    @Test
    public void everyMenuButtonOpensItsScreenWhileNoAdIsLoaded() throws Exception {
        MainMenuActivity main = launch();
        // A new InterstitialAd has no ad loaded, so the click must go straight to its screen; a
        // new one is set before every click so nothing carries over from the previous click.
        main.interstitialAd = new InterstitialAd(main);
        assertEquals(EmptyGalleryActivity.class.getName(), click(main, R.id.menu_creations).getComponent().getClassName());
        main.interstitialAd = new InterstitialAd(main);
        ToolMenuActivity menu = (ToolMenuActivity) open(click(main, R.id.menu_start));
        int[] buttons = {R.id.tool_shape, R.id.tool_frame, R.id.tool_template, R.id.tool_sticker, R.id.tool_texture,
                R.id.tool_background, R.id.tool_select, R.id.tool_photo, R.id.tool_grid, R.id.tool_text};
        for (int button : buttons) {
            menu.interstitialAd = new InterstitialAd(menu);
            // Only checks that some activity is started, not which one.
            assertTrue(click(menu, button).getComponent().getClassName().endsWith("Activity"));
        }
    }

    @Test
    public void myCreationsOpensTheEmptyScreenThenTheGallery() throws Exception {
        MainMenuActivity main = launch();
        assertEquals(EmptyGalleryActivity.class.getName(), click(main, R.id.menu_creations).getComponent().getClassName());
        // A missing folder and an empty folder must both give the empty screen; one PNG named like
        // a saved collage must switch to the gallery.
        File folder = PickerAndCreationsScreensTest.creationsDir();
        folder.mkdirs();
        assertEquals(EmptyGalleryActivity.class.getName(), click(main, R.id.menu_creations).getComponent().getClassName());
        PickerAndCreationsScreensTest.png(folder, "PhotoFrameEditor_1.png");
        assertEquals(CreationsActivity2.class.getName(), click(main, R.id.menu_creations).getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingAndCancelStays() {
        MainMenuActivity main = launch();
        main.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button must close the dialog and stay; the positive button below must
        // finish the activity.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageOnlineAndSaysSoOffline() {
        MainMenuActivity main = launch();
        // Online, rate must open this package's market URI, and more apps must open
        // AdUtil.moreAppsUrl.
        Intent store = click(main, R.id.menu_rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertEquals(AdUtil.moreAppsUrl, click(main, R.id.menu_more_apps).getDataString());

        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, rate must start nothing and show a toast instead.
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals(null, click(main, R.id.menu_rate));
        assertEquals("Please check your data connection...", ShadowToast.getTextOfLatestToast());
    }
}
