/*
 * Runs the shared CollageEditorScreenCases scenarios against CollageEditActivity. The constructor
 * passes the class so the base can build and start that activity.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** CollageEditActivity's jobs (CollageEditorScreenCases), started as its list screen starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditActivityTest extends CollageEditorScreenCases<CollageEditActivity> {
    public CollageEditActivityTest() {
        super(CollageEditActivity.class);
    }
}
