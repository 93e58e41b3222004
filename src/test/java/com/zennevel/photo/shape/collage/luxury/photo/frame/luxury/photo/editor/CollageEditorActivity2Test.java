/*
 * Runs every CollageEditorScreenCases scenario against CollageEditorActivity2. The class literal
 * given to super decides which activity the base starts.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** CollageEditorActivity2's jobs (CollageEditorScreenCases), started as its list screen starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivity2Test extends CollageEditorScreenCases<CollageEditorActivity2> {
    public CollageEditorActivity2Test() {
        super(CollageEditorActivity2.class);
    }
}
