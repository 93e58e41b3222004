/*
 * Callback for reporting a selected object together with its EditorItem and position.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public interface ItemCallback {
    void onItemSelected(Object obj, EditorItem editorItem, int position);
}
