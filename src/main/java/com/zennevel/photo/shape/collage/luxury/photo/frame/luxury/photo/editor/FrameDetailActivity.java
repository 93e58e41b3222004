/*
 * Runs the collage editor screen: it loads a frame named by the launching intent's "frame" and
 * "type" extras, places photos into the frame's cells on a CollageCanvasView, and layers stickers,
 * text, freehand drawing, a texture and a border over them before captureCollage renders the view
 * for SaveCollageTask. Cell centers and outline points come from FrameLayoutData in frame-image
 * units. mapToCanvas turns them into screen units and stores scaleX and scaleY, which loadPicture
 * and applyFrame read right after to build each cell's clipping Path, so mapToCanvas has to run
 * before those outlines are built. Canvas events arrive through the listener interfaces:
 * onSizeChanged records the 1-based cell to fill and opens the picker, onActivityResult hands the
 * returned path to a loading task, and onItemSelected opens per-item dialogs. Tool panels are
 * plain views toggled in onClick, and handleBack closes the first open one before leaving the
 * screen.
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
import android.view.ViewGroup;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Collage editor screen. It places picked photos into the cells of a frame and adds text,
 * stickers, freehand drawing, textures and borders on a CollageCanvasView before saving.
 */
public class FrameDetailActivity extends Activity implements View.OnClickListener, ItemSelectListener, SizeChangeListener, ItemCallback {

    /**
     * Asset paths of bundled font files with mixed .ttf, .TTF and .otf extensions; asset lookups
     * on Android are case-sensitive, so each entry's case has to match the real file name.
     */
    String[] fontPaths = {"fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF", "fonts/fontstar4.ttf", "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf",
            "fonts/fontstar8.ttf", "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf", "fonts/fontstar12.ttf", "fonts/fontstar13.ttf", "fonts/fontstar14.TTF",
            "fonts/fontstar15.ttf", "fonts/fontstar16.ttf", "fonts/fontstar17.ttf", "fonts/fontstar18.TTF", "fonts/fontstar19.ttf", "fonts/fontstar20.TTF", "fonts/fontstar21.TTF",
            "fonts/fontstar22.ttf", "fonts/fontstar23.ttf", "fonts/fontstar24.ttf", "fonts/fontstar25.ttf", "fonts/fontstar26.ttf", "fonts/fontstar27.TTF", "fonts/fontstar28.ttf",
            "fonts/fontstar29.ttf", "fonts/fontstar30.TTF", "fonts/fontstar31.TTF", "fonts/fontstar32.ttf", "fonts/fontstar33.ttf", "fonts/fontstar34.otf", "fonts/fontstar35.ttf",
            "fonts/fontstar36.ttf", "fonts/fontstar37.otf", "fonts/fontstar38.ttf"};
    /**
     * Picks the preference key openColorPicker seeds from: the drawing colour button sets it to
     * false ("color_1") and the text colour button sets it to true ("color_2").
     */
    boolean useSecondColor;
    int sizeValue;
    /**
     * Background colour last applied to the text editor by onTextBackgroundChanged, with 0 meaning
     * transparent; onCreate resets it to 0.
     */
    int backgroundColor;


    /**
     * Request codes matched in onActivityResult; openImagePicker sends REQ_LOAD_IMAGE.
     */
    final private static int REQ_LOAD_IMAGE = 100;
    final private static int REQ_CAMERA_IMAGE = 101;
    final private static int REQ_EDITOR = 200;
    final private static int REQ_FRAME = 105;
    /**
     * Static, so it is shared by every instance of this screen; onCreate points it at
     * AppPaths.mainFolder and creates the folder when it is missing.
     */
    private static File outputFolder;
    Context context;
    String savedPath;
    boolean saveSucceeded;
    int alignMode = 1;

    /**
     * Holds every photo, sticker and text item; its frameRect supplies the inset that mapToCanvas
     * and the cell outline loops add to scaled points.
     */
    CollageCanvasView canvasView;
    private Bitmap frameImage;
    /**
     * Used both as the drawable id given to loadBitmap and as the key into the FrameLayoutData
     * center and path tables; it stays 0 when the intent has no "frame" extra, and then onCreate
     * loads no frame bitmap.
     */
    private int frameIndex;
    private InterstitialAd interstitialAd;
    /**
     * The top view is bound in onCreate and the bottom one only once showStickerDialog has run,
     * which is why the lifecycle methods check each for null.
     */
    private NativeExpressAdView topAdView;
    private NativeExpressAdView bottomAdView;
    /**
     * getCenters is called on this instance, while getPaths is called statically on
     * FrameLayoutData.
     */
    private FrameLayoutData frameResources;
    /**
     * Read from the "type" extra and handed to FrameSwatchBuilder when the frame strip is filled.
     */
    private int frameType;
    boolean isEnabled = true;

    //FOR TEXT EDIT
    private TextSticker textSticker;
    /**
     * Views of the full-screen text dialog. They are assigned only in showTextDialog, and each new
     * dialog rebinds them, so callbacks such as onFontSelected and onTextColorSelected depend on
     * that method having run.
     */
    ImageView keyboardButton;
    ImageView typefaceButton;
    ImageView colorButton;
    ImageView texturesButton;
    ImageView alignButton;
    ImageView doneButton;
    TextEditView textEditor;
    Dialog textDialog;
    GridView fontGrid;
    ColorAdapter colorAdapter;
    FontAdapter fontAdapter;
    GridView colorGrid;
    TextBackgroundAdapter textureAdapter;
    GridView colorGrid2;
    LinearLayout colorsLayout;
    /**
     * Read by addTextSticker as the font of each new TextSticker.
     */
    private String fontPath;
    /**
     * onTextBackgroundChanged resets it to 255 before changing the editor background.
     */
    private SeekBar textAlphaSeekBar;

    /**
     * When true, onStickerSelected hands the resource id to canvasView.setStickerResource instead
     * of adding a new sticker item; it starts false.
     */
    boolean useSingleTexture = false;
    private ArrayList collageItems = new ArrayList<>();
    private String[] sampleTexts = {"Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd",
    };
    
    /**
     * A new Random is made on each call and the pick is uniform; an empty array throws
     * IllegalArgumentException, because nextInt rejects a bound of 0.
     */
    public static int pickRandom(int[] array) { //picks a random element from an integer array
        int idx = new Random().nextInt(array.length);
        return array[idx];
    }
    /**
     * Decodes a drawable as RGB_565 with dithering, which takes half the memory of ARGB_8888 but
     * has no alpha. scale turns density scaling on or off: true for frame bitmaps, false for the
     * plus-button placeholder in onCreate.
     */
    private Bitmap loadBitmap(int resId, boolean scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inScaled = scale;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }
    /**
     * Ubhais flips top to bottom (y scaled by -1) and Aaadis flips left to right (x scaled by -1).
     * Any other value, null included, returns the same bitmap object. For the two flips
     * createBitmap builds a new bitmap and leaves the source as it was.
     */
    public static Bitmap flipBitmap(Bitmap source, PhotoFlipDirection mode) {
        Matrix matrix = new Matrix();
        if (mode == PhotoFlipDirection.Ubhais) {
            matrix.preScale(1f, -1f);
        } else if (mode == PhotoFlipDirection.Aaadis) {
            matrix.preScale(-1f, 1f);
        } else {
            return source;
        }
        source = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
        return source;
    }
    /**
     * A view with no measured height is measured, laid out from the origin at its measured size
     * and drawn at that size; a laid-out view is laid out again at its own bounds and drawn at its
     * current width and height. Both paths give an ARGB_8888 bitmap, and a width or height of 0
     * makes createBitmap throw.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = null;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            view.draw(canvas);
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(),
                    view.getRight(), view.getBottom());
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Display.getSize exists from API 13. On older platforms the call raises NoSuchMethodError,
     * and the deprecated width and height getters fill the point in its place.
     */
    @Deprecated
    @SuppressLint("NewApi")
    private static Point readDisplaySize(Display display) {
        Point result = new Point();
        try {
            display.getSize(result);
        } catch (NoSuchMethodError e) {
            result.x = display.getWidth();
            result.y = display.getHeight();
        }
        return result;
    }
    /**
     * Hides the soft keyboard for whatever window the given view is attached to; flag 0 puts no
     * condition on how the keyboard was shown.
     */
    public static void hideKeyboard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    StickerAdapter2 stickerAdapter;
    /**
     * A new dialog is created by each showStickerDialog; onStickerSelected dismisses it after
     * adding a sticker.
     */
    private Dialog stickerDialog;
    /**
     * Category tabs of the sticker dialog, bound in showStickerDialog with one listener per tab.
     */
    private ImageView emojiImage;
    private ImageView snapImage;
    private ImageView loveImage;
    private ImageView emoticonImage;
    private ImageView foodImage;
    private ImageView flowerImage;
    private ImageView bodyImage;
    private ImageView comicImage;
    private ImageView vectorImage;
    private ImageView extraImage;
    Bitmap tempBitmap;


    /**
     * Drawable id of the texture drawn around the frame. onCreate picks it at random, and
     * onFrameSelected builds the mask from it again for each new frame.
     */
    private int textureId;
    /**
     * Holds the texture icons built by populateTextureTabs.
     */
    private LinearLayout topFilterLayout;
    /**
     * Inline text entry row, INVISIBLE at start and again after imgview_Done1 adds the text.
     */
    private LinearLayout textEditLayout;
    /**
     * Freehand drawing tools panel; opening it is what turns drawing mode on in onClick.
     */
    private View drawView;
    StickerItem selectedItem;
    /**
     * Holds the border icons built by populateBorderTabs.
     */
    private LinearLayout bottomFilterLayout;
    private View textureView;
    private View borderView;
    private View stickerView;
    /**
     * Factors from frame-image units to screen pixels, written by mapToCanvas and read by the
     * outline loops in loadPicture and applyFrame.
     */
    private float scaleX;
    private float scaleY;
    private View frameView;
    private LinearLayout textToolsLayout;
    /**
     * Inline text field whose content addTextSticker turns into a TextSticker.
     */
    private EditText textInput;

    /**
     * Starts at 1 and grows by one for each photo placed through loadPicture. The save button
     * compares it with the canvas item count.
     */
    private int itemCount = 1;
    /**
     * The 1-based cell number chosen in onSizeChanged or onItemSelected.
     */
    private int selectedCell;
    /**
     * Read once in onCreate from the Display. It bounds photo decoding and is the target size in
     * mapToCanvas.
     */
    private Point screenSize;
    /**
     * Tap data saved by onItemSelected; replaceStickerInRegion checks its touch point against the
     * cell outline.
     */
    private EditorItem touchItem;

    /**
     * Brush size bar, range 0 to 50 and starting at 10 as set in onCreate.
     */
    private SeekBar drawSeekBar;
    /**
     * Display density, which scales the 35-unit text size in addTextSticker.
     */
    private float density;
    ProgressDialogHelper progressDialog;

    private GridView stickerGrid;

    /**
     * Adds the photo at path to the cell in selectedCell. It decodes the file bounded by the
     * screen size, maps the cell center to screen units, builds the cell outline as a Path and
     * adds a StickerItem that placeItem fits to that outline. mapToCanvas runs before the outline
     * loop because it sets scaleX and scaleY, which the loop reads.
     */
    void loadPicture(String path) {
        float[][] coords = frameResources.getCenters(frameIndex);
        float[][][] shapes = FrameLayoutData.getPaths(frameIndex);
        Path shapePath = new Path();
        // selectedCell is a 1-based cell number, so index 0 of the center and shape tables is
        // cell 1.
        float x = coords[selectedCell - 1][0];
        float y = coords[selectedCell - 1][1];
        // A zero-size rect at the cell center in frame-image units, because x - 0 and x + 0 are
        // equal.
        RectF touchArea = new RectF(x - 0, y - 0, x + 0, y + 0);
        Bitmap bitmap = ImageDecoder.decodeBitmap(FrameDetailActivity.this, screenSize.x, screenSize.y, true, null, path);
        RectF mappedRect = mapToCanvas(screenSize, touchArea);
        boolean isStarted = true;
        float[][] shapeCoords = shapes[selectedCell - 1];
        //the first point starts the outline, the others are joined with lines
        for (int i = 0; i < shapeCoords.length; i++) {
            // isStarted is true only on the first pass, so only point 0 uses moveTo.
            if (isStarted) {
                if(isStarted){
                    isStarted =false;
                }else{
                    isStarted =true;
                }
                // Each point is scaled from frame-image units and shifted by the frame inset, the
                // same transform mapToCanvas applies to rectangles. Example: point (100, 50) with
                // scale 2.0 on both axes and frameRect at (40, 60) lands at (240, 160).
                shapePath.moveTo(shapeCoords[i][0] * scaleX + canvasView.frameRect.left, shapeCoords[i][1] * scaleY + canvasView.frameRect.top);
            } else {
                shapePath.lineTo(shapeCoords[i][0] * scaleX + canvasView.frameRect.left, shapeCoords[i][1] * scaleY + canvasView.frameRect.top);
            }
        }
        //create new sticker
        StickerItem newSticker = new StickerItem(bitmap, getResources());
        newSticker.setRect(touchArea);
        // false marks this as a photo item. applyFrame re-places photo items cell by cell, and
        // onItemSelected answers them with the photo options dialog.
        newSticker.setSticker(false);
        newSticker.setPath(path);
        newSticker.setSelected(false);
        canvasView.addItem(newSticker);
        canvasView.placeItem(getBaseContext(), mappedRect, shapePath);
        // setSlotIndex receives the 0-based cell index, while onItemSelected turns a photo's slot
        // back into a 1-based cell by adding 1.
        canvasView.setSlotIndex(selectedCell - 1);
        // setItemOrder receives the value before the increment. itemCount starts at 1.
        canvasView.setItemOrder(itemCount++);
    }
    /**
     * Replaces a cell's photo with a newly decoded image. The given outline becomes a Region
     * clipped to its own bounds. When the point saved in touchItem lies inside it, the old item is
     * taken out of the canvas list, the new one is added and fitted to the same outline, and the
     * old item's ItemState is copied across. A tap outside the outline leaves the canvas
     * unchanged. touchItem comes from onItemSelected, so that method must run first.
     */
    void replaceStickerInRegion(String src, Path path, Object sticker) {
        float[][] coords = frameResources.getCenters(frameIndex);
        float x = coords[selectedCell - 1][0];
        float y = coords[selectedCell - 1][1];
        RectF touchArea = new RectF(x - 0, y - 0, x + 0, y + 0);
        Bitmap bitmap = ImageDecoder.decodeBitmap(FrameDetailActivity.this, screenSize.x, screenSize.y, true, null, src);
        RectF mappedRect = mapToCanvas(screenSize, touchArea);
        Region region = new Region();
        RectF r = new RectF();
        path.computeBounds(r, true);
        // Region.setPath needs a clip region. The outline's bounds, cut to ints, are used so the
        // region covers the whole path.
        region.setPath(path, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
        for (int i = 0; i < coords.length; i++) {
            if (region.contains((int) touchItem.getTouchX(), (int) touchItem.getTouchY())) {
                //recreate new sticker
                StickerItem newSticker = new StickerItem(bitmap, getResources());
                newSticker.setRect(touchArea);
                //get old sticker state
                ItemState state = ((StickerItem) sticker).getState();
                // When the item has no state of its own, the canvas is asked for the state it
                // keeps for that object. If both are null, the new item keeps its defaults.
                if (state == null) {
                    state = canvasView.getItemState(sticker);
                }
                //remove old sticker
                canvasView.getItems().remove(sticker);
                //add and set state for new sticker
                newSticker.setPath(src);
                newSticker.setSticker(false);
                newSticker.setSelected(false);
                // The old item is removed from the list above before this add, so the cell ends up
                // with one photo.
                canvasView.addItem(newSticker);
                canvasView.placeItem(getBaseContext(), mappedRect, path);
                if (state != null) {
                    // The state is applied after placeItem, so it is the last thing set on the new
                    // item.
                    newSticker.setState(state);
                }
                break;
            }
        }
    }
    /**
     * Hands the captured bitmap to SaveCollageTask, with this activity passed as both of the first
     * two arguments, and starts the task with execute().
     */
    private void saveCollage(Bitmap image) {
        SaveCollageTask saveTask = new SaveCollageTask(this, this, image);
        saveTask.execute();
    }
    /**
     * Connects the inline text field to TextWatcherListener for edits and FocusLostListener for
     * focus changes; onCreate calls it right after binding textInput.
     */
    private void setupTextWatchers() {
        textInput.addTextChangedListener(new TextWatcherListener(this));
        textInput.setOnFocusChangeListener(new FocusLostListener(this));
    }
    /**
     * Same as hideKeyboard, but always for the inline text field.
     */
    final void hideTextKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    /**
     * Rebuilds the border strip. Old icons are removed, then one inflated cell per
     * DrawableIds.resourceIds entry is added, each with its own BorderClickListener. The layout is
     * inflated with a null parent, so the root's layout_ attributes are dropped and the strip's
     * default layout params apply.
     */
    @SuppressLint("InflateParams") private void populateBorderTabs() {
        if (bottomFilterLayout != null) {
            bottomFilterLayout.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < DrawableIds.resourceIds.length; i++) {
            RelativeLayout frameLayout = (RelativeLayout) inflater.inflate(R.layout.d001525, null);
            // The view id is the icon's index, with one cell per entry in DrawableIds.resourceIds.
            frameLayout.setId(i);
            frameLayout.setOnClickListener(new BorderClickListener(this));
            ImageView image = (ImageView) frameLayout.findViewById(R.id.item_imageview2);
            image.setImageResource(DrawableIds.resourceIds[i]);
            bottomFilterLayout.addView(frameLayout);
        }
    }
    /**
     * Same pattern as populateBorderTabs, but for the texture strip in topFilterLayout, with one
     * TextureClickListener per TextureIds2 entry.
     */
    @SuppressLint("InflateParams") private void populateTextureTabs() {
        if (topFilterLayout != null) {
            topFilterLayout.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < TextureIds2.textureIds.length; i++) {
            RelativeLayout frameLayout = (RelativeLayout) inflater.inflate(R.layout.d001525,null);
            // The view id is the icon's index in TextureIds2.textureIds.
            frameLayout.setId(i);
            frameLayout.setOnClickListener(new TextureClickListener(this));
            ImageView image = (ImageView) frameLayout.findViewById(R.id.item_imageview2);
            image.setImageResource(TextureIds2.textureIds[i]);
            topFilterLayout.addView(frameLayout);
        }
    }
    /**
     * Takes the size from the resource display metrics, a separate source from the Display query
     * that fills screenSize.
     */
    final Point getDisplaySize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
    /**
     * Moves the existing photos into the cells of the given frame. The canvas list is copied and
     * cleared, then photo items get the new cells in list order, so the first photo goes to cell
     * 0. The loop stops at the first photo without a cell, so later photos are not put back.
     * Example: four photos and a three-cell frame keep the first three. Stickers and text are then
     * added back in their old order.
     */
    private void applyFrame(int frameIndex) {
        float[][] frames = frameResources.getCenters(frameIndex);
        float[][][] shapes = FrameLayoutData.getPaths(frameIndex);
        ArrayList<Object> stickers = new ArrayList<Object>();
        // The items are copied before clearItems so they survive the clear and can be added back.
        stickers.addAll(canvasView.getItems());
        canvasView.clearItems();
        int i2 = 0;
        for (Object obj : stickers) {
            if (obj instanceof StickerItem) {
                // Only photo items are re-placed, one per cell in list order. Stickers and text
                // go back after the loop.
                if (!(((StickerItem) obj).isSticker())) {
                    StickerItem sticker = (StickerItem) obj;
                    if (i2 >= shapes.length) {
                        break;
                    }
                    float x = frames[i2][0];
                    float y = frames[i2][1];
                    RectF touchArea = new RectF(x - 0, y - 0, x + 0, y + 0);
                    // Called before the outline loop, which reads the scaleX and scaleY this call
                    // sets.
                    RectF mappedRect = mapToCanvas(screenSize, touchArea);
                    boolean isStarted = true;
                    Path shapePath = new Path();
                    float[][] shapeCoords = shapes[i2];
                    for (int i = 0; i < shapeCoords.length; i++) {
                        if (isStarted) {
                            if(isStarted){
                                isStarted =false;
                            }else{
                                isStarted =true;
                            }
                            shapePath.moveTo(shapeCoords[i][0] * scaleX + canvasView.frameRect.left, shapeCoords[i][1] * scaleY + canvasView.frameRect.top);
                        } else {
                            shapePath.lineTo(shapeCoords[i][0] * scaleX + canvasView.frameRect.left, shapeCoords[i][1] * scaleY + canvasView.frameRect.top);
                        }
                    }
                    // The item keeps its bitmap; only its rect and selection change, and the
                    // canvas records the new slot.
                    sticker.setRect(mappedRect);
                    sticker.setSelected(false);
                    canvasView.addItem(sticker);
                    canvasView.placeItem(getBaseContext(), mappedRect, shapePath);
                    canvasView.setSlotIndex(i2);
                    canvasView.invalidate();
                    i2++;
                }
            }
        }
        // Stickers and text are put back as they were, above the photos.
        for (Object item : stickers) {
            if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker()) {
                canvasView.addItem(item);
            }
        }
    }
    /**
     * Masking with 0xFFFFFFFF leaves the int as it is, and %06X only pads, never cuts, so alpha
     * digits are kept when present. Example: 0xFFF31919 formats as "#FFF31919", and 0x00123456 as
     * "#123456".
     */
    private String toHexColor(int color) {
        return String.format("#%06X", (0xFFFFFFFF & color));
    }

    /**
     * Starts ImagePickerActivity. The chosen file comes back to onActivityResult under
     * REQ_LOAD_IMAGE as the "path" extra.
     */
    private void openImagePicker() {
        Intent intent = new Intent(FrameDetailActivity.this, ImagePickerActivity.class);
        startActivityForResult(intent, REQ_LOAD_IMAGE);
    }
    /**
     * Closes one panel per back press in a fixed order, from the text entry row through to the
     * frame panel, and leaves the screen only when none is shown. isShown is true only when the
     * view and all its ancestors are visible. Drawing mode is switched off on every press, even
     * when a panel stays open.
     */
    private void handleBack() {
        canvasView.setDrawMode(false);
        if (textEditLayout.isShown()) {
            textEditLayout.setVisibility(View.GONE);
        } else if (drawView.isShown()) {
            drawView.setVisibility(View.GONE);
        } else if (textureView.isShown()) {
            textureView.setVisibility(View.GONE);
        } else if (borderView.isShown()) {
            borderView.setVisibility(View.GONE);
        } else if (stickerView.isShown()) {
            stickerView.setVisibility(View.GONE);
        } else if (textToolsLayout.isShown()) {
            textToolsLayout.setVisibility(View.GONE);
        } else if (frameView.isShown()) {
            frameView.setVisibility(View.GONE);
        }  else {
            super.onBackPressed();
        }
    }
    /**
     * Draws the canvas view at its current size into a new ARGB_8888 bitmap. A zero-size view
     * makes createBitmap throw, and the save branch of onClick catches that.
     */
    private Bitmap captureCollage() {
        Bitmap image = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvasView.draw(canvas);
        return image;
    }

    /**
     * Builds a new full-screen text styling dialog on each call, binds all the text-tool fields to
     * its views and gives each tool button its listener, then forces the soft keyboard open. The
     * dialog is shown before the lookups; findViewById on a Dialog works once setContentView has
     * run.
     */
    private void showTextDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.d001927);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        RelativeLayout textDivRelative = (RelativeLayout) textDialog.findViewById(R.id.main_text_relative2);
        ViewGroup.LayoutParams params = textDivRelative.getLayoutParams();
        // The top area's height is written straight into its existing layout params as half of
        // AdUtil.screenHeight.
        params.height = AdUtil.screenHeight / 2;

        keyboardButton = (ImageView) textDialog.findViewById(R.id.main_text_img_kb);
        typefaceButton = (ImageView) textDialog.findViewById(R.id.main_text_img_typeface);
        colorButton = (ImageView) textDialog.findViewById(R.id.main_text_img_color);
        texturesButton = (ImageView) textDialog.findViewById(R.id.main_text_img_textures);
        alignButton = (ImageView) textDialog.findViewById(R.id.main_text_img_align);
        doneButton = (ImageView) textDialog.findViewById(R.id.main_text_img_done);
        textEditor = (TextEditView) textDialog.findViewById(R.id.main_text_edittext);
        fontGrid = (GridView) textDialog.findViewById(R.id.main_text_gridView);
        colorGrid = (GridView) textDialog.findViewById(R.id.main_text_gv_colors);
        colorGrid2 = (GridView) textDialog.findViewById(R.id.main_text_colors2);
        colorsLayout = (LinearLayout) textDialog.findViewById(R.id.linearColors1);
        textAlphaSeekBar = (SeekBar) textDialog.findViewById(R.id.main_text_seekbar);
        textEditor.setGravity(Gravity.CENTER);
        textAlphaSeekBar.setOnSeekBarChangeListener(new TextAlphaSeekBarListener(this));
        doneButton.setOnClickListener(new AddTextClickListener(this));
        texturesButton.setOnClickListener(new ShowTexturesClickListener(this));
        alignButton.setOnClickListener(new CycleAlignmentClickListener(this));
        colorButton.setOnClickListener(new ShowColorsClickListener(this));
        typefaceButton.setOnClickListener(new ShowFontsClickListener(this));
        keyboardButton.setOnClickListener(new ShowKeyboardClickListener(this));
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Builds a new full-screen sticker dialog. The ad slot loads only when a network is available
     * and is otherwise collapsed to zero height. The grid starts with ToolType.defaultStickers,
     * and each category tab gets its own listener. Any exception while setting up the ad is
     * swallowed, so the sticker grid is still set up.
     */
    private void showStickerDialog() {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.d001246);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        try {
            //AD BUILD
            if (AdUtil.isNetworkAvailable(getApplicationContext())) {
                bottomAdView = (NativeExpressAdView) stickerDialog.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                bottomAdView.loadAd(adRequest);
            } else {
                bottomAdView = (NativeExpressAdView) stickerDialog.findViewById(R.id.adView);
                ViewGroup.LayoutParams params1 = bottomAdView.getLayoutParams();
                params1.height = 0;
            }
            //AD BUILD
        } catch (Exception e1) {
        }
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
        // The activity is passed as the adapter's callback; onStickerSelected is one of the
        // callbacks it implements.
        stickerAdapter = new StickerAdapter2(FrameDetailActivity.this, R.layout.d001527, ToolType.defaultStickers, this);
        stickerGrid.setAdapter(stickerAdapter);

        emojiImage = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_emoji);
        snapImage = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_snap);
        loveImage = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_love);
        emoticonImage =(ImageView) stickerDialog.findViewById(R.id.imgview_sticker_emoticon);
        foodImage =(ImageView) stickerDialog.findViewById(R.id.imgview_sticker_food);
        flowerImage =(ImageView) stickerDialog.findViewById(R.id.imgview_sticker_flower);
        bodyImage =(ImageView) stickerDialog.findViewById(R.id.imgview_sticker_body);
        comicImage =(ImageView) stickerDialog.findViewById(R.id.imgview_sticker_comic);
        vectorImage =(ImageView) stickerDialog.findViewById(R.id.imgview_sticker_vector);
        extraImage =(ImageView) stickerDialog.findViewById(R.id.imgview_sticker_extra);

        emojiImage.setOnClickListener(new SelectModeOneClickListener(this));
        snapImage.setOnClickListener(new SelectModeTwoClickListener(this));
        loveImage.setOnClickListener(new SelectModeThreeClickListener(this));
        emoticonImage.setOnClickListener(new EmoticonTabClickListener(this));
        foodImage.setOnClickListener(new FoodTabClickListener(this));
        flowerImage.setOnClickListener(new FlowerTabClickListener(this));
        bodyImage.setOnClickListener(new BodyTabClickListener(this));
        comicImage.setOnClickListener(new ComicTabClickListener(this));
        vectorImage.setOnClickListener(new NinthOptionClickListener(this));
        extraImage.setOnClickListener(new TenthOptionClickListener(this));

        stickerDialog.show();
    }

    //ADS
    final void showInterstitial() {
        // Shows the interstitial when one is loaded, and otherwise starts a load so that a later
        // call can show it.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }
    /**
     * Requests an ad only when none is loaded. interstitialAd is used without a null check, so
     * onCreate must have created it first.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }
    //ADS

    protected Bitmap buildMaskBitmap(int res) {
        // Builds a texture bitmap in the shape of the canvas image. The drawable res is stretched
        // over the size of canvasView.getImage(), then every pixel where that image is exactly 0
        // is cleared, so the texture shows only where the image has pixels. res must name a bitmap
        // drawable, or the cast fails. Example: a 400x600 image gives 240000 pixels compared one
        // by one.
        Bitmap tmp = canvasView.getImage();
        int width = tmp.getWidth();
        Rect bitmapRect = new Rect(0, 0, width, tmp.getHeight());
        BitmapDrawable draw = (BitmapDrawable) getResources().getDrawable(res);
        Bitmap b = Bitmap.createBitmap(bitmapRect.width(), bitmapRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        draw.setBounds(bitmapRect);
        draw.draw(canvas);
        int size = bitmapRect.width() * bitmapRect.height();
        int[] backgroundPixels = new int[size];
        int[] maskPixels = new int[size];
        tmp.getPixels(backgroundPixels, 0, bitmapRect.width(), 0, 0, bitmapRect.width(), bitmapRect.height());
        b.getPixels(maskPixels, 0, bitmapRect.width(), 0, 0, bitmapRect.width(), bitmapRect.height());
        // Only pixels whose whole ARGB value is 0 are cleared; a transparent pixel with any colour
        // bits set keeps the texture.
        for (int i = 0; i < size; ++i) {
            if ((backgroundPixels[i]) == 0)
                maskPixels[i] = 0;
        }
        b.setPixels(maskPixels, 0, bitmapRect.width(), 0, 0, bitmapRect.width(), bitmapRect.height());
        return b;
    }
    /**
     * Returns a new bitmap with a black halo behind the image. The image's alpha is extracted
     * through a SOLID blur of MASK_BLUR_RADIUS, which keeps the shape solid inside and blurs only
     * outside its edge; it is drawn in black at the offset extractAlpha reports, and the image is
     * painted over it at the origin.
     */
    public Bitmap blurMaskOf(Bitmap image) {
        Bitmap alpha = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(alpha);
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(MASK_BLUR_RADIUS, BlurMaskFilter.Blur.SOLID));
        int[] offset = new int[2];
        // The offset is where the blurred alpha must be drawn to line up with the image; it is
        // usually negative, because the blur spreads past the original edges.
        Bitmap img = image.extractAlpha(paint, offset);
        Paint p2 = new Paint();
        p2.setColor(Color.BLACK);
        c.drawBitmap(img, offset[0], offset[1], p2);
        // Recycled right after drawing, since nothing else holds the extracted alpha bitmap.
        img.recycle();
        c.drawBitmap(image, 0, 0, null);

        return alpha;
    }
    /**
     * Radius in pixels of the outer blur that blurMaskOf adds.
     */
    private static final float MASK_BLUR_RADIUS = 15.0f;

    //maps a rect from frame image coordinates to screen coordinates and stores the scale factors
    public RectF mapToCanvas(Point screenSize, RectF region) {
        RectF touchArea = new RectF();
        Bitmap canvasBg = canvasView.getImage();
        float xScale = screenSize.x;
        float yScale = screenSize.y;
        // Read from the canvas image at call time, so the scale follows whatever image the canvas
        // holds when the call is made.
        int height = canvasBg.getHeight() / 1;
        int width = canvasBg.getWidth() / 1;
        // Scale is the screen size, minus an equal inset on both sides, divided by the background
        // bitmap size, with the numerator truncated to int first. Example: screen width 1080,
        // frameRect.left 40 and bitmap width 500 give (1080 - 80) / 500 = 2.0. A zero-width
        // bitmap gives Infinity.
        scaleX = ((int) (xScale - 2.0f * canvasView.frameRect.left)) * 1.0f / width;
        scaleY = ((int) (yScale - 2.0f * canvasView.frameRect.top)) * 1.0f / height;
        // Example: with scale 2.0 on both axes and frameRect at (40, 60), the rect (100, 50, 100,
        // 50) maps to (240, 160, 240, 160).
        touchArea.set(region.left * scaleX + canvasView.frameRect.left, region.top * scaleY + canvasView.frameRect.top, region.right * scaleX + canvasView.frameRect.left, region.bottom * scaleY + canvasView.frameRect.top);
        return touchArea;
    }

    //COLOR PICKER
    public void openColorPicker() {
        // Seeds the picker with the stored drawing colour ("color_1") or text colour ("color_2")
        // according to useSecondColor, falling back to 0xFFF31919 when nothing is saved.
        // ColorPrefPickerListener receives the same preferences object.
        SharedPreferences defaultValue = PreferenceManager.getDefaultSharedPreferences(FrameDetailActivity.this);
        int defaultColor;
        if (useSecondColor ) {
            defaultColor = defaultValue.getInt("color_2", 0xFFF31919);
        } else {
            defaultColor = defaultValue.getInt("color_1", 0xFFF31919);
        }
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, defaultColor, true, new ColorPrefPickerListener(this, defaultValue));
        colorPickerDialog.show();
    }

    /**
     * The second argument becomes selectedCell, the 1-based cell that loadPicture and
     * replaceStickerInRegion read; the first is not used. The text and draw panels are closed and
     * drawing mode is switched off before the picker starts.
     */
    @Override public void onSizeChanged(int i, int i1) {
        selectedCell = i1;
        textEditLayout.setVisibility(View.GONE);
        drawView.setVisibility(View.GONE);
        canvasView.setDrawMode(false);

        openImagePicker();
    }

    /**
     * The object's toString() has to be an asset path, like the entries of fontPaths;
     * createFromAsset throws when the asset is missing. textEditor must already be bound by
     * showTextDialog.
     */
    @Override public void onFontSelected(Object obj) {
        Typeface font = Typeface.createFromAsset(getAssets(), obj.toString());
        textEditor.setTypeface(font);
    }

    /**
     * Routes a tap on a canvas item. A photo item is saved as selectedItem, its slot plus 1
     * becomes selectedCell, the tap data is kept in touchItem for replaceStickerInRegion, and a
     * dialog offers edit, flip, replace or cancel. Any other item, stickers and text alike, gets a
     * yes/no dialog whose yes button goes to DeleteConfirmListener. A null item does nothing, and
     * the third argument is not used.
     */
    @Override public void onItemSelected(Object stickerItem, EditorItem touchItem, int i2) {
        if (stickerItem != null) {
            if (stickerItem instanceof StickerItem && !((StickerItem) stickerItem).isSticker()) {

                final StickerItem sticker = (StickerItem) stickerItem;
                this.selectedItem = sticker;
                this.selectedCell = sticker.slot + 1;
                this.touchItem = touchItem;
                //show options for the selected photo
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.d001126);
                // Not cancelable, so neither the back key nor an outside touch closes it; only the
                // button listeners do.
                dialog.setCancelable(false);
                dialog.show();

                LinearLayout editPictureBtn = (LinearLayout) dialog.findViewById(R.id.double_filter);
                LinearLayout replacePictureBtn = (LinearLayout) dialog.findViewById(R.id.double_replace_image);
                LinearLayout dismissBtn = (LinearLayout) dialog.findViewById(R.id.double_btn_cancel);
                LinearLayout flipBtn = (LinearLayout) dialog.findViewById(R.id.double_flip_image);

                dismissBtn.setOnClickListener(new CancelDialogListener(this, dialog)); //dismiss dialog

                flipBtn.setOnClickListener(new FlipAndSaveClickListener2(this, dialog, stickerItem));
                editPictureBtn.setOnClickListener(new OpenEditorListener(this, dialog, stickerItem));
                replacePictureBtn.setOnClickListener(new ReplacePhotoListener(this, dialog));

            } else {
                //ask for confirmation on any other item
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.d001294);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // An outside touch does not close it, but the back key still does, because
                // setCancelable keeps its default of true.
                dialog.setCanceledOnTouchOutside(false);

                Button yesBtn = (Button) dialog.findViewById(R.id.dialogYes);
                Button noBtn = (Button) dialog.findViewById(R.id.dialogNo);

                yesBtn.setOnClickListener(new DeleteConfirmListener(this, stickerItem, dialog));
                noBtn.setOnClickListener(new DialogDismissListener(this, dialog));

                dialog.show();
            }
        }
    }

    /**
     * Encodes the bitmap as a PNG at quality 100 into memory first, then writes it in one call,
     * with try-with-resources closing the stream even when the write fails. Returns false when any
     * IOException occurs, FileNotFoundException included.
     */
    public boolean saveBitmapToGallery(String str, int quality, Bitmap bitmap) {
        boolean result = true;
        // Output goes to DCIM/<app name>/<AppConstants.fileName>.png, in place of any file of
        // that name.
        String dirPath = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources()
                .getString(R.string.app_name) + "/";
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            File f = new File(dirPath, AppConstants.fileName + ".png");
            scanIntent.setData(Uri.fromFile(f));
            // createNewFile returns false for an existing file without throwing; FileOutputStream
            // then truncates that file.
            f.createNewFile();
            try (FileOutputStream fOut = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                fOut.write(bytes.toByteArray());
            }
            // Reached only after a successful write, since any IOException jumps to the catch
            // blocks first; the broadcast asks the media scanner to index the file.
            sendBroadcast(scanIntent);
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
     * Same masking as buildMaskBitmap, but with a solid colour fill: the result is the colour
     * where the canvas image has a non-zero pixel and fully transparent elsewhere. Example: colour
     * 0xFF0000FF over an image whose corners are 0 gives a blue shape with clear corners.
     */
    protected Bitmap buildColorMask(int colour) {
        Bitmap tmp = canvasView.getImage();
        int width = tmp.getWidth();
        Rect bitmapRect = new Rect(0, 0, width, tmp.getHeight());
        Bitmap b = Bitmap.createBitmap(bitmapRect.width(), bitmapRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(colour);
        int size = bitmapRect.width() * bitmapRect.height();
        int[] backgroundPixels = new int[size];
        int[] maskPixels = new int[size];
        tmp.getPixels(backgroundPixels, 0, bitmapRect.width(), 0, 0, bitmapRect.width(), bitmapRect.height());
        b.getPixels(maskPixels, 0, bitmapRect.width(), 0, 0, bitmapRect.width(), bitmapRect.height());
        for (int i = 0; i < size; ++i) {
            if ((backgroundPixels[i]) == 0)
                maskPixels[i] = 0;
        }
        b.setPixels(maskPixels, 0, bitmapRect.width(), 0, 0, bitmapRect.width(), bitmapRect.height());
        return b;
    }


    //METHOD FOR ADD STICKER
    public void addTextSticker() {
        // Turns the inline text into a TextSticker near the screen center, using the stored text
        // colour ("color_2"); an empty field only shows a toast. The item is added before
        // placeItem gives it a placement rect.
        canvasView.setDrawMode(false);
        String text = textInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            int centerX = screenSize.x / 2;
            int centerY = screenSize.y / 2;
            Resources resources = getResources();
            SharedPreferences defaultValue = PreferenceManager.getDefaultSharedPreferences(FrameDetailActivity.this);
            int color = defaultValue.getInt("color_2", 0xFFF31919);

            // Example: density 3.0 gives fontSize 105, so on a 1080x1920 screen the placement rect
            // runs from (330, 910) to (640, 960).
            int fontSize = (int) (35.0f * density);
            textSticker = new TextSticker(text, fontPath, fontSize,
                    color, toHexColor(color), resources, getBaseContext());
            textSticker.setSelected(true);
            textSticker.setEditable(true);
            canvasView.addItem(textSticker);
            canvasView.placeItem(this, new RectF(centerX - fontSize * 2, centerY - 50, centerX + 100, centerY), null);
            canvasView.invalidate();
        }
    }
    //METHOD FOR ADD STICKER

    //METHOD ON TAP CLICKED
    @Override public void onStickerSelected(int i) {
        // i is a drawable resource id. With useSingleTexture set, it only goes to
        // setStickerResource. Otherwise the drawable is decoded into a new sticker item, placed
        // using the canvas image size, and the sticker dialog is closed. In that branch
        // stickerDialog is used without a null check, so showStickerDialog must have run.
        if (useSingleTexture) {
            canvasView.setStickerResource(i);
        } else {
            Resources resources = getResources();
            StickerItem stickerItem = new StickerItem(BitmapFactory.decodeResource(resources, i), resources);
            canvasView.addItem(stickerItem);
            stickerItem.setEditable(false);
            stickerItem.setSticker(true);
            int[] size = {canvasView.getImage().getWidth(), canvasView.getImage().getHeight()};
            canvasView.placeSticker(this, true, size);
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }

        canvasView.invalidate();


    }
    /**
     * Switches frames only when i differs from the current frame: the frame bitmap is reloaded,
     * the texture mask is rebuilt from textureId, and the photos are moved into the new cells.
     * setFrame runs before the mask and the re-layout, which both size themselves from
     * canvasView.getImage().
     */
    @Override public void onFrameSelected(int i) {
        if (frameIndex != i) {
            frameIndex = i;
            canvasView.setFrame(loadBitmap(frameIndex, true), frameIndex);

            // The same textureId is reused, so the texture choice made in onCreate carries over to
            // the new frame.
            canvasView.setTexture(blurMaskOf(buildMaskBitmap(textureId)));

            applyFrame(frameIndex);

            canvasView.invalidate();
        }
        // The frame panel closes even when the current frame is picked again.
        frameView.setVisibility(View.GONE);
    }
    //METHOD ON TAP CLICKED

    //METHOD ON COLOR PICK
    @Override public void onTextColorSelected(int color) {
        // A swatch equal to the colour parsed from "#123123" opens a free colour picker instead of
        // being applied; any other colour goes straight to the editor text.
        if (Color.parseColor("#123123") == color) {
            new AmbilWarnaDialog(this, 0xFFFF0000, true, new TextColorPickerListener(this)).show();
        } else {
            textEditor.setTextColor(color);
        }
    }
    @Override public void onTextBackgroundChanged(int color) {
        // The opacity bar is reset to 255 first, as its listener repaints the background; the
        // colour set below is the one that stays.
        textAlphaSeekBar.setProgress(255);
        // The swatch equal to "#f2f1f0" opens a free picker for the background, the one equal to
        // "#123123" clears it to transparent 0, and any other colour is applied and kept in
        // backgroundColor.
        if (Color.parseColor("#f2f1f0") == color) {
            new AmbilWarnaDialog(this, 0xFFFF0000, true, new BackgroundColorPickerListener(this)).show();

        } else if (Color.parseColor("#123123") == color) {
            backgroundColor = 0;
            textEditor.setBackgroundColor(0);
        } else {
            backgroundColor = color;
            textEditor.setBackgroundColor(color);
        }
    }
    //METHOD ON COLOR PICK

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are first split by resultCode: anything other than RESULT_OK sets this
        // activity's own result to RESULT_CANCELED, and nothing is loaded. With RESULT_OK, a
        // picked photo path goes to LoadPictureTask2, a camera save path to LoadImageTask2 and a
        // frame path to LoadFrameTask2, each read from its own extra key.
        boolean result = true;
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQ_LOAD_IMAGE:
                        if (resultCode == RESULT_OK && intent != null) {
                            String path = intent.getStringExtra("path");
                            if (path != null) {
                                new LoadPictureTask2(this).execute(intent.getStringExtra("path"));
                            }
                        }

                        break;
                    case REQ_CAMERA_IMAGE:
                        // A null intent or missing extras ends in this catch, which only logs the
                        // exception.
                        try {
                            String mCurrentPhotoPath = intent.getExtras().getString("savepath");
                            if (mCurrentPhotoPath != null) {
                                new LoadImageTask2(this, mCurrentPhotoPath).execute(mCurrentPhotoPath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case REQ_EDITOR:
                        if (intent != null) {
                            Bundle bundle = intent.getExtras();
                            if (bundle != null) {
                                result = bundle.getBoolean("bitmapchanged");
                            }
                        }
                        break;
                    case REQ_FRAME:
                        if (resultCode == RESULT_OK && intent != null) {
                            String path = intent.getStringExtra("path");
                            if (path != null) {
                                new LoadFrameTask2(this, path).execute(path);
                            }
                        }
                        break;
                }
                break;
            default:
                setResult(RESULT_CANCELED);
                break;
        }

    }


    /**
     * The back key goes through handleBack, which closes the first open panel before finishing.
     */
    @Override
    public void onBackPressed() {
        handleBack();

    }

    /**
     * One click handler for the toolbar, panel and header buttons, matched by view id. Each tool
     * button toggles its panel: an open panel closes, and otherwise the other panels are hidden
     * first. Drawing mode is turned on only by the draw button and the draw-tool buttons; most
     * other tools turn it off.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_draw) {
            if (drawView.isShown()) {
                canvasView.setDrawMode(false);
                drawView.setVisibility(View.GONE);
            } else {
                canvasView.setDrawMode(true);
                textEditLayout.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                borderView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                textToolsLayout.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
                drawView.setVisibility(View.VISIBLE);
                drawView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
            }
        }
        else if (v.getId() == R.id.main_sticker) {
            canvasView.setDrawMode(false);
            if (stickerView.getVisibility() == View.VISIBLE) {
                stickerView.setVisibility(View.GONE);
            } else {
                textEditLayout.setVisibility(View.GONE);
                textToolsLayout.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                borderView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
                showStickerDialog();
            }
        }
        else if (v.getId() == R.id.imageview_stickers) {
            stickerView.setVisibility(View.GONE);
        }

        else if (v.getId() == R.id.main_frame) {
            canvasView.setDrawMode(false);
            if (frameView.getVisibility() == View.VISIBLE) {
                frameView.setVisibility(View.GONE);
            } else {
                textEditLayout.setVisibility(View.GONE);
                textToolsLayout.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                borderView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                frameView.setVisibility(View.VISIBLE);
                frameView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
            }
        }

        else if (v.getId() == R.id.main_texture) {
            canvasView.setDrawMode(false);
            if (textureView.getVisibility() == View.VISIBLE) {
                textureView.setVisibility(View.GONE);
            } else {
                textureView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
                textEditLayout.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                textToolsLayout.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
                borderView.setVisibility(View.GONE);
                textureView.setVisibility(View.VISIBLE);
                drawView.setVisibility(View.GONE);
            }
        }


        else if (v.getId() == R.id.main_border) {
            canvasView.setDrawMode(false);
            if (borderView.getVisibility() == View.VISIBLE) {
                borderView.setVisibility(View.GONE);
            } else {
                borderView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
                textEditLayout.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                textToolsLayout.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                borderView.setVisibility(View.VISIBLE);
                drawView.setVisibility(View.GONE);
            }
        }
        else if(v.getId() ==R.id.imageview_done){
            textureView.setVisibility(View.GONE);
        }else if(v.getId() ==R.id.imageview_done123){
            borderView.setVisibility(View.GONE);
        }
        else if (v.getId() == R.id.main_text) {
            canvasView.setDrawMode(false);

            if (textEditLayout.getVisibility() == View.VISIBLE) {
                textEditLayout.setVisibility(View.GONE);
            } else {
                textToolsLayout.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                borderView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                showTextDialog();
            }
        }

        //DRAW
        else if (v.getId() == R.id._draw_hand5) {
            canvasView.setDrawMode(true);
            // Undo and redo switch drawing mode on before acting on the drawing history.
            this.canvasView.undoDrawing();
        } else if (v.getId() == R.id._draw_hand6) {
            canvasView.setDrawMode(true);
            this.canvasView.redoDrawing();
        } else if (v.getId() == R.id._draw_hand7) {
            canvasView.setDrawMode(false);
            if (drawView.isShown()) {
                drawView.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id._draw_hand3) {
            canvasView.setDrawMode(true);
            // The size bar toggles between VISIBLE and INVISIBLE rather than GONE, so the draw
            // panel keeps its layout space.
            if (drawSeekBar.isShown()) {
                drawSeekBar.setVisibility(View.INVISIBLE);
            } else {
                drawSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id._draw_hand4) {
            canvasView.setDrawMode(true);
            // false makes openColorPicker seed from "color_1", the key onCreate uses for the
            // drawing colour.
            useSecondColor = false;
            openColorPicker();
        }
        //DRAW
        else if (v.getId() == R.id.imgview_Done1) {
            // The text is added, the entry row becomes INVISIBLE with an exit animation, and the
            // text tools row appears; this also happens when addTextSticker only showed the
            // empty-text toast.
            addTextSticker();
            textEditLayout.setVisibility(View.INVISIBLE);
            textEditLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_3));
            textToolsLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.imgview_Color1) {
            canvasView.setDrawMode(false);
            // true selects "color_2", the key addTextSticker reads for new text.
            useSecondColor = true;
            openColorPicker();
        } else if(v.getId() ==R.id.main_text_done){
            textToolsLayout.setVisibility(View.GONE);
        }
        //HEADER
        else if (v.getId() == R.id.main_save) {
            try {
                // itemCount starts at 1 and grows once per loadPicture. Example: after two photos
                // it is 3, so saving goes ahead while getItemCount() returns 2 or less; with no
                // photos it is 1, so the warning toast shows unless getItemCount() returns 0. Any
                // exception in this branch is swallowed without a message.
                if (itemCount > canvasView.getItemCount()) {
                    if (captureCollage() != null) {
                        saveCollage(captureCollage());
                    } else {
                        Toast.makeText(FrameDetailActivity.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(FrameDetailActivity.this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        }
        //HEADER
    }

    /**
     * Has the View-argument signature that layout onClick attributes call, and shares handleBack
     * with the back key.
     */
    public void onClickBack(View v) {
        handleBack();
    }

    /**
     * Sets up in a fixed order: ads, folders, frame extras, canvas listeners and draw colour, tool
     * strips, screen size, frame bitmap, text field, then canvas setup, texture and border.
     * screenSize is read before canvasView.setup receives it, and the texture mask is built only
     * after setup.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d001254);

        //top ad build
        try {
            if (AdUtil.isNetworkAvailable(getApplicationContext())) {
                topAdView = (NativeExpressAdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                topAdView.loadAd(adRequest);
            } else {
                topAdView = (NativeExpressAdView) findViewById(R.id.adView);
                ViewGroup.LayoutParams params = topAdView.getLayoutParams();
                params.height = 0;
            }
        } catch (Exception e) {
        }
        //top ad build

        //ad interstial
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialCloseListener(this));
        // The first ad load starts here, so showInterstitial can find a loaded ad later.
        loadInterstitial();
        //ad interstial
        backgroundColor = 0;
        AppPaths.editorOpen = true;
        this.context = FrameDetailActivity.this;
        this.frameResources = new FrameLayoutData();

        // The output and temp folders are created when they are missing.
        outputFolder = new File(AppPaths.mainFolder);
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }
        File folder = new File(AppPaths.tempDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        frameView = findViewById(R.id.main_include_frame);

        final int frameType;
        final int frame;
        // frameIndex stays 0 unless the intent has a "frame" extra; "type" is read only in that
        // case, and getInt returns 0 when it is absent.
        this.frameIndex = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("frame")) {
            frameType = extras.getInt("type");
            frame = extras.getInt("frame");
            this.frameType = frameType;
            this.frameIndex = frame;
        }
        this.canvasView = (CollageCanvasView) findViewById(R.id.main_stickpath);
        this.canvasView.setOnTapListener(this);
        this.canvasView.setOnItemTapListener(this);
        SharedPreferences defaultValue = PreferenceManager.getDefaultSharedPreferences(FrameDetailActivity.this);
        int color1 = defaultValue.getInt("color_1", 0xFFF31919);
        canvasView.setDrawColor(color1);
        // The brush colour above comes from "color_1", the same key openColorPicker reads when
        // useSecondColor is false.
        drawSeekBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
        drawSeekBar.setMax(50);
        drawSeekBar.setProgress(10);
        drawSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
        this.textureView = findViewById(R.id.main_include_texture);
        this.borderView = findViewById(R.id.main_include_border);
        this.stickerView = findViewById(R.id.main_include_sticker);
        this.textToolsLayout = (LinearLayout) findViewById(R.id.main_include_text2);

        this.topFilterLayout = (LinearLayout) findViewById(R.id.linear_filter);
        this.bottomFilterLayout = (LinearLayout) findViewById(R.id.linear_filter123);


        // Both icon strips are filled once here, and their panels start hidden.
        populateTextureTabs();
        populateBorderTabs();
        this.textureView.setVisibility(View.GONE);
        this.borderView.setVisibility(View.GONE);
        this.drawView = findViewById(R.id.linear_draw_hand2);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Must be read before loadPicture, mapToCanvas or canvasView.setup use it.
        screenSize = readDisplaySize(windowManager.getDefaultDisplay());
        Bitmap defaultBitmap = loadBitmap(R.drawable.image_button_plus, false);
        // frameIndex is handed to loadBitmap as a drawable id, so the value 0 skips loading a
        // frame bitmap.
        if (frameIndex != 0) {
            this.frameImage = loadBitmap(frameIndex, true);
            this.canvasView.setFrameBitmap(this.frameImage);
            this.canvasView.invalidate();
        }
        textInput = (EditText) findViewById(R.id.mainEditText1);
        setupTextWatchers();

        collageItems.clear();
        this.textEditLayout = (LinearLayout) findViewById(R.id.linear_edittext);
        this.textEditLayout.setVisibility(View.INVISIBLE);

        // Receives the frame key, the unscaled plus-icon placeholder and the screen size read
        // above.
        this.canvasView.setup(frameIndex, defaultBitmap, screenSize);
        density = getResources().getDisplayMetrics().density;

        int randomTextureId;
        // The texture is picked at random from the texture icons, except that image_text_4 is
        // replaced by image_texture_1. The result is stored in textureId so onFrameSelected can
        // build the same texture again for a new frame.
        final int textureId = this.pickRandom(TextureIds2.textureIds);

        if (textureId == R.drawable.image_text_4) {
            randomTextureId = R.drawable.image_texture_1;
            this.textureId = randomTextureId;
        } else {
            randomTextureId = textureId;
            this.textureId = randomTextureId;
        }
        this.canvasView.setTexture(blurMaskOf(buildMaskBitmap(this.textureId)));
        canvasView.invalidate();
        // The border starts as the dummy_texture drawable.
        this.canvasView.setBorder(BitmapFactory.decodeResource(this.getResources(), R.drawable.dummy_texture));
                    canvasView.invalidate();

        // The frame strip is filled last and gets frameType as read from the intent, 0 when
        // absent.
        FrameSwatchBuilder.populateFrameSwatches(this, (LinearLayout) findViewById(R.id.linear_frame), this, this.frameType);
    }


    /**
     * Deletes the temp folder under dcim named by AppConfig.folderName and ignores any failure,
     * then destroys whichever ad views were created, all before the superclass call.
     */
    @Override protected void onDestroy() {
        try {
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        } catch (Exception e) {

        }
        //AD DESTROY
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        //AD DESTROY

        super.onDestroy();
    }

    /**
     * Ads are paused before the superclass call, and onResume resumes them after its own
     * superclass call.
     */
    @Override public void onPause() {
        //AD PAUSE
        if (topAdView != null) {
            topAdView.pause();
        }

        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        //AD PAUSE
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        //AD RESUME
        if (topAdView != null) {
            topAdView.resume();
        }
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
        //AD RESUME
    }
}
