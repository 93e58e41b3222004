package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * This mode is passed to flipBitmap, and the export flow uses Aaadis.
 */
public enum ExportMode {
   Ubhais,
   Aaadis
}
