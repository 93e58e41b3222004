/*
 * Hosts the collage editor screen: a CollageCanvasView shows a frame bitmap with shaped slots, and
 * this activity fills those slots with photos, lays stickers and text on top, and saves the drawn
 * result as a PNG. Taps on the canvas come back through onSizeChanged (an empty slot) and
 * onItemSelected (an existing item), which open the picker or a menu; picker results return to
 * onActivityResult and are loaded by background tasks that call back into addSticker or
 * loadPictureInFrame. The current frame id, the 1-based frameIndex and the scaleX/scaleY factors
 * are shared state that several methods read, and mapToCanvas must run before any slot path is
 * built because it sets the scale. Tool panels below the canvas are kept mutually exclusive by
 * onClick, and back presses close one open panel at a time before leaving the screen.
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
import android.view.View.OnClickListener;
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
import java.util.Iterator;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Activity that owns the canvas view and all editor panels, and serves as its tap, size and item
 * callbacks.
 */
public class CollageEditorActivity2 extends Activity implements OnClickListener, ItemSelectListener,
		SizeChangeListener, ItemCallback {

    private static File outputDir;

    private Dialog stickerDialog;
    Bitmap currentBitmap;
    StickerItem selectedSticker;
    private EditorItem selectedItem;
    private int pickerType;

    CollageCanvasView stickerView;
    ProgressDialogHelper progressDialog;
    private FrameLayoutData frameCoordinates;
    /**
     * Written on every mapToCanvas call; the slot path loops multiply shape points by these, so
     * they hold whatever the most recent mapping computed.
     */
    private float scaleX, scaleY;

    /**
     * frameId is the drawable id of the current frame, 0 when the intent passed none; textureId is
     * the drawable of the current frame texture.
     */
    private int frameId, textureId;
    private Bitmap frameBitmap;
    private Point screenSize;
    private float density;
    Context activityContext;

    private View texturePanel;
    private View borderPanel;
    private View drawPanel;
    private View framePanel;
    private View stickerPanel;
    private LinearLayout textPanel2;
    private LinearLayout textPanel;
    private SeekBar drawSeekBar;
    private LinearLayout filterLayout;
    private LinearLayout secondFilterLayout;
    private InterstitialAd interstitialAd;
    private NativeExpressAdView topAdView;
    private NativeExpressAdView dialogAdView;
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
    ImageView keyboardButton;
    ImageView typefaceButton;
    ImageView colorButton;
    ImageView texturesButton;
    ImageView alignButton;
    ImageView doneButton;
    int counter = 1;
    private TextSticker textItem;
    private EditText textInput;
    TextEditView textEditor;
    Dialog textDialog;
    GridView fontGrid;
    GridView colorGrid;
    FontAdapter fontAdapter;
    ColorAdapter colorAdapter;
    TextBackgroundAdapter textureAdapter;
    GridView colorGrid2;
    LinearLayout colorLayout;
    private SeekBar alphaSeekBar;
    private String fontPath;
    private GridView stickerGrid;
    boolean isFlipped;
    boolean enabled = true;

    /**
     * 1-based slot number, set by onSizeChanged or from a tapped photo's slot + 1, and shifted
     * down by 1 wherever it indexes the frame's arrays.
     */
    private int frameIndex;

    /**
     * Chooses which preference key showColorPicker reads: true for "color_2" (text), false for
     * "color_1" (drawing).
     */
    boolean useTextColor;
    int textBackgroundColor;
    /**
     * When true, onStickerSelected hands the sticker to the canvas as its sticker resource instead
     * of adding a new free sticker item.
     */
    boolean stickerMode = false;
    int brushSize;

    StickerAdapter2 stickerAdapter;
    private ArrayList items = new ArrayList();

    String savedPath;
    private String[] sampleTexts = { "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", };
    String[] fontPaths = { "fonts/fontstar1.ttf",
			"fonts/fontstar2.ttf", "fonts/fontstar3.TTF",
			"fonts/fontstar4.ttf", "fonts/fontstar5.ttf",
			"fonts/fontstar6.ttf", "fonts/fontstar7.ttf",
			"fonts/fontstar8.ttf", "fonts/fontstar9.TTF",
			"fonts/fontstar10.ttf", "fonts/fontstar11.ttf",
			"fonts/fontstar12.ttf", "fonts/fontstar13.ttf",
			"fonts/fontstar14.TTF", "fonts/fontstar15.ttf",
			"fonts/fontstar16.ttf", "fonts/fontstar17.ttf",
			"fonts/fontstar18.TTF", "fonts/fontstar19.ttf",
			"fonts/fontstar20.TTF", "fonts/fontstar21.TTF",
			"fonts/fontstar22.ttf", "fonts/fontstar23.ttf",
			"fonts/fontstar24.ttf", "fonts/fontstar25.ttf",
			"fonts/fontstar26.ttf", "fonts/fontstar27.TTF",
			"fonts/fontstar28.ttf", "fonts/fontstar29.ttf",
			"fonts/fontstar30.TTF", "fonts/fontstar31.TTF",
			"fonts/fontstar32.ttf", "fonts/fontstar33.ttf",
			"fonts/fontstar34.otf", "fonts/fontstar35.ttf",
			"fonts/fontstar36.ttf", "fonts/fontstar37.otf",
			"fonts/fontstar38.ttf", };

	public CollageEditorActivity2() {
		items = new ArrayList();
		enabled = true;
		sampleTexts = new String[] { "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
				"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
				"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
				"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
				"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
				"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", };
		fontPaths = new String[] { "fonts/fontstar1.ttf",
				"fonts/fontstar2.ttf", "fonts/fontstar3.TTF",
				"fonts/fontstar4.ttf", "fonts/fontstar5.ttf",
				"fonts/fontstar6.ttf", "fonts/fontstar7.ttf",
				"fonts/fontstar8.ttf", "fonts/fontstar9.TTF",
				"fonts/fontstar10.ttf", "fonts/fontstar11.ttf",
				"fonts/fontstar12.ttf", "fonts/fontstar13.ttf",
				"fonts/fontstar14.TTF", "fonts/fontstar15.ttf",
				"fonts/fontstar16.ttf", "fonts/fontstar17.ttf",
				"fonts/fontstar18.TTF", "fonts/fontstar19.ttf",
				"fonts/fontstar20.TTF", "fonts/fontstar21.TTF",
				"fonts/fontstar22.ttf", "fonts/fontstar23.ttf",
				"fonts/fontstar24.ttf", "fonts/fontstar25.ttf",
				"fonts/fontstar26.ttf", "fonts/fontstar27.TTF",
				"fonts/fontstar28.ttf", "fonts/fontstar29.ttf",
				"fonts/fontstar30.TTF", "fonts/fontstar31.TTF",
				"fonts/fontstar32.ttf", "fonts/fontstar33.ttf",
				"fonts/fontstar34.otf", "fonts/fontstar35.ttf",
				"fonts/fontstar36.ttf", "fonts/fontstar37.otf",
				"fonts/fontstar38.ttf", };
		stickerMode = false;
	}

	/**
	 * Returns one element chosen uniformly; an empty array makes nextInt throw.
	 */
	public static int pickRandom(int[] drawables) {
		return drawables[new Random().nextInt(drawables.length)];
	}

	/**
	 * Decodes in RGB_565 with dithering, so the result has no alpha; with b true the resource is
	 * scaled to the screen density, with b false it keeps its stored pixel size.
	 */
	private Bitmap loadBitmap(int resourcId, boolean b) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inDither = true;
		o.inPreferredConfig = Bitmap.Config.RGB_565;
		if (b) {
			o.inScaled = true;
		} else {
			o.inScaled = false;
		}

		return BitmapFactory.decodeResource(getResources(), resourcId, o);
	}

	/**
	 * Ubhais mirrors top to bottom and Aaadis mirrors left to right, each into a new filtered
	 * bitmap; any other kind returns the input bitmap itself.
	 */
	public static Bitmap flipBitmap(Bitmap bitmap, ImageKind kind) {
		Matrix matrix = new Matrix();
		if (kind == ImageKind.Ubhais) {
			matrix.preScale(1.0f, -1.0f);
		} else if (kind == ImageKind.Aaadis) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return bitmap;
		}

		Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		return bitmap2;
	}

	/**
	 * A view never measured is measured and laid out at origin before drawing; a measured view is
	 * drawn at its current size, so the bitmap matches what is on screen.
	 */
	public static Bitmap captureView(View view) {
		Bitmap bitmap;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			Bitmap bitmap2 = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap2);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
			bitmap = bitmap2;
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(canvas);
		}

		return bitmap;
	}

	/**
	 * Uses Display.getSize where the platform has it and falls back to the older width/height
	 * getters when the method is missing at run time.
	 */
	@Deprecated
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) { // Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/**
	 * Closes the soft keyboard bound to the window that holds the given view.
	 */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Adds a photo into the current slot: a zero-size rect at the slot centre is mapped to canvas
	 * pixels, and the slot outline is built from the frame's shape points. For example a centre of
	 * (120, 200) gives RectF(120, 200, 120, 200) before mapping.
	 */
	void addSticker(String stickerPath) {
		float[][] pts = frameCoordinates.getCenters(frameId);
		float[][][] shapePts = FrameLayoutData.getPaths(frameId);
		Path path = new Path();
		// frameIndex is 1-based as passed to onSizeChanged, so it is shifted to index the
		// 0-based centers and shapes arrays.
		float dx = pts[frameIndex - 1][0];
		float dy = pts[frameIndex - 1][1];
		float imgSize = 0;

		// imgSize is 0, so r has no area and only fixes the slot centre.
		RectF r = new RectF(dx - imgSize, dy - imgSize, dx + imgSize, dy + imgSize);

		Bitmap rawBitmap = ImageDecoder.decodeBitmap(this, this.screenSize.x,
				this.screenSize.y, true, null, stickerPath);
		// Called before the path loop because it sets scaleX and scaleY, which the loop uses to
		// turn shape points into canvas pixels.
		RectF mapped = mapToCanvas(screenSize, r);

		// the first point of the shape starts the path, the rest are joined by lines
		boolean moveAction = true;
		float[][] rectF = shapePts[frameIndex - 1];
		for (int i = 0; i < rectF.length; i++) {
			if (!moveAction) {
				path.lineTo(rectF[i][0] * scaleX + stickerView.frameRect.left, rectF[i][1]
						* scaleY + stickerView.frameRect.top);

			} else {
				if (moveAction) {
					moveAction = false;
				} else {
					moveAction = true;
				}
				path.moveTo(rectF[i][0] * scaleX + stickerView.frameRect.left, rectF[i][1]
						* scaleY + stickerView.frameRect.top);

			}
		}

		StickerItem stickerItem = new StickerItem(rawBitmap,
				getResources());
		stickerItem.setRect(r);
		stickerItem.setSticker(false);
		stickerItem.setPath(stickerPath);
		stickerItem.setSelected(false);
		stickerView.addItem(stickerItem);

		// The item is added first, then placeItem fits it to the mapped rect and clips it to the
		// slot path.
		stickerView.placeItem(getBaseContext(), mapped, path);

		stickerView.setSlotIndex(frameIndex - 1);
		// Each call raises nextStickerId by one in total, which the save button compares with the
		// canvas item count.
		stickerView.setItemOrder(this.nextStickerId++);
		this.nextStickerId = this.nextStickerId++;
	}

	/**
	 * Replaces the photo item passed in with a new image, keeping its slot path and any saved
	 * state, when the recorded touch point lies inside targetPath.
	 */
	void loadPictureInFrame(String userSelectedPath, Path targetPath,
			Object selectedItem) {
		float[][] pts = frameCoordinates.getCenters(frameId);

		float dx = pts[frameIndex - 1][0];
		float dy = pts[frameIndex - 1][1];
		float imgSize = 0;

		// Zero-size rect at the slot centre, as in addSticker.
		RectF r = new RectF(dx - imgSize, dy - imgSize, dx + imgSize, dy + imgSize);

		Bitmap rawBitmap = ImageDecoder.decodeBitmap(this, screenSize.x,
				screenSize.y, true, null, userSelectedPath);
		RectF mapped = mapToCanvas(screenSize, r);

		Region region = new Region();
		RectF rect = new RectF();
		// The region is clipped to the path's bounds truncated to ints; for example bounds
		// 10.7..200.2 become 10..200.
		targetPath.computeBounds(rect, true);

		region.setPath(targetPath, new Region((int) rect.left, (int) rect.top,
				(int) rect.right, (int) rect.bottom));
		for (int i = 0; i < pts.length; i++) {
			// The tested point comes from the selectedItem field (the EditorItem of the last tap),
			// not the parameter; the break means the replacement happens at most once.
			if (region.contains((int) this.selectedItem.getTouchX(), (int) this.selectedItem.getTouchY())) {

				StickerItem stickerItem = new StickerItem(rawBitmap,
						getResources());
				stickerItem.setRect(r);
				// State is taken from the old item, or from the canvas when the item holds none,
				// before the old item is removed.
				ItemState itemFilter = ((StickerItem) selectedItem).getState();

				if (itemFilter == null) {
					itemFilter = stickerView.getItemState(selectedItem);
				}
				stickerView.getItems().remove(selectedItem);

				stickerItem.setPath(userSelectedPath);
				stickerItem.setSticker(false);
				stickerItem.setSelected(false);
				stickerView.addItem(stickerItem);

				stickerView.placeItem(getBaseContext(), mapped, targetPath);
				// The earlier state is reapplied only after placement, so the new image carries
				// the old item's settings.
				if (itemFilter != null) {
					stickerItem.setState(itemFilter);
				}
				break;
			}

		}
	}

	/**
	 * Hands the bitmap to a background task; this activity is passed both as context and as its
	 * callback.
	 */
	private void saveCollage(Bitmap bitmap) {
		new SaveCanvasTask(this, this, bitmap).execute(new Void[0]);
	}

	private void bindTextListeners() {
		// Text changes and focus loss on the inline text field are handled by separate listener
		// objects bound to this activity.
		this.textInput.addTextChangedListener(new TextInputWatcher(this));
		this.textInput.setOnFocusChangeListener(new FocusLostListener2(this));
	}

	final void hideSoftKeyboard() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				this.textInput.getWindowToken(), 0);
	}

	/**
	 * Fills the border strip with one row per DrawableIds.resourceIds entry; old rows are removed
	 * first so a repeat call does not duplicate them.
	 */
	@SuppressLint("InflateParams")
	private void populateFilters() {
		if (this.secondFilterLayout != null) {
			this.secondFilterLayout.removeAllViews();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		int i = 0;
		while (i < DrawableIds.resourceIds.length) {
			RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(
					R.layout.d001525, null);
			// The view id is the entry's index, which the click listener can use to find the
			// resource again.
			relativeLayout.setId(i);
			relativeLayout.setOnClickListener(new BorderClickListener2(this));
			((ImageView) relativeLayout.findViewById(R.id.item_imageview2))
					.setImageResource(DrawableIds.resourceIds[i]);
			this.secondFilterLayout.addView(relativeLayout);
			i++;
		}
	}

	@SuppressLint("InflateParams")
	private void populateFrames() {
		if (filterLayout != null) {
			filterLayout.removeAllViews();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		int i = 0;
		while (i < TextureIds2.textureIds.length) {
			RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(
					R.layout.d001525, null);
			// As with filters, the view id is the index into textureIds.
			relativeLayout.setId(i);
			relativeLayout.setOnClickListener(new TextureClickListener3(this));
			((ImageView) relativeLayout.findViewById(R.id.item_imageview2))
					.setImageResource(TextureIds2.textureIds[i]);
			filterLayout.addView(relativeLayout);
			i++;
		}
	}

	/**
	 * Full display size in pixels from the resource metrics.
	 */
	final Point getScreenSize() {
		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		return new Point(displaymetrics.widthPixels, displaymetrics.heightPixels);
	}

	/**
	 * Moves existing photos into the slots of a new frame, one per slot in list order, rebuilding
	 * each slot's rect and clipped path.
	 */
	private void relayoutStickers(int newFrameId) {
		float[][] points = frameCoordinates.getCenters(newFrameId);
		float[][][] shapePoints = FrameLayoutData.getPaths(newFrameId);
		float radius = 0;

		// A copy is taken before clearItems so the old items can still be walked and re-added.
		ArrayList stickers = new ArrayList(stickerView.getItems());
		stickerView.clearItems();

		int freeIndex = 0;
		Iterator iterator = stickers.iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			// Only photo items (StickerItem with isSticker false) are re-added, one per slot in
			// iteration order; photos beyond the new frame's shape count are dropped, and free
			// stickers and other item types go back after the loop.
			if (object instanceof StickerItem) {

				StickerItem stickerItem = (StickerItem) object;
				if (((StickerItem) object).isSticker())
					continue;

				if (freeIndex < shapePoints.length) {

					float centerX = 0;
					float centerY = 0;

					centerX = points[freeIndex][0];
					centerY = points[freeIndex][1];

					RectF r = new RectF(centerX - radius, centerY - radius, centerX
							+ radius, centerY + radius);
					// Updates scaleX and scaleY before the path below is built, as in addSticker.
					RectF mapped = mapToCanvas(screenSize, r);

					Path path = new Path();

					// Same outline build as addSticker: the first point starts the path and later
					// points join with lines.
					boolean moveAction = true;
					float[][] rectF = shapePoints[freeIndex];
					for (int j = 0; j < rectF.length; j++) {
						if (!moveAction) {
							path.lineTo(rectF[j][0] * scaleX + stickerView.frameRect.left, rectF[j][1] * scaleY + stickerView.frameRect.top);
						} else {
							if (moveAction) {
								moveAction = false;
							} else {
								moveAction = true;
							}
							path.moveTo(rectF[j][0] * scaleX + stickerView.frameRect.left, rectF[j][1] * scaleY + stickerView.frameRect.top);
						}
					}

					stickerItem.setRect(mapped);
					stickerItem.setSelected(false);
					stickerView.addItem(stickerItem);
					stickerView.placeItem(getBaseContext(), mapped, path);

					// Slot index here is 0-based, matching freeIndex.
					stickerView.setSlotIndex(freeIndex);
					stickerView.invalidate();
					freeIndex++;
				}
			}

		}
		// Stickers and text are put back as they were, above the photos.
		for (Object item : stickers) {
			if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker()) {
				stickerView.addItem(item);
			}
		}
	}

	/**
	 * Formats the full 32-bit value as hex; for 0xFFF31919 this gives "#FFF31919", since the alpha
	 * byte is printed when it is not zero.
	 */
	private String toHexColor(int color) {
		return String.format("#%06X", new Object[] { Integer.valueOf(color & ~0) });
	}

	/**
	 * Request code 100 is handled in onActivityResult, where the chosen path goes to
	 * LoadFrameTask3.
	 */
	private void openImagePicker() {
		startActivityForResult(new Intent(this, ImagePickerActivity.class), 100);
	}

	/**
	 * Draw mode is switched off, then only the first visible panel in this fixed order is hidden;
	 * with no panel open the back press leaves the screen.
	 */
	private void hideOpenPanel() {
		stickerView.setDrawMode(false);
		stickerView.setDrawMode(false);
		if (this.textPanel.isShown()) {
			this.textPanel.setVisibility(View.GONE);
		} else if (this.drawPanel.isShown()) {
			this.drawPanel.setVisibility(View.GONE);
		} else if (this.texturePanel.isShown()) {
			this.texturePanel.setVisibility(View.GONE);
		} else if (this.borderPanel.isShown()) {
			this.borderPanel.setVisibility(View.GONE);
		} else if (this.stickerPanel.isShown()) {
			this.stickerPanel.setVisibility(View.GONE);
		} else if (this.textPanel2.isShown()) {
			this.textPanel2.setVisibility(View.GONE);
		} else if (this.framePanel.isShown()) {
			this.framePanel.setVisibility(View.GONE);
		} else {
            super.onBackPressed();
		}
	}

	/**
	 * Renders the canvas view into a new ARGB bitmap of its current size; a view with zero width
	 * or height makes createBitmap throw.
	 */
	private Bitmap getCollageBitmap() {
		Bitmap collageBitmap = Bitmap.createBitmap(stickerView.getWidth(),
				stickerView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(collageBitmap);
		stickerView.draw(canvas);
		return collageBitmap;
	}

	/**
	 * Opens the full-screen text editor dialog, binds its tool buttons to listener objects and
	 * forces the soft keyboard up.
	 */
	private void showTextDialog() {
		textDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.d001927);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();
		final RelativeLayout ll = (RelativeLayout) textDialog
				.findViewById(R.id.main_text_relative2);
		// The editing area takes half of the screen height recorded in AdUtil.
		ll.getLayoutParams().height = AdUtil.screenHeight / 2;

		keyboardButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_kb);
		typefaceButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_typeface);
		colorButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_color);
		texturesButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_textures);
		alignButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_align);
		doneButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_done);
		textEditor = (TextEditView) textDialog
				.findViewById(R.id.main_text_edittext);
		fontGrid = (GridView) textDialog
				.findViewById(R.id.main_text_gridView);
		colorGrid = (GridView) textDialog
				.findViewById(R.id.main_text_gv_colors);
		colorGrid2 = (GridView) textDialog
				.findViewById(R.id.main_text_colors2);
		colorLayout = (LinearLayout) textDialog
				.findViewById(R.id.linearColors1);
		alphaSeekBar = (SeekBar) textDialog
				.findViewById(R.id.main_text_seekbar);
		textEditor.setGravity(Gravity.CENTER);
		alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
		doneButton.setOnClickListener(new TextDoneListener(this));
		texturesButton.setOnClickListener(new TextTexturesListener(this));
		alignButton.setOnClickListener(new TextAlignListener(this));
		colorButton.setOnClickListener(new TextColorListener(this));
		typefaceButton.setOnClickListener(new TextTypefaceListener(this));
		keyboardButton.setOnClickListener(new TextKeyboardListener(this));

		final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
	}

	/**
	 * Builds the sticker chooser dialog with a grid of stickers and one button per sticker
	 * category.
	 */
	private void showStickerDialog() {
		stickerDialog = new Dialog(CollageEditorActivity2.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.d001246);

		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		// With a network the ad is loaded; without one it is collapsed to zero height; errors here
		// are swallowed so the dialog still opens.
		try {
			if (AdUtil.isNetworkAvailable(getApplicationContext())) {
				dialogAdView = (NativeExpressAdView) stickerDialog.findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				dialogAdView.loadAd(adRequest);
			} else {
				dialogAdView = (NativeExpressAdView) stickerDialog.findViewById(R.id.adView);
				dialogAdView.getLayoutParams().height = 0;
			}
		} catch (Exception ee) {
		}

		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
		// Starts on the default sticker set; this activity receives the selection through
		// onStickerSelected.
		stickerAdapter = new StickerAdapter2(this, R.layout.d001527, ToolType.defaultStickers,
				this);
		stickerGrid.setAdapter(stickerAdapter);

		emojiButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_emoji);
		snapButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_snap);
		loveButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_love);
		emoticonButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_emoticon);
		foodButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_food);
		flowerButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_flower);
		bodyButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_body);
		comicButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_comic);
		vectorButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_vector);
		extraButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_extra);

		emojiButton.setOnClickListener(new EmojiStickerListener(this));
		snapButton.setOnClickListener(new SnapStickerListener(this));
		loveButton.setOnClickListener(new LoveStickerListener(this));
		emoticonButton.setOnClickListener(new EmoticonStickerListener(this));
		foodButton.setOnClickListener(new FoodStickerListener(this));
		flowerButton.setOnClickListener(new FlowerStickerListener(this));
		bodyButton.setOnClickListener(new BodyStickerListener(this));
		comicButton.setOnClickListener(new ComicStickerListener(this));
		vectorButton.setOnClickListener(new VectorStickerListener(this));
		extraButton.setOnClickListener(new ExtraStickerListener(this));

		stickerDialog.show();
	}

	/**
	 * Shows the interstitial when one is ready, otherwise starts loading so a later call can show
	 * it.
	 */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/**
	 * Needs interstitialAd to exist, which onCreate ensures before its first call.
	 */
	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Stretches the drawable over a bitmap the size of the canvas image, then clears each mask
	 * pixel where the canvas image pixel is exactly 0, so the texture only covers the image's
	 * non-transparent area.
	 */
	protected Bitmap maskWithDrawable(int maskId) {
		Bitmap maskBitmap = stickerView.getImage();

		Rect dstRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
		BitmapDrawable drawMask = (BitmapDrawable) getResources().getDrawable(maskId);

		Bitmap mask = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		drawMask.setBounds(dstRect);
		drawMask.draw(canvas);

		// Holds the pixel count, not a width; for a 500 x 600 image the arrays hold 300000 ints
		// each.
		int width = dstRect.width() * dstRect.height();
		int[] imagePixels = new int[width];
		int[] maskPixels = new int[width];

		maskBitmap.getPixels(imagePixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
		mask.getPixels(maskPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());

		// Only pixels equal to 0 (fully transparent black) are cleared; any other value, including
		// other transparent colours, keeps the mask pixel.
		for (int i = 0; i < width; i++) {
			if (imagePixels[i] == 0) {
				maskPixels[i] = 0;
			}
		}

		mask.setPixels(maskPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());

		return mask;
	}

	/**
	 * Returns a copy of the image over a black halo made from its alpha channel.
	 */
	public Bitmap createShadow(Bitmap image) {

		Bitmap dest = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dest);
		canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

		Paint shadowPaint = new Paint();
		// A SOLID blur keeps the inside opaque and adds a soft edge of radius 15 outside the
		// shape.
		BlurMaskFilter blurFilter = new BlurMaskFilter(15.0f,
				BlurMaskFilter.Blur.SOLID);

		shadowPaint.setMaskFilter(blurFilter);

		int[] offsetXY = new int[2];
		// extractAlpha writes into offsetXY where the alpha bitmap must be drawn to line up with
		// the image.
		Bitmap alphaBitmap = image.extractAlpha(shadowPaint, offsetXY);

		Paint shadowPaint2 = new Paint();
		shadowPaint2.setColor(Color.BLACK);
		canvas.drawBitmap(alphaBitmap, offsetXY[0], offsetXY[1], shadowPaint2);
		alphaBitmap.recycle();

		// The image is drawn last so it sits on top of its own shadow.
		canvas.drawBitmap(image, 0, 0, null);

		return dest;
	}

	/**
	 * Converts frame-image coordinates to canvas pixels: scale is the canvas size minus twice the
	 * frame inset, divided by the image size. For example width 1080, inset 40 and image width 500
	 * give sx = 1000 / 500 = 2.0, so area.left 100 maps to 40 + 200 = 240.
	 */
	public RectF mapToCanvas(Point canvasSize, RectF area) {
		RectF mapped = new RectF();
		Bitmap frameBitmap = this.stickerView.getImage();

		int height = frameBitmap.getHeight() / 1;
		int width = frameBitmap.getWidth() / 1;
		// The available span is truncated to an int before dividing.
		float sx = ((float) ((int) (((float) canvasSize.x) - (this.stickerView.frameRect.left * 2.0f)))
				* 1.0f)
				/ ((float) width) * 1.0f;
		float sy = ((float) ((int) (((float) canvasSize.y) - (this.stickerView.frameRect.top * 2.0f)))
				* 1.0f)
				/ ((float) height) * 1.0f;
		// Stored so later path building uses the same scale as this mapping.
		this.scaleX = sx;
		this.scaleY = sy;

		mapped.set(this.stickerView.frameRect.left + (area.left * sx),
				this.stickerView.frameRect.top + (area.top * sy),
				this.stickerView.frameRect.left + (area.right * sx),
				this.stickerView.frameRect.top + (area.bottom * sy));
		return mapped;
	}

	/**
	 * Opens the colour dialog at the last saved text or drawing colour, defaulting to 0xFFF31919;
	 * the listener receives the preferences to store the choice.
	 */
	public void showColorPicker() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(CollageEditorActivity2.this);
		int color = 0;
		if (useTextColor) {
			color = prefs.getInt("color_2", 0xFFF31919);
		} else {
			color = prefs.getInt("color_1", 0xFFF31919);
		}
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(
				CollageEditorActivity2.this, color, true,
				new ColorPickerListener(this, prefs));
		dialog.show();
	}

	/**
	 * A tap on an empty slot: stores the 1-based slot, closes the text and draw panels and opens
	 * the picker, whose result returns under request code 100.
	 */
	@Override
	public void onSizeChanged(int frameId, int frameIndex) {
		this.frameIndex = frameIndex;
		textPanel.setVisibility(View.GONE);
		drawPanel.setVisibility(View.GONE);
		stickerView.setDrawMode(false);
		openImagePicker();
	}

	/**
	 * The font argument is used as an asset path for Typeface.createFromAsset.
	 */
	@Override
	public void onFontSelected(Object font) {
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				font.toString());
		textEditor.setTypeface(typeface);
	}

	/**
	 * editorItem is kept so loadPictureInFrame can read the touch point later.
	 */
	@Override
	public void onItemSelected(Object originObject, EditorItem editorItem,
			int index) {
		// Taps on nothing are ignored; items that are not photos get a delete
		// confirmation, photos get the flip, filter and replace menu.
		if (originObject != null) {
			if (!(originObject instanceof StickerItem)
					|| ((StickerItem) originObject).isSticker()) {
				final Dialog dia = new Dialog(this);
				dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dia.setContentView(R.layout.d001294);
				dia.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dia.setCanceledOnTouchOutside(false);

				Button dialogButton = (Button) dia.findViewById(R.id.dialogYes);
				Button dialogButton1 = (Button) dia.findViewById(R.id.dialogNo);

				dialogButton.setOnClickListener(new RemoveItemClickListener3(this, originObject, dia));
				dialogButton1.setOnClickListener(new DismissClickListener(this, dia));
				dia.show();

			} else {

				this.selectedSticker = (StickerItem) originObject;
				// The slot is stored as slot + 1 to keep frameIndex 1-based like onSizeChanged.
				this.frameIndex = this.selectedSticker.slot + 1;
				this.selectedItem = editorItem;

				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.setContentView(R.layout.d001126);

				// The menu cannot be cancelled by back; it closes through its own cancel button or
				// an action.
				dialog.setCancelable(false);
				dialog.show();

				LinearLayout btncancel = (LinearLayout) dialog
						.findViewById(R.id.double_btn_cancel);

				LinearLayout filterLayout = (LinearLayout) dialog
						.findViewById(R.id.double_filter);
				LinearLayout replaceLayout = (LinearLayout) dialog
						.findViewById(R.id.double_replace_image);

				LinearLayout flipLayout = (LinearLayout) dialog
						.findViewById(R.id.double_flip_image);

				btncancel.setOnClickListener(new CancelClickListener(this, dialog));
				flipLayout.setOnClickListener(new FlipImageClickListener(this, dialog, originObject));
				filterLayout.setOnClickListener(new OpenEditorClickListener2(this, dialog,
						originObject));
				replaceLayout.setOnClickListener(new ReplaceImageListener(this, dialog));
			}
		}
	}

	private int nextStickerId = 1;

	/**
	 * Returns false when opening or writing the file raises an IOException; the directory is
	 * created first if missing.
	 */
	public boolean saveBitmapToGallery(String imgName, int quality, Bitmap bitmap) {
		boolean success = true;
		File myDir;
		// Output goes to DCIM under a folder named after the app, with a fixed name from
		// AppConstants.fileName plus ".png".
		String root = Environment.getExternalStorageDirectory().toString();
		String dcim = new StringBuilder(String.valueOf(root)).append("/DCIM/")
				.append(getApplicationContext().getResources().getString(R.string.app_name))
				.append("/").toString();

		try {
			myDir = new File(dcim);
			if (!myDir.exists())
            {
                myDir.mkdirs();
            }

			// The PNG is compressed into memory first and the bytes are then written to the file
			// in one call.
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			File f = new File(dcim, String.valueOf(AppConstants.fileName) + ".png");

			mediaScanIntent.setData(Uri.fromFile(f));
			f.createNewFile();
			try (FileOutputStream fo = new FileOutputStream(f)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

				byte[] bytes = byteArrayOutputStream.toByteArray();
				fo.write(bytes);

			}
			// The scan request is sent after the file is closed, so the gallery sees the finished
			// image.
			CollageEditorActivity2.this.sendBroadcast(mediaScanIntent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			success = false;
		} catch (IOException e) {
			e.printStackTrace();
			success = false;
		}
		return success;

	}

	/**
	 * Same masking as maskWithDrawable but with a solid colour: the result is the colour wherever
	 * the canvas image pixel is not 0.
	 */
	protected Bitmap tintMask(int color) {
		Bitmap maskBitmap = stickerView.getImage();

		Rect dstRect = new Rect(0, 0, maskBitmap.getWidth(),
				maskBitmap.getHeight());
		Bitmap mask = Bitmap.createBitmap(dstRect.width(), dstRect.height(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		canvas.drawColor(color);

		int width = dstRect.width() * dstRect.height();
		int[] imagePixels = new int[width];
		int[] maskPixels = new int[width];

		maskBitmap.getPixels(imagePixels, 0, dstRect.width(), 0, 0,
				dstRect.width(), dstRect.height());
		mask.getPixels(maskPixels, 0, dstRect.width(), 0, 0, dstRect.width(),
				dstRect.height());

		// Clears the colour where the source pixel is exactly 0, leaving it elsewhere.
		for (int i = 0; i < width; i++) {
			if (imagePixels[i] == 0) {
				maskPixels[i] = 0;
			}
		}

		mask.setPixels(maskPixels, 0, dstRect.width(), 0, 0, dstRect.width(),
				dstRect.height());

		return mask;
	}

	/**
	 * Adds the inline text as a new selected, editable text item near the screen centre, or shows
	 * a toast when the field is empty.
	 */
	public void addTextSticker() {
		stickerView.setDrawMode(false);
		String text = textInput.getText().toString();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// Integer division: a 1080 x 1920 screen gives a centre of (540, 960).
			int centerX = (int) (screenSize.x / 2);
			int centerY = (int) (screenSize.y / 2);

			Resources res = getResources();
			int color = PreferenceManager
					.getDefaultSharedPreferences(this).getInt("color_2", 0xFFF31919);
			// Font size scales with density; at density 3.0 this is 105 pixels.
			int fontSize = (int) (35 * density);
			textItem = new TextSticker(text, fontPath, fontSize, color,
					toHexColor(color), res, getBaseContext());
			textItem.setSelected(true);
			textItem.setEditable(true);

			stickerView.addItem(textItem);
			// With the numbers above the rect is (330, 910, 640, 960): left is twice the font size
			// left of centre, right is 100 pixels past it.
			stickerView.placeItem(this, new RectF(centerX - fontSize * 2, centerY - 50,
					centerX + 100, centerY), null);
			stickerView.invalidate();
		}
	}

	/**
	 * A chosen sticker either becomes the canvas sticker resource or is added as a non-editable
	 * free sticker placed within the canvas image size, after which the chooser closes.
	 */
	@Override
	public void onStickerSelected(int stickerId) {
		if (stickerMode) {
			stickerView.setStickerResource(stickerId);
		} else {
			StickerItem stickerItem = new StickerItem(BitmapFactory.decodeResource(getResources(), stickerId),
					getResources());
			stickerView.addItem(stickerItem);
			stickerItem.setEditable(false);
			stickerItem.setSticker(true);
			// The placement bounds are the canvas image's pixel size.
			int[] size = { stickerView.getImage().getWidth(), stickerView.getImage().getHeight() };
			stickerView.placeSticker(this, true, size);

			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}
		}
		stickerView.invalidate();
	}

	/**
	 * Picking the current frame only closes the panel; a new frame replaces the frame bitmap,
	 * rebuilds the texture and reflows the photos into its slots.
	 */
	@Override
	public void onFrameSelected(int frameId) {
		if (this.frameId != frameId) {
			this.frameId = frameId;
			stickerView.setFrame(loadBitmap(this.frameId, true), this.frameId);
			// Runs after setFrame, so maskWithDrawable reads getImage with the new frame in place.
			stickerView.setTexture(createShadow(maskWithDrawable(textureId)));
			// Reflow comes last because its mapToCanvas calls read the current image size.
			relayoutStickers(this.frameId);
			stickerView.invalidate();
		}
		this.framePanel.setVisibility(View.GONE);
	}

	@Override
	public void onTextColorSelected(int color) {
		// This exact colour value opens a colour dialog instead of being applied; any other colour
		// becomes the text colour.
		if (Color.parseColor("#123123") == color) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xFFFF0000,
					true, new TextColorPickedListener2(this));

			dialog.show();
		} else {
			textEditor.setTextColor(color);
		}
	}

	@Override
	public void onTextBackgroundChanged(int color) {
		// The opacity bar is reset to 255 first, as its listener repaints the background; the
		// colour set below is the one that stays.
		this.alphaSeekBar.setProgress(255);
		if (Color.parseColor("#f2f1f0") == color) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xFFFF0000,
					true, new TextBackgroundPickedListener(this));

			dialog.show();
		} else if (Color.parseColor("#123123") == color) {
			textEditor.setBackgroundColor(Color.TRANSPARENT);
			textBackgroundColor = Color.TRANSPARENT;
		} else {
			textEditor.setBackgroundColor(color);
			textBackgroundColor = color;
		}
	}

	/**
	 * Results from the picker and other screens: 100 loads a chosen frame photo, 105 a picture,
	 * 101 an image from "savepath", and 200 stops early unless "bitmapchanged" is true; any non-OK
	 * result marks this activity cancelled.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		boolean dataAltered = true;
		boolean bitmapChanged = true;
		if(resultCode == RESULT_OK) {
			switch (requestCode) {
				default:
					break;
				case 200:
					if (intent == null) {
						return;
					}
					Bundle extras = intent.getExtras();
					if (extras != null) {
						// A missing extras bundle counts as changed.
						bitmapChanged = extras.getBoolean("bitmapchanged");
					} else {
						bitmapChanged = dataAltered;
					}
					if (!bitmapChanged) {
						return;
					}
					break;
				case 101:
					try {
						// Any failure reading the extras, such as a null intent, is caught and
						// printed.
						String imagePath = intent.getExtras().getString("savepath");
					    if (imagePath != null) {
						new LoadImageTask4(
								this, imagePath)
								.execute(new String[] { imagePath });
					    }
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					break;
				// 100 is the request code used by openImagePicker after a slot is chosen in
				// onSizeChanged.
				case 100:
					if (resultCode == RESULT_OK) {
						if (intent != null) {
							if (intent.getStringExtra("path") != null) {

								new LoadFrameTask3(
										this).execute(new String[] { intent.getStringExtra("path") });

							}
						}
					}
					break;
				case 105:
					if (resultCode == RESULT_OK) {
						if (intent != null) {

							String stickerPath = intent.getStringExtra("path");

							if (stickerPath != null) {
								new LoadPictureTask3(this,
										stickerPath)
										.execute(new String[] { stickerPath });
							}
						}
					}
					break;

			}
		}else{
			// Sets this activity's own result; the returned intent is not read.
			setResult(RESULT_CANCELED);
		}

	}

	/**
	 * Back closes the open panel before it can leave the screen.
	 */
	@Override
	public void onBackPressed() {
		hideOpenPanel();
	}

	/**
	 * Toolbar toggles show one panel and hide all others, so at most one panel is open; draw
	 * buttons also switch the canvas into drawing mode.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_draw) {
			if (this.drawPanel.isShown()) {
				stickerView.setDrawMode(false);
				this.drawPanel.setVisibility(View.GONE);
			} else {
				stickerView.setDrawMode(true);
				this.textPanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.textPanel2.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.drawPanel.setVisibility(View.VISIBLE);
				this.drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
			}
		} else if (v.getId() == R.id.main_sticker) {
			stickerView.setDrawMode(false);
			if (this.stickerPanel.getVisibility() == View.VISIBLE) {
				this.stickerPanel.setVisibility(View.GONE);
			} else {
				this.textPanel.setVisibility(View.GONE);
				this.textPanel2.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.GONE);
				this.drawPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				showStickerDialog();
			}
		} else if (v.getId() == R.id.imageview_stickers) {
			this.stickerPanel.setVisibility(View.GONE);
		} else if (v.getId() == R.id.main_frame) {
			stickerView.setDrawMode(false);
			if (this.framePanel.getVisibility() == View.VISIBLE) {
				this.framePanel.setVisibility(View.GONE);
			} else {
				this.textPanel.setVisibility(View.GONE);
				this.textPanel2.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.GONE);
				this.drawPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.VISIBLE);
				this.framePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
			}
		} else if (v.getId() == R.id.main_texture) {
			stickerView.setDrawMode(false);
			if (this.texturePanel.getVisibility() == View.VISIBLE) {
				this.texturePanel.setVisibility(View.GONE);
			} else {
				this.texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
				this.textPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.textPanel2.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.VISIBLE);
				this.drawPanel.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.main_border) {
			stickerView.setDrawMode(false);
			if (this.borderPanel.getVisibility() == View.VISIBLE) {
				this.borderPanel.setVisibility(View.GONE);
			} else {
				this.borderPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
				this.textPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.textPanel2.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.VISIBLE);
				this.drawPanel.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.imageview_done) {
			this.texturePanel.setVisibility(View.GONE);
		} else if (v.getId() == R.id.imageview_done123) {
			this.borderPanel.setVisibility(View.GONE);
		} else if (v.getId() == R.id.main_text) {
			stickerView.setDrawMode(false);
			if (this.textPanel.getVisibility() == View.VISIBLE) {
				this.textPanel.setVisibility(View.GONE);
			} else {
				this.textPanel2.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.drawPanel.setVisibility(View.GONE);
				showTextDialog();
			}
		} else if (v.getId() == R.id._draw_hand5) {
			stickerView.setDrawMode(true);
			stickerView.undoDrawing();
		} else if (v.getId() == R.id._draw_hand6) {
			stickerView.setDrawMode(true);
			stickerView.redoDrawing();
		} else if (v.getId() == R.id._draw_hand7) {
			stickerView.setDrawMode(false);
			if (this.drawPanel.isShown()) {
				this.drawPanel.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id._draw_hand3) {
			// Toggles between INVISIBLE and VISIBLE, so the bar keeps its space in the layout.
			stickerView.setDrawMode(true);
			if (this.drawSeekBar.isShown()) {
				this.drawSeekBar.setVisibility(View.INVISIBLE);
			} else {
				this.drawSeekBar.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id._draw_hand4) {
			stickerView.setDrawMode(true);
			useTextColor = false;
			showColorPicker();
		} else if (v.getId() == R.id.imgview_Done1) {
			// The text item is added before the panel is swapped for the second text panel.
			addTextSticker();
			this.textPanel.setVisibility(View.INVISIBLE);
			this.textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_3));
			this.textPanel2.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.imgview_Color1) {
			stickerView.setDrawMode(false);
			useTextColor = true;
			showColorPicker();
		} else if (v.getId() == R.id.main_text_done) {
			this.textPanel2.setVisibility(View.GONE);
		} else if (v.getId() == R.id.main_save) {

			try {

				// Saving proceeds only while nextStickerId exceeds the item count; after two
				// addSticker calls it is 3, so up to two items pass. Errors during capture are
				// swallowed.
				if (nextStickerId > stickerView.getItemCount()) {
					if (getCollageBitmap() != null) {
						saveCollage(getCollageBitmap());
					} else {
						Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
			}

		}
	}

	public void onClickBack(View v) {
		hideOpenPanel();
	}

	/**
	 * Order matters: the canvas view is set up before maskWithDrawable reads its image, and the
	 * strip layouts are found before they are filled.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d001723);

		try {
			if (AdUtil.isNetworkAvailable(getApplicationContext())) {
				topAdView = (NativeExpressAdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				topAdView.loadAd(adRequest);
			} else {
				topAdView = (NativeExpressAdView) findViewById(R.id.adView);
				topAdView.getLayoutParams().height = 0;
			}
		} catch (Exception ee) {
		}

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new InterstitialListener2(this));
		// The interstitial is created and starts loading before anything can call
		// showInterstitial.
		loadInterstitial();

		textBackgroundColor = Color.TRANSPARENT;
		AppPaths.editorOpen = true;
		activityContext = this;
		frameCoordinates = new FrameLayoutData();
		// Makes the main and temp folders from AppPaths when they do not exist.
		outputDir = new File(AppPaths.mainFolder);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		File tempDirectory = new File(AppPaths.tempDir);
		if (!tempDirectory.exists()) {
			tempDirectory.mkdirs();
		}
		framePanel = findViewById(R.id.main_include_frame);
		frameId = 0;
		Bundle bundle = getIntent().getExtras();
		// "type" is read only when "frame" is present; otherwise frameId stays 0 and pickerType
		// keeps its default.
		if (bundle != null && bundle.containsKey("frame")) {
			this.pickerType = bundle.getInt("type");
			frameId = bundle.getInt("frame");
		}

		stickerView = (CollageCanvasView) findViewById(R.id.main_stickpath);
		stickerView.setOnTapListener(this);
		stickerView.setOnItemTapListener(this);
		int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", 0xFFF31919);
		stickerView.setDrawColor(color);

		this.drawSeekBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
		// Brush size runs 0 to 50 and starts at 10.
		this.drawSeekBar.setMax(50);
		this.drawSeekBar.setProgress(10);
		this.drawSeekBar.setOnSeekBarChangeListener(new BrushSizeListener(this));

		this.texturePanel = findViewById(R.id.main_include_texture);
		this.borderPanel = findViewById(R.id.main_include_border);
		this.stickerPanel = findViewById(R.id.main_include_sticker);
		this.textPanel2 = (LinearLayout) findViewById(R.id.main_include_text2);
		this.filterLayout = (LinearLayout) findViewById(R.id.linear_filter);
		this.secondFilterLayout = (LinearLayout) findViewById(R.id.linear_filter123);

		populateFrames();
		populateFilters();

		this.texturePanel.setVisibility(View.GONE);
		this.borderPanel.setVisibility(View.GONE);
		this.drawPanel = findViewById(R.id.linear_draw_hand2);

		// Kept for mapToCanvas and for decoding picked images to screen size.
		screenSize = getDisplaySize(((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay());

		Bitmap bitmap2 = loadBitmap(R.drawable.image_button_plus, false);

		// A frame bitmap is set only when a frame id was passed in.
		if (frameId != 0) {
			frameBitmap = loadBitmap(frameId, true);
			stickerView.setFrameBitmap(frameBitmap);
			stickerView.invalidate();
		}
		textInput = (EditText) findViewById(R.id.mainEditText1);
		bindTextListeners();
		this.items.clear();

		this.textPanel = (LinearLayout) findViewById(R.id.linear_edittext);
		this.textPanel.setVisibility(View.INVISIBLE);
		// Sets up the canvas with the frame id, the plus-button image and the screen size; later
		// texture work reads its image.
		stickerView.setup(frameId, bitmap2, screenSize);
		density = getResources().getDisplayMetrics().density;
		// A random texture starts the session; image_text_4 is swapped for image_texture_1 when
		// drawn.
		int picked = pickRandom(TextureIds2.textureIds);
		if (picked == R.drawable.image_text_4) {
			picked = R.drawable.image_texture_1;
		}
		textureId = picked;
		stickerView.setTexture(createShadow(maskWithDrawable(picked)));
		stickerView.invalidate();
		// Uses a fixed placeholder bitmap as the initial border.
		stickerView.setBorder(BitmapFactory.decodeResource(getResources(),
				R.drawable.dummy_texture));
		stickerView.invalidate();
		LinearLayout linearFrame = (LinearLayout) findViewById(R.id.linear_frame);
		// Fills the frame strip for the picker type from the intent; this activity receives frame
		// choices.
		FrameSwatchBuilder.populateFrameSwatches(this, linearFrame, this, this.pickerType);
	}

	/**
	 * Removes the temp folder under external storage, ignoring any failure, and destroys the ad
	 * views before the activity ends.
	 */
	@Override
	protected void onDestroy() {
		try {
			FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
		} catch (Exception e) {
		}
		if (topAdView != null) {
			topAdView.destroy();
		}
		if (dialogAdView != null) {
			dialogAdView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Pauses whichever ad views were created.
	 */
	@Override
	public void onPause() {
		if (topAdView != null) {
			topAdView.pause();
		}
		if (dialogAdView != null) {
			dialogAdView.pause();
		}
		super.onPause();
	}

	/**
	 * Resumes whichever ad views were created, after the activity itself resumes.
	 */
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
