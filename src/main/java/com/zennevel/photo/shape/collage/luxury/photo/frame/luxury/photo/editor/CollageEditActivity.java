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

/**
 * Collage editor activity – handles frame, photo, texture, border, sticker,
 * text and freehand drawing tools.
 */
public class CollageEditActivity extends Activity implements
		View.OnClickListener, ItemSelectListener, SizeChangeListener, ItemCallback {

	// ─── Static fields ────────────────────────────────────────────────────────

	private static File dataDir;

	// ─── Interstitial / Ad fields ─────────────────────────────────────────────

	private InterstitialAd interstitialAd;

	// ─── Context & core view fields ───────────────────────────────────────────

	Context activityContext;
	CollageCanvasView stickerView;
	TextBackgroundAdapter textureAdapter;
	FontAdapter fontAdapter;
	StickerAdapter2 stickerAdapter;
	ColorAdapter colorAdapter;
	ProgressDialogHelper progressHelper;

	// ─── State / mode flags ───────────────────────────────────────────────────

	/** {@code true} – single-sticker replace mode; {@code false} – multi-add mode. */
	boolean replaceMode = false;

	int alignStep = 1;
	int brushSize;
	boolean ready = true;
	boolean saved;
	boolean useSecondColor;
	/**
	 * 0 means no text background, which is transparent.
	 */
	int backgroundColor;

	// ─── Text editing fields ──────────────────────────────────────────────────

	private EditText editText;
	private TextSticker textSticker;
	TextEditView textEditor;
	Dialog textDialog;

	ImageView keyboardButton;
	ImageView typefaceButton;
	ImageView colorButton;
	ImageView texturesButton;
	ImageView alignButton;
	ImageView doneButton;

	GridView fontGrid;
	GridView colorGrid;
	GridView colorGrid2;
	LinearLayout colorsRow;

	private SeekBar textAlphaSeekBar;

	/**
	 * 0 means no frame was passed in the intent.
	 */
	private int frameId;
	private int frameType;
	/**
	 * 1-based index of the tapped frame region, set by onSizeChanged or a tapped photo and read
	 * by loadFrameImage.
	 */
	private int frameIndex;
	private float density2;
	private int textureResId;

	// ─── Collections / selection ──────────────────────────────────────────────

	private ArrayList collectedItems;
	/**
	 * Starts at 1 and grows with each loadFrameImage; the save check compares it with the view's item
	 * number.
	 */
	private int itemCounter;

	// ─── Typography ───────────────────────────────────────────────────────────

	private String fontName;
	private String[] sampleTexts;
	String[] fontPaths;
	private FrameLayoutData frameLayoutData;

	// ─── Drawing ──────────────────────────────────────────────────────────────

	private SeekBar drawSeekBar;

	// ─── UI panels ────────────────────────────────────────────────────────────

	private View drawPanel;
	private View framePanel;
	private View texturePanel;
	private View borderPanel;
	private View stickerPanel;
	private LinearLayout textPanel;
	private LinearLayout textOptionsPanel;
	private Bitmap frameBitmap;

	// ─── Ad views ─────────────────────────────────────────────────────────────

	private NativeExpressAdView topAdView;
	private NativeExpressAdView stickerAdView;

	// ─── Sticker panel views ──────────────────────────────────────────────────

	private GridView stickerGrid;
	private ImageView stickerEmoji;
	private ImageView stickerSnap;
	private ImageView stickerLove;
	private ImageView stickerEmoticon;
	private ImageView stickerFood;
	private ImageView stickerFlower;
	private ImageView stickerBody;
	private ImageView stickerComic;
	private ImageView stickerVector;
	private ImageView stickerExtra;
	private Dialog stickerDialog;

	// ─── Frame / texture bar views ────────────────────────────────────────────

	private LinearLayout filterLayout;
	private LinearLayout filterLayout2;

	// ─── Dimensions ───────────────────────────────────────────────────────────

	private float scaleX;
	private float scaleY;
	private Point screenSize;

	// ─── Shared / misc ────────────────────────────────────────────────────────

	Bitmap workingBitmap;
	String pendingPath;
	StickerItem selectedSticker;
	/**
	 * Set by onItemSelected; its touch point decides the region for a replacement.
	 */
	private EditorItem editorItem;

	// ─── Initialiser ──────────────────────────────────────────────────────────

	{
		this.collectedItems = new ArrayList();
		this.itemCounter = 1;
		this.ready = true;
		this.sampleTexts = new String[]{
				"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
				"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
				"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
				"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd"
		};
		// Asset names are case-sensitive, so the .TTF and .otf extensions must match the files
		// exactly.
		this.fontPaths = new String[]{
				"fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF", "fonts/fontstar4.ttf", "fonts/fontstar5.ttf", "fonts/fontstar6.ttf",
				"fonts/fontstar7.ttf", "fonts/fontstar8.ttf", "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf", "fonts/fontstar12.ttf",
				"fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf", "fonts/fontstar16.ttf", "fonts/fontstar17.ttf", "fonts/fontstar18.TTF",
				"fonts/fontstar19.ttf", "fonts/fontstar20.TTF", "fonts/fontstar21.TTF", "fonts/fontstar22.ttf", "fonts/fontstar23.ttf", "fonts/fontstar24.ttf",
				"fonts/fontstar25.ttf", "fonts/fontstar26.ttf", "fonts/fontstar27.TTF", "fonts/fontstar28.ttf", "fonts/fontstar29.ttf", "fonts/fontstar30.TTF",
				"fonts/fontstar31.TTF", "fonts/fontstar32.ttf", "fonts/fontstar33.ttf", "fonts/fontstar34.otf", "fonts/fontstar35.ttf", "fonts/fontstar36.ttf",
				"fonts/fontstar37.otf", "fonts/fontstar38.ttf"
		};
	}

	// ═══════════════════════════════════════════════════════════════════════════
	// Static utility methods
	// ═══════════════════════════════════════════════════════════════════════════

	/** Returns a pseudo-random element from {@code array}. */
	public static int pickRandom(int[] array) {
		// An empty array makes nextInt(0) throw IllegalArgumentException.
		return array[new Random().nextInt(array.length)];
	}

	/** Flips {@code source} vertically or horizontally based on {@code mode}. */
	public static Bitmap flipBitmap(Bitmap source, FlipDirection4 mode) {
		Matrix matrix = new Matrix();
		if (mode == FlipDirection4.Ubhais) {
			matrix.preScale(1, -1);                          // vertical flip
		} else if (mode == FlipDirection4.Aaadis) {
			matrix.preScale(-1, 1);                          // horizontal flip
		} else {
			// Any other mode returns the same instance. Flipping always returns a new bitmap and
			// leaves source as it was.
			return source;
		}
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}

	/**
	 * Renders any {@link View} into a {@link Bitmap}.
	 * Respects the view's current dimensions; measures it first when unmeasured.
	 */
	public static Bitmap viewToBitmap(View view) {
		Bitmap bitmap;
		Canvas canvas;
		if (view.getMeasuredHeight() <= 0) {
			// A view that still measures 0 wide or high makes createBitmap throw
			// IllegalArgumentException.
			view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
			// Re-laying out at its current bounds leaves the view's position unchanged.
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(canvas);
		}
		return bitmap;
	}

	/** Returns the display size, tolerating old API versions. */
	@SuppressLint("NewApi")
	@Deprecated
	private static Point getScreenSize(Display display) {
		Point size = new Point();
		try {
			// Display.getSize exists only from API 13. Older platforms throw NoSuchMethodError and
			// use the deprecated getters.
			display.getSize(size);
		} catch (NoSuchMethodError unused) {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		return size;
	}

	/** Dismisses the soft keyboard for the given view's window. */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	// ═══════════════════════════════════════════════════════════════════════════
	// Core helpers
	// ═══════════════════════════════════════════════════════════════════════════

	/**
	 * Loads the image at {@code imagePath} into the frame region selected by
	 * {@link #frameIndex}, wraps it in a {@link StickerItem}, and adds it to
	 * the {@link CollageCanvasView}.
	 *
	 * @param imagePath path to the image file
	 */
	void loadFrameImage(String imagePath) {
		float[][] frameRegions = frameLayoutData.getCenters(frameId);
		float[][][] frameBorders = FrameLayoutData.getPaths(frameId);

		Path clipPath = new Path();
		// frameIndex is 1-based because regions are numbered from 1, so 0 throws
		// ArrayIndexOutOfBoundsException. The ±0.0f offsets make a zero-size rect sitting on the
		// region centre.
		float cx = frameRegions[frameIndex - 1][0];
		float cy = frameRegions[frameIndex - 1][1];
		RectF frameRect = new RectF(cx - 0.0f, cy - 0.0f, cx + 0.0f, cy + 0.0f);
		Bitmap stickerBitmap = ImageDecoder.decodeBitmap(this, screenSize.x, screenSize.y,
				true, null, imagePath);

		// mapToCanvas also stores scaleX and scaleY, and the clip-path loop below multiplies by
		// them. This call must stay ahead of that loop. Before the first call both scales are 0,
		// and every vertex would land on the frameRect origin.
		RectF canvasRect = mapToCanvas(screenSize, frameRect);

		boolean moveFirst = true;
		float[][] borderPoints = frameBorders[frameIndex - 1];
		// Outline points are in frame coordinates, scaled and shifted by the image origin.
		// Example: point (100, 50), scaleX 1.0, scaleY 1.0118, bounds origin (40, 100) gives (140,
		// 150.6).
		for (int i = 0; i < borderPoints.length; i++) {
			if (moveFirst) {
				moveFirst = false;
				clipPath.moveTo(
						borderPoints[i][0] * scaleX + stickerView.frameRect.left,
						borderPoints[i][1] * scaleY + stickerView.frameRect.top);
			} else {
				clipPath.lineTo(
						borderPoints[i][0] * scaleX + stickerView.frameRect.left,
						borderPoints[i][1] * scaleY + stickerView.frameRect.top);
			}
		}

		// setSticker(false) marks this as a photo. reapplyFrame and onItemSelected both branch
		// on that flag.
		StickerItem item = new StickerItem(stickerBitmap, getResources());
		item.setRect(frameRect);
		item.setSticker(false);
		item.setPath(imagePath);
		item.setSelected(false);
		stickerView.addItem(item);
		stickerView.placeItem(getBaseContext(), canvasRect, clipPath);
		stickerView.setSlotIndex(frameIndex - 1);
		stickerView.setItemOrder(itemCounter++);
		itemCounter = itemCounter++;
	}

	/**
	 * When the touched point of {@link #editorItem} lies inside {@code clipPath},
	 * replaces {@code target} with a new item loaded from {@code imagePath},
	 * keeping the old item's state.
	 *
	 * @param imagePath path to the replacement image
	 * @param clipPath  Android Path that defines the region
	 * @param target    existing {@link StickerItem} to remove
	 */
	void applyImageToRegion(String imagePath, Path clipPath, Object target) {
		float[][] frameRegions = frameLayoutData.getCenters(frameId);

		float cx = frameRegions[frameIndex - 1][0];
		float cy = frameRegions[frameIndex - 1][1];
		RectF frameRect = new RectF(cx - 0.0f, cy - 0.0f, cx + 0.0f, cy + 0.0f);
		Bitmap stickerBitmap = ImageDecoder.decodeBitmap(this, screenSize.x, screenSize.y, true, null, imagePath);
		RectF canvasRect = mapToCanvas(screenSize, frameRect);

		Region clipRegion = new Region();
		RectF pathBounds = new RectF();
		clipPath.computeBounds(pathBounds, true);
		// Region.setPath needs a clip region. The path's own bounds are used, truncated to ints,
		// so the region covers the whole path.
		clipRegion.setPath(clipPath, new Region(
				(int) pathBounds.left, (int) pathBounds.top,
				(int) pathBounds.right, (int) pathBounds.bottom));

		for (int i = 0; i < frameRegions.length; i++) {
			// The test uses only the touch point, truncated to ints, not the loop index.
			// Replacement happens at most once and then breaks. An empty frameRegions or a touch point
			// outside clipPath leaves target in place.
			if (!clipRegion.contains((int) editorItem.getTouchX(), (int) editorItem.getTouchY())) continue;

			StickerItem item = new StickerItem(stickerBitmap, getResources());
			item.setRect(frameRect);

			// The old item's state is read before target is removed from the list, falling back to
			// the view's lookup when the item holds none.
			ItemState itemState = ((StickerItem) target).getState();
			if (itemState == null) {
				itemState = stickerView.getItemState(target);
			}

			stickerView.getItems().remove(target);
			item.setPath(imagePath);
			item.setSticker(false);
			item.setSelected(false);
			stickerView.addItem(item);
			stickerView.placeItem(getBaseContext(), canvasRect, clipPath);

			// The state is applied after addItem and placeItem. When no state was found, the new
			// item keeps the placement placeItem gave it.
			if (itemState != null) {
				item.setState(itemState);
			}
			break;
		}
	}

	// ═══════════════════════════════════════════════════════════════════════════
	// Async save
	// ═══════════════════════════════════════════════════════════════════════════

	/** Launches {@link CropAndSaveTask2} to save {@code bitmap} on a background thread. */
	private void saveCollageAsync(Bitmap bitmap) {
		new CropAndSaveTask2(this, this, bitmap).execute(new Void[0]);
	}

	// ═══════════════════════════════════════════════════════════════════════════
	// Text helpers
	// ═══════════════════════════════════════════════════════════════════════════

	/** Attaches {@link TextChangeListener} and {@link FocusLostListener4} to {@link #editText}. */
	private void setupTextListeners() {
		editText.addTextChangedListener(new TextChangeListener(this));
		editText.setOnFocusChangeListener(new FocusLostListener4(this));
	}

	/** Hides the soft keyboard associated with {@link #editText}'s window. */
	final void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/** Inflates border thumbnails into {@link #filterLayout2}. */
	@SuppressLint("InflateParams")
	private void populateUpperThumbnails() {
		if (filterLayout2 != null) {
			filterLayout2.removeAllViews();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < DrawableIds.resourceIds.length; i++) {
			// The view id is set to the array index. With a null parent, the layout params from
			// the item's XML root are not applied.
			RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.d001525, null);
			item.setId(i);
			item.setOnClickListener(new BorderSelectListener2(this));
			((ImageView) item.findViewById(R.id.item_imageview2)).setImageResource(DrawableIds.resourceIds[i]);
			filterLayout2.addView(item);
		}
	}

	/** Inflates texture thumbnails into {@link #filterLayout}. */
	@SuppressLint("InflateParams")
	private void populateLowerThumbnails() {
		if (filterLayout != null) {
			filterLayout.removeAllViews();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < TextureIds2.textureIds.length; i++) {
			RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.d001525, null);
			item.setId(i);
			item.setOnClickListener(new TextureSelectListener2(this));
			((ImageView) item.findViewById(R.id.item_imageview2)).setImageResource(TextureIds2.textureIds[i]);
			filterLayout.addView(item);
		}
	}

	/** Returns the display size via {@link android.util.DisplayMetrics}. */
	final Point getDisplaySize() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * Re-applies the frame layout for {@code newFrameId} to all existing
	 * photo {@link StickerItem} objects, repositioning them according to the new
	 * frame geometry.
	 *
	 * @param newFrameId resource ID of the new frame
	 */
	private void reapplyFrame(int newFrameId) {
		float[][] frameRegions = frameLayoutData.getCenters(newFrameId);
		float[][][] frameBorders = FrameLayoutData.getPaths(newFrameId);

		// The copy must be taken before clearItems. The loop below re-adds into the view, and
		// iterating the live list would find it emptied.
		ArrayList existingItems = new ArrayList(stickerView.getItems());
		stickerView.clearItems();

		int regionIndex = 0;
		for (Object item : existingItems) {
			// Only photo items get a region again, in list order: the n-th photo takes region n.
			// Photos beyond the new frame's region count are dropped. Example: four photos moved to
			// a three-region frame keep the first three. Stickers and text go back after the loop.
			if (!(item instanceof StickerItem)) continue;
			StickerItem stickerItem = (StickerItem) item;
			if (stickerItem.isSticker()) continue;
			if (regionIndex >= frameBorders.length) break;

			float cx = frameRegions[regionIndex][0];
			float cy = frameRegions[regionIndex][1];
			// mapToCanvas must run before the path loop below for the same reason as in
			// loadFrameImage: it refreshes scaleX and scaleY for the current image.
			RectF frameRect = mapToCanvas(screenSize, new RectF(cx - 0.0f, cy - 0.0f, cx + 0.0f, cy + 0.0f));

			Path clipPath = new Path();
			boolean moveFirst = true;
			float[][] borderPoints = frameBorders[regionIndex];
			for (int i = 0; i < borderPoints.length; i++) {
				if (moveFirst) {
					moveFirst = false;
					clipPath.moveTo(
							borderPoints[i][0] * scaleX + stickerView.frameRect.left,
							borderPoints[i][1] * scaleY + stickerView.frameRect.top);
				} else {
					clipPath.lineTo(
							borderPoints[i][0] * scaleX + stickerView.frameRect.left,
							borderPoints[i][1] * scaleY + stickerView.frameRect.top);
				}
			}

			stickerItem.setRect(frameRect);
			stickerItem.setSelected(false);
			stickerView.addItem(stickerItem);
			stickerView.placeItem(getBaseContext(), frameRect, clipPath);
			stickerView.setSlotIndex(regionIndex);
			stickerView.invalidate();
			regionIndex++;
		}
		// Stickers and text are put back as they were, above the photos.
		for (Object item : existingItems) {
			if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker()) {
				stickerView.addItem(item);
			}
		}
	}

	/** Formats a colour {@code int} as a {@code #}-prefixed hex string. */
	private String toHexColor(int color) {
		// A colour with alpha prints all eight digits, because %06X is only a minimum width.
		// Example: -845543 becomes "#FFF31919".
		return String.format("#%06X", color & ~0);
	}

	// ═══════════════════════════════════════════════════════════════════════════
	// UI helpers
	// ═══════════════════════════════════════════════════════════════════════════

	/** Opens {@link ImagePickerActivity} with request code 100. */
	private void openImagePicker() {
		startActivityForResult(new Intent(this, ImagePickerActivity.class), 100);
	}

	/**
	 * Handles back-button presses by closing open panels one at a time rather
	 * than navigating away from the activity.
	 */
	private void handleBack() {
		this.stickerView.setDrawMode(false);
		this.stickerView.setDrawMode(false);
		// Each back press closes one panel, in this order. The activity finishes only when none is
		// shown. isShown is true only when the view and all its ancestors are visible.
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
		} else if (this.textOptionsPanel.isShown()) {
			this.textOptionsPanel.setVisibility(View.GONE);
		} else if (this.framePanel.isShown()) {
			this.framePanel.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	/** Renders the entire {@link CollageCanvasView} canvas to a new {@link Bitmap}. */
	private Bitmap captureCanvas() {
		Bitmap captured = Bitmap.createBitmap(
				this.stickerView.getWidth(),
				this.stickerView.getHeight(),
				Bitmap.Config.ARGB_8888);
		stickerView.draw(new Canvas(captured));
		return captured;
	}

	// ═══════════════════════════════════════════════════════════════════════════
	// Dialog openers
	// ═══════════════════════════════════════════════════════════════════════════

	/** Inflates the fullscreen text-editing dialog and wires up all child views. */
	private void openTextDialog() {
		this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.textDialog.setContentView(R.layout.d001927);
		this.textDialog.setCancelable(true);
		this.textDialog.setCanceledOnTouchOutside(true);
		this.textDialog.show();

		this.textDialog.findViewById(R.id.main_text_relative2)
				.getLayoutParams().height = AdUtil.screenHeight / 2;

		keyboardButton = (ImageView) textDialog.findViewById(R.id.main_text_img_kb);
		typefaceButton = (ImageView) textDialog.findViewById(R.id.main_text_img_typeface);
		colorButton = (ImageView) textDialog.findViewById(R.id.main_text_img_color);
		texturesButton = (ImageView) textDialog.findViewById(R.id.main_text_img_textures);
		alignButton = (ImageView) textDialog.findViewById(R.id.main_text_img_align);
		doneButton = (ImageView) textDialog.findViewById(R.id.main_text_img_done);
		textEditor   = (TextEditView) textDialog.findViewById(R.id.main_text_edittext);
		fontGrid       = (GridView) textDialog.findViewById(R.id.main_text_gridView);
		colorGrid      = (GridView) textDialog.findViewById(R.id.main_text_gv_colors);
		colorGrid2     = (GridView) textDialog.findViewById(R.id.main_text_colors2);
		colorsRow      = (LinearLayout) textDialog.findViewById(R.id.linearColors1);
		textAlphaSeekBar = (SeekBar) textDialog.findViewById(R.id.main_text_seekbar);
		textEditor.setGravity(Gravity.CENTER);
		textAlphaSeekBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
		doneButton.setOnClickListener(new ApplyTextClickListener3(this));
		texturesButton.setOnClickListener(new ListTabClickListener(this));
		alignButton.setOnClickListener(new AlignToggleClickListener(this));
		colorButton.setOnClickListener(new OverlayTabClickListener(this));
		typefaceButton.setOnClickListener(new PatternTabClickListener(this));
		keyboardButton.setOnClickListener(new KeyboardToggleClickListener(this));
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/** Inflates the fullscreen sticker-picker dialog and wires up all child views. */
	private void openStickerDialog() {
		stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.d001246);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		try {
			if (AdUtil.isNetworkAvailable(getApplicationContext())) {
				stickerAdView = (NativeExpressAdView) this.stickerDialog.findViewById(R.id.adView);
				stickerAdView.loadAd(new AdRequest.Builder()
						.tagForChildDirectedTreatment(true).build());
			} else {
				stickerAdView = (NativeExpressAdView) this.stickerDialog.findViewById(R.id.adView);
				// Same as in onCreate: offline collapses the ad, and errors are ignored so the
				// dialog still shows.
				stickerAdView.getLayoutParams().height = 0;
			}
		} catch (Exception unused) {}

		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
		stickerAdapter = new StickerAdapter2(this,
				R.layout.d001527, ToolType.defaultStickers, this);
		stickerGrid.setAdapter(stickerAdapter);

		stickerEmoji    = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_emoji);
		stickerSnap     = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_snap);
		stickerLove     = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_love);
		stickerEmoticon = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_emoticon);
		stickerFood     = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_food);
		stickerFlower   = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_flower);
		stickerBody     = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_body);
		stickerComic    = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_comic);
		stickerVector   = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_vector);
		stickerExtra    = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_extra);

		stickerEmoji.setOnClickListener(new SelectOptionAClickListener(this));
		stickerSnap.setOnClickListener(new SelectOptionBClickListener(this));
		stickerLove.setOnClickListener(new SelectOptionCClickListener(this));
		stickerEmoticon.setOnClickListener(new SelectOptionDClickListener(this));
		stickerFood.setOnClickListener(new SelectOptionEClickListener(this));
		stickerFlower.setOnClickListener(new SelectOptionFClickListener(this));
		stickerBody.setOnClickListener(new SelectOptionGClickListener(this));
		stickerComic.setOnClickListener(new SelectOptionHClickListener(this));
		stickerVector.setOnClickListener(new SelectOptionIClickListener(this));
		stickerExtra.setOnClickListener(new SelectOptionJClickListener(this));

		stickerDialog.show();
	}

	// ═══════════════════════════════════════════════════════════════════════════
	// Interstitial helpers
	// ═══════════════════════════════════════════════════════════════════════════

	/** Shows the interstitial ad if ready; otherwise triggers a reload. */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/** Loads an interstitial ad if one is not already loaded. */
	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	// ═══════════════════════════════════════════════════════════════════════════
	// Bitmap helpers
	// ═══════════════════════════════════════════════════════════════════════════

	/**
	 * Draws a drawable resource at the size of the sticker-view image and
	 * clears every pixel where that image is transparent.
	 *
	 * @param drawableResId resource ID of the drawable
	 * @return the masked bitmap
	 */
	protected Bitmap maskFromDrawable(int drawableResId) {
		Bitmap sourceBitmap = this.stickerView.getImage();
		Rect bounds = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
		BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(drawableResId);
		Bitmap maskBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(maskBitmap);
		drawable.setBounds(bounds);
		drawable.draw(canvas);

		// Two int arrays of width × height are allocated. A 1080×1920 image means 2,073,600 ints,
		// about 8.3 MB each.
		int pixelCount = bounds.width() * bounds.height();
		int[] sourcePixels = new int[pixelCount];
		int[] maskPixels = new int[pixelCount];
		sourceBitmap.getPixels(sourcePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		maskBitmap.getPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		for (int i = 0; i < pixelCount; i++) {
			// Only pixels that are exactly 0 (fully transparent black) are cleared. Partly
			// transparent pixels keep the drawable's colour.
			if (sourcePixels[i] == 0) {
				maskPixels[i] = 0;
			}
		}
		maskBitmap.setPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		return maskBitmap;
	}

	/**
	 * Fills a bitmap of the sticker-view image's size with {@code color} and
	 * clears every pixel where that image is transparent.
	 *
	 * @param color fill colour
	 * @return the masked bitmap
	 */
	protected Bitmap maskFromColor(int color) {
		Bitmap sourceBitmap = this.stickerView.getImage();
		Rect bounds = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
		Bitmap maskBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
		new Canvas(maskBitmap).drawColor(color);

		int pixelCount = bounds.width() * bounds.height();
		int[] sourcePixels = new int[pixelCount];
		int[] maskPixels = new int[pixelCount];
		sourceBitmap.getPixels(sourcePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		maskBitmap.getPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		for (int i = 0; i < pixelCount; i++) {
			if (sourcePixels[i] == 0) {
				maskPixels[i] = 0;
			}
		}
		maskBitmap.setPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		return maskBitmap;
	}

	/**
	 * Draws a black blurred-alpha outline behind {@code source}.
	 *
	 * @param source input bitmap
	 * @return new bitmap with outline
	 */
	public Bitmap blurOutline(Bitmap source) {
		Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);

		Paint blurPaint = new Paint();
		blurPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));

		int[] offset = new int[2];
		// With a blur paint, extractAlpha returns a mask larger than the source and writes a
		// negative offset, so the glow is drawn starting left of and above the source. The output
		// keeps the source size, so any glow past the edges is cut off. SOLID keeps the inside
		// opaque and blurs outward only.
		Bitmap outline = source.extractAlpha(blurPaint, offset);

		Paint outlinePaint = new Paint();
		outlinePaint.setColor(Color.BLACK);
		canvas.drawBitmap(outline, offset[0], offset[1], outlinePaint);
		outline.recycle();
		// The source is drawn last so it sits on top of its black outline.
		canvas.drawBitmap(source, 0.0f, 0.0f, null);
		return output;
	}

	/**
	 * Converts a {@link RectF} expressed in frame-pixel coordinates to
	 * canvas-pixel coordinates using the scale factors from {@code displaySize},
	 * and stores those factors in {@link #scaleX} and {@link #scaleY}.
	 */
	public RectF mapToCanvas(Point displaySize, RectF source) {
		RectF result = new RectF();
		Bitmap bitmap = stickerView.getImage();
		float displayW = displaySize.x;
		float displayH = displaySize.y;
		// Worked example: display 1080×1920, frameRect left 40 and top 100, image 1000×1720.
		// Then availW = 1080 − 80 = 1000 and availH = 1920 − 200 = 1720, so sx = sy = 1.0. The
		// image must be non-null, and a zero width or height gives an infinite scale.
		int bmpHeight = bitmap.getHeight() / 1;
		int bmpWidth  = bitmap.getWidth()  / 1;
		int availH = (int) (displayH - stickerView.frameRect.top * 2.0f);
		int availW = (int) (displayW - stickerView.frameRect.left * 2.0f);
		float sx = (availW * 1.0f / bmpWidth)  * 1.0f;
		float sy = (availH * 1.0f / bmpHeight) * 1.0f;
		this.scaleX = sx;
		this.scaleY = sy;
		result.set(
				source.left   * sx + stickerView.frameRect.left,
				source.top    * sy + stickerView.frameRect.top,
				source.right  * sx + stickerView.frameRect.left,
				source.bottom * sy + stickerView.frameRect.top);
		return result;
	}

	/** Writes {@code bitmap} as a PNG into the app's folder under DCIM. */
	public boolean saveBitmap(String name, int position, Bitmap bitmap) {
		boolean saved = true;
		String folderPath = Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(R.string.app_name)
				+ "/";
		try {
			File folder = new File(folderPath);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			File outFile = new File(folderPath, AppConstants.fileName + ".png");
			scanIntent.setData(Uri.fromFile(outFile));
			outFile.createNewFile();
			try (FileOutputStream out = new FileOutputStream(outFile)) {
				// PNG is lossless, so the quality value has no effect. The file name comes from
				// AppConstants.fileName, which the save task sets anew for each save.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, buffer);
				out.write(buffer.toByteArray());
			}
			sendBroadcast(scanIntent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			saved = false;
		} catch (IOException e) {
			e.printStackTrace();
			saved = false;
		}
		return saved;
	}

	// ═══════════════════════════════════════════════════════════════════════════
	// Colour picker
	// ═══════════════════════════════════════════════════════════════════════════

	/** Opens the colour picker; {@link ColorPrefPickerListener2} receives the chosen colour. */
	public void openColorPicker() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// useSecondColor must be set before this call. The draw tool sets false ("color_1"), and
		// imgview_Color1 sets true ("color_2").
		int defaultColor = useSecondColor
				? prefs.getInt("color_2", -845543)
				: prefs.getInt("color_1", -845543);
		new yuku.ambilwarna.AmbilWarnaDialog(this, defaultColor, true,
				new ColorPrefPickerListener2(this, prefs)).show();
	}

	// ═══════════════════════════════════════════════════════════════════════════
	// Listener callbacks
	// ═══════════════════════════════════════════════════════════════════════════

	/** Called when a frame region is tapped; remembers it and opens the image picker. */
	@Override
	public void onSizeChanged(int requestCode, int frameDirectionIndex) {
		this.frameIndex = frameDirectionIndex;
		this.textPanel.setVisibility(View.GONE);
		this.drawPanel.setVisibility(View.GONE);
		this.stickerView.setDrawMode(false);
		openImagePicker();
	}

	/** Applies the selected font to {@link #textEditor}. */
	@Override
	public void onFontSelected(Object fontName) {
		// fontName is an asset path. createFromAsset throws when the asset is missing.
		Typeface typeface = Typeface.createFromAsset(getAssets(), fontName.toString());
		this.textEditor.setTypeface(typeface);
	}

	/**
	 * Shows the edit dialog for a photo item, or a delete confirmation for
	 * any other item.
	 */
	@Override
	public void onItemSelected(Object item, EditorItem touchedItem, int position) {
		if (item != null) {
			if (item instanceof StickerItem && !((StickerItem) item).isSticker()) {
				this.selectedSticker = (StickerItem) item;
				this.frameIndex = this.selectedSticker.slot + 1;
				// The applyImageToRegion call later tests this touch point against the clip
				// path.
				this.editorItem = touchedItem;
				Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialog.setContentView(R.layout.d001126);
				// Not cancelable: only the cancel button or one of the actions closes it.
				dialog.setCancelable(false);
				dialog.show();
				LinearLayout filterButton = (LinearLayout) dialog.findViewById(R.id.double_filter);
				LinearLayout replaceButton = (LinearLayout) dialog.findViewById(R.id.double_replace_image);
				dialog.findViewById(R.id.double_btn_cancel)
						.setOnClickListener(new CloseDialogClickListener2(this, dialog));
				dialog.findViewById(R.id.double_flip_image)
						.setOnClickListener(new SaveImageClickListener2(this, dialog, item));
				filterButton.setOnClickListener(new OpenEditorClickListener5(this, dialog, item));
				replaceButton.setOnClickListener(new DismissAndOpenListener(this, dialog));
			} else {
				Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.d001294);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialog.setCanceledOnTouchOutside(false);
				Button yesButton = (Button) dialog.findViewById(R.id.dialogYes);
				Button noButton = (Button) dialog.findViewById(R.id.dialogNo);
				yesButton.setOnClickListener(new RemoveItemClickListener2(this, item, dialog));
				noButton.setOnClickListener(new DismissDialogClickListener3(this, dialog));
				dialog.show();
			}
		}
	}

	/** Called when a colour swatch in {@code colorGrid} is selected. */
	@Override
	public void onTextColorSelected(int color) {
		if (Color.parseColor("#123123") == color) {
			// Sentinel value "picker" → open full colour picker
			new yuku.ambilwarna.AmbilWarnaDialog(this, -65536, true,
					new TextColorPickerListener3(this)).show();
		} else {
			this.textEditor.setTextColor(color);
		}
	}

	/** Called when a colour swatch in {@code colorGrid2} is selected. */
	@Override
	public void onTextBackgroundChanged(int color) {
		// The opacity bar is reset to 255 first, as its listener repaints the background; the
		// colour set below is the one that stays.
		this.textAlphaSeekBar.setProgress(255);
		if (Color.parseColor("#f2f1f0") == color) {
			// Sentinel "custom" → open background colour picker
			new yuku.ambilwarna.AmbilWarnaDialog(this, -65536, true,
					new BackgroundColorPickerListener3(this)).show();
		} else if (Color.parseColor("#123123") == color) {
			// Sentinel "none" → transparent background
			this.backgroundColor = 0;
			this.textEditor.setBackgroundColor(0);
		} else {
			this.backgroundColor = color;
			this.textEditor.setBackgroundColor(color);
		}
	}

	// ═══════════════════════════════════════════════════════════════════════════
	// Activity lifecycle
	// ═══════════════════════════════════════════════════════════════════════════

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean bitmapChanged = true;
		if (resultCode == RESULT_OK) {
			// Request code 100 comes from openImagePicker. Any result other than RESULT_OK sets
			// RESULT_CANCELED on this activity.
			switch (requestCode) {

				case 100:
					if (resultCode == RESULT_OK && data != null
							&& data.getStringExtra("path") != null) {
						new LoadFrameImageTask(this)
								.execute(new String[]{data.getStringExtra("path")});
					}
					break;

				case 101:
					try {
						// A null data throws here and is caught below, so no picture is loaded.
						String capturedPath = data.getExtras().getString("savepath");
						if (capturedPath != null) {
							new LoadPictureTask6(this, capturedPath)
									.execute(new String[]{capturedPath});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				case 200:
					if (data != null) {
						Bundle extras = data.getExtras();
						if (extras != null) {
							bitmapChanged = extras.getBoolean("bitmapchanged");
						}
					}
					break;

				case 105:
					if (resultCode == RESULT_OK && data != null) {
						String picturePath = data.getStringExtra("path");
						if (picturePath != null) {
							new LoadFrameTask5(this, picturePath)
									.execute(new String[]{picturePath});
						}
					}
					break;
			}
		} else {
			setResult(RESULT_CANCELED);
		}
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	/**
	 * Central click dispatcher for all views in this activity.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();

		// The panels are kept mutually exclusive: opening one hides all the others. Draw mode
		// stays on only while the draw panel is open.
		if (id == R.id.main_draw) {
			if (this.drawPanel.isShown()) {
				this.stickerView.setDrawMode(false);
				this.drawPanel.setVisibility(View.GONE);
			} else {
				this.stickerView.setDrawMode(true);
				this.textPanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.textOptionsPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.drawPanel.setVisibility(View.VISIBLE);
				this.drawPanel.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation_1));
			}

		} else if (id == R.id.main_sticker) {
			this.stickerView.setDrawMode(false);
			if (this.stickerPanel.getVisibility() == View.VISIBLE) {
				this.stickerPanel.setVisibility(View.GONE);
			} else {
				this.textPanel.setVisibility(View.GONE);
				this.textOptionsPanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.GONE);
				this.drawPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				openStickerDialog();
			}

		} else if (id == R.id.imageview_stickers) {
			this.stickerPanel.setVisibility(View.GONE);

		} else if (id == R.id.main_frame) {
			this.stickerView.setDrawMode(false);
			if (this.framePanel.getVisibility() == View.VISIBLE) {
				this.framePanel.setVisibility(View.GONE);
			} else {
				this.textPanel.setVisibility(View.GONE);
				this.textOptionsPanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.GONE);
				this.drawPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.VISIBLE);
				this.framePanel.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation_1));
			}

		} else if (id == R.id.main_texture) {
			this.stickerView.setDrawMode(false);
			if (this.texturePanel.getVisibility() == View.VISIBLE) {
				this.texturePanel.setVisibility(View.GONE);
			} else {
				this.texturePanel.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation_1));
				this.textPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.textOptionsPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.VISIBLE);
				this.drawPanel.setVisibility(View.GONE);
			}

		} else if (id == R.id.main_border) {
			this.stickerView.setDrawMode(false);
			if (this.borderPanel.getVisibility() == View.VISIBLE) {
				this.borderPanel.setVisibility(View.GONE);
			} else {
				this.borderPanel.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation_1));
				this.textPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.textOptionsPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.VISIBLE);
				this.drawPanel.setVisibility(View.GONE);
			}

		} else if (id == R.id.imageview_done) {
			this.texturePanel.setVisibility(View.GONE);

		} else if (id == R.id.imageview_done123) {
			this.borderPanel.setVisibility(View.GONE);

		} else if (id == R.id.main_text) {
			this.stickerView.setDrawMode(false);
			if (this.textPanel.getVisibility() == View.VISIBLE) {
				this.textPanel.setVisibility(View.GONE);
			} else {
				this.textOptionsPanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.borderPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.drawPanel.setVisibility(View.GONE);
				openTextDialog();
			}

		} else if (id == R.id._draw_hand5) {
			this.stickerView.setDrawMode(true);
			this.stickerView.undoDrawing();

		} else if (id == R.id._draw_hand6) {
			this.stickerView.setDrawMode(true);
			this.stickerView.redoDrawing();

		} else if (id == R.id._draw_hand7) {
			this.stickerView.setDrawMode(false);
			if (this.drawPanel.isShown()) {
				this.drawPanel.setVisibility(View.GONE);
			}

		} else if (id == R.id._draw_hand3) {
			this.stickerView.setDrawMode(true);
			// INVISIBLE keeps the seek bar's space, so the draw panel layout does not shift when
			// it is toggled.
			if (this.drawSeekBar.isShown()) {
				this.drawSeekBar.setVisibility(View.INVISIBLE);
			} else {
				this.drawSeekBar.setVisibility(View.VISIBLE);
			}

		} else if (id == R.id._draw_hand4) {
			this.stickerView.setDrawMode(true);
			this.useSecondColor = false;
			openColorPicker();

		} else if (id == R.id.imgview_Done1) {
			applyText();
			this.textPanel.setVisibility(View.INVISIBLE);
			this.textPanel.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.animation_3));
			this.textOptionsPanel.setVisibility(View.VISIBLE);

		} else if (id == R.id.imgview_Color1) {
			this.stickerView.setDrawMode(false);
			this.useSecondColor = true;
			openColorPicker();

		} else if (id == R.id.main_text_done) {
			this.textOptionsPanel.setVisibility(View.GONE);

		} else if (id == R.id.main_save) {
			try {
				// Saving is refused until every region of the frame has a photo: each loadFrameImage
				// raises itemCounter by one, and the view counts the regions.
				if (this.itemCounter <= this.stickerView.getItemCount()) {
					Toast.makeText(this,
							"Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
					return;
				}
				if (captureCanvas() != null) {
					saveCollageAsync(captureCanvas());
				} else {
					Toast.makeText(this,
							"Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
				}
			} catch (Exception unused) {}
		}
	}

	public void onClickBack(View v) {
		handleBack();
	}

	// ─── onCreate ─────────────────────────────────────────────────────────────

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d001424);

		try {
			if (AdUtil.isNetworkAvailable(getApplicationContext())) {
				this.topAdView = (NativeExpressAdView) this.findViewById(R.id.adView);
				this.topAdView.loadAd(new AdRequest.Builder()
						.tagForChildDirectedTreatment(true).build());
			} else {
				this.topAdView = (NativeExpressAdView) this.findViewById(R.id.adView);
				// Offline, the ad view is collapsed to zero height instead of loading. Any failure
				// is ignored so the editor still opens.
				this.topAdView.getLayoutParams().height = 0;
			}
		} catch (Exception unused) {}

		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		this.interstitialAd.setAdListener(new AdCloseListener3(this));
		// loadInterstitial dereferences interstitialAd without a null check, so the ad must be
		// created first. showInterstitial does check for null.
		loadInterstitial();

		this.backgroundColor = 0;
		AppPaths.editorOpen = true;
		this.activityContext = this;
		this.frameLayoutData = new FrameLayoutData();

		dataDir = new File(AppPaths.mainFolder);
		if (!dataDir.exists()) dataDir.mkdirs();
		File tempFolder = new File(AppPaths.tempDir);
		if (!tempFolder.exists()) tempFolder.mkdirs();

		this.framePanel = this.findViewById(R.id.main_include_frame);
		this.frameId = 0;

		Bundle intentExtras = getIntent().getExtras();
		if (intentExtras != null && intentExtras.containsKey("frame")) {
			this.frameType = intentExtras.getInt("type");
			this.frameId = intentExtras.getInt("frame");
		}

		this.stickerView = (CollageCanvasView) this.findViewById(R.id.main_stickpath);
		this.stickerView.setOnTapListener(this);
		this.stickerView.setOnItemTapListener(this);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int defaultColor = prefs.getInt("color_1", -845543);
		this.stickerView.setDrawColor(defaultColor);

		this.drawSeekBar = (SeekBar) this.findViewById(R.id.seekbar_draw_hand);
		// Brush seek range is 0–50, starting at 10.
		this.drawSeekBar.setMax(50);
		this.drawSeekBar.setProgress(10);
		this.drawSeekBar.setOnSeekBarChangeListener(new DrawSizeSeekListener(this));

		this.texturePanel = this.findViewById(R.id.main_include_texture);
		this.borderPanel  = this.findViewById(R.id.main_include_border);
		this.stickerPanel = this.findViewById(R.id.main_include_sticker);
		this.textOptionsPanel = (LinearLayout) this.findViewById(R.id.main_include_text2);
		this.filterLayout  = (LinearLayout) this.findViewById(R.id.linear_filter);
		this.filterLayout2 = (LinearLayout) this.findViewById(R.id.linear_filter123);

		populateLowerThumbnails();
		populateUpperThumbnails();

		this.texturePanel.setVisibility(View.GONE);
		this.borderPanel.setVisibility(View.GONE);
		this.drawPanel = this.findViewById(R.id.linear_draw_hand2);

		this.screenSize = getScreenSize(
				((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());

		// The plus button is decoded unscaled, at its raw pixel size.
		Bitmap plusButtonBitmap = decodeResourceBitmap(R.drawable.image_button_plus, false);
		// frameId stays 0 when the intent has no "frame" extra, and then no frame bitmap is set.
		if (this.frameId != 0) {
			this.frameBitmap = decodeResourceBitmap(frameId, true);
			this.stickerView.setFrameBitmap(this.frameBitmap);
			this.stickerView.invalidate();
		}

		this.editText = (EditText) findViewById(R.id.mainEditText1);
		setupTextListeners();
		this.collectedItems.clear();
		this.textPanel = (LinearLayout) this.findViewById(R.id.linear_edittext);
		this.textPanel.setVisibility(View.INVISIBLE);
		// Keep setup ahead of the texture step below. maskFromDrawable reads
		// stickerView.getImage(), and setup relies on screenSize being set above.
		this.stickerView.setup(frameId, plusButtonBitmap, screenSize);
		this.density2 = getResources().getDisplayMetrics().density;

		// Choose a random texture
		int randomTextureRes = pickRandom(TextureIds2.textureIds);
		// image_text_4 is never the starting texture; image_texture_1 is used in its place.
		if (randomTextureRes == R.drawable.image_text_4) {
			randomTextureRes = R.drawable.image_texture_1;
		}
		this.textureResId = randomTextureRes;
		this.stickerView.setTexture(
				blurOutline(maskFromDrawable(this.textureResId)));

		this.stickerView.invalidate();
		this.stickerView.setBorder(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.dummy_texture));
		this.stickerView.invalidate();

		FrameSwatchBuilder.populateFrameSwatches(this,
				(LinearLayout) findViewById(R.id.linear_frame),
				this, this.frameType);
	}

	@Override
	protected void onDestroy() {
		try {
			// Errors while deleting the temp folder are ignored, so ad teardown and
			// super.onDestroy still run.
			FileUtils.deleteDirectory(
					Environment.getExternalStorageDirectory()
							+ "/dcim/" + AppConfig.folderName + "/temp");
		} catch (Exception unused) {}

		if (this.topAdView != null) {
			this.topAdView.destroy();
		}
		if (this.stickerAdView != null) {
			this.stickerAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (this.topAdView != null) {
			// Ads are paused before super.onPause and resumed after super.onResume.
			this.topAdView.pause();
		}
		if (this.stickerAdView != null) {
			this.stickerAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.topAdView != null) {
			this.topAdView.resume();
		}
		if (this.stickerAdView != null) {
			this.stickerAdView.resume();
		}
	}

	private Bitmap decodeResourceBitmap(int resId, boolean inScaled) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		// RGB_565 is a preference the decoder may override. When honoured, it uses 2 bytes per
		// pixel and keeps no alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// inScaled true scales the resource to the screen density. false keeps its raw pixel
		// size.
		options.inScaled = inScaled;

		return BitmapFactory.decodeResource(getResources(), resId, options);
	}

	/** Adds the text of {@link #editText} to the collage as a {@link TextSticker}. */
	public void applyText() {
		this.stickerView.setDrawMode(false);
		String textValue = this.editText.getText().toString();
		if (TextUtils.isEmpty(textValue)) {
			// Empty text adds no item.
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
			return;
		}
		int screenCenterX = this.screenSize.x / 2;
		int screenCenterY = this.screenSize.y / 2;
		Resources res = getResources();
		// Text uses the "color_2" preference, while the draw colour set in onCreate uses
		// "color_1". Both default to -845543.
		int colorInt = PreferenceManager.getDefaultSharedPreferences(this)
				.getInt("color_2", -845543);
		// The size is 35 dp in pixels. Example: density 3.0 gives 105 px.
		int textSize = (int) (35.0f * this.density2);
		this.textSticker = new TextSticker(textValue, this.fontName, textSize,
				colorInt, toHexColor(colorInt), res, getBaseContext());
		this.textSticker.setEditable(true);
		this.textSticker.setSelected(true);
		this.stickerView.addItem(this.textSticker);
		// Example: a 1080×1920 screen and a 105 px size give the rect (330, 910, 640, 960). The
		// left edge moves with the text size; the right edge is always 100 px past centre.
		this.stickerView.placeItem(this, new RectF(
						(float) screenCenterX - textSize * 2,
						screenCenterY - 50,
						screenCenterX + 100,
						screenCenterY),
				(Path) null);
		this.stickerView.invalidate();
	}

	@Override
	public void onStickerSelected(int drawableResId) {
		if (this.replaceMode) {
			// In replace mode the sticker dialog is left open.
			this.stickerView.setStickerResource(drawableResId);
		} else {
			StickerItem stickerItem = new StickerItem(
					BitmapFactory.decodeResource(getResources(), drawableResId),
					getResources());
			this.stickerView.addItem(stickerItem);
			stickerItem.setEditable(false);
			stickerItem.setSticker(true);
			int[] canvasSize = {
					this.stickerView.getImage().getWidth(),
					this.stickerView.getImage().getHeight()
			};
			this.stickerView.placeSticker(this, true, canvasSize);
			// stickerDialog is only assigned in openStickerDialog, so add mode assumes that dialog
			// has been opened at least once.
			if (this.stickerDialog.isShowing()) {
				this.stickerDialog.dismiss();
			}
		}
		this.stickerView.invalidate();
	}

	@Override
	public void onFrameSelected(int newFrameId) {
		// Picking the current frame again skips the rebuild and only closes the panel.
		if (this.frameId != newFrameId) {
			this.frameId = newFrameId;
			this.stickerView.setFrame(
					decodeResourceBitmap(this.frameId, true),
					this.frameId);
			// The texture is rebuilt after setFrame, so maskFromDrawable reads the image the
			// view holds after the change. reapplyFrame runs last so mapToCanvas also sees that
			// image.
			this.stickerView.setTexture(
					blurOutline(maskFromDrawable(this.textureResId)));
			reapplyFrame(this.frameId);
			this.stickerView.invalidate();
		}
		this.framePanel.setVisibility(View.GONE);
	}
}
