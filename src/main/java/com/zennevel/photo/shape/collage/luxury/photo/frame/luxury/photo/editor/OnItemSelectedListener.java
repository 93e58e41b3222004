package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public interface OnItemSelectedListener {

    /**
     * Receives the selected item as an Object, along with its EditorItem and an int position.
     */
    void onItemSelected(Object item, EditorItem editorItem, int pos);
}
