/*
 * Robolectric tests for LoadingDialog and for the TextureIds2 table. The first test shows a
 * LoadingDialog with a message and checks the dialog's message and animation. It finds the window
 * through ShadowDialog, then checks the message view's text and that the loader animation runs
 * while the dialog is shown and stops after dismiss. The second test decodes every texture id
 * through the activity's resources and pins the id at the head of the table.
 */
package com.bramerel.shape.collage.maker.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor.R;
import com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor.TextureIds2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showsItsMessageWithTheAnimatedLoaderUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog loading = new LoadingDialog(activity);
        loading.setMessage("Saving Photo...");
        loading.show();

        // The assertions read the window Robolectric last showed, not the LoadingDialog object, so
        // they hold only if show() actually opened a Dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView message = shown.findViewById(R.id.textview_process);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Saving Photo...", message.getText().toString());
        // The cast fails the test with a ClassCastException unless the image view's drawable is an
        // AnimationDrawable.
        AnimationDrawable loader = (AnimationDrawable) ((ImageView) shown.findViewById(R.id.imageview_process)).getDrawable();
        assertTrue(loader.isRunning());

        loading.dismiss();
        assertFalse(shown.isShowing());
        // Checking isRunning after dismiss makes stopping the animation part of what dismiss must
        // do.
        assertFalse(loader.isRunning());
    }

    @Test
    public void everyPinnedTextureIdDecodesToItsPicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int id : TextureIds2.textureIds) {
            // Any id whose drawable is not a BitmapDrawable, such as a shape or vector, fails this
            // cast.
            Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(id)).getBitmap();
            assertTrue(bitmap.getWidth() > 0);
        }
        // Pins the table's order: index 0 must stay image_text_4.
        assertEquals(R.drawable.image_text_4, TextureIds2.textureIds[0]);
    }
}
