/*
 * Runs the collage editor screen. onCreate builds a CollageCanvasView from the frame id in the
 * launching intent, a random masked texture and a border, then wires the toolbar. onClick shows
 * one tool panel or dialog at a time, for drawing, stickers, text, textures, borders or frames. A
 * tap on an empty piece reaches onSizeChanged, which records the piece and starts
 * ImagePickerActivity; onActivityResult passes the returned path to background tasks. Piece
 * outlines come from FrameLayoutData and are scaled by mapRectToCanvas, which also stores the
 * scaleX and scaleY factors that path building reads afterwards. Saving draws the whole view into
 * a bitmap and hands it to SaveImageTask.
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
import android.graphics.Bitmap.Config;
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
import android.view.ViewGroup.LayoutParams;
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

public class PhotoEditorActivity extends Activity
        implements View.OnClickListener, ItemSelectListener, SizeChangeListener,
        ItemCallback
{
    /**
     * Static, so it is shared by every instance of this activity; onCreate points it at
     * AppPaths.mainFolder and creates the directory when it is missing.
     */
    private static File cacheDir;
    private LinearLayout filterContainer;
    private LinearLayout filterContainer2;
    private View borderPanel;
    private View texturePanel;
    /**
     * Holds every photo, sticker and text item; its frameRect left and top are the margins that
     * mapRectToCanvas and the clip paths add to every frame coordinate.
     */
    CollageCanvasView collageView;
    private View drawPanel;
    /**
     * Drawable id of the texture in use, picked at random in onCreate; onFrameSelected masks the
     * same texture again for the new frame.
     */
    private int textureId;
    private View framePanel;
    /**
     * Drawable id of the current frame bitmap, also used as the key into FrameLayoutData; onCreate
     * loads a frame bitmap only when this is not 0.
     */
    private int frameId;
    /**
     * Passed unchanged to each TextSticker that addTextSticker builds.
     */
    private String fontPath;
    private EditText textInput;
    private ArrayList pendingItems = new ArrayList();
    /**
     * The photo item last tapped in onItemSelected, kept for the photo action dialog and its
     * listeners.
     */
    StickerItem selectedSticker;
    private TextSticker textSticker;
    private Point screenSize;
    private View stickerPanel;
    private float density;
    private LinearLayout textPanel;
    private LinearLayout text2Panel;
    private Bitmap frameBitmap;
    /**
     * Tells openColorPicker which stored color to start from: false reads "color_1" (drawing),
     * true reads "color_2" (text).
     */
    boolean useSecondColor;
    private FrameLayoutData frameData;
    private Dialog stickerDialog;
    private GridView stickerGrid;
    /**
     * The tap data from the last photo selection; replaceItemInPath reads its touch coordinates to
     * check that the tap fell inside the piece.
     */
    private EditorItem touchState;
    /**
     * Written only by mapRectToCanvas as image-to-view ratios; the clip-path loops multiply frame
     * coordinates by these, so they hold the values of the latest mapRectToCanvas call.
     */
    private float scaleX;
    private float scaleY;
    /**
     * 1-based piece number: onSizeChanged stores the index it receives and onItemSelected stores
     * slot + 1; addImageLayer and replaceItemInPath subtract 1 before each array lookup.
     */
    private int pieceIndex;
    /**
     * Brush size bar; onCreate sets its range to 0..50 with 10 as the start value.
     */
    private SeekBar brushSeekBar;
    Dialog textDialog;
    TextEditView textEdit;
    FontAdapter fontAdapter;
    ColorAdapter textColorAdapter;
    GridView fontGrid;
    TextBackgroundAdapter backgroundColorAdapter;
    ImageView textKeyboardButton;
    ImageView textTypefaceButton;
    ImageView textColorButton;
    ImageView textTextureButton;
    ImageView textAlignButton;
    ImageView textDoneButton;
    GridView colorGrid;
    GridView colorGrid2;
    LinearLayout colorsLayout;
    private SeekBar opacitySeekBar;
    Context context;
    int brushSize;

    @SuppressWarnings("deprecation")
    private InterstitialAd interstitialAd;
    int alignmentMode = 1;
    /**
     * Starts at 1 and grows by one for each photo added through addImageLayer, which also passes
     * it to setItemOrder. The save branch in onClick requires it to exceed
     * collageView.getItemCount().
     */
    private int layerCount = 1;
    /**
     * Picks one element uniformly at random; an empty array makes Random.nextInt(0) throw
     * IllegalArgumentException.
     */
    public static int pickRandom(int[] imgs)
    {
        int rnd = new Random().nextInt(imgs.length);
        return imgs[rnd];
    }

    /**
     * Asks for RGB_565 with dithering, which takes half the memory of ARGB_8888; scaled decides
     * whether the decoder applies density scaling to the resource.
     */
    private Bitmap loadBitmap(int resId, boolean scaled)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inScaled = scaled;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    /**
     * FlipDirection.Ubhais negates y (a top-to-bottom mirror) and FlipDirection.Aaadis negates x
     * (a left-to-right mirror); any other value, null included, returns src itself with no copy.
     * The mirrored copy is built with filtering on.
     */
    public static Bitmap flipBitmap(Bitmap src, FlipDirection type) {
        Matrix matrix = new Matrix();

        if(type==FlipDirection.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        }
        else if(type==FlipDirection.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        }
        else {
            return src;
        }

        return Bitmap.createBitmap(src, 0, 0,src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * A view whose measured height is 0 or less is measured, laid out at the origin at its
     * measured size and then drawn; a measured view is laid out again at its current bounds and
     * drawn at its current size. The result is ARGB_8888, and a zero width or height makes
     * createBitmap throw.
     */
    public static Bitmap captureView(View view) {
        Bitmap bm = null;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            bm = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else {
            bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Config.ARGB_8888);
            Canvas b = new Canvas(bm);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(b);
        }
        return bm;
    }

    @Deprecated
    @SuppressLint("NewApi")
    private static Point getScreenSize(Display param) {
        Point size = new Point();
        try {
            param.getSize(size);
        } catch (java.lang.NoSuchMethodError ignore) {
            size.x = param.getWidth();
            size.y = param.getHeight();
        }
        return size;
    }

    /**
     * Hides the soft keyboard for the window that the given view belongs to.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * pieceIndex is 1-based here, as set through onSizeChanged, so every array lookup subtracts 1
     * and setSlotIndex gets the 0-based value; a pieceIndex of 0 would index -1 and throw
     * ArrayIndexOutOfBoundsException.
     */
    void addImageLayer(String imagePath) {
        // Piece centers and piece outlines are both indexed by piece, so pieceIndex - 1 must be
        // valid in both arrays.
        float[][] frameCoords = frameData.getCenters(frameId);
        float[][][] pieceCoords = FrameLayoutData.getPaths(frameId);

        Path clipPath = new Path();
        float originX = frameCoords[pieceIndex - 1][0];
        float originY = frameCoords[pieceIndex - 1][1];
        // A rect of zero size at the piece center, still in frame-image coordinates;
        // mapRectToCanvas turns it into view coordinates below.
        RectF scaledRect = new RectF(originX - 0.0f, originY - 0.0f, originX + 0.0f, originY + 0.0f);

        // The picked image is decoded against the screen size as its bound.
        Bitmap loadedBitmap = ImageDecoder.decodeBitmap(this, screenSize.x, screenSize.y, true, null, imagePath);
        // Besides the view rect, this call refreshes scaleX and scaleY, which the path loop below
        // reads. For example an image 500 wide on a 1080-wide screen with a left margin of 40
        // gives scaleX = (1080 - 80) / 500 = 2.0.
        RectF piece2Screen = mapRectToCanvas(screenSize, scaledRect);

        // The first point starts the clip path, the following ones extend it
        float[][] currentFrame = pieceCoords[pieceIndex - 1];
        boolean isFirstPoint = true;
        for (int k = 0; k < currentFrame.length; ++k)
        {
            if (isFirstPoint) {
                if (isFirstPoint) {
                    isFirstPoint = false;
                } else {
                    isFirstPoint = true;
                }

                // Each outline point is scaled and shifted by the frame margins: with scaleX 2.0
                // and left 40, x = 100 maps to 240.
                clipPath.moveTo(currentFrame[k][0] * scaleX + collageView.frameRect.left, currentFrame[k][1] * scaleY + collageView.frameRect.top);
            } else {
                clipPath.lineTo(currentFrame[k][0] * scaleX + collageView.frameRect.left, currentFrame[k][1] * scaleY + collageView.frameRect.top);
            }
        }

        // setSticker(false) marks the item as a photo; onItemSelected and reapplyFrame treat items
        // with isSticker() false as photos bound to a piece.
        StickerItem sticker = new StickerItem(loadedBitmap, getResources());
        sticker.setRect(scaledRect);
        sticker.setSticker(false);
        sticker.setPath(imagePath);
        sticker.setSelected(false);
        collageView.addItem(sticker);
        // The clip path bounds the photo to its piece outline; placeItem, setSlotIndex and
        // setItemOrder all come after addItem, in the same order reapplyFrame uses.
        collageView.placeItem(getBaseContext(), piece2Screen, clipPath);
        // The 0-based piece is stored here; onItemSelected turns slot back into a 1-based
        // pieceIndex by adding 1.
        collageView.setSlotIndex(pieceIndex - 1);
        // Post-increment: the first photo gets order 1 and layerCount becomes 2.
        collageView.setItemOrder(layerCount++);
    }

    /**
     * Swaps the selected photo for a newly decoded image in the same piece, keeping its saved
     * ItemState when one is found (from the item, else from the view). The swap only happens when
     * the last tap, read from touchState, lies inside the region built from clipPath; otherwise
     * nothing in the view changes. selectedItem must be a StickerItem, or the cast throws
     * ClassCastException, and pieceIndex must be 1-based like in addImageLayer.
     */
    void replaceItemInPath(String imagePath, Path clipPath, Object selectedItem) {
        float[][] frameCoords = frameData.getCenters(frameId);

        float originX = frameCoords[pieceIndex - 1][0];
        float originY = frameCoords[pieceIndex - 1][1];
        RectF scaledRect = new RectF(originX - 0.0f, originY - 0.0f, originX + 0.0f, originY + 0.0f);

        Bitmap loadedBitmap = ImageDecoder.decodeBitmap(this, screenSize.x, screenSize.y, true, null, imagePath);
        RectF piece2Screen = mapRectToCanvas(screenSize, scaledRect);

        Region region = new Region();
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        // Region.setPath needs a clip region, here the path bounds cast to int; the casts
        // truncate, so bounds of 10.7 to 200.9 become 10 to 200 and a sliver at the right edge
        // falls outside.
        region.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

        // The test inside does not depend on i, so either the first pass replaces the item and
        // breaks out, or no pass does; at most one replacement happens.
        for (int i = 0; i < frameCoords.length; ++i)
        {
            if (region.contains((int) touchState.getTouchX(), (int) touchState.getTouchY())) {
                StickerItem sticker = new StickerItem(loadedBitmap, getResources());
                sticker.setRect(scaledRect);

                // The old item's state is read before the item is removed, so the new image can
                // take over the same transform.
                ItemState itemState = ((StickerItem) selectedItem).getState();

                if (itemState == null) {
                    itemState = collageView.getItemState(selectedItem);
                }

                // The old photo is taken out through getItems() before the new one is added.
                collageView.getItems().remove(selectedItem);
                sticker.setPath(imagePath);
                sticker.setSticker(false);
                sticker.setSelected(false);
                collageView.addItem(sticker);
                collageView.placeItem(getBaseContext(), piece2Screen, clipPath);

                // setState runs after placeItem, so the saved state is the last one applied to the
                // new item.
                if (itemState != null) {
                    sticker.setState(itemState);
                }
                break;
            }
        }
    }

    String savedPath;
    Bitmap currentBitmap;
    boolean changed;
    ProgressDialogHelper helper;
    /**
     * Starts SaveImageTask for the given bitmap; this method returns at once and the saving
     * happens through the task.
     */
    private void saveImageAsync(Bitmap bitmap)
    {
        SaveImageTask saveTask = new SaveImageTask(this, this, bitmap);
        saveTask.execute();
    }

    /**
     * Needs textInput to be found first, which onCreate does just before calling this.
     */
    private void setupTextListeners() {
        textInput.addTextChangedListener(new TextWatcherListener(this));
        textInput.setOnFocusChangeListener(new TextFocusListener2(this));
    }

    /**
     * Same as hideKeyboard, fixed to the window of textInput.
     */
    final void hideTextKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    /**
     * Each swatch's view id is its index in TextureIds2.textureIds, which the click listener
     * uses to find it. Views are removed first, so repeat calls do not stack duplicates.
     */
    @SuppressLint("InflateParams")
    private void populateTextureRow() {
        if (filterContainer != null) {
            // Clearing first lets a repeat call rebuild the row without leaving the old tiles
            // behind.
            filterContainer.removeAllViews();
        }

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < TextureIds2.textureIds.length; i++) {
            // Inflated with no parent, so the tile's root layout params are not applied until
            // addView gives it the container's defaults.
            RelativeLayout filterItem = (RelativeLayout) layoutInflater.inflate(R.layout.d001525, null);
            filterItem.setId(i);
            filterItem.setOnClickListener(new TextureTileClickListener(this));
            ImageView imageView = (ImageView) filterItem.findViewById(R.id.item_imageview2);
            imageView.setImageResource(TextureIds2.textureIds[i]);
            filterContainer.addView(filterItem);
        }
    }

    /**
     * Same pattern as populateTextureRow, but fills filterContainer2 with DrawableIds.resourceIds
     * and BorderTileClickListener; each tile's id is its index in that array.
     */
    @SuppressLint("InflateParams")
    private void populateBorderRow() {
        if (filterContainer2 != null) {
            filterContainer2.removeAllViews();
        }

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < DrawableIds.resourceIds.length; i++) {
            RelativeLayout filterItem = (RelativeLayout) layoutInflater.inflate(R.layout.d001525, null);
            filterItem.setId(i);
            filterItem.setOnClickListener(new BorderTileClickListener(this));
            ImageView imageView = (ImageView) filterItem.findViewById(R.id.item_imageview2);
            imageView.setImageResource(DrawableIds.resourceIds[i]);
            filterContainer2.addView(filterItem);
        }
    }

    /**
     * Reads the pixel size from the resources' display metrics, unlike screenSize, which onCreate
     * takes from the Display.
     */
    final Point getDisplaySize()
    {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Reassigns the existing photos, in list order, to the pieces of the new frame. Photos beyond
     * the new piece count are dropped; stickers, and anything that is not a StickerItem, are put
     * back as they were.
     */
    private void reapplyFrame(int frameId) {
        float[][] frameCoords = frameData.getCenters(frameId);
        float[][][] pieceCoords = FrameLayoutData.getPaths(frameId);

        // A copy is taken before clearItems, so the loops below go through the old items while the
        // view's list is refilled.
        ArrayList items = new ArrayList<>(collageView.getItems());
        collageView.clearItems();

        // Local 0-based counter that shadows the field; the pieceIndex field is not changed here.
        int pieceIndex = 0;
        for (Object item : items) {
            if (item instanceof StickerItem)
            {
                StickerItem sticker = (StickerItem) item;
                if (!sticker.isSticker())
                {
                    // Photos fill pieces in list order: three photos and a two-piece frame put the
                    // first two in pieces 0 and 1 and leave the third out.
                    if (pieceIndex < pieceCoords.length)
                    {
                        float originX = frameCoords[pieceIndex][0];
                        float originY = frameCoords[pieceIndex][1];
                        RectF scaledRect = new RectF(originX - 0.0f, originY - 0.0f, originX + 0.0f, originY + 0.0f);
                        // Also refreshes scaleX and scaleY for the path loop below, since the new
                        // frame may have a different image size.
                        RectF screenRect = mapRectToCanvas(screenSize, scaledRect);

                        Path clipPath = new Path();
                        boolean isFirstPoint = true;
                        float[][] current = pieceCoords[pieceIndex];
                        for (int i = 0; i < current.length; ++i) {
                            if (isFirstPoint) {
                                if (isFirstPoint) {
                                    isFirstPoint = false;
                                } else {
                                    isFirstPoint = true;
                                }
                                clipPath.moveTo(current[i][0] * scaleX + collageView.frameRect.left, current[i][1] * scaleY + collageView.frameRect.top);
                            } else {
                                clipPath.lineTo(current[i][0] * scaleX + collageView.frameRect.left, current[i][1] * scaleY + collageView.frameRect.top);
                            }
                        }

                        sticker.setRect(screenRect);
                        sticker.setSelected(false);

                        collageView.addItem(sticker);
                        collageView.placeItem(getBaseContext(), screenRect, clipPath);
                        // Slot is stored 0-based, matching addImageLayer's pieceIndex - 1.
                        collageView.setSlotIndex(pieceIndex);
                        collageView.invalidate();
                        pieceIndex++;
                    }
                }
            }
        }
        // Stickers and text are put back as they were, above the photos.
        for (Object item : items) {
            // Puts back every item that is either not a StickerItem or a StickerItem marked as a
            // sticker, so they are added after the photos.
            if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker()) {
                collageView.addItem(item);
            }
        }
    }

    /**
     * %06X is only a minimum width, so an opaque color keeps its alpha byte: 0xFFF31919 gives
     * "#FFF31919", while 0x00123456 gives "#123456".
     */
    private String colorToHex(int color)
    {
        return String.format("#%06X", 0xFFFFFFFF & color);
    }

    /**
     * The result comes back to onActivityResult under REQUEST_CODE_PIC (100).
     */
    private void openPicker() {
        Intent intent = new Intent(PhotoEditorActivity.this, ImagePickerActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PIC);
    }

    /**
     * Closes only the first visible panel in a fixed order (text, draw, texture, border, sticker,
     * text2, frame), one per press; when none is shown the system back runs. With text and draw
     * both open, the first press hides text and the second hides draw. isShown also needs every
     * ancestor to be visible.
     */
    private void handleBackPress() {
        collageView.setDrawMode(false);
        collageView.setDrawMode(false);
        if (textPanel.isShown()) {
            // 8 is View.GONE, the value every panel change in this class uses to hide a panel.
            textPanel.setVisibility(8);
        } else if (drawPanel.isShown()) {
            drawPanel.setVisibility(8);
        } else if (texturePanel.isShown()) {
            texturePanel.setVisibility(8);
        } else if (borderPanel.isShown()) {
            borderPanel.setVisibility(8);
        } else if (stickerPanel.isShown()) {
            stickerPanel.setVisibility(8);
        } else if (text2Panel.isShown()) {
            text2Panel.setVisibility(8);
        } else if (framePanel.isShown()) {
            framePanel.setVisibility(8);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Draws the whole view, frame and all items, into an ARGB_8888 bitmap of the view's size;
     * before layout the width is 0 and createBitmap throws.
     */
    private Bitmap captureCanvas() {
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        collageView.draw(canvas);
        return bitmap;
    }

    /**
     * Builds a new full-screen text dialog on every call and overwrites the text widget fields
     * with its views, so listeners and adapters work on the latest dialog. The panel under
     * main_text_relative2 is given half of AdUtil.screenHeight as its height, and the keyboard is
     * forced open at the end.
     */
    private void showTextDialog()
    {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.d001927);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();

        RelativeLayout layout = (RelativeLayout) textDialog.findViewById(R.id.main_text_relative2);
        LayoutParams param = layout.getLayoutParams();
        param.height = AdUtil.screenHeight / 2;

        textKeyboardButton = (ImageView) textDialog.findViewById(R.id.main_text_img_kb);
        textTypefaceButton = (ImageView) textDialog.findViewById(R.id.main_text_img_typeface);
        textColorButton = (ImageView) textDialog.findViewById(R.id.main_text_img_color);
        textTextureButton = (ImageView) textDialog.findViewById(R.id.main_text_img_textures);
        textAlignButton = (ImageView) textDialog.findViewById(R.id.main_text_img_align);
        textDoneButton = (ImageView) textDialog.findViewById(R.id.main_text_img_done);
        textEdit = (TextEditView) textDialog.findViewById(R.id.main_text_edittext);
        fontGrid = (GridView) textDialog.findViewById(R.id.main_text_gridView);
        colorGrid = (GridView) textDialog.findViewById(R.id.main_text_gv_colors);
        colorGrid2 = (GridView) textDialog.findViewById(R.id.main_text_colors2);
        colorsLayout = (LinearLayout) textDialog.findViewById(R.id.linearColors1);
        opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.main_text_seekbar);

        // Text starts centered; AlignClickListener is set below for changing it.
        textEdit.setGravity(Gravity.CENTER);

        opacitySeekBar.setOnSeekBarChangeListener(new TextBackgroundAlphaListener2(this));

        textDoneButton.setOnClickListener(new TextDoneListener2(this));
        textTextureButton.setOnClickListener(new TextureClickListener2(this));
        textAlignButton.setOnClickListener(new AlignClickListener(this));
        textColorButton.setOnClickListener(new TextColorClickListener(this));
        textTypefaceButton.setOnClickListener(new TypefaceClickListener(this));
        textKeyboardButton.setOnClickListener(new KeyboardClickListener(this));

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    StickerAdapter2 stickerAdapter;

    private ImageView emojiButton;
    private ImageView snapButton;
    private ImageView loveButton;
    private ImageView emoticonButton;
    private ImageView foodButton;
    private ImageView flowerButton;
    private ImageView bodyButton;
    private ImageView comicButton;
    private ImageView vectorButton;
    private ImageView extraButton;

    @SuppressWarnings("deprecation")
    private NativeExpressAdView topAdView;
    @SuppressWarnings("deprecation")
    private NativeExpressAdView dialogAdView;

    /**
     * Builds a new sticker dialog on every call with a grid of ToolType.defaultStickers and one
     * listener per category button. The ad view is loaded only when the network is reachable;
     * otherwise its height is set to 0 so it takes no space. Any exception from the ad setup is
     * swallowed, so the grid and buttons are still set up and the dialog still shows.
     */
    private void showStickerDialog()
    {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.d001246);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        @SuppressWarnings("deprecation")
        AdRequest adRequest;
        try{
            if(AdUtil.isNetworkAvailable(getApplicationContext()))
            {
                dialogAdView = (NativeExpressAdView) stickerDialog.findViewById(R.id.adView);
                adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                dialogAdView.loadAd(adRequest);
            }else{
                dialogAdView = (NativeExpressAdView) stickerDialog.findViewById(R.id.adView);
                dialogAdView.getLayoutParams().height=0;
            }
        }catch (Exception e){}

        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);

        // This activity is passed as the callback, and a tap on a grid cell comes back through
        // onStickerSelected.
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

        emojiButton.setOnClickListener(new EmojiCategoryListener(this));
        snapButton.setOnClickListener(new SnapCategoryListener(this));
        loveButton.setOnClickListener(new LoveCategoryListener(this));
        emoticonButton.setOnClickListener(new EmoticonCategoryListener(this));
        foodButton.setOnClickListener(new FoodCategoryListener(this));
        flowerButton.setOnClickListener(new FlowerCategoryListener(this));
        bodyButton.setOnClickListener(new BodyCategoryListener(this));
        comicButton.setOnClickListener(new ComicCategoryListener(this));
        vectorButton.setOnClickListener(new VectorCategoryListener(this));
        extraButton.setOnClickListener(new ExtraCategoryListener(this));

        stickerDialog.show();
    }

    boolean ready = true;

    /**
     * Shows the interstitial when one is loaded; otherwise it only requests a load, so the ad can
     * appear on a later call.
     */
    @SuppressWarnings("deprecation")
	final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Needs interstitialAd to be non-null; onCreate creates it before the first call. A load is
     * requested only when none is loaded yet.
     */
    @SuppressWarnings("deprecation")
	final void loadInterstitial()
    {
        if(!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private String[] placeholderTexts = {"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd"};
    /**
     * Draws the drawable resId stretched to the collage image size, then clears each pixel whose
     * collage pixel is exactly 0 (all channels zero). A pixel with alpha 0 but nonzero color bits
     * keeps the texture. Both int arrays hold width times height entries: 1000 by 1000 needs 4 MB
     * each. The drawable must be a BitmapDrawable, or the cast throws.
     */
    protected Bitmap createMaskedBitmap(int resId)
    {
        Bitmap collageBitmap = collageView.getImage();
        int width = collageBitmap.getWidth();
        int height = collageBitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(resId);
        Bitmap masked = Bitmap.createBitmap(rect.width(), rect.height(), Config.ARGB_8888);
        Canvas canvas = new Canvas(masked);
        drawable.setBounds(rect);
        drawable.draw(canvas);
        int[] collagePixels = new int[rect.width() * rect.height()];
        int[] maskedPixels = new int[rect.width() * rect.height()];
        collageBitmap.getPixels(collagePixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        masked.getPixels(maskedPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());

        // Clear every pixel that is transparent in the collage image
        for (int j = 0; j < collagePixels.length; ++j)
            if (collagePixels[j] == 0)
                maskedPixels[j] = 0;

        masked.setPixels(maskedPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        return masked;
    }

    /**
     * Builds a solid black shadow from src's alpha, grown by a 15-pixel SOLID blur, and draws src
     * on top. extractAlpha returns the offset of the grown mask in values, usually negative, such
     * as -15, -15. The result keeps src's size, so the part of the shadow beyond the edges is cut
     * off. onCreate and onFrameSelected feed it createMaskedBitmap's output.
     */
    public Bitmap createShadowBitmap(Bitmap src)
    {
        Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Config.ARGB_8888);
        Canvas c = new Canvas(dest);
        c.drawColor(0, PorterDuff.Mode.CLEAR);
        Paint blurPaint = new Paint();
        blurPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));
        int values[] = new int[2];
        Bitmap alpha = src.extractAlpha(blurPaint, values);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(0xFF000000);
        c.drawBitmap(alpha, values[0], values[1], shadowPaint);
        alpha.recycle();
        c.drawBitmap(src, 0.0f, 0.0f, null);

        return dest;
    }

    // Maps frame coordinates onto the view and remembers the scale factors used
    public RectF mapRectToCanvas(Point point, RectF rect) {
        RectF canvasRect = new RectF();
        // Needs the collage image to exist, which collageView.setup in onCreate is expected to
        // provide.
        Bitmap bitmap = collageView.getImage();
        float screenWidth = point.x;
        float screenHeight = point.y;
        int imageHeight = bitmap.getHeight() / 1;
        int imageWidth = bitmap.getWidth() / 1;
        // The usable area is the screen minus the frame margin on both sides: a 1920-high screen
        // with top 100 leaves 1720.
        int areaHeight = (int) (screenHeight - 2.0F * collageView.frameRect.top);
        int areaWidth = (int) (screenWidth - 2.0F * collageView.frameRect.left);
        float heightValue = (float) imageHeight * 1.0F / 1.0F;
        float ratioY = (float) areaHeight * 1.0F / heightValue;
        float widthValue = (float) imageWidth * 1.0F / 1.0F;
        float ratioX = (float) areaWidth * 1.0F / widthValue;
        // Shared side effect: every clip path built after this call uses these ratios. With a 1080
        // by 1920 screen, margins of 40 and 100 and a 500 by 800 image, scaleX = 2.0 and scaleY =
        // 2.15, so (100, 100) maps to (240, 315).
        scaleY = ratioY;
        scaleX = ratioX;
        float left = rect.left;
        float right = rect.right;
        float top = rect.top;
        float bottom = rect.bottom;
        canvasRect.set(scaleX * left + collageView.frameRect.left, scaleY * top + collageView.frameRect.top, scaleX * right + collageView.frameRect.left, scaleY * bottom + collageView.frameRect.top);
        return canvasRect;
    }

    /**
     * The caller sets useSecondColor: false for the drawing color and true for the text color. The
     * picker starts at the stored color.
     */
    public void openColorPicker()
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both keys fall back to 0xFFF31919 when nothing has been stored yet.
        int currentColor = useSecondColor ? preferences.getInt("color_2", 0xFFF31919) : preferences.getInt("color_1", 0xFFF31919);

        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, currentColor, true, new ColorPickListener(this, preferences));
        colorPicker.show();
    }

    /**
     * Only index is read: it becomes the 1-based pieceIndex used later by addImageLayer, the text
     * and draw panels close, drawing stops and the picker opens. width is ignored.
     */
    @Override
    public void onSizeChanged(int width, int index)
    {
        pieceIndex = index;
        textPanel.setVisibility(8);
        drawPanel.setVisibility(8);
        collageView.setDrawMode(false);
        openPicker();
    }

    @Override
    public void onFontSelected(Object fontData)
    {
        // The font object's toString() is taken as an asset path; createFromAsset throws when no
        // such asset exists.
        Typeface typeface = Typeface.createFromAsset(getAssets(), fontData.toString());
        textEdit.setTypeface(typeface);
    }


    /**
     * A null item is ignored and actionType is not read. A photo (a StickerItem with isSticker()
     * false) opens the non-cancelable photo dialog with filter, replace, flip and cancel, after
     * storing the item, pieceIndex = slot + 1 and the tap data for replaceItemInPath. Any other
     * item, sticker or text, opens the yes/no dialog handled by DialogYesListener and
     * DialogNoListener.
     */
    @Override
    public void onItemSelected(Object item, EditorItem editorItem, int actionType)
    {
        if (item != null)
        {
            if (item instanceof StickerItem) {
                StickerItem sticker = (StickerItem) item;
                if (!sticker.isSticker())
                {
                    selectedSticker = (StickerItem)item;
                    pieceIndex = selectedSticker.slot + 1;
                    touchState = editorItem;
                    Dialog dlg = new Dialog(this);
                    dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dlg.setContentView(R.layout.d001126);
                    dlg.setCancelable(false);
                    dlg.show();
                    LinearLayout button = (LinearLayout)dlg.findViewById(R.id.double_filter);
                    LinearLayout button2 = (LinearLayout)dlg.findViewById(R.id.double_replace_image);
                    ((LinearLayout)dlg.findViewById(R.id.double_btn_cancel)).setOnClickListener(new DoubleDialogCancelListener(this, dlg));
                    ((LinearLayout)dlg.findViewById(R.id.double_flip_image)).setOnClickListener(new DoubleDialogFlipListener(this, dlg, item));
                    button.setOnClickListener(new DoubleDialogFilterListener(this, dlg, item));
                    button2.setOnClickListener(new DoubleDialogReplaceListener(this, dlg));
                    return;
                }
            }

            Dialog dlg = new Dialog(this);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.d001294);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dlg.setCanceledOnTouchOutside(false);
            Button yesButton = (Button)dlg.findViewById(R.id.dialogYes);
            Button noButton = (Button)dlg.findViewById(R.id.dialogNo);
            yesButton.setOnClickListener(new DialogYesListener(this, item, dlg));
            noButton.setOnClickListener(new DialogNoListener(this, dlg));
            dlg.show();
        }
    }

    /**
     * The PNG is written under DCIM/<app_name>/ as AppConstants.fileName + ".png". The bitmap
     * is compressed into memory first; PNG ignores the quality value 100.
     */
    public boolean saveBitmapToGallery(String prefix, int sequenceNumber, Bitmap bitmap)
    {
        boolean isSaved = true;
        // Built from the external storage root, so the folder name follows the app_name string
        // resource.
        String path = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString()))).append("/DCIM/").append(getApplicationContext().getResources().getString(R.string.app_name)).append("/").toString();

        try
        {
            File directory = new File(path);
            if (!directory.exists())
                directory.mkdirs();
            ByteArrayOutputStream byteArrayOutput = new ByteArrayOutputStream();
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // prefix and sequenceNumber are not read; the name is always AppConstants.fileName +
            // ".png", so each save writes over the file of the last one.
            File saveFile = new File(path, (new StringBuilder(String.valueOf(AppConstants.fileName))).append(".png").toString());
            scanIntent.setData(Uri.fromFile(saveFile));
            // createNewFile returns false when the file already exists, and FileOutputStream then
            // truncates it.
            saveFile.createNewFile();
            try (FileOutputStream outputStream = new FileOutputStream(saveFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutput);
                outputStream.write(byteArrayOutput.toByteArray());
            }
            // The scan broadcast is sent only after the stream is closed, so the media scanner
            // sees the whole file. IO failures return false; other exceptions propagate to the
            // caller.
            sendBroadcast(scanIntent);
        }
        catch(FileNotFoundException fileNotFoundException)
        {
            fileNotFoundException.printStackTrace();
            isSaved = false;
        }
        catch(IOException ioException)
        {
            ioException.printStackTrace();
            isSaved = false;
        }
        return isSaved;
    }


    /**
     * Works like createMaskedBitmap with a flat color instead of a drawable: with 0xFF0000FF every
     * pixel turns blue except where the collage pixel is exactly 0.
     */
    protected Bitmap createTintedBitmap(int colorValue)
    {
        Bitmap collageBitmap = collageView.getImage();
        int width = collageBitmap.getWidth();
        int height = collageBitmap.getHeight();

        Rect rect = new Rect(0, 0, width, height);

        Bitmap tinted = Bitmap.createBitmap(rect.width(), rect.height(), Config.ARGB_8888);
        Canvas tintCanvas = new Canvas(tinted);

        // Fill the canvas with the specified color
        tintCanvas.drawColor(colorValue);

        int[] collagePixels = new int[rect.width() * rect.height()];
        int[] tintedPixels = new int[rect.width() * rect.height()];

        collageBitmap.getPixels(collagePixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        tinted.getPixels(tintedPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());

        int pixelCount = collagePixels.length;
        for (int i = 0; i < pixelCount; i++)
        {
            if (collagePixels[i] == 0) {
                tintedPixels[i] = 0;
            }
        }

        tinted.setPixels(tintedPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());

        return tinted;
    }

    public void addTextSticker()
    {
        collageView.setDrawMode(false);
        String stickText = textInput.getText().toString();
        // Empty text only shows a toast and adds nothing; the click handler still switches panels
        // afterwards.
        if (TextUtils.isEmpty(stickText)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            int windowHalfWidth = screenSize.x / 2;
            int windowHalfHeight = screenSize.y / 2;
            Resources resources = getResources();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            int textColor = preferences.getInt("color_2", 0xFFF31919);
            // Padding scales with density: 35 dp at density 3.0 is 105 px.
            int padding = (int) (35.0F * density);
            textSticker = new TextSticker(stickText, fontPath, padding, textColor, colorToHex(textColor), resources, getBaseContext());
            textSticker.setSelected(true);
            textSticker.setEditable(true);
            collageView.addItem(textSticker);
            // With a 1080 by 1920 screen and padding 105, the start rect is left 540 - 210 = 330,
            // top 910, right 640, bottom 960.
            collageView.placeItem(this, new RectF(windowHalfWidth - 2 * padding, windowHalfHeight - 50, windowHalfWidth + 100, windowHalfHeight), null);
            collageView.invalidate();
        }
    }

    /**
     * When true, a chosen sticker resource goes to collageView.setStickerResource instead of being
     * added as a new item.
     */
    boolean useCustomImage = false;

    @Override
    public void onStickerSelected(int resId)
    {
        if (useCustomImage) {
            collageView.setStickerResource(resId);
        } else {
            Bitmap decodedBitmap = BitmapFactory.decodeResource(getResources(), resId);
            StickerItem sticker = new StickerItem(decodedBitmap, getResources());
            collageView.addItem(sticker);
            sticker.setEditable(false);
            sticker.setSticker(true);
            int[] dimensions = {collageView.getImage().getWidth(), collageView.getImage().getHeight()};
            collageView.placeSticker(this, true, dimensions);
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        collageView.invalidate();
    }

    @Override
    public void onFrameSelected(int frameId)
    {
        if (this.frameId != frameId) {
            this.frameId = frameId;
            collageView.setFrame(loadBitmap(this.frameId, true), this.frameId);
            Bitmap shadowTexture = createShadowBitmap(createMaskedBitmap(textureId));
            collageView.setTexture(shadowTexture);
            reapplyFrame(this.frameId);
            collageView.invalidate();
        }
        framePanel.setVisibility(8);
    }

    @Override
    public void onTextColorSelected(int color)
    {
        // A color equal to the one parsed from "#123123" opens a picker that starts at red instead
        // of being applied; any other value is applied as the text color.
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, Color.RED, true, new TextColorPickListener2(this));
            colorPicker.show();
        } else {
            textEdit.setTextColor(color);
        }
    }

    int textBackgroundColor;

    @Override
    public void onTextBackgroundChanged(int color) {
        // The opacity bar is reset to 255 first, as its listener repaints the background; the
        // colour set below is the one that stays.
        opacitySeekBar.setProgress(255);
        // "#f2f1f0" opens a picker that starts at red, "#123123" clears the background to 0 (fully
        // transparent), and any other color is stored in textBackgroundColor and applied.
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorPickListener2(this));
            colorPicker.show();
        } else if (Color.parseColor("#123123") == color) {
            textBackgroundColor = 0;
            textEdit.setBackgroundColor(0);
        } else {
            textBackgroundColor = color;
            textEdit.setBackgroundColor(color);
        }
    }

    /**
     * Request codes: 100 comes from openPicker; 101 and 105 are visible here so other classes can
     * start activities under them.
     */
    static final int REQUEST_CODE_IMAGE_PICK = 105;
    private static final int REQUEST_CODE_GALLERY_IMAGE_EDIT = 200;
    private static final int REQUEST_CODE_PIC = 100;
    static final int REQUEST_CODE_PIC_SAVE = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        boolean bitmapChanged = true;

        // Any result other than RESULT_OK only sets this activity's result to 0, which is
        // Activity.RESULT_CANCELED.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PIC:
                    if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("path") != null)
                    {
                        // LoadImageTask3 does the decoding off the UI thread, with the path from
                        // the picker's "path" extra.
                        new LoadImageTask3(this).execute(data.getStringExtra("path"));
                    }
                    break;

                case REQUEST_CODE_PIC_SAVE:
                    // The catch also covers null data or null extras, which would otherwise throw
                    // in the lines below.
                    try
                    {
                        Bundle extras = data.getExtras();
                        String path = extras.getString("savepath");
                        if (path != null)
                        {
                            // The path is given both to the constructor and to execute.
                            new ApplyFilteredPhotoTask(this, path).execute(path);
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;

                case REQUEST_CODE_IMAGE_PICK:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String pickedPath = data.getStringExtra("path");
                        if (pickedPath != null) {
                            new ImportImageTask(this, pickedPath).execute(pickedPath);
                        }
                    }
                    break;

                case REQUEST_CODE_GALLERY_IMAGE_EDIT:
                    if (data != null) {
                        Bundle bundleData = data.getExtras();
                        if (bundleData != null) {
                            // A missing "bitmapchanged" key reads as false.
                            bitmapChanged = bundleData.getBoolean("bitmapchanged");
                        }
                    }
                    break;

                default:
                    break;
            }
        } else {
            setResult(0);
        }
    }


    @Override
    public void onBackPressed()
    {
        handleBackPress();
    }

    /**
     * Each toolbar button follows one toggle pattern: when its panel is visible it is hidden;
     * otherwise the other panels are hidden and its own is shown with animation_1. The sticker and
     * text buttons open dialogs instead of showing their panels. Drawing stays on only for the
     * draw panel and the draw tools. 0 is View.VISIBLE, 4 INVISIBLE and 8 GONE.
     */
    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.main_draw) {
            if (drawPanel.isShown()) {
                collageView.setDrawMode(false);
                drawPanel.setVisibility(8);
            } else {
                collageView.setDrawMode(true);
                textPanel.setVisibility(8);
                texturePanel.setVisibility(8);
                borderPanel.setVisibility(8);
                stickerPanel.setVisibility(8);
                text2Panel.setVisibility(8);
                framePanel.setVisibility(8);

                drawPanel.setVisibility(0);
                drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
            }
        } else if (view.getId() == R.id.main_sticker) {
            collageView.setDrawMode(false);
            if (stickerPanel.getVisibility() == 0) {
                stickerPanel.setVisibility(8);
            } else {
                textPanel.setVisibility(8);
                text2Panel.setVisibility(8);
                texturePanel.setVisibility(8);
                borderPanel.setVisibility(8);
                drawPanel.setVisibility(8);
                framePanel.setVisibility(8);
                showStickerDialog();
            }
        } else if (view.getId() == R.id.imageview_stickers) {
            stickerPanel.setVisibility(8);
        } else if (view.getId() == R.id.main_frame) {
            collageView.setDrawMode(false);
            if (framePanel.getVisibility() == 0){
                framePanel.setVisibility(8);
            } else {
                textPanel.setVisibility(8);
                text2Panel.setVisibility(8);
                texturePanel.setVisibility(8);
                borderPanel.setVisibility(8);
                drawPanel.setVisibility(8);
                stickerPanel.setVisibility(8);
                framePanel.setVisibility(0);
                framePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
            }
        } else if (view.getId() == R.id.main_texture) {
            collageView.setDrawMode(false);
            if (texturePanel.getVisibility() == 0){
                texturePanel.setVisibility(8);
            } else {
                texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
                textPanel.setVisibility(8);
                stickerPanel.setVisibility(8);
                text2Panel.setVisibility(8);
                framePanel.setVisibility(8);
                borderPanel.setVisibility(8);
                texturePanel.setVisibility(0);
                drawPanel.setVisibility(8);

            }
        } else if (view.getId() == R.id.main_border) {
            collageView.setDrawMode(false);
            if (borderPanel.getVisibility() == 0){
                borderPanel.setVisibility(8);
            } else {
                borderPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
                textPanel.setVisibility(8);
                stickerPanel.setVisibility(8);
                text2Panel.setVisibility(8);
                framePanel.setVisibility(8);
                texturePanel.setVisibility(8);
                borderPanel.setVisibility(0);
                drawPanel.setVisibility(8);
            }
        } else if (view.getId() == R.id.imageview_done) {
            texturePanel.setVisibility(8);
        } else if (view.getId() == R.id.imageview_done123) {
            borderPanel.setVisibility(8);
        }  else if (view.getId() == R.id.main_text) {
            collageView.setDrawMode(false);
            if (textPanel.getVisibility() == 0){
                textPanel.setVisibility(8);
            } else {
                text2Panel.setVisibility(8);
                texturePanel.setVisibility(8);
                borderPanel.setVisibility(8);
                stickerPanel.setVisibility(8);
                framePanel.setVisibility(8);
                drawPanel.setVisibility(8);
                showTextDialog();
            }
        } else if (view.getId() == R.id._draw_hand5) {
            collageView.setDrawMode(true);
            collageView.undoDrawing();
        } else if (view.getId() == R.id._draw_hand6) {
            collageView.setDrawMode(true);
            collageView.redoDrawing();
        } else if (view.getId() == R.id._draw_hand7) {
            collageView.setDrawMode(false);
            if(drawPanel.isShown()) {
                drawPanel.setVisibility(8);
            }
        } else if (view.getId() == R.id._draw_hand3) {
            collageView.setDrawMode(true);
            if (brushSeekBar.isShown()) {
                // 4 (INVISIBLE) keeps the bar's space, so the layout does not shift when it is
                // toggled.
                brushSeekBar.setVisibility(4);
            } else {
                brushSeekBar.setVisibility(0);
            }
        } else if (view.getId() == R.id._draw_hand4) {
            collageView.setDrawMode(true);
            useSecondColor = false;
            openColorPicker();
        } else if (view.getId() == R.id.imgview_Done1) {
            // addTextSticker runs first; the panel switch below happens even when it only showed
            // the empty-text toast.
            addTextSticker();
            textPanel.setVisibility(4);
            textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_3));
            text2Panel.setVisibility(0);
        } else if (view.getId() == R.id.imgview_Color1) {
            collageView.setDrawMode(false);
            useSecondColor = true;
            openColorPicker();
        } else if (view.getId() == R.id.main_text_done) {
            text2Panel.setVisibility(8);
        }  else if(view.getId() == R.id.main_save)
        {
            try {
                // Saves only when layerCount exceeds the view's item count; any exception in this
                // branch is swallowed, so a failure shows no message.
                if(layerCount>collageView.getItemCount()){
                    if(captureCanvas() !=null)
                    {
                        saveImageAsync(captureCanvas());
                    }else{
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
                }}
            catch (@SuppressWarnings("unused") Exception e) {
            }
        }
    }

    /**
     * Same handling as the system back key.
     */
    public void onClickBack(View view)
    {
        handleBackPress();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The setup order matters: collageView must be found before the color and listeners are
        // set, the filter containers before their rows are filled, screenSize before setup, and
        // setup before createMaskedBitmap reads the collage image.
        super.onCreate(bundle);
        setContentView(R.layout.d001263);

        @SuppressWarnings("deprecation")
        AdRequest adRequest;
        try{
            // The top ad loads only when the network is reachable; otherwise its height is set to
            // 0. Exceptions here are swallowed so the editor still opens.
            if(AdUtil.isNetworkAvailable(getApplicationContext()))
            {
                topAdView = (NativeExpressAdView) findViewById(R.id.adView);
                adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                topAdView.loadAd(adRequest);
            }else{
                topAdView = (NativeExpressAdView) findViewById(R.id.adView);
                topAdView.getLayoutParams().height=0;
            }
        }catch (Exception e){}

        // Created before loadInterstitial, which dereferences it without a null check.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialAdListener2(this));
        loadInterstitial();

        textBackgroundColor = 0;
        AppPaths.editorOpen = true;
        context = this;
        frameData = new FrameLayoutData();
        cacheDir = new File(AppPaths.mainFolder);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File f = new File(AppPaths.tempDir);
        if (!f.exists()) {
            f.mkdirs();
        }

        //Frame Panel
        framePanel = findViewById(R.id.main_include_frame);

        frameId = 0;
        Bundle extras = getIntent().getExtras();

        // Both values are read only when "frame" is present; a missing "type" then reads as 0.
        // Without extras frameId stays 0 and no frame bitmap is loaded.
        if ((extras != null) && (extras.containsKey("frame")))
        {
            itemType = extras.getInt("type");
            frameId = extras.getInt("frame");
        }

        collageView = (CollageCanvasView)findViewById(R.id.main_stickpath123);
        collageView.setOnTapListener(this);
        collageView.setOnItemTapListener(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int defaultColor = 0xFFF31919;
        // The drawing color is restored from "color_1", falling back to 0xFFF31919.
        int strokeColor = prefs.getInt("color_1", defaultColor);
        collageView.setDrawColor(strokeColor);

        brushSeekBar = (SeekBar)findViewById(R.id.seekbar_draw_hand);
        brushSeekBar.setMax(50);
        brushSeekBar.setProgress(10);
        brushSeekBar.setOnSeekBarChangeListener(new BrushSizeListener2(this));

        texturePanel = findViewById(R.id.main_include_texture);
        borderPanel =  findViewById(R.id.main_include_border);
        stickerPanel = findViewById(R.id.main_include_sticker);
        text2Panel = (LinearLayout) findViewById(R.id.main_include_text2);
        filterContainer = (LinearLayout)findViewById(R.id.linear_filter);
        filterContainer2 = (LinearLayout)findViewById(R.id.linear_filter123);
        populateTextureRow();
        populateBorderRow();

        texturePanel.setVisibility(8);
        borderPanel.setVisibility(8);
        //Draw panel
        drawPanel = findViewById(R.id.linear_draw_hand2);

        WindowManager wm =(WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Needed before collageView.setup and before any mapRectToCanvas call, which both read it.
        this.screenSize = getScreenSize(display);
        Bitmap plusBitmap = loadBitmap(R.drawable.image_button_plus, false);

        if(frameId != 0){
            frameBitmap = loadBitmap(frameId, true );
            this.collageView.setFrameBitmap(frameBitmap);
            collageView.invalidate();
        }

        textInput = (EditText)findViewById(R.id.mainEditText1);
        setupTextListeners();
        pendingItems.clear();
        textPanel = (LinearLayout)findViewById(R.id.linear_edittext);

        // 4 (INVISIBLE) hides the text panel but keeps its space in the layout.
        textPanel.setVisibility(4);

        collageView.setup(frameId, plusBitmap, screenSize);
        this.density = getResources().getDisplayMetrics().density;
        int randomTextureId = pickRandom(TextureIds2.textureIds);
        // R.drawable.image_text_4 is never used as the start texture; image_texture_1 takes its
        // place.
        if (randomTextureId == R.drawable.image_text_4)
        {
            this.textureId = R.drawable.image_texture_1;
        } else {
            this.textureId = randomTextureId;
        }

        // Same texture pipeline as onFrameSelected: mask to the collage image, then add the
        // shadow.
        Bitmap shadowBitmap = createShadowBitmap(createMaskedBitmap(this.textureId));
        collageView.setTexture(shadowBitmap);
        collageView.invalidate();
        collageView.setBorder(BitmapFactory.decodeResource(this.getResources(), R.drawable.dummy_texture));
        collageView.invalidate();
        // Fills the frame row; itemType from the intent is passed along.
        TextureSwatchBuilder.populateTextureSwatches(this, (LinearLayout)this.findViewById(R.id.linear_frame), this, itemType);
    }

    @Override
    protected void onDestroy()
    {
        try {
            // Deletes the temp folder under external storage "/dcim/" + AppConfig.folderName +
            // "/temp"; any failure is ignored so the ad views below are still destroyed.
            FileUtils.deleteDirectory(android.os.Environment.getExternalStorageDirectory() + "/dcim/" +  AppConfig.folderName + "/temp");
        } catch (@SuppressWarnings("unused") Exception e) {
        }

        if(topAdView != null){
            topAdView.destroy();
        }
        // dialogAdView exists only after showStickerDialog has run, hence the null check here and
        // in onPause and onResume.
        if(dialogAdView !=null){
            dialogAdView.destroy();}
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // Ad views are paused before super.onPause and resumed after super.onResume, following the
        // activity lifecycle.
        if (topAdView != null) {
            topAdView.pause();
        }
        if(dialogAdView !=null){
            dialogAdView.pause();}
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (topAdView != null) {
            topAdView.resume();
        }
        if(dialogAdView !=null){
            dialogAdView.resume();}

    }

    /**
     * Asset paths for the fonts; asset lookup is case-sensitive, so the mixed .ttf, .TTF and .otf
     * endings must match the asset files exactly.
     */
    String[] fontPaths = {"fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF", "fonts/fontstar4.ttf", "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf", "fonts/fontstar8.ttf", "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf", "fonts/fontstar12.ttf", "fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf", "fonts/fontstar16.ttf", "fonts/fontstar17.ttf", "fonts/fontstar18.TTF", "fonts/fontstar19.ttf", "fonts/fontstar20.TTF", "fonts/fontstar21.TTF", "fonts/fontstar22.ttf", "fonts/fontstar23.ttf", "fonts/fontstar24.ttf", "fonts/fontstar25.ttf", "fonts/fontstar26.ttf", "fonts/fontstar27.TTF", "fonts/fontstar28.ttf", "fonts/fontstar29.ttf", "fonts/fontstar30.TTF", "fonts/fontstar31.TTF", "fonts/fontstar32.ttf", "fonts/fontstar33.ttf", "fonts/fontstar34.otf", "fonts/fontstar35.ttf", "fonts/fontstar36.ttf", "fonts/fontstar37.otf", "fonts/fontstar38.ttf"};
    /**
     * Read from the intent's "type" extra in onCreate and passed to TextureSwatchBuilder.
     */
    private int itemType;
}
