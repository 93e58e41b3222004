/*
 * Runs the collage editor screen. It loads a frame layout, fills the frame's cells with photos
 * picked through a second screen, and lets the user add stickers, text, hand drawing, a texture
 * and a border before the rendered canvas is saved. A photo cell is built by mapping each of its
 * outline points from collage-image space to the screen. toImageRect writes the scaleX and scaleY
 * that the outline loops read, and in both places that build an outline it runs before the loop.
 * CollageCanvasView holds the items and calls back into onSizeChanged and onItemSelected, while
 * picker results come back through onActivityResult and go to background tasks. selectedFrame,
 * touchInfo and itemCounter carry state from a tap to the later placement, and opening a toolbar
 * panel hides the others.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.bramerel.shape.collage.maker.process.ImageDecoder;
import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * The activity is its own listener: onCreate registers it with collageView for both tap and
 * item-tap callbacks. The adapters, dialogs and frame swatches report their picks through
 * onStickerSelected, onFrameSelected, onFontSelected and the two text colour methods.
 */
@SuppressWarnings("ResourceType")
public class CollageEditorActivity5 extends Activity implements View.OnClickListener,
        SizeChangeListener, ItemCallback, ItemSelectListener {


    /**
     * selectedFrame is 1-based: it is set from onSizeChanged or from a tapped photo's slot plus
     * one, and placement code subtracts one to index the cell centres and outlines. frameIndex is
     * a drawable resource id, used both to load the frame bitmap and as the key into
     * FrameLayoutData; it is 0 when no frame was passed in.
     */
    private int selectedFrame, frameIndex;

    /**
     * Supplies each frame's cell centres through getCenters and cell outlines through the static
     * getPaths; both are indexed by zero-based cell number.
     */
    private FrameLayoutData shapeData;
    /**
     * Display density, read in onCreate and used to size new text: 35 dp becomes 105 px at density
     * 3.
     */
    private float density;
    /**
     * Rows of texture thumbnails (filterLayout) and border thumbnails (secondFilterLayout), filled
     * once in onCreate.
     */
    private LinearLayout filterLayout, secondFilterLayout;

    StickerAdapter2 stickerAdapter;
    ImageView keyboardButton, typefaceButton, colorButton, texturesButton, alignButton, doneButton;
    /**
     * Widgets of the text dialog; showTextDialog looks them up again on each call, so they always
     * refer to the newest dialog.
     */
    TextEditView textEditor;
    Dialog textDialog;
    GridView fontGrid, colorGrid, colorGrid2;
    ColorAdapter colorAdapter;
    FontAdapter fontAdapter;
    TextBackgroundAdapter textureAdapter;
    LinearLayout colorRow;
    /**
     * Tool panels that onClick toggles and handleBackPress closes one at a time.
     */
    private View framePanel, texturePanel, borderPanel, stickerPanel, drawPanel;
    private Dialog stickerDialog;
    private ImageView stickerEmojiButton, stickerSnapButton, stickerLoveButton, stickerEmoticonButton,
            stickerFoodButton, stickerFlowerButton, stickerBodyButton, stickerComicButton,
            stickerVectorButton, stickerExtraButton;
    private SeekBar textAlphaBar, drawSizeBar;
    private EditText textInput;

    /**
     * topAdView lives in the main layout and dialogAdView in the sticker dialog. Either can stay
     * null, so the lifecycle methods check before pausing, resuming or destroying them.
     */
    private NativeExpressAdView topAdView, dialogAdView;
    private InterstitialAd interstitialAd;

    private GridView stickerGrid;

    /**
     * Drawable id of the texture behind the frame; onFrameSelected masks this same texture again
     * for a new frame.
     */
    private int textureIndex;

    private Bitmap frameBitmap;

    Bitmap currentBitmap;
    boolean tempSaved;
    String savedPath;

    /**
     * The most recent text item added by addTextSticker.
     */
    private TextSticker textSticker;
    private String fontPath;
    /**
     * Read from the launching intent together with the frame, and passed on to FrameSwatchBuilder.
     */
    private int collageType;
    int alignStep = 1;

    boolean enabled = true;

    /**
     * Touch info of the last photo tapped in onItemSelected. addStickerToRegion tests its point
     * against the cell outline, so it must be set before that method runs.
     */
    private EditorItem touchInfo;

    private Point screenSize;

    /**
     * Per-axis scale from collage-image pixels to screen pixels. toImageRect writes both values,
     * and the outline loops that follow it read them.
     */
    private float scaleX, scaleY;
    private LinearLayout textPanel, editTextPanel;
    CollageCanvasView collageView;
    /**
     * useSecondColor picks the preference key openColorPicker reads: false for the drawing colour
     * color_1, true for the text colour color_2. When useDirectMode is true, a picked sticker is
     * handed to the canvas as a resource id instead of being placed as an item.
     */
    boolean useSecondColor, useDirectMode = false;
    /**
     * Background colour of the text editor; 0 is fully transparent.
     */
    int textBackgroundColor;
    private ArrayList history = new ArrayList();

    private String[] sampleTexts = {
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd"
    };

    String[] fontPaths = {
            "fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF", "fonts/fontstar4.ttf",
            "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf", "fonts/fontstar8.ttf",
            "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf", "fonts/fontstar12.ttf",
            "fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf", "fonts/fontstar16.ttf",
            "fonts/fontstar17.ttf", "fonts/fontstar18.TTF", "fonts/fontstar19.ttf", "fonts/fontstar20.TTF",
            "fonts/fontstar21.TTF", "fonts/fontstar22.ttf", "fonts/fontstar23.ttf", "fonts/fontstar24.ttf",
            "fonts/fontstar25.ttf", "fonts/fontstar26.ttf", "fonts/fontstar27.TTF", "fonts/fontstar28.ttf",
            "fonts/fontstar29.ttf", "fonts/fontstar30.TTF", "fonts/fontstar31.TTF", "fonts/fontstar32.ttf",
            "fonts/fontstar33.ttf", "fonts/fontstar34.otf", "fonts/fontstar35.ttf", "fonts/fontstar36.ttf",
            "fonts/fontstar37.otf", "fonts/fontstar38.ttf"};
    /**
     * Starts at 1 and grows by one for each photo placed by addFrameSticker. The save button
     * compares it with the canvas item count.
     */
    private int itemCounter = 1;

    /**
     * Randomly picks an element from an array
     *
     * @param elements the array of elements
     * @return The randomly selected element
     */
    public static int randomElement(int[] elements) {
        // nextInt returns 0 up to length minus one, so any element can be picked. An empty array
        // makes nextInt throw IllegalArgumentException.
        int id = new Random().nextInt(elements.length);
        return elements[id];
    }

    /**
     * Loads a bitmap from the resources
     *
     * @param bitmapID The bitmap resource id
     * @param isFrame  whether the bitmap is scaled to the screen density
     * @return Loaded bitmap
     */
    private Bitmap loadBitmap(final int bitmapID,
                              final boolean isFrame) {
        Bitmap image = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        // RGB_565 stores no alpha channel, so any transparency in the resource is lost in the
        // decoded bitmap.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // With inScaled true the bitmap is scaled from its resource density to the screen density.
        // With false it keeps its stored pixel size, as for the plus button in onCreate.
        options.inScaled = isFrame;

        image = BitmapFactory.decodeResource(
                getResources(), bitmapID, options);
        return image;
    }

    public static Bitmap flipBitmap(Bitmap image,
                                    FlipDirection3 direction) {

        Matrix matrix = new Matrix();

        // Ubhais mirrors top to bottom (y scaled by -1) and Aaadis mirrors left to right (x scaled
        // by -1). Scaling about the origin is fine here because createBitmap places the
        // transformed bounds back at 0,0.
        if (direction == FlipDirection3.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (direction == FlipDirection3.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            // Any other direction returns the input bitmap itself, not a copy.
            return image;
        }

        return Bitmap.createBitmap(image, 0, 0,
                image.getWidth(), image.getHeight(), matrix, true);

    }

    /**
     * Captures a given view from it's context
     *
     * @param v The view
     * @return The bitmap captured
     */
    public static Bitmap captureView(final View v) {
        Bitmap b = null;

        // A view that has not been measured yet is measured, laid out at the origin and drawn at
        // that size. A measured view is drawn at its current width and height. A zero width or
        // height makes createBitmap throw IllegalArgumentException.
        if (v.getMeasuredHeight() <= 0) {
            v.measure(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            b = Bitmap.createBitmap(v.getMeasuredWidth(),
                    v.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
        } else {
            b = Bitmap.createBitmap(v.getWidth(),
                    v.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(b);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

            v.draw(c);

        }
        return b;
    }

    /**
     * Returns the size of a given display
     *
     * @param display The display
     * @return Size of the display
     */
    @Deprecated
    @SuppressLint("NewApi")
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();
        try {
            // Display.getSize is missing on older platform levels; the NoSuchMethodError fallback
            // reads the older width and height getters instead.
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    public static void hideKeyboard(Context ctx, View editText) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard for the window the given view is attached to, which is obtained
        // through its token.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // package-level access to the private placement methods
    static void callAddFrameSticker(CollageEditorActivity5 activity, String assetPath) {
        activity.addFrameSticker(assetPath);
    }

    static void callAddStickerToRegion(CollageEditorActivity5 activity, String assetPath, Path path,
                                       Object object) {
        activity.addStickerToRegion(assetPath, path, object);
    }


    /**
     * Places the image at assetPath into the cell numbered selectedFrame, which onSizeChanged or
     * onItemSelected must have set. The cell centre becomes a rectangle and toImageRect maps it to
     * the screen, refreshing scaleX and scaleY before the outline loop reads them. The new item
     * gets slot selectedFrame minus one and order itemCounter, after which the counter goes up by
     * one.
     */
    private void addFrameSticker(String assetPath) {
        final float[][] framePoints
                = shapeData.getCenters(frameIndex);


        final float[][][] shapePoints = FrameLayoutData.getPaths(frameIndex);

        Path path = new Path();

        // selectedFrame is 1-based, so cell 1 reads row 0 of the centres and outlines; a value of
        // 0 would index -1 and throw.
        float previousX = framePoints[selectedFrame - 1][0];
        float previousY = framePoints[selectedFrame - 1][1];

        // Left equals right and top equals bottom, so the rectangle is just the cell centre point.
        RectF dstBounds = new RectF(previousX - 0,
                previousY - 0,
                previousX + 0,
                previousY + 0);

        Bitmap placeBitmap = ImageDecoder.decodeBitmap(
                this, screenSize.x, screenSize.y, true,
                null, assetPath);

        RectF imageBounds = toImageRect(screenSize, dstBounds);

        float[][] ops = shapePoints[selectedFrame - 1];

        boolean move = true;
        // Only the first point of the cell opens the path with moveTo, and every later point
        // extends it with lineTo. Each point is scaled from image space by scaleX and scaleY and
        // shifted by the top-left of frameRect.
        for (int i1 = 0; i1 < ops.length; i1++) {
            if (move) {
                if (move) {
                    move = false;
                } else {
                    move = true;
                }
                // Example: with scaleX 2.0, scaleY 1.911, frameRect left 40 and top 100, the
                // outline point (100, 50) lands on screen at (240, 195.55).
                path.moveTo(ops[i1][0] * scaleX
                                + collageView.frameRect
                                .left,
                        ops[i1][1]
                                * scaleY
                                + collageView.frameRect
                                .top);
            } else {
                path.lineTo(ops[i1][0]
                                * scaleX
                                + collageView.frameRect
                                .left,
                        ops[i1][1]
                                * scaleY
                                + collageView.frameRect
                                .top);
            }
        }

        // The item is marked as a non-sticker, which is the flag redrawStickers and onItemSelected
        // test to treat it as a cell photo. Its asset path is stored on the item.
        StickerItem stickerItem = new StickerItem(
                placeBitmap, getResources());
        stickerItem.setRect(dstBounds);
        stickerItem.setSticker(false);
        stickerItem.setPath(assetPath);
        stickerItem.setSelected(false);
        collageView.addItem(stickerItem);
        collageView.placeItem(getBaseContext(),
                imageBounds, path);
        // The slot is zero-based, matching the row read above; onItemSelected adds one back when
        // the photo is tapped.
        collageView.setSlotIndex(selectedFrame - 1);
        // Post-increment: the first photo gets order 1 and leaves the counter at 2.
        collageView.setItemOrder(itemCounter++);
    }

    /**
     * Replaces the photo in the tapped cell with the image at assetPath. It uses the touch point
     * that onItemSelected stored in touchInfo, so that must have run first. The old item's state is
     * carried over: its own state is used if present, otherwise the state the view holds for it.
     * The old item is removed before the new one is added, and itemCounter does not change,
     * because the number of filled cells stays the same.
     */
    private void addStickerToRegion(String assetPath, Path path, Object object) {

        final float[][] framePoints
                = shapeData.getCenters(frameIndex);

        float previousX = framePoints[selectedFrame - 1][0];
        float previousY = framePoints[selectedFrame - 1][1];

        RectF dstBounds = new RectF(previousX - 0,
                previousY - 0,
                previousX + 0,
                previousY + 0);

        Bitmap placeBitmap = ImageDecoder
                .decodeBitmap(this, screenSize.x, screenSize.y,
                        true, null, assetPath);

        RectF imageBounds = toImageRect(screenSize, dstBounds);
        Region region = new Region();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The clip region is the path's bounding box truncated to whole pixels, so the resulting
        // region is the cell outline inside that box.
        region.setPath(path, new Region((int) bounds.left,
                (int) bounds.top, (int) bounds.right,
                (int) bounds.bottom));

        for (int i1 = 0; i1 < framePoints.length; i1++) {
            // The touch point is truncated to ints before the test. touchInfo must be non-null, so
            // onItemSelected has to have stored it first.
            if (region.contains((int) touchInfo.getTouchX(),
                    (int) touchInfo.getTouchY())) {

                StickerItem stickerItem = new StickerItem(
                        placeBitmap, getResources());
                stickerItem.setRect(dstBounds);

                // object must be a StickerItem, or this cast throws ClassCastException.
                ItemState info = ((StickerItem) object)
                        .getState();
                if (info == null) {
                    info = collageView
                            .getItemState(object);
                }

                collageView.getItems().remove(object);

                stickerItem.setPath(assetPath);
                stickerItem.setSticker(false);
                stickerItem.setSelected(false);
                collageView.addItem(stickerItem);
                collageView.placeItem(getBaseContext(),
                        imageBounds, path);


                // When neither source holds a state, the new item keeps the placement it just got.
                if (info != null) {
                    stickerItem.setState(info);
                }
                break;
            }
        }
    }

    private void saveBitmapAsync(Bitmap result) {
        new SaveCroppedPhotoTask2(this, this, result).execute();
    }

    /**
     * Called once in onCreate right after textInput is found; calling it again would register a
     * second watcher and focus listener.
     */
    private void setupTextListeners() {
        TextChangeListener textWatcher = new TextChangeListener(this);
        textInput.addTextChangedListener(textWatcher);
        TextFocusListener3 focusListener = new TextFocusListener3(this);
        textInput.setOnFocusChangeListener(focusListener);
    }

    final void hideSoftKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Closes the keyboard for textInput's window, whereas the static hideKeyboard takes any
        // view.
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    /**
     * Fills the border row with one thumbnail per entry of DrawableIds.resourceIds. Each
     * thumbnail's view id is set to its array position, so a clicked view's id is a plain index
     * into that array. Clearing first stops repeated calls from adding duplicates.
     */
    @SuppressLint("InflateParams")
    private void populateSecondaryFilters() {
        // clear all filter if there is any
        if (secondFilterLayout != null) {
            secondFilterLayout.removeAllViews();
        }

        // get the inflater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // we need to load all the filters from the resources
        for (int i = 0; i < DrawableIds.resourceIds.length; i++) {

            // inflate the layout
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.d001525, null);

            // give it an id
            item.setId(i);

            // set the click listener for this child
            item.setOnClickListener(new BorderClickListener4(this));

            // find the image view and set the thumbnail
            ImageView filterThumbNailImageView =
                    (ImageView) item.findViewById(R.id.item_imageview2);

            // set the thumbnail image
            filterThumbNailImageView.setImageResource(DrawableIds.resourceIds[i]);

            // add this filter
            secondFilterLayout.addView(item);
        }
    }

    /**
     * Fills the texture row with one thumbnail per entry of TextureIds2.textureIds. Each
     * thumbnail's view id equals its position in that array, and all of them share the
     * TextureClickListener6 type. Clearing first stops repeated calls from adding duplicates.
     */
    @SuppressLint("InflateParams")
    private void populateFilters() {
        // clear all filter if there is any
        if (filterLayout != null) {
            filterLayout.removeAllViews();
        }

        // get the inflater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // we need to load all the filters from the resources
        for (int i = 0; i < TextureIds2.textureIds.length; i++) {

            // inflate the layout
            RelativeLayout item = (RelativeLayout)
                    inflater.inflate(R.layout.d001525, null);

            // give it an id
            item.setId(i);

            // set the click listener for this child
            item.setOnClickListener(new TextureClickListener6(this));

            // find the image view and set the thumbnail
            ImageView filterThumbNailImageView =
                    (ImageView) item.findViewById(R.id.item_imageview2);

            // set the thumbnail image
            filterThumbNailImageView.setImageResource(TextureIds2.textureIds[i]);

            // add this filter
            filterLayout.addView(item);
        }
    }

    /**
     * Builds a new Point from the current display metrics on each call; the placement code in this
     * class uses the screenSize field instead.
     */
    final Point getScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }


    /**
     * Rebuilds the collage after the frame changes. Photo items (StickerItems whose isSticker() is
     * false) are re-placed in list order, one per cell of the new frame; any photo beyond the new
     * frame's cell count leaves the collage. Every other item is put back as it was.
     */
    private void redrawStickers(int frameIndex) {

        float[][] framePoints
                = shapeData.getCenters(frameIndex);

        final float[][][] shapePoints = FrameLayoutData.getPaths(frameIndex);

        Path path;

        // The items are copied before clearItems, so the loops below can still walk them after the
        // canvas list is emptied.
        ArrayList list = new ArrayList(collageView.getItems());
        collageView.clearItems();

        // index counts the photos already placed and is also the cell they go into, so photos keep
        // their list order across frames.
        int index = 0;
        Object object;
        Iterator iterator = list.iterator();
        RectF dstBounds;
        float previousX, previousY;
        while (iterator.hasNext()) {
            object = iterator.next();

            if (!(object instanceof StickerItem)) {
                continue;
            }

            if (!((StickerItem) object).isSticker()) {

                // Transform
                if (index < shapePoints.length) {
                    previousX = framePoints[index][0];
                    previousY = framePoints[index][1];

                    dstBounds = new RectF(previousX - 0,
                            previousY - 0,
                            previousX + 0,
                            previousY + 0);

                    // Recomputes scaleX and scaleY for the new frame before the outline loop reads
                    // them.
                    dstBounds = toImageRect(screenSize, dstBounds);

                    path = new Path();
                    boolean move = true;
                    float[][] ops = shapePoints[index];
                    for (int i1 = 0; i1 < ops.length; i1++) {
                        if (move) {
                            if (move) {
                                move = false;
                            } else {
                                move = true;
                            }
                            path.moveTo(ops[i1][0]
                                            * scaleX
                                            + collageView.frameRect
                                            .left,
                                    ops[i1][1]
                                            * scaleY
                                            + collageView.frameRect
                                            .top);
                        } else {
                            path.lineTo(ops[i1][0]
                                            * scaleX
                                            + collageView.frameRect
                                            .left,
                                    ops[i1][1]
                                            * scaleY
                                            + collageView.frameRect
                                            .top);
                        }
                    }

                    ((StickerItem) object).setRect(dstBounds);
                    ((StickerItem) object).setSelected(false);
                    collageView.addItem((StickerItem) object);
                    collageView.placeItem(getBaseContext(),
                            dstBounds, path);
                    // Stores the new zero-based cell, which onItemSelected later turns back into
                    // the 1-based selectedFrame.
                    collageView.setSlotIndex(index);
                    collageView.invalidate();
                    index++;
                }
            }
        }
        // Stickers and text are put back as they were, above the photos.
        for (Object item : list) {
            if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker()) {
                collageView.addItem(item);
            }
        }
    }


    /**
     * %06X pads to at least six digits but does not shorten longer values: 0x00123456 gives
     * #123456, while an opaque colour such as 0xFFF31919 gives #FFF31919, with the alpha byte
     * included.
     */
    private String toHexColor(int color) {
        return String.format("#%06X", (0xFFFFFFFF & color));
    }


    private void openImagePicker() {

        Intent intent = new Intent(this, ImagePickerActivity.class);
        // Request code 100; onActivityResult passes the returned path extra to LoadPathTask.
        startActivityForResult(intent, 100);


    }


    /**
     * Closes only the first visible panel, in a fixed order: edit text, draw, texture, border,
     * sticker, text, frame. It leaves the screen only when none of them is shown. isShown also
     * requires every ancestor to be visible, so a panel inside a hidden parent counts as closed.
     * Draw mode is switched off in every case.
     */
    private void handleBackPress() {
        collageView.setDrawMode(false);
        collageView.setDrawMode(false);
        if (editTextPanel.isShown()) {
            editTextPanel.setVisibility(View.GONE);
        } else if (drawPanel.isShown()) {
            drawPanel.setVisibility(View.GONE);
        } else if (texturePanel.isShown()) {
            texturePanel.setVisibility(View.GONE);
        } else if (borderPanel.isShown()) {
            borderPanel.setVisibility(View.GONE);
        } else if (stickerPanel.isShown()) {
            stickerPanel.setVisibility(View.GONE);
        } else if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        } else if (framePanel.isShown()) {
            framePanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Renders the canvas view at its current size into a new ARGB_8888 bitmap. Before layout the
     * width is 0, and createBitmap throws IllegalArgumentException.
     */
    private Bitmap captureCanvas() {
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(),
                collageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        collageView.draw(canvas);


        return bitmap;
    }

    /**
     * Builds a new full-screen text dialog on every call and binds the text widgets and their
     * listeners to it. The editing area's height is set to half of AdUtil.screenHeight, and the
     * soft keyboard is forced open after the dialog appears.
     */
    private void showTextDialog() {
        textDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.d001927);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();

        RelativeLayout textEditContoller = (RelativeLayout)
                textDialog.findViewById(R.id.main_text_relative2);
        android.view.ViewGroup.LayoutParams layoutParams = textEditContoller
                .getLayoutParams();
        layoutParams.height = AdUtil.screenHeight / 2;

        // get the buttons views
        keyboardButton = (ImageView) textDialog.findViewById(R.id.main_text_img_kb);
        typefaceButton = (ImageView) textDialog.findViewById(R.id.main_text_img_typeface);
        colorButton = (ImageView) textDialog.findViewById(R.id.main_text_img_color);
        texturesButton = (ImageView) textDialog.findViewById(R.id.main_text_img_textures);
        alignButton = (ImageView) textDialog.findViewById(R.id.main_text_img_align);
        doneButton = (ImageView) textDialog.findViewById(R.id.main_text_img_done);

        // get the typetext edit view
        textEditor = (TextEditView) textDialog.findViewById(R.id.main_text_edittext);

        // get the grid view
        fontGrid = (GridView) textDialog.findViewById(R.id.main_text_gridView);

        // get the text colors
        colorGrid = (GridView) textDialog.findViewById(R.id.main_text_gv_colors);
        colorGrid2 = (GridView) textDialog.findViewById(R.id.main_text_colors2);
        colorRow = (LinearLayout) textDialog.findViewById(R.id.linearColors1);

        // get the seek bar
        textAlphaBar = (SeekBar) textDialog.findViewById(R.id.main_text_seekbar);

        textEditor.setGravity(Gravity.CENTER);

        // create listeners
        // set the text size change listener
        textAlphaBar.setOnSeekBarChangeListener(new TextAlphaSeekListener2(this));

        // set the click listener for all the buttons
        // done
        doneButton.setOnClickListener(new TextDoneClickListener(this));

        // textures
        texturesButton.setOnClickListener(new TextureClickListener5(this));

        // align
        alignButton.setOnClickListener(new AlignClickListener2(this));

        // color
        colorButton.setOnClickListener(new ColorClickListener(this));

        // typeface
        typefaceButton.setOnClickListener(new FontClickListener(this));

        // keyboard
        keyboardButton.setOnClickListener(new KeyboardClickListener2(this));

        // show the keyboard
        InputMethodManager imm
                = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example through
        // hideSoftKeyboard.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Builds a new full-screen sticker dialog on each call. It loads the dialog ad only when a
     * network is available and otherwise collapses the ad view to zero height. An exception from
     * the ad setup is ignored, so the dialog still opens. The grid starts on
     * ToolType.defaultStickers, and each category button gets its own listener.
     */
    private void showStickerDialog() {
        stickerDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.d001246);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        try {
            if (AdUtil.isNetworkAvailable(getApplicationContext())) {
                dialogAdView = (NativeExpressAdView) stickerDialog.findViewById(R.id.adView);

                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                dialogAdView.loadAd(adRequest);
            } else {
                dialogAdView = (NativeExpressAdView) stickerDialog.findViewById(R.id.adView);
                android.view.ViewGroup.LayoutParams layoutParams = dialogAdView.getLayoutParams();
                layoutParams.height = 0;
            }
        } catch (Exception e) {
        }

        // get the grid view
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
        stickerAdapter = new StickerAdapter2(this, R.layout.d001527, ToolType.defaultStickers, this);
        stickerGrid.setAdapter(stickerAdapter);

        stickerEmojiButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_emoji);
        stickerSnapButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_snap);
        stickerLoveButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_love);
        stickerEmoticonButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_emoticon);
        stickerFoodButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_food);
        stickerFlowerButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_flower);
        stickerBodyButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_body);
        stickerComicButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_comic);
        stickerVectorButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_vector);
        stickerExtraButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_extra);

        stickerEmojiButton.setOnClickListener(new EmojiStickerClickListener(this));
        stickerSnapButton.setOnClickListener(new SnapStickerClickListener(this));
        stickerLoveButton.setOnClickListener(new LoveStickerClickListener(this));
        stickerEmoticonButton.setOnClickListener(new EmoticonStickerClickListener(this));
        stickerFoodButton.setOnClickListener(new FoodStickerClickListener(this));
        stickerFlowerButton.setOnClickListener(new FlowerStickerClickListener(this));
        stickerBodyButton.setOnClickListener(new BodyStickerClickListener(this));
        stickerComicButton.setOnClickListener(new ComicStickerClickListener(this));
        stickerVectorButton.setOnClickListener(new VectorStickerClickListener(this));
        stickerExtraButton.setOnClickListener(new ExtraStickerClickListener(this));


        // show the dialog
        stickerDialog.show();

    }

    /**
     * When no ad is ready, a load is started instead, so a later call can show it.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * interstitialAd must already exist, and onCreate creates it before the first call. No new
     * request is sent while an ad is already loaded.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Stretches the drawable id over a bitmap the size of collageView.getImage(). It then clears
     * each pixel where that image pixel is exactly 0, so the texture takes on the image's fully
     * clear areas. The drawable must be a bitmap drawable, or the cast throws.
     */
    protected Bitmap createMaskedBitmap(int id) {
        // get the source bitmap
        Bitmap bitmapSrc = collageView.getImage();
        // extract the width and height
        int width = bitmapSrc.getWidth();
        // extract the height
        int height = bitmapSrc.getHeight();
        // create the rect
        Rect rect = new Rect(0, 0, width, height);

        // create the mask drawable
        BitmapDrawable mask = (BitmapDrawable) getResources().getDrawable(id);

        // create the destination bitmap
        Bitmap bitmapDest = Bitmap.createBitmap(
                rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        // create the canvas
        Canvas mCanvas = new Canvas(bitmapDest);

        // set the bounds of the mask
        mask.setBounds(rect);
        // draw the mask on the canvas
        mask.draw(mCanvas);

        // get the pixels from the src and mask
        int[] srcPixels = new int[rect.width() * rect.height()];
        int[] dstPixels = new int[rect.width() * rect.height()];

        // extract the mask pixels
        bitmapSrc.getPixels(srcPixels, 0, rect.width(), 0, 0,
                rect.width(), rect.height());
        bitmapDest.getPixels(dstPixels, 0, rect.width(), 0, 0,
                rect.width(), rect.height());

        // loop through the pixels, and check transparency for each point
        for (int i = 0; i < srcPixels.length; i++) {
            // Example: a source pixel 0x00000000 clears the texture pixel, but 0x00FFFFFF does
            // not, because only the exact value 0 matches even though both are transparent.
            if (srcPixels[i] == 0) {
                dstPixels[i] = 0;
            }
        }
        // set those pixels back into the mask
        bitmapDest.setPixels(dstPixels, 0, rect.width(), 0, 0,
                rect.width(), rect.height());

        return bitmapDest;
    }

    /**
     * Draws a black, blurred copy of the source's alpha behind the source itself. extractAlpha
     * with a SOLID blur of radius 15 can return a mask larger than the source, and it reports in
     * offset where the mask's top-left corner sits, so the mask is drawn there to stay aligned.
     * The result has the source's size, so any glow beyond the edges is cut off.
     */
    public Bitmap createShadowBitmap(Bitmap source) {
        Bitmap shadow = Bitmap.createBitmap(
                source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shadow);
        canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        Paint paint_ = new Paint();
        paint_.setMaskFilter(
                new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
        int[] offset = new int[2];
        Bitmap shadowMask = source.extractAlpha(paint_, offset);
        Paint solidColor = new Paint();
        solidColor.setColor(0xFF000000);
        canvas.drawBitmap(shadowMask, offset[0], offset[1], solidColor);
        // The mask is needed only for the draw above, so it is recycled right away.
        shadowMask.recycle();
        canvas.drawBitmap(source, 0, 0, null);
        return shadow;
    }


    /**
     * Maps a rectangle given in collage-image pixels onto the screen. The usable screen area is
     * the screen size minus frameRect's left and top margin on both sides, and it is divided by
     * the image size to get one scale per axis. For example, on a 1080x1920 screen with
     * frameRect.left 40 and top 100, and a 500x900 image, the area is 1000x1720, so xScale is
     * 2.0 and yScale is about 1.911. As a side effect it stores both scales in scaleX and scaleY,
     * and the cell outlines built afterwards read those fields, so this call must come before any
     * outline is built.
     */
    public RectF toImageRect(Point point, RectF rectF) {
        RectF rectF1 = new RectF();
        Bitmap image = collageView.getImage();
        float screenWidth = (float) point.x;
        float screenHeight = (float) point.y;
        int height = image.getHeight() / 1;
        int width = image.getWidth() / 1;
        int h = (int) (screenHeight - (collageView.frameRect.top * 2.0f));
        int w = (int) (screenWidth - (collageView.frameRect.left * 2.0f));
        // h and w are truncated to whole pixels before the division. An image height or width of 0
        // gives an Infinity scale rather than an exception.
        float yScale = h * 1.0f / height * 1.0f;
        float xScale = w * 1.0f / width * 1.0f;
        this.scaleX = xScale;
        this.scaleY = yScale;
        rectF1.set(rectF.left * xScale + collageView.frameRect.left, rectF.top * yScale
                + collageView.frameRect.top, xScale * rectF.right + collageView.frameRect.left,
                yScale * rectF.bottom + collageView.frameRect.top);
        return rectF1;
    }

    /**
     * Opens the colour picker on the saved colour for the current target, defaulting to 0xFFF31919
     * when nothing is stored. The true argument enables the alpha slider, and ColorPrefListener2
     * receives the preferences along with the pick.
     */
    public void openColorPicker() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int color;

        if (useSecondColor) {
            color = prefs.getInt("color_2", 0xFFF31919);
        } else {
            color = prefs.getInt("color_1", 0xFFF31919);
        }

        new AmbilWarnaDialog(this, color,
                true, new ColorPrefListener2(
                this,
                prefs))
                .show();
    }


    ProgressDialogHelper progressHelper;

    /**
     * Set to this activity in onCreate.
     */
    Context context;

    /**
     * Stores the chosen cell as selectedFrame, closes the text and draw panels, leaves draw mode
     * and opens the picker. The path picked there later reaches LoadPathTask through
     * onActivityResult.
     */
    @Override
    public void onSizeChanged(int s, int selectedSize) {
        selectedFrame = selectedSize;
        editTextPanel.setVisibility(View.GONE);
        drawPanel.setVisibility(View.GONE);
        collageView.setDrawMode(false);

        openImagePicker();
    }

    int brushSize;

    @Override
    public void onFontSelected(Object path) {
        Typeface tf = Typeface.createFromAsset(
                getAssets(), path.toString());
        textEditor.setTypeface(tf);
    }

    /**
     * Photo item last tapped in onItemSelected.
     */
    StickerItem selectedSticker;

    /**
     * Handles a tapped item. null does nothing, while a sticker or any item that is not a
     * StickerItem gets a yes/no removal dialog. A cell photo gets an options dialog for filter,
     * replace, flip and cancel. For a photo it first records the item, its 1-based cell in
     * selectedFrame and the touch info that addStickerToRegion needs later.
     */
    @SuppressWarnings("ResourceType")
    @Override
    public void onItemSelected(Object object,
                             EditorItem info, int pos) {
        if (object != null) {
            if (object instanceof StickerItem) {
                // this is a collage item
                if (((StickerItem) object).isSticker()) {
                    // show dialog for deletion
                    Dialog deleteDialog = new Dialog(this);
                    deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    deleteDialog.setContentView(R.layout.d001294);
                    deleteDialog.getWindow()
                            .setBackgroundDrawable(
                                    new ColorDrawable(
                                            Color.TRANSPARENT));
                    // Touches outside do not dismiss it, so the user has to answer yes or no.
                    deleteDialog.setCanceledOnTouchOutside(false);

                    Button yes = (Button) deleteDialog
                            .findViewById(R.id.dialogYes);
                    Button no = (Button) deleteDialog
                            .findViewById(R.id.dialogNo);

                    yes.setOnClickListener(new RemoveObjectClickListener(this, object, deleteDialog));
                    no.setOnClickListener(new DismissDialogClickListener2(this, deleteDialog));

                    deleteDialog.show();

                } else {
                    selectedSticker = (StickerItem) object;
                    selectedFrame = selectedSticker.slot + 1;
                    touchInfo = info;

                    // open up a dialog with various options
                    final Dialog alert = new Dialog(this);
                    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    alert.getWindow()
                            .setBackgroundDrawable(
                                    new ColorDrawable(
                                            Color.TRANSPARENT));
                    alert.setContentView(R.layout.d001126);
                    // Not cancelable, so back does not close it; only its own buttons do.
                    alert.setCancelable(false);

                    alert.show();

                    LinearLayout filter = (LinearLayout)
                            alert.findViewById(R.id.double_filter);

                    LinearLayout replace = (LinearLayout)
                            alert.findViewById(R.id.double_replace_image);

                    LinearLayout cancel = (LinearLayout)
                            alert.findViewById(R.id.double_btn_cancel);

                    LinearLayout flip = (LinearLayout) alert.findViewById(R.id.double_flip_image);

                    cancel.setOnClickListener(new CancelDialogClickListener2(this, alert));
                    flip.setOnClickListener(new FlipPhotoClickListener2(this, alert, object));

                    filter.setOnClickListener(new OpenEditorClickListener4(this, alert, object));

                    replace.setOnClickListener(new StartActivityClickListener2(this, alert));
                }
            } else {
                // any other item: ask before removing it
                final Dialog alert = new Dialog(this);
                alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alert.setContentView(R.layout.d001294);
                alert.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                alert.setCanceledOnTouchOutside(false);

                Button yes = (Button) alert.findViewById(R.id.dialogYes);
                Button no = (Button) alert.findViewById(R.id.dialogNo);

                yes.setOnClickListener(new RemoveObjectClickListener(this, object, alert));

                no.setOnClickListener(new DismissDialogClickListener2(this, alert));

                alert.show();
            }
        }
    }

    /**
     * Every save writes to the same file name, AppConstants.fileName plus ".png", in a folder
     * named after the app under DCIM.
     */
    public boolean saveImageToGallery(String title, int size, Bitmap image) {
        boolean result = true;
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/DCIM/"
                + getApplicationContext().getResources().getString(R.string.app_name) + "/");
        try {
            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(myDir, AppConstants.fileName + ".png");
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            // createNewFile only creates the file when it is missing; the stream below truncates
            // and overwrites an existing file either way.
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                // The whole PNG is built in memory first. PNG is lossless, so the quality value
                // 100 is ignored.
                image.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                fo.write(bytes.toByteArray());
            }
            // The scan request goes out only after the file is written; an IOException skips it
            // and makes the method return false.
            this.sendBroadcast(mediaScanIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            result = false;
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * Same masking as createMaskedBitmap, but it starts from a solid colour. Example: with red,
     * every pixel where the image is exactly 0 becomes transparent and every other pixel is red.
     */
    protected Bitmap createColorMaskedBitmap(int color) {
        // get the source bitmap
        Bitmap bitmapSrc = collageView.getImage();

        // extract the width and height

        int width = bitmapSrc.getWidth();
        // extract the height
        int height = bitmapSrc.getHeight();
        // create the rect
        Rect rect = new Rect(0, 0, width, height);

        // create the destination bitmap
        Bitmap bitmapDest = Bitmap.createBitmap(
                rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        // create the canvas
        Canvas canvas = new Canvas(bitmapDest);

        // color the canvas
        canvas.drawColor(color);

        // get the pixels from the src and mask
        int[] srcPixels = new int[rect.width() * rect.height()];
        int[] dstPixels = new int[rect.width() * rect.height()];

        // extract the mask pixels
        bitmapSrc.getPixels(srcPixels, 0, rect.width(), 0, 0,
                rect.width(), rect.height());
        bitmapDest.getPixels(dstPixels, 0, rect.width(), 0, 0,
                rect.width(), rect.height());

        // loop through the pixels, and check transparency for each point
        for (int i = 0; i < srcPixels.length; i++) {
            if (srcPixels[i] == 0) {
                dstPixels[i] = 0;
            }
        }
        // set those pixels back into the mask
        bitmapDest.setPixels(dstPixels, 0, rect.width(), 0, 0,
                rect.width(), rect.height());

        return bitmapDest;
    }


    /**
     * Adds the typed text as a selected, editable text item near the screen centre, in the colour
     * saved under color_2 and at 35 dp. Empty or null input only shows a toast.
     */
    public void addTextSticker() {
        collageView.setDrawMode(false);
        // get the text to set
        String text = textInput.getText().toString();

        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {

            int x = screenSize.x / 2;
            int y = screenSize.y / 2;

            Resources resources = getResources();
            // create new Text Sticker Util
            // text color from the preferences
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            int color = prefs.getInt("color_2", 0xFFF31919);

            // Example: at density 3 the text size is 105 px.
            float defaultTextSize = density * 35;

            textSticker = new TextSticker(
                    text,
                    fontPath,
                    (int) defaultTextSize,
                    color,
                    toHexColor(color),
                    resources,
                    getBaseContext());
            textSticker.setSelected(true);
            textSticker.setEditable(true);

            collageView.addItem(textSticker);

            int halfWidth = 100;
            int halfHeight = 50;

            // The cast applies before the multiply, so the left edge uses the truncated size. At
            // density 2.625 the size is 91.875, so the offset is 91 times 2, which is 182. On a
            // 1080x1920 screen the rectangle is left 358, top 910, right 640, bottom 960, and no
            // outline path is passed.
            collageView.placeItem(this,
                    new RectF(x - (int) defaultTextSize * 2,
                            y - halfHeight,
                            x + halfWidth,
                            y),
                    null);
            collageView.invalidate();
        }
    }

    /**
     * In the default mode this decodes the sticker at its resource size, adds it as a non-editable
     * sticker and lets the canvas place it against the image size, then closes the sticker dialog.
     * stickerDialog must have been created by showStickerDialog, or isShowing is called on null.
     */
    @Override
    public void onStickerSelected(int id) {
        if (!useDirectMode) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
            StickerItem stickerItem = new StickerItem(
                    bitmap, getResources());
            collageView.addItem(stickerItem);
            stickerItem.setEditable(false);
            stickerItem.setSticker(true);
            int dstWidth = collageView.getImage().getWidth();
            int dstHeight = collageView.getImage().getHeight();
            collageView.placeSticker(this,
                    true, new int[]{dstWidth, dstHeight});
            // close the sticker dialog if it is open
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        } else {
            collageView.setStickerResource(id);
        }
        collageView.invalidate();
    }

    /**
     * Picking the current frame again skips the rebuild, but the frame panel is closed either way.
     */
    @Override
    public void onFrameSelected(int id) {
        // set the frame id
        if (frameIndex != id) {
            frameIndex = id;

            collageView.setFrame(loadBitmap(frameIndex, true), frameIndex);

            // The texture is rebuilt after setFrame, because createMaskedBitmap masks it with
            // collageView.getImage(); that way the texture follows the new frame's shape and size.
            collageView.setTexture(createShadowBitmap(createMaskedBitmap(textureIndex)));

            // Runs after setFrame, so the photos are re-placed with the new frame's cells and
            // image size.
            redrawStickers(frameIndex);
            collageView.invalidate();
        }

        framePanel.setVisibility(View.GONE);
    }

    @Override
    public void onTextColorSelected(int color) {
        // A swatch equal to #123123 opens a custom picker starting at red, instead of applying
        // that colour.
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog.OnAmbilWarnaListener changedListener =
                    new TextColorPickListener4(this);

            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this,
                    Color.RED, true,
                    changedListener);

            dialog.show();
        } else {
            textEditor.setTextColor(color);
        }
    }

    @Override
    public void onTextBackgroundChanged(int color) {
        // The opacity bar is reset to 255 first, as its listener repaints the background; the
        // colour set below is the one that stays.
        textAlphaBar.setProgress(255);
        // #f2f1f0 opens a custom picker starting at red, #123123 clears the background to
        // transparent, and any other colour is applied as it is and kept in textBackgroundColor.
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog.OnAmbilWarnaListener changedListener =
                    new BackgroundColorPickListener4(this);

            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this,
                    Color.RED, true,
                    changedListener);

            dialog.show();
        } else if (Color.parseColor("#123123") == color) {
            textBackgroundColor = 0;
            textEditor.setBackgroundColor(0);
        } else {
            textBackgroundColor = color;
            textEditor.setBackgroundColor(color);
        }

    }

    /**
     * Dispatches on the request code only for RESULT_OK; any other result sets this activity's own
     * result to RESULT_CANCELED. Code 100 comes from openImagePicker, and the paths returned for
     * 100, 101 and 105 go to LoadPathTask, LoadPictureTask5 and LoadFrameTask4.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isBitmapChanged = true;

        if (resultCode == Activity.RESULT_OK) {
            String path;

            switch (requestCode) {
                case 200:
                    if (data != null &&
                            data.getExtras() != null) {
                        // isBitmapChanged stays true when no extras come back.
                        isBitmapChanged = data.getExtras()
                                .getBoolean("bitmapchanged");
                    }

                    break;
                case 100:

                    // A result without a path extra is ignored.
                    if (resultCode == Activity.RESULT_OK && data != null
                            && data.getStringExtra("path") != null) {
                        new LoadPathTask(
                                this).execute(
                                data.getStringExtra("path"));
                    }

                    break;
                case 101:
                    // get the images path
                    try {
                        // A null intent or missing extras throws here and lands in the catch,
                        // which only prints the trace.
                        path = data.getExtras().getString("savepath");

                        if (path != null) {
                            new LoadPictureTask5(this, path).execute(path);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    break;
                case 105:
                    if (resultCode == RESULT_OK && data != null) {
                        path = data.getStringExtra("path");
                        if (path != null) {
                            new LoadFrameTask4(this, path).execute(path);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Each toolbar button toggles its own panel: an open panel closes, otherwise the other panels
     * are hidden first and this one is shown. Draw mode is turned on only by the draw tools. The
     * sticker and text buttons open dialogs instead of a panel.
     */
    @Override
    public void onClick(final View viewClicked) {
        if (viewClicked.getId() == R.id.main_draw) {
            if (drawPanel.isShown()) {
                collageView.setDrawMode(false);
                drawPanel.setVisibility(View.GONE);
            } else {
                collageView.setDrawMode(true);
                editTextPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                borderPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                drawPanel.setVisibility(View.VISIBLE);
                drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.animation_1));
            }
        } else if (viewClicked.getId() == R.id.main_sticker) {
            collageView.setDrawMode(false);
            if (stickerPanel.getVisibility() == View.VISIBLE) {
                stickerPanel.setVisibility(View.GONE);
            } else {
                editTextPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                borderPanel.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                showStickerDialog();
            }
        } else if (viewClicked.getId() == R.id.imageview_stickers) {
            stickerPanel.setVisibility(View.GONE);
        } else if (viewClicked.getId() == R.id.main_frame) {
            collageView.setDrawMode(false);
            if (framePanel.getVisibility() == View.VISIBLE) {
                framePanel.setVisibility(View.GONE);
            } else {
                editTextPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                borderPanel.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.VISIBLE);
                framePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.animation_1));
            }
        } else if (viewClicked.getId() == R.id.main_texture) {
            collageView.setDrawMode(false);
            if (texturePanel.getVisibility() == View.VISIBLE) {
                texturePanel.setVisibility(View.GONE);
            } else {
                texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.animation_1));
                editTextPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                borderPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.VISIBLE);
                drawPanel.setVisibility(View.GONE);
            }
        } else if (viewClicked.getId() == R.id.main_border) {
            collageView.setDrawMode(false);
            if (borderPanel.getVisibility() == View.VISIBLE) {
                borderPanel.setVisibility(View.GONE);
            } else {
                borderPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.animation_1));
                editTextPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                borderPanel.setVisibility(View.VISIBLE);
                drawPanel.setVisibility(View.GONE);
            }
        } else if (viewClicked.getId() == R.id.imageview_done) {
            texturePanel.setVisibility(View.GONE);
        } else if (viewClicked.getId() == R.id.imageview_done123) {
            borderPanel.setVisibility(View.GONE);
        } else if (viewClicked.getId() == R.id.main_text) {
            collageView.setDrawMode(false);
            if (editTextPanel.getVisibility() == View.VISIBLE) {
                editTextPanel.setVisibility(View.GONE);
            } else {
                textPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                borderPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                showTextDialog();
            }
        } else if (viewClicked.getId() == R.id._draw_hand5) {
            // _draw_hand5 and _draw_hand6 keep draw mode on and call undoDrawing or redoDrawing;
            // _draw_hand7 below leaves draw mode and closes the draw panel.
            collageView.setDrawMode(true);
            collageView.undoDrawing();
        } else if (viewClicked.getId() == R.id._draw_hand6) {
            collageView.setDrawMode(true);
            collageView.redoDrawing();
        } else if (viewClicked.getId() == R.id._draw_hand7) {
            collageView.setDrawMode(false);
            if (drawPanel.isShown()) {
                drawPanel.setVisibility(View.GONE);
            }
        } else if (viewClicked.getId() == R.id._draw_hand3) {
            collageView.setDrawMode(true);
            // Toggles the brush size bar between visible and INVISIBLE, so its space in the layout
            // is kept.
            if (drawSizeBar.isShown()) {
                drawSizeBar.setVisibility(View.INVISIBLE);
            } else {
                drawSizeBar.setVisibility(View.VISIBLE);
            }
        } else if (viewClicked.getId() == R.id._draw_hand4) {
            collageView.setDrawMode(true);
            // false makes openColorPicker edit the drawing colour stored under color_1.
            useSecondColor = false;
            openColorPicker();
        } else if (viewClicked.getId() == R.id.imgview_Done1) {
            // The text is added before the edit panel is hidden with animation_3, and then the
            // text panel is shown.
            addTextSticker();

            editTextPanel.setVisibility(View.INVISIBLE);
            editTextPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.animation_3));
            textPanel.setVisibility(View.VISIBLE);
        } else if (viewClicked.getId() == R.id.imgview_Color1) {
            collageView.setDrawMode(false);
            // true makes openColorPicker edit the text colour stored under color_2.
            useSecondColor = true;
            openColorPicker();
        } else if (viewClicked.getId() == R.id.main_text_done) {
            textPanel.setVisibility(View.GONE);
        } else if (viewClicked.getId() == R.id.main_save) {
            try {
                // Saving goes ahead only when itemCounter, which is 1 plus the photos added by
                // addFrameSticker, is greater than collageView.getItemCount(); otherwise a toast
                // asks for photos. Toast length 1 is LENGTH_LONG, and any exception during capture
                // or saving is swallowed.
                if (itemCounter > collageView.getItemCount()) {

                    if (captureCanvas() != null) {
                        saveBitmapAsync(captureCanvas());
                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", 1).show();
                    }
                } else {
                    Toast.makeText(this, "Please Add photo and create collage !!!", 1).show();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Same behaviour as the system back key, triggered by a view click.
     */
    public void onClickBack(View view) {
        handleBackPress();
    }

    /**
     * The order matters here. screenSize is read before setup and before any toImageRect call.
     * setup runs before the texture is built, because createMaskedBitmap reads
     * collageView.getImage().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d001224);

        // With a network the banner ad loads; without one its height is set to 0, so it takes no
        // space. Any exception is ignored.
        try {
            if (AdUtil.isNetworkAvailable(getApplicationContext())) {
                topAdView = (NativeExpressAdView) findViewById(R.id.adView);

                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                topAdView.loadAd(adRequest);
            } else {
                topAdView = (NativeExpressAdView) findViewById(R.id.adView);
                android.view.ViewGroup.LayoutParams layoutParams = topAdView.getLayoutParams();
                layoutParams.height = 0;
            }
        } catch (Exception e) {
        }

        // The interstitial ad is created and asked to load right away, so loadInterstitial never
        // sees null.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdListener2(this));
        loadInterstitial();

        textBackgroundColor = 0;

        AppPaths.editorOpen = true;

        // Initialize
        context = this;

        shapeData = new FrameLayoutData();

        // create the working direcory
        File workDir = new File(AppPaths.mainFolder);

        // The working and temp folders are created when missing; the result of mkdirs is not
        // checked.
        if (!workDir.exists()) {
            workDir.mkdirs();
        }

        File tempFile = new File(AppPaths.tempDir);

        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }

        framePanel = findViewById(R.id.main_include_frame);

        // Basic Settings
        frameIndex = 0;


        Bundle extras = getIntent().getExtras();

        // type is read only when a frame is passed; otherwise frameIndex and collageType both stay
        // 0.
        if (extras != null && extras.containsKey("frame")) {
            collageType = extras.getInt("type");
            frameIndex = extras.getInt("frame");

        }
        collageView = (CollageCanvasView) findViewById(R.id.main_stickpath);

        collageView.setOnTapListener(this);

        collageView.setOnItemTapListener(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int color;
        color = prefs.getInt("color_1", 0xFFF31919);
        // The drawing colour comes from color_1, the same key openColorPicker edits when
        // useSecondColor is false.
        collageView.setDrawColor(color);

        // Seekbar to change size of the draw
        drawSizeBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
        // Brush size ranges from 0 to 50 and starts at 10.
        drawSizeBar.setMax(50);
        drawSizeBar.setProgress(10);
        drawSizeBar.setOnSeekBarChangeListener(new DrawSizeChangeListener(this));

        texturePanel = findViewById(R.id.main_include_texture);
        borderPanel = findViewById(R.id.main_include_border);

        stickerPanel = findViewById(R.id.main_include_sticker);

        textPanel = (LinearLayout) findViewById(R.id.main_include_text2);
        // get the filter layout
        filterLayout = (LinearLayout) findViewById(R.id.linear_filter);
        secondFilterLayout = (LinearLayout) findViewById(R.id.linear_filter123);

        // Both thumbnail rows are filled here, once per activity start.
        populateFilters();
        populateSecondaryFilters();

        texturePanel.setVisibility(View.GONE);
        borderPanel.setVisibility(View.GONE);

        drawPanel = findViewById(R.id.linear_draw_hand2);

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        screenSize = getDisplaySize(display);

        Bitmap plusBitmap = loadBitmap(
                R.drawable.image_button_plus,
                false);

        // A frame bitmap is loaded only when the intent passed a non-zero frame id.
        if (frameIndex != 0) {
            frameBitmap = loadBitmap(frameIndex, true);

            collageView.setFrameBitmap(frameBitmap);

            collageView.invalidate();
        }

        textInput = (EditText) findViewById(R.id.mainEditText1);
        this.setupTextListeners();
        history.clear();

        editTextPanel = (LinearLayout) findViewById(R.id.linear_edittext);
        // INVISIBLE rather than GONE, so the edit panel keeps its place in the layout while it is
        // hidden.
        editTextPanel.setVisibility(View.INVISIBLE);

        collageView.setup(frameIndex, plusBitmap,
                screenSize);

        density = getResources().getDisplayMetrics().density;

        // A random texture is picked; if it is image_text_4, image_texture_1 is used in its place.
        int textureResultBmp = randomElement(TextureIds2.textureIds);

        if (textureResultBmp == R.drawable.image_text_4) {
            textureIndex = R.drawable.image_texture_1;
        } else {
            textureIndex = textureResultBmp;
        }

        collageView.setTexture(
                createShadowBitmap(createMaskedBitmap(textureIndex)));

        collageView.invalidate();

        collageView.setBorder(BitmapFactory.decodeResource(getResources(), R.drawable.dummy_texture));
        collageView.invalidate();

        LinearLayout linearLayoutFrame = (LinearLayout) findViewById(R.id.linear_frame);

        // Fills the frame row with swatches for collageType, with this activity passed in as the
        // listener.
        FrameSwatchBuilder.populateFrameSwatches(this, linearLayoutFrame, this, collageType);
    }

    @Override
    protected void onDestroy() {
        // Deletes the temp folder under dcim on external storage; any failure is ignored.
        try {
            String path = Environment
                    .getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp";
            FileUtils.deleteDirectory(path);
        } catch (Exception e) {

        }


        // Each ad view is destroyed only if it was found.
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (dialogAdView != null) {
            dialogAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ad views are paused before the activity itself pauses and resumed after it resumes.
        if (topAdView != null) {
            topAdView.pause();
        }
        if (dialogAdView != null) {
            dialogAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (topAdView != null) {
            topAdView.resume();
        }
        if (dialogAdView != null) {
            dialogAdView.resume();
        }
    }

}
