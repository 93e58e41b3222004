/*
 * Runs the tests inherited from TeEaEditorJobs under Robolectric, with screen() supplying
 * TextEditorActivity and native graphics mode so real Android drawing code renders.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.app.Activity;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorActivityTest extends TeEaEditorJobs {
    @Override
    Class<? extends Activity> screen() {
        return TextEditorActivity.class;
    }
}
