/*
 * Runs a photo collage editor around a CollageCanvasView: a frame drawable defines numbered
 * regions, each filled with a user photo, and decorative stickers, text items, a freehand drawing
 * layer, a texture overlay and a border are drawn on the same canvas. Picking an empty region
 * records it in regionIndex and starts ImagePickerActivity with request 100, whose result is
 * loaded by LoadFramePictureTask. Region outlines from FrameLayoutData are in frame-image pixels
 * and become canvas coordinates through scaleX and scaleY, which only mapRectToCanvas sets, so it
 * must run before any outline is built. Opening a panel from onClick hides the other panels, back
 * closes one visible panel at a time, and saving captures the whole canvas view for
 * CropAndSaveTask.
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

public class CollageEditorActivity4 extends Activity implements View.OnClickListener, ItemSelectListener, SizeChangeListener, ItemCallback {
    StickerAdapter2 stickerAdapter;
    /**
     * The photo item last tapped in onItemSelected; only photos, items whose isSticker is false,
     * are stored here.
     */
    StickerItem selectedSticker;
    private Dialog stickerDialog;
    /**
     * Touch data saved by onItemSelected; replaceStickerInRegion reads its touch point to decide
     * whether the replacement happens.
     */
    private EditorItem touchTarget;
    private NativeExpressAdView dialogAdView;
    /**
     * False from the constructor; when true, onStickerSelected hands the tray resource to the
     * canvas instead of creating a StickerItem.
     */
    boolean bitmapMode;
    ProgressDialogHelper progressHelper;
    Context context;
    private InterstitialAd interstitialAd;
    private NativeExpressAdView topAdView;
    private Point screenSize;
    private View stickerMenu;
    private GridView stickerGrid;
    private ImageView stickerSnapButton;
    private ImageView stickerBodyButton;
    private ImageView stickerEmojiButton;
    private ImageView stickerEmoticonButton;
    private ImageView stickerFlowerButton;
    private ImageView stickerVectorButton;
    private ImageView stickerComicButton;
    private ImageView stickerExtraButton;
    private ImageView stickerFoodButton;
    private ImageView stickerLoveButton;
    boolean enabled;
    private SeekBar drawSizeSeekBar;
    private SeekBar textAlphaSeekBar;
    private FrameLayoutData frameLayoutData;
    /**
     * Starts at 1 and ends one higher after each addStickerFromFile call; the save button compares
     * it with the canvas item count.
     */
    private int nextStickerId;
    private int frameType;
    /**
     * Holds a drawable resource id: loadBitmapResource decodes it as the frame image and
     * FrameLayoutData uses it to look up region centres and outlines. Zero means onCreate loads no
     * frame bitmap.
     */
    private int frameIndex;
    /**
     * One-based region number; every array access subtracts 1, and onItemSelected sets it from a
     * zero-based slot plus 1.
     */
    private int regionIndex;
    private LinearLayout filterContainer;
    private LinearLayout filterContainer2;
    /**
     * Written only by mapRectToCanvas and read by the outline loops, so each loop relies on a
     * mapping made for the current canvas image.
     */
    private float scaleX;
    private float scaleY;
    private View textureMenu;
    private View frameMenu;
    private View borderMenu;
    private View drawMenu;
    private LinearLayout textOptionsMenu;
    private LinearLayout textMenu;
    private Bitmap frameBitmap;
    /**
     * The texture resource currently overlaid; onFrameSelected reuses it to rebuild the overlay
     * after a frame change.
     */
    private int textureId;
    Bitmap tempBitmap;
    ImageView textKbButton;
    ImageView textTypefaceButton;
    ImageView textColorButton;
    ImageView textTexturesButton;
    ImageView textAlignButton;
    ImageView textDoneButton;
    /**
     * Editing field inside the text dialog; it is replaced each time showTextDialog runs, so the
     * font, colour and background callbacks act on the newest dialog and need one to have been
     * shown.
     */
    TextEditView textEditText;
    Dialog textDialog;
    GridView fontGrid;
    FontAdapter fontAdapter;
    ColorAdapter colorAdapter;
    GridView colorGrid;
    TextBackgroundAdapter textureAdapter;
    GridView colorGrid2;
    LinearLayout colorsLayout;
    /**
     * The inline text field whose content addTextSticker turns into a text item; it is separate
     * from textEditText in the dialog.
     */
    private EditText textInput;
    String tempPath;
    private ArrayList<String> textHistory;
    private TextSticker textSticker;
    CollageCanvasView stickerView;
    private float density;
    /**
     * Last solid background chosen for the dialog text; 0 means none.
     */
    int textBackgroundColor;
    /**
     * Chooses the preference key openColorPicker reads: true selects "color_2", the colour new
     * text items take, and false selects "color_1", the drawing colour.
     */
    boolean useSecondaryColor;
    /**
     * Static, so the folder set by the latest onCreate is shared by every instance.
     */
    private static File workDir;
    int alignStep = 1;
    int brushSize;
    private String fontPath;
    boolean saved;
    private String[] placeholderTexts;
    /**
     * Font files named relative to the assets root, the form Typeface.createFromAsset expects.
     */
    String[] fontPaths;

    /**
     * Picks one element uniformly at random; an empty array makes Random.nextInt throw
     * IllegalArgumentException. onCreate uses it to choose the starting texture.
     */
    public static int pickRandom(
            final int[] array) {
        return array[new Random().nextInt(array.length)];
    }

    /**
     * Sets the defaults the editor relies on: nextStickerId 1, alignStep 1, bitmapMode false so
     * tray picks become items, and an empty text history.
     */
    public CollageEditorActivity4() {
        this.textHistory = new ArrayList<String>();
        this.enabled = true;
        this.placeholderTexts = new String[]{"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd"};
        this.fontPaths = new String[]{"fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF", "fonts/fontstar4.ttf", "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf", "fonts/fontstar8.ttf", "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf", "fonts/fontstar12.ttf", "fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf", "fonts/fontstar16.ttf", "fonts/fontstar17.ttf", "fonts/fontstar18.TTF", "fonts/fontstar19.ttf", "fonts/fontstar20.TTF", "fonts/fontstar21.TTF", "fonts/fontstar22.ttf", "fonts/fontstar23.ttf", "fonts/fontstar24.ttf", "fonts/fontstar25.ttf", "fonts/fontstar26.ttf", "fonts/fontstar27.TTF", "fonts/fontstar28.ttf", "fonts/fontstar29.ttf", "fonts/fontstar30.TTF", "fonts/fontstar31.TTF", "fonts/fontstar32.ttf", "fonts/fontstar33.ttf", "fonts/fontstar34.otf", "fonts/fontstar35.ttf", "fonts/fontstar36.ttf", "fonts/fontstar37.otf", "fonts/fontstar38.ttf"};
        this.alignStep = 1;
        this.enabled = true;
        this.textHistory = new ArrayList<String>();
        this.nextStickerId = 1;
        this.bitmapMode = false;
    }

    /**
     * Adds the photo at path to the current region: the image is decoded, a zero-size rect at the
     * region centre is mapped to the canvas, the region outline is converted to canvas
     * coordinates, and the new photo item is added and placed. regionIndex must lie between 1 and
     * the frame's region count, or the array reads throw.
     */
    void addStickerFromFile(final String path) {
        final float[][] centers = this.frameLayoutData.getCenters(this.frameIndex);
        final float[][][] regions = FrameLayoutData.getPaths(this.frameIndex);
        final Path path2 = new Path();
        final float n = (float) 0;
        // Because n is 0 the rect is only the region centre as a point: a centre of (300, 450)
        // gives RectF(300, 450, 300, 450).
        final RectF rectF = new RectF(centers[this.regionIndex - 1][0] - n, centers[this.regionIndex - 1][1] - n, centers[this.regionIndex - 1][0] + n, n + centers[this.regionIndex - 1][1]);
        // Passes the screen width and height and the file path to ImageDecoder.decodeBitmap.
        final Bitmap bitmap = ImageDecoder.decodeBitmap(this, this.screenSize.x, this.screenSize.y, true, null, path);
        // Must run before the outline loop, since it stores the scaleX and scaleY the loop reads;
        // the rect stored on the item below stays in frame pixels.
        final RectF mapRectToCanvas = this.mapRectToCanvas(this.screenSize, rectF);
        final float[][] array = regions[this.regionIndex - 1];
        // The first point starts the outline, the rest extend it
        int n2 = 1;
        for (int i = 0; i < array.length; ++i) {
            if (n2 != 0) {
                if (n2 != 0) {
                    n2 = 0;
                } else {
                    n2 = 1;
                }
                // Region points are in frame image pixels; each is scaled and then shifted by the
                // canvas image offset. With scaleX 0.5 and frameRect.left 20, x = 400 lands at
                // 400 * 0.5 + 20 = 220.
                path2.moveTo(array[i][0] * this.scaleX + this.stickerView.frameRect.left, array[i][1] * this.scaleY + this.stickerView.frameRect.top);
            } else {
                path2.lineTo(array[i][0] * this.scaleX + this.stickerView.frameRect.left, array[i][1] * this.scaleY + this.stickerView.frameRect.top);
            }
        }
        // setSticker(false) marks this as a photo, which onItemSelected and repositionStickers use
        // to tell photos apart from decorative stickers and text.
        final StickerItem stickerItem = new StickerItem(bitmap, this.getResources());
        stickerItem.setRect(rectF);
        stickerItem.setSticker(false);
        // Keeps the source file path on the item.
        stickerItem.setPath(path);
        stickerItem.setSelected(false);
        // The item is added before placeItem receives the mapped rect and outline;
        // replaceStickerInRegion and repositionStickers follow the same add-then-place order.
        this.stickerView.addItem(stickerItem);
        this.stickerView.placeItem(this.getBaseContext(), mapRectToCanvas, path2);
        // Slots are zero-based; onItemSelected turns a slot back into regionIndex by adding 1, so
        // region 3 is stored as slot 2.
        this.stickerView.setSlotIndex(this.regionIndex - 1);
        // Passes the current counter, and the counter ends this call one higher: the first photo
        // passes 1 and the next one passes 2.
        this.stickerView.setItemOrder(this.nextStickerId++);
        this.nextStickerId = this.nextStickerId++;
    }

    /**
     * Swaps the photo item o for a newly decoded image at path s and keeps o's placement. It relies
     * on touchTarget and o as stored by onItemSelected, and o must be a StickerItem.
     */
    void replaceStickerInRegion(final String s, final Path path, final Object o) {
        final float[][] centers = this.frameLayoutData.getCenters(this.frameIndex);
        final float n = (float) 0;
        // The same zero-size centre rect as in addStickerFromFile, built from the current
        // regionIndex.
        final RectF rectF = new RectF(centers[this.regionIndex - 1][0] - n, centers[this.regionIndex - 1][1] - n, centers[this.regionIndex - 1][0] + n, n + centers[this.regionIndex - 1][1]);
        final Bitmap bitmap = ImageDecoder.decodeBitmap(this, this.screenSize.x, this.screenSize.y, true, null, s);
        final RectF mapRectToCanvas = this.mapRectToCanvas(this.screenSize, rectF);
        // The outline becomes a Region so the stored touch point can be hit-tested against it.
        final Region region = new Region();
        final RectF rectF2 = new RectF();
        path.computeBounds(rectF2, true);
        // The clip is the outline's bounds cut to whole pixels by truncation, so bounds of (10.7,
        // 20.2, 110.9, 220.5) become (10, 20, 110, 220); the touch coordinates are truncated the
        // same way.
        region.setPath(path, new Region((int) rectF2.left, (int) rectF2.top, (int) rectF2.right, (int) rectF2.bottom));
        // The loop body doesn't read i: if the touch point lies inside the outline the first pass
        // replaces the item and breaks; otherwise no pass does, nothing changes and the decoded
        // bitmap goes unused.
        for (int i = 0; i < centers.length; ++i) {
            if (region.contains((int) this.touchTarget.getTouchX(), (int) this.touchTarget.getTouchY())) {
                final StickerItem stickerItem = new StickerItem(bitmap, this.getResources());
                stickerItem.setRect(rectF);
                // The old item's state is read before o is removed from the canvas list and is put
                // on the new item only after it has been placed.
                ItemState filter = ((StickerItem) o).getState();
                if (filter == null) {
                    // A state the item does not hold itself is looked up on the canvas instead.
                    filter = this.stickerView.getItemState(o);
                }
                this.stickerView.getItems().remove(o);
                stickerItem.setPath(s);
                stickerItem.setSticker(false);
                stickerItem.setSelected(false);
                this.stickerView.addItem(stickerItem);
                // The old item's outline path is reused, so the new photo takes exactly the old
                // one's shape.
                this.stickerView.placeItem(this.getBaseContext(), mapRectToCanvas, path);
                // When no state was found, none is set on the new item.
                if (filter != null) {
                    stickerItem.setState(filter);
                }
                break;
            }
        }
    }

    /**
     * Starts CropAndSaveTask on the captured bitmap, passing this activity as both of its first
     * two arguments.
     */
    private void saveBitmapAsync(Bitmap bitmap) {
        new CropAndSaveTask(this, this, bitmap).execute();
    }

    /**
     * Must run after textInput is looked up in onCreate; the watcher and the focus listener both
     * receive this activity.
     */
    private void setupTextListeners() {
        this.textInput.addTextChangedListener(new TextInputWatcher(this));
        this.textInput.setOnFocusChangeListener(new FocusLostListener3(this));
    }

    /**
     * Hides the keyboard attached to textInput's window; "input_method" is the value of
     * Context.INPUT_METHOD_SERVICE.
     */
    final void hideTextInputKeyboard() {
        ((InputMethodManager) this.getSystemService("input_method")).hideSoftInputFromWindow(this.textInput.getWindowToken(), 0);
    }

    /**
     * Rebuilds the border thumbnail row in filterContainer2; clearing it first means a second call
     * doesn't stack a second set of thumbnails.
     */
    @SuppressLint({"InflateParams"})
    private void populateFilterList2() {
        if (this.filterContainer2 != null) {
            this.filterContainer2.removeAllViews();
        }
        final LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService("layout_inflater");
        for (int i = 0; i < DrawableIds.resourceIds.length; ++i) {
            // Inflating with no parent is what the InflateParams suppression covers; each row is
            // then added to the container by hand.
            final RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.d001525, null);
            // Each thumbnail's view id is its index in DrawableIds.resourceIds.
            relativeLayout.setId(i);
            relativeLayout.setOnClickListener(new BorderSelectListener(this));
            ((ImageView) relativeLayout.findViewById(R.id.item_imageview2)).setImageResource(DrawableIds.resourceIds[i]);
            this.filterContainer2.addView(relativeLayout);
        }
    }

    /**
     * Works like populateFilterList2 but fills filterContainer with texture thumbnails, each with
     * a TextureSelectListener.
     */
    @SuppressLint({"InflateParams"})
    private void populateFilterList() {
        if (this.filterContainer != null) {
            this.filterContainer.removeAllViews();
        }
        final LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService("layout_inflater");
        for (int i = 0; i < TextureIds2.textureIds.length; ++i) {
            final RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.d001525, null);
            // Each thumbnail's view id is its index in TextureIds2.textureIds.
            relativeLayout.setId(i);
            relativeLayout.setOnClickListener(new TextureSelectListener(this));
            ((ImageView) relativeLayout.findViewById(R.id.item_imageview2)).setImageResource(TextureIds2.textureIds[i]);
            this.filterContainer.addView(relativeLayout);
        }
    }

    /**
     * Builds the size from the resource display metrics in pixels; the editor's own placement uses
     * screenSize from getScreenSize instead.
     */
    final Point getDisplaySize() {
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    // Paints the drawable over the collage size and clears it wherever the collage image is transparent
    protected Bitmap applyMaskDrawable(final int n) {
        final Bitmap image = this.stickerView.getImage();
        final Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());
        // The resource must be a bitmap drawable, or the cast throws ClassCastException.
        final BitmapDrawable bitmapDrawable = (BitmapDrawable) this.getResources().getDrawable(n);
        final Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to the collage size: a 512 × 512 texture drawn over a 1000 ×
        // 1500 image fills all 1000 × 1500 pixels.
        bitmapDrawable.setBounds(rect);
        bitmapDrawable.draw(canvas);
        // Two int arrays of width × height are held at once; at 1000 × 1500 that is 1.5 million
        // ints, about 6 MB, for each.
        final int[] array = new int[rect.width() * rect.height()];
        final int[] array2 = new int[rect.width() * rect.height()];
        image.getPixels(array, 0, rect.width(), 0, 0, rect.width(), rect.height());
        bitmap.getPixels(array2, 0, rect.width(), 0, 0, rect.width(), rect.height());
        int n2;
        // The update clause stores n2 back before advancing i. A texture pixel is cleared only
        // where the image pixel is exactly 0, fully transparent black; a transparent pixel with
        // non-zero colour bits keeps the texture.
        for (int i = 0; i < array2.length; array2[i] = n2, ++i) {
            n2 = array2[i];
            if (array[i] == 0) {
                n2 = 0;
            }
        }
        bitmap.setPixels(array2, 0, rect.width(), 0, 0, rect.width(), rect.height());
        return bitmap;
    }

    /**
     * Returns a new bitmap of the same size with a black halo around the opaque parts of bitmap
     * and bitmap itself drawn on top; the input bitmap is not drawn into.
     */
    public Bitmap createShadowBitmap(final Bitmap bitmap) {
        final Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap2);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        final Paint paint = new Paint();
        // A SOLID blur keeps the inside of the shape opaque and spreads a soft edge of radius 15
        // outward.
        paint.setMaskFilter(new BlurMaskFilter((float) 15, BlurMaskFilter.Blur.SOLID));
        final int[] array = new int[2];
        // extractAlpha writes into array the x and y at which the grown alpha mask must be drawn
        // to line up with the source; halo parts that fall outside the output size are cut off.
        final Bitmap extractAlpha = bitmap.extractAlpha(paint, array);
        final Paint paint2 = new Paint();
        paint2.setColor(Color.BLACK);
        canvas.drawBitmap(extractAlpha, (float) array[0], (float) array[1], paint2);
        // The mask is needed only for the draw above, so it is recycled at once; the source is
        // drawn last so it sits over its own halo.
        extractAlpha.recycle();
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        return bitmap2;
    }

    // Maps a frame-relative rect onto the canvas and remembers the scale factors used
    public RectF mapRectToCanvas(final Point point, final RectF rectF) {
        final RectF set = new RectF();
        final Bitmap image = this.stickerView.getImage();
        final float width = point.x;
        final float height = point.y;
        final int imageHeight = image.getHeight() / 1;
        final int imageWidth = image.getWidth() / 1;
        // The code subtracts each offset twice, treating the margin as equal on both sides.
        // Example: a 1080 × 1920 screen with frameRect.left 40, frameRect.top 200 and a 1000 ×
        // 1500 image gives scaleX = 1000 / 1000 = 1.0 and scaleY = 1520 / 1500 ≈ 1.013.
        final int availableHeight = (int) (height - this.stickerView.frameRect.top * 2.0f);
        final int availableWidth = (int) (width - this.stickerView.frameRect.left * 2.0f);
        // Float division: a zero-height image gives an infinite or NaN scale rather than an
        // exception.
        final float n3 = availableHeight * 1.0f / imageHeight * 1.0f;
        final float n4 = availableWidth * 1.0f / imageWidth * 1.0f;
        this.scaleX = n4;
        this.scaleY = n3;
        // Each edge is scaled and then shifted by the frame offset; with scaleX 1.0, scaleY ≈
        // 1.0133, left 40 and top 200, the point (300, 450) maps to (340, 656).
        set.set(rectF.left * n4 + this.stickerView.frameRect.left, rectF.top * n3 + this.stickerView.frameRect.top, n4 * rectF.right + this.stickerView.frameRect.left, n3 * rectF.bottom + this.stickerView.frameRect.top);
        return set;
    }

    /**
     * Reads the drawing colour or the text colour, chosen by useSecondaryColor; both keys fall
     * back to -845543 when unset. ColorPrefSaveListener receives the preferences along with the
     * activity.
     */
    public void openColorPicker() {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final int color;
        if (this.useSecondaryColor) {
            color = defaultSharedPreferences.getInt("color_2", -845543);
        } else {
            color = defaultSharedPreferences.getInt("color_1", -845543);
        }
        // The picker opens at the stored color.
        new AmbilWarnaDialog(this, color, true, new ColorPrefSaveListener(this, defaultSharedPreferences)).show();
    }

    /**
     * Turns the inline text into a selected, editable text item in the colour stored under
     * "color_2"; empty text shows a toast and adds nothing. Drawing mode is switched off first in
     * both cases.
     */
    public void addTextSticker() {
        this.stickerView.setDrawMode(false);
        final String string = this.textInput.getText().toString();
        if (TextUtils.isEmpty(string)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            final int n = this.screenSize.x / 2;
            final int n2 = this.screenSize.y / 2;
            final Resources resources = this.getResources();
            final int int1 = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);
            // The text size is 35 dp in pixels: at density 3.0 it is 105.
            final int n3 = (int) (35.0f * this.density);
            (this.textSticker = new TextSticker(string, this.fontPath, n3, int1, this.toHexColor(int1), resources, this.getBaseContext())).setSelected(true);
            this.textSticker.setEditable(true);
            this.stickerView.addItem(this.textSticker);
            // The start rect is built around the screen centre: on a 1080 × 1920 screen at density
            // 3.0 it is (540 − 210, 960 − 50, 640, 960) = (330, 910, 640, 960). No outline path is
            // passed for text.
            this.stickerView.placeItem(this, new RectF((float) (n - n3 * 2), (float) (n2 - 50), (float) (n + 100), (float) n2), null);
            this.stickerView.invalidate();
        }
    }

    /**
     * The mask leaves the int unchanged and %X prints it as unsigned 32-bit hex, so an opaque
     * colour keeps its alpha byte: 0xFF336699 gives "#FF336699". The 06 width only pads small
     * values, so 0x000ABC gives "#000ABC".
     */
    private String toHexColor(final int n) {
        return String.format("#%06X", n & 0xFFFFFFFF);
    }

    /**
     * Request code 100 is handled in onActivityResult, which loads the picked path with
     * LoadFramePictureTask.
     */
    private void openImagePicker() {
        this.startActivityForResult(new Intent(this, ImagePickerActivity.class), 100);
    }

    /**
     * Closes only the first visible panel in this order: text, draw, texture, border, sticker,
     * text options, frame. Only when none is shown does the activity's default back handling run.
     * Throughout this class 8 is View.GONE, 0 is VISIBLE and 4 is INVISIBLE.
     */
    private void closeTopPanel() {
        this.stickerView.setDrawMode(false);
        this.stickerView.setDrawMode(false);
        if (this.textMenu.isShown()) {
            this.textMenu.setVisibility(8);
        } else if (this.drawMenu.isShown()) {
            this.drawMenu.setVisibility(8);
        } else if (this.textureMenu.isShown()) {
            this.textureMenu.setVisibility(8);
        } else if (this.borderMenu.isShown()) {
            this.borderMenu.setVisibility(8);
        } else if (this.stickerMenu.isShown()) {
            this.stickerMenu.setVisibility(8);
        } else if (this.textOptionsMenu.isShown()) {
            this.textOptionsMenu.setVisibility(8);
        } else if (this.frameMenu.isShown()) {
            this.frameMenu.setVisibility(8);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Renders the canvas view at its current size, with everything it draws. A view that has not
     * been laid out has zero width or height, and Bitmap.createBitmap then throws
     * IllegalArgumentException.
     */
    private Bitmap captureCanvasBitmap() {
        final Bitmap bitmap = Bitmap.createBitmap(this.stickerView.getWidth(), this.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        this.stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Builds a new full-screen text dialog on each call and rebinds all its view fields, so the
     * text callbacks act on the newest dialog. The main_text_relative2 area is set to half of
     * AdUtil.screenHeight after show.
     */
    private void showTextDialog() {
        (this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)).setContentView(R.layout.d001927);
        this.textDialog.setCancelable(true);
        this.textDialog.setCanceledOnTouchOutside(true);
        this.textDialog.show();
        ((RelativeLayout) this.textDialog.findViewById(R.id.main_text_relative2)).getLayoutParams().height = AdUtil.screenHeight / 2;
        this.textKbButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_kb);
        this.textTypefaceButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_typeface);
        this.textColorButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_color);
        this.textTexturesButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_textures);
        this.textAlignButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_align);
        this.textDoneButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_done);
        this.textEditText = (TextEditView) this.textDialog.findViewById(R.id.main_text_edittext);
        this.fontGrid = (GridView) this.textDialog.findViewById(R.id.main_text_gridView);
        this.colorGrid = (GridView) this.textDialog.findViewById(R.id.main_text_gv_colors);
        this.colorGrid2 = (GridView) this.textDialog.findViewById(R.id.main_text_colors2);
        this.colorsLayout = (LinearLayout) this.textDialog.findViewById(R.id.linearColors1);
        this.textAlphaSeekBar = (SeekBar) this.textDialog.findViewById(R.id.main_text_seekbar);
        this.textEditText.setGravity(Gravity.CENTER);
        this.textAlphaSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(this));
        this.textDoneButton.setOnClickListener(new TextDoneListener3(this));
        this.textTexturesButton.setOnClickListener(new TextTexturesListener2(this));
        this.textAlignButton.setOnClickListener(new TextAlignListener2(this));
        this.textColorButton.setOnClickListener(new TextColorListener2(this));
        this.textTypefaceButton.setOnClickListener(new ShowAdapterTabListener(this));
        this.textKbButton.setOnClickListener(new ToggleKeyboardListener(this));
        ((InputMethodManager) this.getSystemService("input_method")).toggleSoftInput(2, 1);
    }

    /**
     * Builds a new full-screen sticker dialog on each call; its native ad loads only when AdUtil
     * reports a network, and otherwise the ad view collapses to zero height. Any exception in the
     * ad setup is swallowed, so the sticker grid still opens.
     */
    private void showStickerDialog() {
        (this.stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)).setContentView(R.layout.d001246);
        this.stickerDialog.setCancelable(true);
        this.stickerDialog.setCanceledOnTouchOutside(true);
        try {
            if (AdUtil.isNetworkAvailable(this.getApplicationContext())) {
                (this.dialogAdView = (NativeExpressAdView) this.stickerDialog.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
            } else {
                this.dialogAdView = (NativeExpressAdView) this.stickerDialog.findViewById(R.id.adView);
                this.dialogAdView.getLayoutParams().height = 0;
            }
        } catch (Exception ex) {
        }
        this.stickerGrid = (GridView) this.stickerDialog.findViewById(R.id.gridViewSticker);
        // The grid starts with ToolType.defaultStickers and gets this activity as its last
        // argument; each category button below gets its own listener.
        this.stickerAdapter = new StickerAdapter2(this, R.layout.d001527, ToolType.defaultStickers, this);
        this.stickerGrid.setAdapter(this.stickerAdapter);
        this.stickerEmojiButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_emoji);
        this.stickerSnapButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_snap);
        this.stickerLoveButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_love);
        this.stickerEmoticonButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_emoticon);
        this.stickerFoodButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_food);
        this.stickerFlowerButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_flower);
        this.stickerBodyButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_body);
        this.stickerComicButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_comic);
        this.stickerVectorButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_vector);
        this.stickerExtraButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_extra);
        this.stickerEmojiButton.setOnClickListener(new EmojiOptionListener(this));
        this.stickerSnapButton.setOnClickListener(new SnapOptionListener(this));
        this.stickerLoveButton.setOnClickListener(new LoveOptionListener(this));
        this.stickerEmoticonButton.setOnClickListener(new EmoticonOptionListener(this));
        this.stickerFoodButton.setOnClickListener(new FoodOptionListener(this));
        this.stickerFlowerButton.setOnClickListener(new FlowerOptionListener(this));
        this.stickerBodyButton.setOnClickListener(new BodyOptionListener(this));
        this.stickerComicButton.setOnClickListener(new ComicOptionListener(this));
        this.stickerVectorButton.setOnClickListener(new VectorOptionListener(this));
        this.stickerExtraButton.setOnClickListener(new ExtraOptionListener(this));
        this.stickerDialog.show();
    }

    /**
     * Shows the interstitial if one is ready; otherwise it requests a new one, so this call can
     * show nothing.
     */
    final void showInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.loadInterstitial();
        }
    }

    /**
     * interstitialAd must already exist, which onCreate ensures before the first call; a request
     * is made only when no ad is loaded.
     */
    final void loadInterstitial() {
        if (!this.interstitialAd.isLoaded()) {
            final AdRequest build = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            this.interstitialAd.loadAd(build);
        }
    }

    /**
     * FlipDirection2.Ubhais mirrors top to bottom (y scaled by −1) and FlipDirection2.Aaadis
     * mirrors left to right (x scaled by −1), each into a new bitmap; any other value returns the
     * same bitmap object.
     */
    public static Bitmap flipBitmap(Bitmap paramBitmap, FlipDirection2 direction) {
        Matrix localMatrix = new Matrix();
        if (direction == FlipDirection2.Ubhais) {
            localMatrix.preScale(1.0F, -1.0F);
            paramBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), localMatrix, true);
        } else {
           if (direction == FlipDirection2.Aaadis)  {
            localMatrix.preScale(-1.0F, 1.0F);
            paramBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), localMatrix, true);
           }
        }
        return paramBitmap;
    }

    /**
     * A view with no measured height is measured, laid out at the origin at that size and drawn;
     * any other view is laid out at its current bounds and drawn at its current width and height.
     */
    public static Bitmap captureView(View view) {

        Bitmap bitmap;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
        }

        return bitmap;
    }

    /**
     * Display.getSize fills the point; where that method is missing, the NoSuchMethodError falls
     * back to the older getWidth and getHeight.
     */
    @Deprecated
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private static Point getScreenSize(Display defaultDisplay) {
        Point point = new Point();
        try {
            defaultDisplay.getSize(point);
            return point;
        } catch (NoSuchMethodError ignored) {
            point.x = defaultDisplay.getWidth();
            point.y = defaultDisplay.getHeight();
            return point;
        }
    }

    /**
     * Does what hideTextInputKeyboard does, for any context and view.
     */
    public static void hideKeyboard(final Context context, final View view) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reloads only when a different frame is picked: the new frame bitmap goes to the canvas, the
     * texture overlay is rebuilt from textureId and the photos move into the new regions. The
     * frame panel closes in every case.
     */
    @Override
    public void onFrameSelected(final int frameIndex) {
        if (this.frameIndex != frameIndex) {
            this.frameIndex = frameIndex;
            this.stickerView.setFrame(this.loadBitmapResource(this.frameIndex, true), this.frameIndex);
            // Runs after setFrame, and applyMaskDrawable reads stickerView.getImage(), so the
            // overlay is cut from whatever image the canvas holds once the frame has changed.
            this.stickerView.setTexture(this.createShadowBitmap(this.applyMaskDrawable(this.textureId)));
            this.repositionStickers(this.frameIndex);
            this.stickerView.invalidate();
        }
        this.frameMenu.setVisibility(8);
    }

    private void repositionStickers(final int n) {
        final float[][] centers = this.frameLayoutData.getCenters(n);
        final float[][][] regions = FrameLayoutData.getPaths(n);
        final ArrayList<Object> list = new ArrayList<Object>(this.stickerView.getItems());
        // The items are copied before clearItems so the loop can still walk them once the canvas
        // list is empty. Only photo items (StickerItem with isSticker false) are added back, one
        // per region in list order; photos beyond regions.length are dropped. Decorative stickers
        // and text are added back after the loop.
        this.stickerView.clearItems();
        // n3 is both the count of photos placed so far and the zero-based slot given to
        // setSlotIndex.
        int n3 = 0;
        for (final Object o : list) {
            if (o instanceof StickerItem && !((StickerItem) o).isSticker()) {
                final StickerItem stickerItem = (StickerItem) o;
                if (n3 < regions.length) {
                    final float n4 = (float) 0;
                    // Called for each photo, so scaleX and scaleY are current before its outline
                    // is built. Unlike addStickerFromFile, the mapped rect is also stored on the
                    // item.
                    final RectF mapRectToCanvas = this.mapRectToCanvas(this.screenSize, new RectF(centers[n3][0] - n4, centers[n3][1] - n4, centers[n3][0] + n4, n4 + centers[n3][1]));
                    final Path path = new Path();
                    int n5 = 1;
                    final float[][] array = regions[n3];
                    for (int i = 0; i < array.length; ++i) {
                        if (n5 != 0) {
                            if (n5 != 0) {
                                n5 = 0;
                            } else {
                                n5 = 1;
                            }
                            path.moveTo(array[i][0] * this.scaleX + this.stickerView.frameRect.left, array[i][1] * this.scaleY + this.stickerView.frameRect.top);
                        } else {
                            path.lineTo(array[i][0] * this.scaleX + this.stickerView.frameRect.left, array[i][1] * this.scaleY + this.stickerView.frameRect.top);
                        }
                    }
                    stickerItem.setRect(mapRectToCanvas);
                    stickerItem.setSelected(false);
                    this.stickerView.addItem(stickerItem);
                    this.stickerView.placeItem(this.getBaseContext(), mapRectToCanvas, path);
                    this.stickerView.setSlotIndex(n3);
                    this.stickerView.invalidate();
                    ++n3;
                }
            }
        }
        // Stickers and text are put back as they were, above the photos.
        for (final Object item : list) {
            if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker()) {
                this.stickerView.addItem(item);
            }
        }
    }

    /**
     * Decodes with no alpha channel (RGB_565, two bytes per pixel), so any transparency in the
     * drawable is lost. bl true lets the decoder scale for screen density; onCreate passes false
     * for the plus button and true for frames. BitmapFactory returns null when decoding fails.
     */
    private Bitmap loadBitmapResource(final int resId, final boolean bl) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inScaled = bl;
        return BitmapFactory.decodeResource(this.getResources(), resId, options);
    }

    /**
     * Writes the PNG under DCIM/<app_name>/, named from AppConstants.fileName. The whole image is
     * compressed into memory before the write, and the quality value has no effect on lossless
     * PNG. A file that can't be opened or written makes the result false.
     */
    public boolean saveBitmapToGallery(final String s, final int n, final Bitmap bitmap) {
        boolean b = true;
        // The folder is named after the app_name string resource inside the external storage DCIM
        // folder.
        final String string = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + this.getApplicationContext().getResources().getString(R.string.app_name) + "/";
        try {
            final File file = new File(string);
            // The result of mkdirs is ignored; if the folder can't be made, createNewFile below
            // throws and the method returns false.
            if (!file.exists()) {
                file.mkdirs();
            }
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            final File file2 = new File(string, AppConstants.fileName + ".png");
            intent.setData(Uri.fromFile(file2));
            // createNewFile returns false for an existing file and FileOutputStream then truncates
            // it, so a save under the same name overwrites the earlier image.
            file2.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
            }
            // Reached only after a successful write, so the media scanner is told about the file
            // only once it exists.
            this.sendBroadcast(intent);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            b = false;
        } catch (IOException ex2) {
            ex2.printStackTrace();
            b = false;
        }
        return b;
    }

    /**
     * Records the one-based region to fill, closes the text and draw panels, leaves drawing mode
     * and opens the picker; the chosen file arrives in onActivityResult under request 100.
     */
    @Override
    public void onSizeChanged(int frameIndex, int regionIndex) {
        this.regionIndex = regionIndex;
        this.textMenu.setVisibility(8);
        this.drawMenu.setVisibility(8);
        this.stickerView.setDrawMode(false);
        this.openImagePicker();
    }

    /**
     * o.toString() must be an asset path such as "fonts/fontstar1.ttf", and a missing asset makes
     * createFromAsset throw. textEditText must have been set by showTextDialog.
     */
    @Override
    public void onFontSelected(final Object o) {
        this.textEditText.setTypeface(Typeface.createFromAsset(this.getAssets(), o.toString()));
    }

    /**
     * A null item is ignored. A photo opens an action dialog with cancel, flip, filter and
     * replace; anything else, such as a decorative sticker or a text item, opens a delete
     * confirmation.
     */
    @Override
    public void onItemSelected(final Object o, final EditorItem touchTarget, final int n) {
        if (o == null) {
            return;
        }
        if (o instanceof StickerItem && !((StickerItem) o).isSticker()) {
            // Stored before the dialog opens, because the dialog returns at once;
            // replaceStickerInRegion later reads regionIndex and touchTarget.
            this.selectedSticker = (StickerItem) o;
            this.regionIndex = this.selectedSticker.slot + 1;
            this.touchTarget = touchTarget;
            final Dialog dialog = new Dialog(this);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
            // setContentView.
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.d001126);
            // Not cancelable, so only its buttons close it.
            dialog.setCancelable(false);
            dialog.show();
            final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.double_filter);
            final LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.double_replace_image);
            ((LinearLayout) dialog.findViewById(R.id.double_btn_cancel)).setOnClickListener(new CancelDialogListener2(this, dialog));
            ((LinearLayout) dialog.findViewById(R.id.double_flip_image)).setOnClickListener(new FlipImageListener(this, dialog, o));
            linearLayout.setOnClickListener(new OpenPreviewListener(this, dialog, o));
            linearLayout2.setOnClickListener(new OpenSecondaryActivityListener(this, dialog));
            return;
        }
        final Dialog dialog2 = new Dialog(this);
        dialog2.requestWindowFeature(1);
        dialog2.setContentView(R.layout.d001294);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touching outside doesn't close the delete prompt.
        dialog2.setCanceledOnTouchOutside(false);
        ((Button) dialog2.findViewById(R.id.dialogYes)).setOnClickListener(new DeleteItemListener(this, o, dialog2));
        ((Button) dialog2.findViewById(R.id.dialogNo)).setOnClickListener(new DialogDismissListener2(this, dialog2));
        dialog2.show();
    }

    @Override
    public void onStickerSelected(final int trayResourceId) {
        // In bitmapMode, the tray image is handed to the canvas through setStickerResource and no item
        // is created.
        if (this.bitmapMode) {
            this.stickerView.setStickerResource(trayResourceId);
        } else {
            // decodeResource scales the tray image for screen density. setSticker(true) makes
            // repositionStickers put it back above the photos and makes onItemSelected offer
            // deletion.
            final StickerItem stickerItem = new StickerItem(BitmapFactory.decodeResource(this.getResources(), trayResourceId), this.getResources());
            this.stickerView.addItem(stickerItem);
            stickerItem.setEditable(false);
            stickerItem.setSticker(true);
            // placeSticker receives the collage image width and height.
            final int[] array = {this.stickerView.getImage().getWidth(), this.stickerView.getImage().getHeight()};
            this.stickerView.placeSticker(this, true, array);
            // stickerDialog must exist, which showStickerDialog provides; the dialog closes once a
            // sticker is added.
            if (this.stickerDialog.isShowing()) {
                this.stickerDialog.dismiss();
            }
        }
        this.stickerView.invalidate();
    }

    /**
     * Works like applyMaskDrawable with a flat colour: the result is n wherever the collage image
     * pixel isn't exactly 0, and transparent where it is.
     */
    protected Bitmap applyColorMask(final int n) {
        final Bitmap image = this.stickerView.getImage();
        final Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());
        final Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(n);
        final int[] array = new int[rect.width() * rect.height()];
        final int[] array2 = new int[rect.width() * rect.height()];
        image.getPixels(array, 0, rect.width(), 0, 0, rect.width(), rect.height());
        bitmap.getPixels(array2, 0, rect.width(), 0, 0, rect.width(), rect.height());
        for (int i = 0; i < array2.length; ++i) {
            if (array[i] == 0) {
                array2[i] = 0;
            }
        }
        bitmap.setPixels(array2, 0, rect.width(), 0, 0, rect.width(), rect.height());
        return bitmap;
    }

    /**
     * A swatch equal to #123123 opens a colour picker at the fixed start value -65536 and hands
     * the result to TextColorPickListener3; any other value colours the dialog text directly.
     */
    @Override
    public void onTextColorSelected(final int textColor) {
        if (Color.parseColor("#123123") == textColor) {
            new AmbilWarnaDialog(this, -65536, true, new TextColorPickListener3(this)).show();
        } else {
            this.textEditText.setTextColor(textColor);
        }
    }

    @Override
    public void onTextBackgroundChanged(final int textBackgroundColor2) {
        // The opacity bar is reset to 255 first, as its listener repaints the background; the
        // colour set below is the one that stays.
        this.textAlphaSeekBar.setProgress(255);
        // #f2f1f0 opens a picker, #123123 clears the background to transparent 0, and any other
        // value becomes both the stored and the shown background.
        if (Color.parseColor("#f2f1f0") == textBackgroundColor2) {
            new AmbilWarnaDialog(this, -65536, true, new BackgroundColorPickListener3(this)).show();
        } else if (Color.parseColor("#123123") == textBackgroundColor2) {
            this.textBackgroundColor = 0;
            this.textEditText.setBackgroundColor(0);
        } else {
            this.textBackgroundColor = textBackgroundColor2;
            this.textEditText.setBackgroundColor(textBackgroundColor2);
        }
    }

    /**
     * n is the request code and n2 the result code, where -1 is Activity.RESULT_OK. Any other
     * result sets this activity's own result to 0, RESULT_CANCELED.
     */
    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        boolean bitmapchanged = true;
        if (n2 == -1) {
            switch (n) {
                case 100:
                    if (n2 == -1 && intent != null && intent.getStringExtra("path") != null) {
                        // Request 100 comes from openImagePicker; the picked path is loaded by
                        // LoadFramePictureTask.
                        new LoadFramePictureTask(this).execute(new String[]{intent.getStringExtra("path")});
                    }
                    break;
                case 101:
                    try {
                        // A null intent or missing extras throws here; the catch logs it and the
                        // result is dropped.
                        final String string = intent.getExtras().getString("savepath");
                        if (string != null) {
                            new LoadPhotoTask2(this, string).execute(new String[]{string});
                        }
                        break;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                case 105:
                    if (n2 == -1 && intent != null) {
                        final String stringExtra = intent.getStringExtra("path");
                        if (stringExtra != null) {
                            // Request 105 passes its path both to the task's constructor and to
                            // execute.
                            new LoadPictureTask4(this, stringExtra).execute(new String[]{stringExtra});
                        }
                    }
                    break;
                case 200:
                    if (intent != null) {
                        final Bundle extras2 = intent.getExtras();
                        if (extras2 != null) {
                            bitmapchanged = extras2.getBoolean("bitmapchanged");
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            this.setResult(0);
        }
    }

    /**
     * Back first closes one open panel and leaves only when none is shown.
     */
    @Override
    public void onBackPressed() {
        this.closeTopPanel();
    }

    /**
     * Each branch matches one view id. Opening a panel hides the other panels first, and tapping
     * the same button again closes it.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.main_draw) {
            if (this.drawMenu.isShown()) {
                this.stickerView.setDrawMode(false);
                this.drawMenu.setVisibility(8);
            } else {
                this.stickerView.setDrawMode(true);
                this.textMenu.setVisibility(8);
                this.textureMenu.setVisibility(8);
                this.borderMenu.setVisibility(8);
                this.stickerMenu.setVisibility(8);
                this.textOptionsMenu.setVisibility(8);
                this.frameMenu.setVisibility(8);
                this.drawMenu.setVisibility(0);
                this.drawMenu.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_1));
            }
        }
        else if (view.getId() == R.id.main_sticker) {
            this.stickerView.setDrawMode(false);
            if (this.stickerMenu.getVisibility() == 0) {
                this.stickerMenu.setVisibility(8);
            } else {
                this.textMenu.setVisibility(8);
                this.textOptionsMenu.setVisibility(8);
                this.textureMenu.setVisibility(8);
                this.borderMenu.setVisibility(8);
                this.drawMenu.setVisibility(8);
                this.frameMenu.setVisibility(8);
                // The sticker button opens the sticker dialog rather than showing stickerMenu, so
                // this toggle only closes stickerMenu when it is already showing.
                this.showStickerDialog();
            }
        }
        else if (view.getId() == R.id.imageview_stickers) {
            this.stickerMenu.setVisibility(8);
        }
        else if (view.getId() == R.id.main_frame) {
            this.stickerView.setDrawMode(false);
            if (this.frameMenu.getVisibility() == 0) {
                this.frameMenu.setVisibility(8);
            }
            else {
                this.textMenu.setVisibility(8);
                this.textOptionsMenu.setVisibility(8);
                this.textureMenu.setVisibility(8);
                this.borderMenu.setVisibility(8);
                this.drawMenu.setVisibility(8);
                this.stickerMenu.setVisibility(8);
                this.frameMenu.setVisibility(0);
                this.frameMenu.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_1));
            }
        }
        else if (view.getId() == R.id.main_texture) {
            this.stickerView.setDrawMode(false);
            if (this.textureMenu.getVisibility() == 0) {
                this.textureMenu.setVisibility(8);
            } else {
                this.textureMenu.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_1));
                this.textMenu.setVisibility(8);
                this.stickerMenu.setVisibility(8);
                this.textOptionsMenu.setVisibility(8);
                this.frameMenu.setVisibility(8);
                this.borderMenu.setVisibility(8);
                this.textureMenu.setVisibility(0);
                this.drawMenu.setVisibility(8);
            }
        }
        else if (view.getId() == R.id.main_border) {
            this.stickerView.setDrawMode(false);
            if (this.borderMenu.getVisibility() == 0) {
                this.borderMenu.setVisibility(8);
            }
            else {
                this.borderMenu.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_1));
                this.textMenu.setVisibility(8);
                this.stickerMenu.setVisibility(8);
                this.textOptionsMenu.setVisibility(8);
                this.frameMenu.setVisibility(8);
                this.textureMenu.setVisibility(8);
                this.borderMenu.setVisibility(0);
                this.drawMenu.setVisibility(8);
            }
        }
        else if (view.getId() == R.id.imageview_done) {
            this.textureMenu.setVisibility(8);
        }
        else if (view.getId() == R.id.imageview_done123) {
            this.borderMenu.setVisibility(8);
        }
        else if (view.getId() == R.id.main_text) {
            this.stickerView.setDrawMode(false);
            if (this.textMenu.getVisibility() == 0) {
                this.textMenu.setVisibility(8);
            } else {
                this.textOptionsMenu.setVisibility(8);
                this.textureMenu.setVisibility(8);
                this.borderMenu.setVisibility(8);
                this.stickerMenu.setVisibility(8);
                this.frameMenu.setVisibility(8);
                this.drawMenu.setVisibility(8);
                this.showTextDialog();
            }
        }
        else if (view.getId() == R.id._draw_hand5) {
            // Undo and redo switch drawing mode on before acting on the drawing.
            this.stickerView.setDrawMode(true);
            this.stickerView.undoDrawing();
        }
        else if (view.getId() == R.id._draw_hand6) {
            this.stickerView.setDrawMode(true);
            this.stickerView.redoDrawing();
        }
        else if (view.getId() == R.id._draw_hand7) {
            this.stickerView.setDrawMode(false);
            if (this.drawMenu.isShown()) {
                this.drawMenu.setVisibility(8);
            }
        }
        else if (view.getId() == R.id._draw_hand3) {
            this.stickerView.setDrawMode(true);
            if (this.drawSizeSeekBar.isShown()) {
                // INVISIBLE (4) hides the size bar but keeps its space, so the panel layout
                // doesn't shift.
                this.drawSizeSeekBar.setVisibility(4);
            }
            else {
                this.drawSizeSeekBar.setVisibility(0);
            }
        }
        else if (view.getId() == R.id._draw_hand4) {
            this.stickerView.setDrawMode(true);
            // false picks "color_1", the drawing colour.
            this.useSecondaryColor = false;
            this.openColorPicker();
        }
        else if (view.getId() == R.id.imgview_Done1) {
            // The text panel is swapped for the text options panel even when addTextSticker
            // refused empty text.
            this.addTextSticker();
            this.textMenu.setVisibility(4);
            this.textMenu.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_3));
            this.textOptionsMenu.setVisibility(0);
        }
        else if (view.getId() == R.id.imgview_Color1) {
            this.stickerView.setDrawMode(false);
            // true picks "color_2", the colour new text items take.
            this.useSecondaryColor = true;
            this.openColorPicker();
        }
        else if (view.getId() == R.id.main_text_done) {
            this.textOptionsMenu.setVisibility(8);
        }
        else if (view.getId() == R.id.main_save) {
            try {
                // Saving is allowed only while nextStickerId exceeds getItemCount: after two
                // photos it is 3, so a count of 2 saves while a count of 3, such as two photos
                // plus one sticker, shows the message.
                if (this.nextStickerId > this.stickerView.getItemCount()) {
                    // The check and the save each capture the canvas separately.
                    if (this.captureCanvasBitmap() != null) {
                        this.saveBitmapAsync(this.captureCanvasBitmap());
                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex2) {
            }
        }
    }

    /**
     * Does the same as the system back button.
     */
    public void onClickBack(final View view) {
        this.closeTopPanel();
    }

    /**
     * The order of steps matters: interstitialAd exists before loadInterstitial, stickerView is
     * found before the colour and frame setup, screenSize is read before stickerView.setup, and
     * setup runs before the texture overlay reads the canvas image.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.d001923);
        try {
            if (AdUtil.isNetworkAvailable(this.getApplicationContext())) {
                (this.topAdView = (NativeExpressAdView) this.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
            } else {
                this.topAdView = (NativeExpressAdView) this.findViewById(R.id.adView);
                this.topAdView.getLayoutParams().height = 0;
            }
        } catch (Exception ex) {
        }
        (this.interstitialAd = new InterstitialAd(this)).setAdUnitId(this.getString(R.string.ad_unit_id));
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
        this.loadInterstitial();
        this.textBackgroundColor = 0;
        AppPaths.editorOpen = true;
        this.context = this;
        this.frameLayoutData = new FrameLayoutData();
        workDir = new File(AppPaths.mainFolder);
        if (!workDir.exists()) {
            workDir.mkdirs();
        }
        final File tempDir = new File(AppPaths.tempDir);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        this.frameMenu = this.findViewById(R.id.main_include_frame);
        this.frameIndex = 0;
        final Bundle extras = this.getIntent().getExtras();
        // "type" is read only when "frame" is present; without it frameIndex stays 0 and frameType
        // keeps its default 0.
        if (extras != null && extras.containsKey("frame")) {
            this.frameType = extras.getInt("type");
            this.frameIndex = extras.getInt("frame");
        }
        this.stickerView = (CollageCanvasView) this.findViewById(R.id.main_stickpath);
        this.stickerView.setOnTapListener(this);
        this.stickerView.setOnItemTapListener(this);
        // The saved drawing colour, or -845543 when none is saved, is applied at start.
        final int int1 = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
        this.stickerView.setDrawColor(int1);
        (this.drawSizeSeekBar = (SeekBar) this.findViewById(R.id.seekbar_draw_hand)).setMax(50);
        this.drawSizeSeekBar.setProgress(10);
        this.drawSizeSeekBar.setOnSeekBarChangeListener(new SeekBarSizeListener(this));
        this.textureMenu = this.findViewById(R.id.main_include_texture);
        this.borderMenu = this.findViewById(R.id.main_include_border);
        this.stickerMenu = this.findViewById(R.id.main_include_sticker);
        this.textOptionsMenu = (LinearLayout) this.findViewById(R.id.main_include_text2);
        this.filterContainer = (LinearLayout) this.findViewById(R.id.linear_filter);
        this.filterContainer2 = (LinearLayout) this.findViewById(R.id.linear_filter123);
        this.populateFilterList();
        this.populateFilterList2();
        this.textureMenu.setVisibility(8);
        this.borderMenu.setVisibility(8);
        this.drawMenu = this.findViewById(R.id.linear_draw_hand2);
        this.screenSize = getScreenSize(((WindowManager) this.getSystemService("window")).getDefaultDisplay());
        // The plus-button image is decoded without density scaling and handed to
        // stickerView.setup.
        final Bitmap loadBitmapResource = this.loadBitmapResource(R.drawable.image_button_plus, false);
        // Only a non-zero frameIndex is decoded, since it is used as a resource id.
        if (this.frameIndex != 0) {
            this.frameBitmap = this.loadBitmapResource(this.frameIndex, true);
            this.stickerView.setFrameBitmap(this.frameBitmap);
            this.stickerView.invalidate();
        }
        this.textInput = (EditText) this.findViewById(R.id.mainEditText1);
        this.setupTextListeners();
        this.textHistory.clear();
        this.textMenu = (LinearLayout) this.findViewById(R.id.linear_edittext);
        this.textMenu.setVisibility(4);
        this.stickerView.setup(this.frameIndex, loadBitmapResource, this.screenSize);
        this.density = this.getResources().getDisplayMetrics().density;
        int textureId;
        // A random texture is picked, but image_text_4 is swapped for image_texture_1.
        if ((textureId = pickRandom(TextureIds2.textureIds)) == R.drawable.image_text_4) {
            textureId = R.drawable.image_texture_1;
        }
        this.textureId = textureId;
        // The overlay is the texture cut to the collage image's non-zero pixels, with a blurred
        // black halo.
        this.stickerView.setTexture(this.createShadowBitmap(this.applyMaskDrawable(textureId)));
        this.stickerView.invalidate();
        this.stickerView.setBorder(BitmapFactory.decodeResource(this.getResources(), R.drawable.dummy_texture));
        this.stickerView.invalidate();
        // Frame swatches are filled for frameType, with this activity passed as both the context
        // and the listener.
        FrameSwatchBuilder.populateFrameSwatches(this, (LinearLayout) this.findViewById(R.id.linear_frame), this, this.frameType);
    }

    /**
     * Removes the temp folder under external storage and ignores any failure; ad views are
     * destroyed whether or not they loaded.
     */
    @Override
    protected void onDestroy() {
        try {
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        }
        catch (Exception ex) {
        }
        if (this.topAdView != null) {
            this.topAdView.destroy();
        }
        if (this.dialogAdView != null) {
            this.dialogAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Ads pause before super.onPause and, in onResume, resume after super.onResume.
     */
    @Override
    public void onPause() {
        if (this.topAdView != null) {
            this.topAdView.pause();
        }
        if (this.dialogAdView != null) {
            this.dialogAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.topAdView != null) {
            this.topAdView.resume();
        }
        if (this.dialogAdView != null) {
            this.dialogAdView.resume();
        }
    }
}
