/*
 * Runs the collage editor: the user picks a frame whose slot centres and outline points come from
 * FrameLayoutData, and fills the slots with photos drawn on a CollageCanvasView. A chosen photo
 * path comes back through onActivityResult to a task, and ends in addImageSticker or
 * clipImageToPath. Those decode the image, map template coordinates to view coordinates with
 * mapRect, build the slot's clip Path and hand both to the view. Panels for frame, texture,
 * border, stickers, text and drawing are toggled from onClick, and saving renders the view into a
 * bitmap for an async task. mapRect stores scaleX and scaleY for the path code that follows it,
 * and selectedIndex holds the 1-based slot being edited.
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
import java.util.Random;

/**
 * The activity registers itself with stickerView as both tap listener and item-tap listener, and
 * passes itself to the sticker adapter and frame swatch builder, so the callback methods below run
 * on those UI events.
 */
public class EditorActivity extends Activity implements View.OnClickListener, ItemSelectListener, SizeChangeListener, ItemCallback {
    Context activityContext;
    private Dialog stickerDialog;

    private View frameLayout;
    private View textureLayout;
    private View borderLayout;
    private LinearLayout textLayoutInclude;
    private View stickerLayout;
    private View drawLayout;

    private LinearLayout filterContainer;
    private LinearLayout filterContainer2;

    /**
     * Holds a drawable resource id: it is decoded as the frame bitmap by loadScaledBitmap and also
     * used as the key for FrameLayoutData centres and paths. It stays 0 when the launching intent
     * has no "frame" extra, and then no frame bitmap is loaded in onCreate.
     */
    private int frameIndex;
    private float density;
    private Point screenSize;

    private FrameLayoutData shapeTemplate;
    /**
     * Static, so it outlives the activity instance; onCreate points it at AppPaths.mainFolder and
     * creates that directory if needed.
     */
    private static File outputDir;

    /**
     * Both scale factors are overwritten by every mapRect call, and the slot path loops read them
     * right after such a call.
     */
    private float scaleY;
    private float scaleX;

    CollageCanvasView stickerView;
    private EditText textInput;
    private LinearLayout editTextLayout;

    private int frameType;
    private int textureResId;
    StickerAdapter2 stickerAdapter;
    private NativeExpressAdView topAdView;
    private NativeExpressAdView bottomAdView;
    ProgressDialogHelper cachedHelper;

    private TextSticker textSticker;
    StickerItem selectedSticker;
    private SeekBar drawSizeBar;
    Bitmap overlayBitmap;

    /**
     * Chooses which preference key openColorPicker reads: true for "color_2" (text), false for
     * "color_1" (brush).
     */
    boolean useSecondColor;
    boolean saveSucceeded;

    private String fontPath;
    String currentPath;
    /**
     * 1-based slot number; code that indexes the template arrays subtracts 1, so a value of 0
     * would index -1 and throw.
     */
    private int selectedIndex;

    private Bitmap frameBitmap;

    /**
     * Set by onItemSelected from the tapped item; clipImageToPath reads its touch point to test it
     * against the clip region.
     */
    private EditorItem touchTracker;
    private InterstitialAd interstitialAd;

    private ImageView extraButton;
    private ImageView vectorButton;
    private ImageView comicButton;
    private ImageView bodyButton;
    private ImageView flowerButton;
    private ImageView foodButton;
    private ImageView emoticonButton;
    private ImageView loveButton;
    private ImageView snapButton;
    private ImageView emojiButton;

    Dialog textDialog;
    TextEditView textEditor;
    LinearLayout colorsLayout;
    ImageView texturesButton;
    ImageView textDoneButton;
    ImageView alignButton;
    GridView fontGrid;
    ImageView colorButton;
    ImageView kbButton;
    private SeekBar textAlphaSeekBar;
    GridView colorGrid;
    GridView colorGrid2;
    ImageView typefaceButton;
    ColorAdapter colorAdapter;
    FontAdapter fontAdapter;
    TextBackgroundAdapter textureAdapter;

    /**
     * Mirrors the background colour last applied to the text editor, with 0 meaning transparent.
     */
    int textBgColor;
    private GridView stickerGrid;
    int brushSize;
    int alignMode = 1;
    boolean firstLaunch = true;
    boolean isStickerMode = false;
    private ArrayList<Object> stickerList = new ArrayList<>();
    private String[] sampleTexts = {"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd"};
    /**
     * Asset paths for the text fonts; the mixed .ttf, .TTF and .otf endings must match the asset
     * file names exactly, because asset lookups are case-sensitive.
     */
    String[] fontPaths = {"fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF", "fonts/fontstar4.ttf",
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
     * Starts at 1 and grows by one for each photo added through addImageSticker; the save button
     * compares it with stickerView.getItemCount().
     */
    private int stickerCounter = 1;

    /**
     * Makes a new Random for each call and returns one element. An empty array makes nextInt(0)
     * throw IllegalArgumentException.
     */
    public static int pickRandom(int[] resources) {
        Random random = new Random();
        return resources[random.nextInt(resources.length)];
    }

    /**
     * Decodes as RGB_565, which has no alpha channel, with dithering on. When scaled is true the
     * decoder applies density scaling to the resource; the plus button image is decoded with
     * false, at its stored pixel size.
     */
    private Bitmap loadScaledBitmap(int resourceId, boolean scaled) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inScaled = scaled;
        return BitmapFactory.decodeResource(getResources(), resourceId, options);
    }

    /**
     * Ubhais negates y, mirroring top to bottom, and Aaadis negates x, mirroring left to right.
     * Any other direction returns the same instance unchanged. Otherwise a new filtered bitmap of
     * the same size is made.
     */
    public static Bitmap flipBitmap(Bitmap source, FlipDirection direction) {
        Matrix matrix = new Matrix();
        if (direction == FlipDirection.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (direction == FlipDirection.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return source;
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap. A view that has never been laid out (measured
     * height 0 or less) is first measured with -2 for both specs and laid out at the origin. A
     * view that is already laid out is drawn at its current size and position. Bitmap.createBitmap
     * throws if either size is still 0.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmapData;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            bitmapData = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmapData);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else {
            bitmapData = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c2 = new Canvas(bitmapData);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(c2);
        }
        return bitmapData;
    }

    /**
     * Display.getSize is tried first; on a platform without it, the NoSuchMethodError falls back
     * to the deprecated getWidth and getHeight.
     */
    @Deprecated
    @SuppressLint({"NewApi"})
    private static Point getDisplaySize(Display d) {
        Point p = new Point();
        try {
            d.getSize(p);
        } catch (NoSuchMethodError e) {
            p.x = d.getWidth();
            p.y = d.getHeight();
        }
        return p;
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; the view must be attached,
     * or it has no window token.
     */
    public static void hideKeyboard(Context mContext, View mEditText) {
        InputMethodManager imm2 = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        imm2.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    @Override
    public void onSizeChanged(int index, int slotNumber) {
        selectedIndex = slotNumber;
        editTextLayout.setVisibility(View.GONE);
        drawLayout.setVisibility(View.GONE);
        stickerView.setDrawMode(false);
        openImagePicker();
    }

    /**
     * Adds a new photo to slot selectedIndex of the current frame. The order is: zero-size bounds
     * at the slot's template centre, decode to fit the screen, mapRect, which also refreshes
     * scaleX and scaleY, then the clip path built from the slot's outline points with those
     * scales.
     */
    void addImageSticker(String filePath) {
        float[][] offsets = shapeTemplate.getCenters(frameIndex);
        float[][][] arr = FrameLayoutData.getPaths(frameIndex);
        Path cellPath = new Path();
        float x = offsets[selectedIndex - 1][0];
        float y = offsets[selectedIndex - 1][1];
        float paddingX = 0.0f;
        // With padding 0 the rectangle collapses to the slot centre; for centre (120, 80) it is
        // (120, 80, 120, 80).
        RectF bounds = new RectF(x - paddingX, y - paddingX, x + paddingX, y + paddingX);
        Bitmap stickerBitmap = ImageDecoder.decodeBitmap(this, screenSize.x, screenSize.y, true, null, filePath);
        // Must run before the loop below, because the loop reads the scaleX and scaleY this call
        // stores.
        RectF mapped = mapRect(screenSize, bounds);
        float[][] arr2 = arr[selectedIndex - 1];
        boolean isMove = true;
        // Only the first point starts the path with moveTo, and every later point adds a lineTo.
        // Example: points (0,0), (100,0), (100,100), scale 2 and frameRect left 40, top 100 give
        // moveTo(40,100), lineTo(240,100), lineTo(240,300). The path is not closed explicitly.
        for (int i = 0; i < arr2.length; i++) {
            if (isMove) {
                if (isMove) {
                    isMove = false;
                } else {
                    isMove = true;
                }
                cellPath.moveTo((arr2[i][0] * scaleX) + stickerView.frameRect.left, (arr2[i][1] * scaleY) + stickerView.frameRect.top);
            } else {
                cellPath.lineTo((arr2[i][0] * scaleX) + stickerView.frameRect.left, (arr2[i][1] * scaleY) + stickerView.frameRect.top);
            }
        }
        StickerItem entrySticker = new StickerItem(stickerBitmap, getResources());
        entrySticker.setRect(bounds);
        entrySticker.setSticker(false);
        entrySticker.setPath(filePath);
        entrySticker.setSelected(false);
        // addItem, then placeItem, then setSlotIndex and setItemOrder: the same order
        // applyFrameLayout uses for a placed photo. The post-increment stores the counter's
        // current value as the order.
        stickerView.addItem(entrySticker);
        stickerView.placeItem(getBaseContext(), mapped, cellPath);
        stickerView.setSlotIndex(selectedIndex - 1);
        stickerView.setItemOrder(stickerCounter++);
    }

    /**
     * Replaces the photo in sticker with the image at filePath, keeping its clip path and, when
     * one is found, its ItemState. The touch test does not depend on i. So either the first pass
     * finds the touch inside the region and replaces the item, or every pass misses and the method
     * returns with nothing changed.
     */
    void clipImageToPath(String filePath, Path clipPath, Object sticker) {
        float[][] coordinates = shapeTemplate.getCenters(frameIndex);
        float x = coordinates[selectedIndex - 1][0];
        float y = coordinates[selectedIndex - 1][1];
        float paddingX = 0.0f;
        RectF itemBounds = new RectF(x - paddingX, y - paddingX, x + paddingX, y + paddingX);
        Bitmap itemBitmap = ImageDecoder.decodeBitmap(this, screenSize.x, screenSize.y, true, null, filePath);
        RectF mapped = mapRect(screenSize, itemBounds);
        Region clipRegion = new Region();
        RectF pathBounds = new RectF();
        clipPath.computeBounds(pathBounds, true);
        // The clip region for setPath is the path's bounds cut to int, so fractions are dropped
        // toward zero. Bounds of (10.7, 20.2, 90.9, 60.5) become (10, 20, 90, 60).
        clipRegion.setPath(clipPath, new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom));
        int i = 0;
        while (true) {
            if (i >= coordinates.length) {
                return;
            }
            if (!clipRegion.contains((int) touchTracker.getTouchX(), (int) touchTracker.getTouchY())) {
                i++;
            } else {
                StickerItem entrySticker = new StickerItem(itemBitmap, getResources());
                entrySticker.setRect(itemBounds);
                // Looks for a state on the item itself first and then asks the view, both before
                // the old item leaves the list.
                ItemState entryState = ((StickerItem) sticker).getState();
                if (entryState == null) {
                    entryState = stickerView.getItemState(sticker);
                }
                // Removes the old item straight from the list returned by getItems.
                stickerView.getItems().remove(sticker);
                entrySticker.setPath(filePath);
                entrySticker.setSticker(false);
                entrySticker.setSelected(false);
                stickerView.addItem(entrySticker);
                stickerView.placeItem(getBaseContext(), mapped, clipPath);
                // The state is set after placeItem, so it is the last thing applied to the new
                // item. stickerCounter is not touched here, so a replacement doesn't count as a
                // new photo.
                if (entryState != null) {
                    entrySticker.setState(entryState);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Saving happens in SaveCroppedPhotoTask3, which is given this activity twice, as context and
     * as a second argument.
     */
    private void saveBitmap(Bitmap bitmap) {
        new SaveCroppedPhotoTask3(this, this, bitmap).execute();
    }

    /**
     * Attaches a text watcher and a focus listener to the single-line text input; both get this
     * activity.
     */
    private void setupTextWatcher() {
        textInput.addTextChangedListener(new TextWatcherListener(this));
        textInput.setOnFocusChangeListener(new KeyboardHideFocusListener(this));
    }

    /**
     * Same as hideKeyboard, but fixed to textInput's window.
     */
    final void hideKeyboardFromInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    @SuppressLint({"InflateParams"})
    private void populateBorderList() {
        if (this.filterContainer2 != null) {
            this.filterContainer2.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        for (int i = 0; i < DrawableIds.resourceIds.length; i++) {
            RelativeLayout itemView = (RelativeLayout) inflater.inflate(R.layout.d001525, null);
            itemView.setId(i);
            itemView.setOnClickListener(new BorderClickListener5(this));
            ImageView imageView = itemView.findViewById(R.id.item_imageview2);
            imageView.setImageResource(DrawableIds.resourceIds[i]);
            this.filterContainer2.addView(itemView);
        }
    }

    @SuppressLint({"InflateParams"})
    private void populateTextureList() {
        if (this.filterContainer != null) {
            this.filterContainer.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        for (int i = 0; i < TextureIds2.textureIds.length; i++) {
            RelativeLayout itemView = (RelativeLayout) inflater.inflate(R.layout.d001525, null);
            itemView.setId(i);
            itemView.setOnClickListener(new TextureClickListener7(this));
            ImageView imageView = itemView.findViewById(R.id.item_imageview2);
            imageView.setImageResource(TextureIds2.textureIds[i]);
            this.filterContainer.addView(itemView);
        }
    }

    /**
     * Reads the size from DisplayMetrics, unlike getDisplaySize, which asks the Display; onCreate
     * uses getDisplaySize for screenSize.
     */
    final Point getScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Re-seats the existing photos into the slots of frameId in list order, so the nth photo goes
     * to slot n. Photos beyond the number of new paths leave the view. Example: four photos moved
     * to a 3-slot frame keep the first three. Decorative stickers and entries that aren't
     * StickerItem are put back as they were.
     */
    private void applyFrameLayout(int frameId) {
        float[][] newCoords = shapeTemplate.getCenters(frameId);
        float[][][] newPaths = FrameLayoutData.getPaths(frameId);
        // The items are copied before clearItems, so the loops below can walk the old contents
        // while the view is refilled.
        ArrayList<Object> stickers = new ArrayList<>(stickerView.getItems());
        stickerView.clearItems();
        int index = 0;
        for (Object stickerObj : stickers) {
            if (stickerObj instanceof StickerItem) {
                StickerItem sticker = (StickerItem) stickerObj;
                if (sticker.isSticker()) {
                    continue;
                } else {
                    // Photos past the new frame's slot count are dropped; index counts only the
                    // photos that were re-seated.
                    if (index < newPaths.length) {
                        float x = newCoords[index][0];
                        float y = newCoords[index][1];
                        float w = 0.0f;
                        float h = 0.0f;
                        RectF bounds = new RectF(x - w, y - h, x + w, y + h);
                        // mapRect runs again for each photo before its path is built, so the path
                        // uses the scale of the current view.
                        RectF mapped = mapRect(screenSize, bounds);
                        Path cellPath = new Path();
                        boolean isMove = true;
                        float[][] points = newPaths[index];
                        for (int j = 0; j < points.length; j++) {
                            if (isMove) {
                                if (isMove) {
                                    isMove = false;
                                } else {
                                    isMove = true;
                                }
                                cellPath.moveTo((points[j][0] * scaleX) + stickerView.frameRect.left, (points[j][1] * scaleY) + stickerView.frameRect.top);
                            } else {
                                cellPath.lineTo((points[j][0] * scaleX) + stickerView.frameRect.left, (points[j][1] * scaleY) + stickerView.frameRect.top);
                            }
                        }
                        sticker.setRect(mapped);
                        sticker.setSelected(false);
                        stickerView.addItem(sticker);
                        stickerView.placeItem(getBaseContext(), mapped, cellPath);
                        // Slot indices here are 0-based, matching the setSlotIndex(selectedIndex -
                        // 1) call in addImageSticker.
                        stickerView.setSlotIndex(index);
                        stickerView.invalidate();
                        index++;
                    }
                }
            }
        }
        // Stickers and text are put back as they were, above the photos.
        for (Object item : stickers) {
            // Decorative stickers and any item that is not a StickerItem, such as text, are added
            // after the photos, in their old relative order.
            if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker()) {
                stickerView.addItem(item);
            }
        }
    }

    /**
     * Formats the full 32-bit value in uppercase hex, padded to at least six digits and never cut.
     * 0xFF112233 gives "#FF112233", while a colour with zero alpha, 0x00112233, gives "#112233".
     */
    private String toHexColor(int color) {
        return String.format("#%06X", Integer.valueOf(color & ~0));
    }

    /**
     * Request code 100 is the one onActivityResult hands to LoadFrameTask6.
     */
    private void openImagePicker() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Closes only the first visible panel in a fixed order: text input, draw, texture, border,
     * sticker, text tools, frame. The activity's back runs only when none of them is shown.
     * isShown also needs every ancestor to be visible. Draw mode is switched off on every press.
     */
    private void handleBackAction() {
        stickerView.setDrawMode(false);
        if (editTextLayout.isShown()) {
            editTextLayout.setVisibility(View.GONE);
        } else if (drawLayout.isShown()) {
            drawLayout.setVisibility(View.GONE);
        } else if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (borderLayout.isShown()) {
            borderLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (textLayoutInclude.isShown()) {
            textLayoutInclude.setVisibility(View.GONE);
        } else if (frameLayout.isShown()) {
            frameLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Renders stickerView at its current size into a new ARGB_8888 bitmap; a view with width or
     * height 0 makes createBitmap throw.
     */
    private Bitmap captureCollage() {
        Bitmap collageBitmap = Bitmap.createBitmap(this.stickerView.getWidth(), this.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        this.stickerView.draw(new Canvas(collageBitmap));
        return collageBitmap;
    }

    /**
     * Builds a new full-screen text dialog on every call and shows it before looking up its views,
     * which all belong to that dialog. The text area's height is set to half of
     * AdUtil.screenHeight. The soft keyboard is requested with SHOW_FORCED (2) and
     * HIDE_IMPLICIT_ONLY (1).
     */
    private void showTextDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.d001927);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        RelativeLayout layout = textDialog.findViewById(R.id.main_text_relative2);
        layout.getLayoutParams().height = AdUtil.screenHeight / 2;
        kbButton = (ImageView) textDialog.findViewById(R.id.main_text_img_kb);
        textEditor = (TextEditView) textDialog.findViewById(R.id.main_text_edittext);
        textAlphaSeekBar = textDialog.findViewById(R.id.main_text_seekbar);
        typefaceButton = textDialog.findViewById(R.id.main_text_img_typeface);
        colorButton = textDialog.findViewById(R.id.main_text_img_color);
        texturesButton = textDialog.findViewById(R.id.main_text_img_textures);
        alignButton = textDialog.findViewById(R.id.main_text_img_align);
        colorGrid = textDialog.findViewById(R.id.main_text_gv_colors);
        colorGrid2 = textDialog.findViewById(R.id.main_text_colors2);
        fontGrid = textDialog.findViewById(R.id.main_text_gridView);
        textDoneButton = textDialog.findViewById(R.id.main_text_img_done);
        colorsLayout = textDialog.findViewById(R.id.linearColors1);
        textEditor.setGravity(Gravity.CENTER);
        textAlphaSeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        textDoneButton.setOnClickListener(new ApplyTextFromEditorClickListener(this));
        texturesButton.setOnClickListener(new TexturesButtonClickListener(this));
        alignButton.setOnClickListener(new AlignmentToggleClickListener(this));
        colorButton.setOnClickListener(new StyleTabClickListener2(this));
        typefaceButton.setOnClickListener(new TypefaceButtonClickListener(this));
        kbButton.setOnClickListener(new KeyboardToggleClickListener2(this));
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(2, 1);
    }

    private void showStickerDialog() {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.d001246);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        try {
            // With no network the ad view's height is set to 0, so it takes no space; any
            // exception while setting up the ad is ignored and the dialog still opens.
            if (AdUtil.isNetworkAvailable(getApplicationContext())) {
                bottomAdView = stickerDialog.findViewById(R.id.adView);
                AdRequest request = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                bottomAdView.loadAd(request);
            } else {
                bottomAdView = stickerDialog.findViewById(R.id.adView);
                bottomAdView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
        // The grid starts on ToolType.defaultStickers; each category button below gets a listener
        // holding this activity.
        stickerAdapter = new StickerAdapter2(this, R.layout.d001527, ToolType.defaultStickers, this);
        stickerGrid.setAdapter(stickerAdapter);
        emojiButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_emoji);
        snapButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_snap);
        loveButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_love);
        emoticonButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_emoticon);
        foodButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_food);
        flowerButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_flower);
        bodyButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_body);
        comicButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_comic);
        vectorButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_vector);
        extraButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_extra);
        emojiButton.setOnClickListener(new EmojiOptionClickListener(this));
        snapButton.setOnClickListener(new SnapOptionClickListener(this));
        loveButton.setOnClickListener(new LoveOptionClickListener(this));
        emoticonButton.setOnClickListener(new EmoticonOptionClickListener(this));
        foodButton.setOnClickListener(new FoodOptionClickListener(this));
        flowerButton.setOnClickListener(new FlowerOptionClickListener(this));
        bodyButton.setOnClickListener(new BodyOptionClickListener(this));
        comicButton.setOnClickListener(new ComicOptionClickListener(this));
        vectorButton.setOnClickListener(new VectorOptionClickListener(this));
        extraButton.setOnClickListener(new ExtraOptionClickListener(this));
        stickerDialog.show();
    }

    /**
     * Shows the interstitial only when one has loaded; otherwise it starts a load, so a later call
     * may show it.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    /**
     * Requests a new ad only when none is loaded. interstitialAd must already exist, and onCreate
     * creates it before its first loadAd call.
     */
    final void loadAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Builds a texture layer the size of stickerView.getImage(). The drawable is stretched over
     * the whole rectangle, then each mask pixel is cleared where the image pixel is exactly 0.
     * Only a fully transparent black pixel counts: 0x00FFFFFF keeps its mask pixel. Two int arrays
     * of width times height are held at once.
     */
    protected Bitmap maskByResource(int resourceId) {
        Bitmap imageBitmap = stickerView.getImage();
        Rect maskRect = new Rect(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());
        BitmapDrawable maskDrawable = (BitmapDrawable) getResources().getDrawable(resourceId);
        Bitmap maskBitmap = Bitmap.createBitmap(maskRect.width(), maskRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        maskDrawable.setBounds(maskRect);
        maskDrawable.draw(canvas);
        int numPixels = maskRect.width() * maskRect.height();
        int[] pixelsImage = new int[numPixels];
        int[] pixelsMask = new int[numPixels];
        imageBitmap.getPixels(pixelsImage, 0, maskRect.width(), 0, 0, maskRect.width(), maskRect.height());
        maskBitmap.getPixels(pixelsMask, 0, maskRect.width(), 0, 0, maskRect.width(), maskRect.height());
        for (int i = 0; i < numPixels; i++) {
            if (pixelsImage[i] == 0) {
                pixelsMask[i] = 0;
            }
        }
        maskBitmap.setPixels(pixelsMask, 0, maskRect.width(), 0, 0, maskRect.width(), maskRect.height());
        return maskBitmap;
    }

    /**
     * Returns a copy of the input, the same size, with a soft black edge behind it. extractAlpha
     * blurs the alpha channel with a radius of 15 in SOLID mode and writes into offsetXY where the
     * larger result must be drawn. The shadow is drawn in opaque black, then the original on top.
     * Blur that falls outside the input's bounds is cut off.
     */
    public Bitmap blurredShadow(Bitmap inputBitmap) {
        Bitmap shadowBmp = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas shadowCanvas = new Canvas(shadowBmp);
        shadowCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Paint shadowPaint = new Paint();
        shadowPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));
        int[] offsetXY = new int[2];
        // offsetXY normally comes back negative, because the blurred alpha is larger than the
        // input by the blur spread.
        Bitmap solidBitmap = inputBitmap.extractAlpha(shadowPaint, offsetXY);
        Paint finalPaint = new Paint();
        finalPaint.setColor(-16777216);
        shadowCanvas.drawBitmap(solidBitmap, offsetXY[0], offsetXY[1], finalPaint);
        // The temporary alpha bitmap is recycled right after use; the input bitmap is left as it
        // was.
        solidBitmap.recycle();
        shadowCanvas.drawBitmap(inputBitmap, 0.0f, 0.0f, null);
        return shadowBmp;
    }

    // Maps template coordinates into view coordinates and stores the scale factors used for the paths.
    public RectF mapRect(Point point, RectF rect) {
        RectF mappedRect = new RectF();
        Bitmap imageBitmap = stickerView.getImage();
        float screenWidth = point.x;
        float screenHeight = point.y;
        int bitmapHeight = imageBitmap.getHeight() / 1;
        int bitmapWidth = imageBitmap.getWidth() / 1;
        // The view's margin is the frameRect offset taken on both sides. Example: screen
        // 1080x1920, frameRect left 40 and top 100, image 500x850. Then the usable size is
        // 1000x1720, scaleX is 2.0 and scaleY is about 2.0235, so a template point (100, 200) maps
        // to (240, 504.7).
        int adjustedHeight = (int) (screenHeight - (stickerView.frameRect.top * 2.0f));
        int adjustedWidth = (int) (screenWidth - (stickerView.frameRect.left * 2.0f));
        float scaleYFactor = ((adjustedHeight * 1.0f) / bitmapHeight) * 1.0f;
        float scaleXFactor = ((adjustedWidth * 1.0f) / bitmapWidth) * 1.0f;
        // Side effect: later slot path code reads these fields, so mapRect must run first.
        scaleX = scaleXFactor;
        scaleY = scaleYFactor;
        mappedRect.set((rect.left * scaleXFactor) + stickerView.frameRect.left, (rect.top * scaleYFactor) + stickerView.frameRect.top, (rect.right * scaleXFactor) + stickerView.frameRect.left, (rect.bottom * scaleYFactor) + stickerView.frameRect.top);
        return mappedRect;
    }

    public void openColorPicker() {
        // useSecondColor picks the stored key: "color_2" when true, "color_1" otherwise. Both
        // default to -845543.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int initialColor = -845543;
        if (useSecondColor) {
            initialColor = prefs.getInt("color_2", -845543);
        } else {
            initialColor = prefs.getInt("color_1", -845543);
        }
        // The picker gets the same preferences object through ColorPreferenceSaver, which handles
        // the chosen colour.
        AmbilWarnaDialog picker = new AmbilWarnaDialog(this, initialColor, true, new ColorPreferenceSaver(this, prefs));
        picker.show();
    }

    @Override
    public void onFontSelected(Object fontObj) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), fontObj.toString());
        textEditor.setTypeface(typeface);
    }

    @Override
    public void onItemSelected(Object selectedObj, EditorItem tracker, int position) {
        if (selectedObj == null) {
            return;
        }
        if ((selectedObj instanceof StickerItem) && !((StickerItem) selectedObj).isSticker()) {
            selectedSticker = (StickerItem) selectedObj;
            // slot is 0-based, so 1 is added to match the 1-based selectedIndex that
            // clipImageToPath reads.
            selectedIndex = selectedSticker.slot + 1;
            touchTracker = tracker;
            final Dialog selectDialog2 = new Dialog(this);
            // Feature 1 is Window.FEATURE_NO_TITLE, and ColorDrawable(0) makes the window
            // background transparent.
            selectDialog2.requestWindowFeature(1);
            selectDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            selectDialog2.setContentView(R.layout.d001126);
            // The dialog cannot be cancelled, so it closes only through one of its four buttons.
            selectDialog2.setCancelable(false);
            selectDialog2.show();
            LinearLayout effectsLayout = selectDialog2.findViewById(R.id.double_filter);
            LinearLayout changeLayout = selectDialog2.findViewById(R.id.double_replace_image);
            LinearLayout cancelLayout = selectDialog2.findViewById(R.id.double_btn_cancel);
            ((LinearLayout) selectDialog2.findViewById(R.id.double_flip_image)).setOnClickListener(new FlipAndSaveClickListener(this, selectDialog2, selectedObj));
            effectsLayout.setOnClickListener(new OpenEditorClickListener6(this, selectDialog2, selectedObj));
            changeLayout.setOnClickListener(new ReplacePhotoClickListener2(this, selectDialog2));
            cancelLayout.setOnClickListener(new DialogCancelClickListener(this, selectDialog2));
            return;
        }
        // The delete prompt cannot be dismissed by touching outside; the Yes listener gets the
        // selected object.
        Dialog confirmDialog = new Dialog(this);
        confirmDialog.requestWindowFeature(1);
        confirmDialog.setContentView(R.layout.d001294);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        confirmDialog.setCanceledOnTouchOutside(false);
        Button yesButton = confirmDialog.findViewById(R.id.dialogYes);
        Button noButton = confirmDialog.findViewById(R.id.dialogNo);
        yesButton.setOnClickListener(new DeleteConfirmClickListener(this, selectedObj, confirmDialog));
        noButton.setOnClickListener(new DialogDismissClickListener(this, confirmDialog));
        confirmDialog.show();
    }

    /**
     * Writes the bitmap as a PNG named AppConstants.fileName under DCIM/<app_name>/ on external
     * storage. The PNG encoder is lossless and ignores the quality of 100. The return is false
     * only when an IOException other than FileNotFoundException is thrown.
     */
    public boolean saveToGallery(String title2, int i, Bitmap bitmap) {
        boolean isSaved = true;
        // The folder is the public DCIM directory plus the app_name string; mkdirs creates any
        // missing parents.
        String imagePath = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString())).append("/DCIM/").append(getApplicationContext().getResources().getString(R.string.app_name)).append("/").toString();
        try {
            File file = new File(imagePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // AppConstants.fileName is the whole base name, so each save with the same name writes
            // over the last file.
            File imageFile = new File(imagePath, new StringBuilder(String.valueOf(AppConstants.fileName)).append(".png").toString());
            localIntent.setData(Uri.fromFile(imageFile));
            imageFile.createNewFile();
            // The whole PNG is first encoded into memory and then written in one call;
            // try-with-resources closes the stream even when write throws.
            try (FileOutputStream fo = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                fo.write(bytes.toByteArray());
            }
            // The scan broadcast is sent only after a successful write, so the media scanner
            // indexes the finished file.
            sendBroadcast(localIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            isSaved = false;
        } catch (IOException e2) {
            e2.printStackTrace();
            isSaved = false;
        }
        return isSaved;
    }

    /**
     * Same masking as maskByResource, but the layer is one solid colour: every pixel becomes
     * colorInt, except where the image pixel is exactly 0.
     */
    protected Bitmap maskByColor(int colorInt) {
        Bitmap imageBitmap = stickerView.getImage();
        Rect maskRect = new Rect(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());
        Bitmap maskBitmap = Bitmap.createBitmap(maskRect.width(), maskRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        canvas.drawColor(colorInt);
        int numPixels = maskRect.width() * maskRect.height();
        int[] pixelsImage = new int[numPixels];
        int[] pixelsMask = new int[numPixels];
        imageBitmap.getPixels(pixelsImage, 0, maskRect.width(), 0, 0, maskRect.width(), maskRect.height());
        maskBitmap.getPixels(pixelsMask, 0, maskRect.width(), 0, 0, maskRect.width(), maskRect.height());
        for (int i2 = 0; i2 < numPixels; i2++) {
            if (pixelsImage[i2] == 0) {
                pixelsMask[i2] = 0;
            }
        }
        maskBitmap.setPixels(pixelsMask, 0, maskRect.width(), 0, 0, maskRect.width(), maskRect.height());
        return maskBitmap;
    }

    /**
     * Adds the typed text as a selected, editable TextSticker; empty text shows a short toast and
     * adds nothing.
     */
    public void addTextSticker() {
        stickerView.setDrawMode(false);
        String text = textInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Please Add Text", 0).show();
            return;
        }
        int cx = screenSize.x / 2;
        int cy = screenSize.y / 2;
        Resources resources = getResources();
        // The text color comes from "color_2", the key openColorPicker reads when useSecondColor
        // is true.
        int textColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);
        // 35 dp in pixels; density 3.0 gives 105.
        int textSizePx = (int) (35.0f * density);
        textSticker = new TextSticker(text, fontPath, textSizePx, textColor, toHexColor(textColor), resources, getBaseContext());
        textSticker.setSelected(true);
        textSticker.setEditable(true);
        stickerView.addItem(textSticker);
        // The text goes in near the screen centre. With cx 540, cy 960 and textSizePx 105 the
        // rectangle is (330, 910, 640, 960); null is passed for the clip path.
        stickerView.placeItem(this, new RectF(cx - textSizePx * 2, cy - 50, cx + 100, cy), null);
        stickerView.invalidate();
    }

    @Override
    public void onStickerSelected(int stickerResId) {
        // In sticker mode the resource goes to the view through setStickerResource. Otherwise a fixed,
        // non-movable decorative sticker is centred on the image. Its isSticker flag makes
        // applyFrameLayout drop it on a frame change.
        if (isStickerMode) {
            stickerView.setStickerResource(stickerResId);
        } else {
            Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), stickerResId);
            StickerItem stickerItem = new StickerItem(stickerBitmap, getResources());
            stickerView.addItem(stickerItem);
            stickerItem.setEditable(false);
            stickerItem.setSticker(true);
            int imageWidth = stickerView.getImage().getWidth();
            int imageHeight = stickerView.getImage().getHeight();
            // The image's pixel size is handed over so the view can place the sticker against it.
            stickerView.placeSticker(this, true, new int[]{imageWidth, imageHeight});
            // stickerDialog is the dialog last built by showStickerDialog.
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        stickerView.invalidate();
    }

    @Override
    public void onFrameSelected(int newFrameResId) {
        if (frameIndex != newFrameResId) {
            frameIndex = newFrameResId;
            stickerView.setFrame(loadScaledBitmap(frameIndex, true), frameIndex);
            stickerView.setTexture(blurredShadow(maskByResource(textureResId)));
            applyFrameLayout(frameIndex);
            stickerView.invalidate();
        }
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTextColorSelected(int color) {
        if (Color.parseColor("#123123") == color) {
            new AmbilWarnaDialog(this, -65536, true, new TextColorPickedListener(this)).show();
        } else {
            textEditor.setTextColor(color);
        }
    }

    @Override
    public void onTextBackgroundChanged(int color) {
        // The opacity bar is reset to 255 first, as its listener repaints the background; the
        // colour set below is the one that stays.
        textAlphaSeekBar.setProgress(255);
        // #f2f1f0 opens the picker, and #123123 clears the background to transparent (0).
        // textBgColor mirrors whatever was applied.
        if (Color.parseColor("#f2f1f0") == color) {
            new AmbilWarnaDialog(this, -65536, true, new BackgroundColorPickedListener(this)).show();
        } else if (Color.parseColor("#123123") == color) {
            textBgColor = 0;
            textEditor.setBackgroundColor(0);
        } else {
            textBgColor = color;
            textEditor.setBackgroundColor(color);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        boolean z = true;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (resultCode == RESULT_OK && i != null && i.getStringExtra("path") != null) {
                        new LoadFrameTask6(EditorActivity.this).execute(new String[]{i.getStringExtra("path")});
                        return;
                    }
                    return;
                case 101:
                    try {
                        // A null intent or missing extras throws here, and the catch below only
                        // logs it.
                        String savePath = i.getExtras().getString("savepath");
                        if (savePath != null) {
                            new LoadPictureSimpleTask(EditorActivity.this, savePath).execute(new String[]{savePath});
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 105:
                    if (resultCode == RESULT_OK && i != null) {
                        String imagePath = i.getStringExtra("path");
                        if (imagePath != null) {
                            new LoadImageTask5(EditorActivity.this, imagePath).execute(new String[]{imagePath});
                            return;
                        }
                        return;
                    }
                    return;
                case 200:
                    if (i != null) {
                        Bundle data = i.getExtras();
                        if (data != null) {
                            z = data.getBoolean("bitmapchanged");
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else {
            setResult(0);
        }
    }


    @Override
    public void onBackPressed() {
        handleBackAction();
    }

    /**
     * Layout click handler that gives the on-screen back button the same behaviour as the system
     * back key.
     */
    public void onClickBack(View view) {
        handleBackAction();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_draw) {
            if (drawLayout.isShown()) {
                stickerView.setDrawMode(false);
                drawLayout.setVisibility(View.GONE);
                return;
            }
            // Only the draw panel turns draw mode on; the other panel buttons turn it off first.
            stickerView.setDrawMode(true);
            editTextLayout.setVisibility(View.GONE);
            textureLayout.setVisibility(View.GONE);
            borderLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            textLayoutInclude.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            drawLayout.setVisibility(View.VISIBLE);
            drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
        } else if (view.getId() == R.id.main_sticker) {
            stickerView.setDrawMode(false);
            if (stickerLayout.getVisibility() == 0) {
                stickerLayout.setVisibility(View.GONE);
                return;
            }
            editTextLayout.setVisibility(View.GONE);
            textLayoutInclude.setVisibility(View.GONE);
            textureLayout.setVisibility(View.GONE);
            borderLayout.setVisibility(View.GONE);
            drawLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            showStickerDialog();
        } else if (view.getId() == R.id.imageview_stickers) {
            stickerLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.main_frame) {
            stickerView.setDrawMode(false);
            if (frameLayout.getVisibility() == 0) {
                frameLayout.setVisibility(View.GONE);
                return;
            }
            editTextLayout.setVisibility(View.GONE);
            textLayoutInclude.setVisibility(View.GONE);
            textureLayout.setVisibility(View.GONE);
            borderLayout.setVisibility(View.GONE);
            drawLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
        } else if (view.getId() == R.id.main_texture) {
            stickerView.setDrawMode(false);
            if (textureLayout.getVisibility() == 0) {
                textureLayout.setVisibility(View.GONE);
                return;
            }
            textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
            editTextLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            textLayoutInclude.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            borderLayout.setVisibility(View.GONE);
            textureLayout.setVisibility(View.VISIBLE);
            drawLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.main_border) {
            stickerView.setDrawMode(false);
            if (borderLayout.getVisibility() == 0) {
                borderLayout.setVisibility(View.GONE);
                return;
            }
            borderLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
            editTextLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            textLayoutInclude.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            textureLayout.setVisibility(View.GONE);
            borderLayout.setVisibility(View.VISIBLE);
            drawLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageview_done) {
            textureLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageview_done123) {
            borderLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.main_text) {
            stickerView.setDrawMode(false);
            if (editTextLayout.getVisibility() == 0) {
                editTextLayout.setVisibility(View.GONE);
                return;
            }
            textLayoutInclude.setVisibility(View.GONE);
            textureLayout.setVisibility(View.GONE);
            borderLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            drawLayout.setVisibility(View.GONE);
            showTextDialog();
        } else if (view.getId() == R.id._draw_hand5) {
            // Undo and redo turn draw mode on before acting on the drawing history.
            stickerView.setDrawMode(true);
            stickerView.undoDrawing();
        } else if (view.getId() == R.id._draw_hand6) {
            stickerView.setDrawMode(true);
            stickerView.redoDrawing();
        } else if (view.getId() == R.id._draw_hand7) {
            stickerView.setDrawMode(false);
            if (drawLayout.isShown()) {
                drawLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id._draw_hand3) {
            stickerView.setDrawMode(true);
            // The brush bar switches between INVISIBLE and VISIBLE, so it keeps its layout space
            // while hidden.
            if (drawSizeBar.isShown()) {
                drawSizeBar.setVisibility(View.INVISIBLE);
            } else {
                drawSizeBar.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id._draw_hand4) {
            stickerView.setDrawMode(true);
            // false makes openColorPicker read "color_1", the brush colour key onCreate also
            // reads.
            useSecondColor = false;
            openColorPicker();
        } else if (view.getId() == R.id.imgview_Done1) {
            // The entry row is set INVISIBLE rather than GONE, keeping its space, and the text
            // tools row is shown after the text is added.
            addTextSticker();
            editTextLayout.setVisibility(View.INVISIBLE);
            editTextLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_3));
            textLayoutInclude.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.imgview_Color1) {
            stickerView.setDrawMode(false);
            // true makes openColorPicker read "color_2", which addTextSticker uses for the text
            // colour.
            useSecondColor = true;
            openColorPicker();
        } else if (view.getId() == R.id.main_text_done) {
            textLayoutInclude.setVisibility(View.GONE);
        } else if (view.getId() == R.id.main_save) {
            try {
                // Save runs only when stickerCounter is greater than stickerView.getItemCount();
                // any exception during capture or save is ignored.
                if (stickerCounter > stickerView.getItemCount()) {
                    if (captureCollage() != null) {
                        saveBitmap(captureCollage());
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d001124);
        try {
            // Without a network the banner's height is set to 0 so it takes no space; failures
            // here are ignored.
            if (AdUtil.isNetworkAvailable(getApplicationContext())) {
                topAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                topAdView.loadAd(adRequest);
            } else {
                topAdView = findViewById(R.id.adView);
                topAdView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ThirdBannerAdClosedListener(this));
        loadAd();
        textBgColor = 0;
        // AppPaths.editorOpen is a static flag set each time the editor is created.
        AppPaths.editorOpen = true;
        activityContext = this;
        shapeTemplate = new FrameLayoutData();
        EditorActivity.outputDir = new File(AppPaths.mainFolder);
        if (!EditorActivity.outputDir.exists()) {
            EditorActivity.outputDir.mkdirs();
        }
        File bgDir = new File(AppPaths.tempDir);
        if (!bgDir.exists()) {
            bgDir.mkdirs();
        }
        frameLayout = findViewById(R.id.main_include_frame);
        frameIndex = 0;
        Bundle extras = getIntent().getExtras();
        // "type" is read only when "frame" is present; otherwise frameType stays 0 and frameIndex
        // stays 0.
        if (extras != null && extras.containsKey("frame")) {
            frameType = extras.getInt("type");
            frameIndex = extras.getInt("frame");
        }
        stickerView = (CollageCanvasView) findViewById(R.id.main_stickpath);
        stickerView.setOnTapListener(this);
        stickerView.setOnItemTapListener(this);
        int defaultColor = -845543;
        defaultColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
        // The brush starts with the stored "color_1", using the same default as openColorPicker.
        stickerView.setDrawColor(defaultColor);
        drawSizeBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
        // The brush size range is 0 to 50, starting at 10; BrushSizeChangeListener handles
        // changes.
        drawSizeBar.setMax(50);
        drawSizeBar.setProgress(10);
        drawSizeBar.setOnSeekBarChangeListener(new BrushSizeChangeListener(this));
        textureLayout = findViewById(R.id.main_include_texture);
        borderLayout = findViewById(R.id.main_include_border);
        stickerLayout = findViewById(R.id.main_include_sticker);
        textLayoutInclude = (LinearLayout) findViewById(R.id.main_include_text2);
        filterContainer = (LinearLayout) findViewById(R.id.linear_filter);
        filterContainer2 = (LinearLayout) findViewById(R.id.linear_filter123);
        populateTextureList();
        populateBorderList();
        textureLayout.setVisibility(View.GONE);
        borderLayout.setVisibility(View.GONE);
        drawLayout = findViewById(R.id.linear_draw_hand2);
        // screenSize must be set before setup and before any mapRect call.
        screenSize = getDisplaySize(((WindowManager) getSystemService("window")).getDefaultDisplay());
        // The plus image is decoded without density scaling and handed to setup below.
        Bitmap defaultStickerBitmap = loadScaledBitmap(R.drawable.image_button_plus, false);
        if (frameIndex != 0) {
            frameBitmap = loadScaledBitmap(frameIndex, true);
            stickerView.setFrameBitmap(frameBitmap);
            stickerView.invalidate();
        }
        textInput = (EditText) findViewById(R.id.mainEditText1);
        setupTextWatcher();
        stickerList.clear();
        editTextLayout = (LinearLayout) findViewById(R.id.linear_edittext);
        editTextLayout.setVisibility(View.INVISIBLE);
        // setup must come before maskByResource, which sizes the texture from
        // stickerView.getImage().
        stickerView.setup(frameIndex, defaultStickerBitmap, screenSize);
        density = getResources().getDisplayMetrics().density;
        // The starting texture is random, but image_text_4 is never used and is swapped for
        // image_texture_1.
        int selectedTexture = pickRandom(TextureIds2.textureIds);
        if (selectedTexture == R.drawable.image_text_4) {
            selectedTexture = R.drawable.image_texture_1;
        }
        textureResId = selectedTexture;
        stickerView.setTexture(blurredShadow(maskByResource(textureResId)));
        stickerView.invalidate();
        // The border starts as dummy_texture until the user picks one from the border strip.
        stickerView.setBorder(BitmapFactory.decodeResource(getResources(), R.drawable.dummy_texture));
        stickerView.invalidate();
        // Fills the frame strip for frameType, passing this activity as the callback.
        FrameSwatchBuilder.populateFrameSwatches(EditorActivity.this, (LinearLayout) findViewById(R.id.linear_frame), this, frameType);
    }

    @Override
    protected void onDestroy() {
        try {
            // This path uses lowercase "dcim" and AppConfig.folderName, unlike the "DCIM" and
            // app_name in saveToGallery.
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        } catch (Exception e) {
        }
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (topAdView != null) {
            topAdView.pause();
        }
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (topAdView != null) {
            topAdView.resume();
        }
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
    }
}
