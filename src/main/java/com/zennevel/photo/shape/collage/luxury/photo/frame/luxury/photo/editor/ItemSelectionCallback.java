/*
 * Callback told about a selected item, its EditorItem and an integer.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public interface ItemSelectionCallback {
    void onItemSelected(Object item, EditorItem editorItem, int i);
}
