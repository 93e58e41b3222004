/*
 * Callback that receives a picked object, its EditorItem and an int value.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public interface ShapeSelectListener {
    void onItemSelected(Object obj, EditorItem editorItem, int i);
}
