/*
 * Launches the app from its launcher intent and replays the clicks from the clicks system
 * property, writing a numbered PNG of every screen or dialog it reaches. After each click it runs
 * the main looper, then either opens the activity that was started, building it from that intent,
 * or snapshots the current screen, or the dialog on top of it. Screens are tracked only through
 * the started intents that Robolectric records.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app from its launcher, as Android does, and writes a PNG of each screen it shows to
 * target/screens/. Clicks are given as -Dclicks=..., comma-separated: a button's word ("Start"),
 * a grid position (0, 1, ...) or "back", e.g.
 * mvn -B test -Dtest=StartApp -Dclicks=Start,Frame,0
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Relative to the working directory; shots counts pictures so that file names sort in the
     * order they were taken.
     */
    File folder = new File("target/screens");
    int shots;

    @Test
    public void start() throws Exception {
        folder.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's launch intent names the launcher activity, as a home screen would
        // start it.
        Activity screen = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // With no property the split gives one empty string, which is skipped, so only the first
        // screen is captured.
        for (String click : System.getProperty("clicks", "").split(",")) {
            if (click.isEmpty()) {
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog takes the click instead of the screen under it.
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
            if (click.equals("back") && dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else if (click.equals("back")) {
                screen.onBackPressed();
            } else if (click.matches("\\d+")) {
                // Takes the first AdapterView found; clicks on items inside grids go through this
                // branch, because find does not look inside adapter views.
                AdapterView<?> grid = find(root, AdapterView.class, null);
                int position = Integer.parseInt(click);
                // The item view is freshly made by getView, not the one on screen; the position is
                // passed as the id too.
                grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
            } else {
                find(root, TextView.class, click).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the next started intent uses it up. An intent without a component is only
            // printed, and the same screen is photographed.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = open(next);
            } else {
                System.out.println("StartApp: after " + click + ": " + (next == null ? "same screen" : next));
                dialog = ShadowDialog.getLatestDialog();
                snap(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView(),
                        screen.getClass().getSimpleName());
            }
        }
    }

    Activity open(Intent intent) throws Exception {
        // Loads the class named in the intent's component and builds it with that intent, so
        // extras reach the new screen.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        snap(activity.getWindow().getDecorView(), type.getSimpleName());
        return activity;
    }

    void snap(View view, String name) throws Exception {
        // createBitmap needs a width and height above zero, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Names look like "1-" followed by the screen's simple class name.
        File file = new File(folder, ++shots + "-" + name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("StartApp: wrote " + file);
    }

    /** The first view of the type, with the given text when text is not null. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        // Text is compared ignoring case; it is cast to TextView, so text may only be given with a
        // TextView type.
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equalsIgnoreCase(text))) {
            return type.cast(view);
        }
        // Children of adapter views are not searched, so a word shown in a grid cell is not
        // matched as a button.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
