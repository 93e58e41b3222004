package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Listener to be notified when an item has been selected
 */
public interface ItemSelectionListener2 {
    /**
     * Called when some item has been selected
     */
    void onItemSelected(Object object, EditorItem item, int action);
}
