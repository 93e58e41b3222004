/*
 * Callback for a picked item together with its EditorItem tracker and its position.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

public interface ItemSelectionListener {
   void onItemPicked(Object item, EditorItem tracker, int position);
}
