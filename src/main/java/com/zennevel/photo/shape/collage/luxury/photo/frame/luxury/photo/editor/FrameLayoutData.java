/*
 * Maps a frame drawable id to the polygons of its photo cells: layoutOf finds the id's index in
 * FrameDrawableIds.frameIds and picks a layout from LAYOUTS by that index, getPaths scales the
 * grid-unit points to pixels, and getCenters averages each polygon's points. Several frames share
 * one layout, and an id not in frameIds yields no cells.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

/**
 * Cell geometry of every frame of FrameDrawableIds.frameIds, in pixels of the frame picture
 * (480 x 480, drawable-nodpi). Index = cell number - 1; the cells are the picture's transparent holes.
 */
public class FrameLayoutData {

    /** Pixels of one grid unit: the frames are 24 x 24 units. */
    private static final int UNIT = 20;

    /** Cell polygons in grid units (x, y pairs); frame k of frameIds takes layout k % 11. */
    private static final int[][][] LAYOUTS = {
            {{2, 2, 22, 2, 22, 22, 2, 22}},
            {{2, 2, 11, 2, 11, 22, 2, 22}, {13, 2, 22, 2, 22, 22, 13, 22}},
            {{2, 2, 22, 2, 22, 11, 2, 11}, {2, 13, 22, 13, 22, 22, 2, 22}},
            {{2, 2, 21, 2, 2, 21}, {22, 3, 22, 22, 3, 22}},
            {{2, 2, 8, 2, 8, 22, 2, 22}, {9, 2, 15, 2, 15, 22, 9, 22}, {16, 2, 22, 2, 22, 22, 16, 22}},
            {{2, 2, 13, 2, 13, 22, 2, 22}, {15, 2, 22, 2, 22, 11, 15, 11}, {15, 13, 22, 13, 22, 22, 15, 22}},
            {{2, 2, 11, 2, 11, 11, 2, 11}, {13, 2, 22, 2, 22, 11, 13, 11},
                    {2, 13, 11, 13, 11, 22, 2, 22}, {13, 13, 22, 13, 22, 22, 13, 22}},
            {{12, 2, 22, 12, 12, 22, 2, 12}},
            {{12, 4, 20, 12, 12, 20, 4, 12}, {2, 2, 10, 2, 2, 10}, {14, 2, 22, 2, 22, 10},
                    {22, 14, 22, 22, 14, 22}, {2, 14, 10, 22, 2, 22}},
            {{2, 2, 22, 2, 22, 8, 2, 8}, {2, 9, 22, 9, 22, 15, 2, 15}, {2, 16, 22, 16, 22, 22, 2, 22}},
            {{2, 2, 11, 2, 11, 8, 2, 8}, {13, 2, 22, 2, 22, 8, 13, 8}, {2, 9, 11, 9, 11, 15, 2, 15},
                    {13, 9, 22, 9, 22, 15, 13, 15}, {2, 16, 11, 16, 11, 22, 2, 22}, {13, 16, 22, 16, 22, 22, 13, 22}}};

    /** Outline of each cell of the frame, [cell][point][x, y]; empty for an unknown id. */
    public static float[][][] getPaths(int frameResId) {
        int[][] cells = layoutOf(frameResId);
        float[][][] paths = new float[cells.length][][];
        for (int c = 0; c < cells.length; c++) {
            paths[c] = new float[cells[c].length / 2][];
            for (int p = 0; p < paths[c].length; p++) {
                // Scaling by UNIT maps grid unit 2 to 40 px and 22 to 440 px, leaving a 40 px
                // border on the 480 px picture.
                paths[c][p] = new float[]{cells[c][2 * p] * UNIT, cells[c][2 * p + 1] * UNIT};
            }
        }
        return paths;
    }

    /** Centre of each cell of the frame, [cell][x, y]. */
    public float[][] getCenters(int frameResId) {
        float[][][] paths = getPaths(frameResId);
        float[][] centers = new float[paths.length][2];
        for (int c = 0; c < paths.length; c++) {
            for (float[] point : paths[c]) {
                // This is the mean of the vertices, not the area centroid; for the triangle
                // (40,40), (420,40), (40,420) it gives about (166.7, 166.7).
                centers[c][0] += point[0] / paths[c].length;
                centers[c][1] += point[1] / paths[c].length;
            }
        }
        return centers;
    }

    private static int[][] layoutOf(int frameResId) {
        for (int k = 0; k < FrameDrawableIds.frameIds.length; k++) {
            if (FrameDrawableIds.frameIds[k] == frameResId) {
                // Layouts repeat every 11 frames: indices 0 and 11 get the single square, and
                // index 12 would get the two side-by-side halves.
                return LAYOUTS[k % LAYOUTS.length];
            }
        }
        // An empty layout makes getPaths and getCenters return zero-length arrays rather than
        // fail.
        return new int[0][];
    }
}
