/*
 * Runs a collage editor screen: a CollageCanvasView shows a frame image split into regions, filled
 * with the user's photos, and overlaid with stickers, text and freehand drawing. onCreate builds
 * the canvas with a frame bitmap, a texture masked to the collage image and shadowed by
 * blurShadow, and a border. A tap on an empty region calls onSizeChanged, which stores the 1-based
 * region and opens a picker; its result comes back through onActivityResult to tasks that add or
 * replace photos. Photo placement reads region centres and outlines from FrameLayoutData and
 * scales them with scaleX and scaleY, which mapRectToCollage must set first. Tool panels are shown
 * one at a time by onClick and closed one per press by handleBack, and saving renders the canvas
 * into a bitmap for an async save task.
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
import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * The implemented interfaces let the canvas, adapters and listener classes report back to this
 * activity, which handles them in onSizeChanged, onItemSelected, onStickerSelected,
 * onFrameSelected, onFontSelected and the text colour and background callbacks.
 */
public class TextEditorActivity extends Activity implements View.OnClickListener,
		ItemSelectListener, SizeChangeListener, ItemCallback {

	/**
	 * Request codes for startActivityForResult, matched again in onActivityResult. Within this
	 * class only IMGPHOTO is started, by openGalleryPicker; the package-visible codes can be used
	 * by other classes in the package.
	 */
	private static final int IMGPHOTO = 100;
	static final int IMGPHOTO_CHANGE = 105;
	static final int PHOTO_FILTER = 101;
	private static final int NEED_REFRESH = 200;

	int nextItemOrder_unused_guard;
	/**
	 * Order given to each photo added by addStickerFromFile through setItemOrder; the save branch
	 * in onClick compares it with the canvas item count.
	 */
	private int nextItemOrder = 1;
	private String fontPath;
	/**
	 * Pixels per shape unit on each axis, written only by mapRectToCollage. Every region path is
	 * built from these, so mapRectToCollage has to run before any path is built.
	 */
	private float scaleX;
	private float scaleY;
	private View borderLayout;
	/**
	 * 1-based region index, set by onSizeChanged or by onItemSelected as slot + 1; every lookup
	 * subtracts one, so a value of 0 would index -1 and throw.
	 */
	private int selectedRegion;
	private Dialog stickerDialog;
	/**
	 * Drawable resource id of the current frame, also used as the FrameLayoutData key; 0 means no
	 * frame was passed in the intent, and onCreate then skips loading a frame bitmap.
	 */
	private int frameIndex;

	private Point screenSize;
	private EditText textInput;
	private View drawLayout;
	/**
	 * Drawable id of the texture chosen in onCreate; onFrameSelected reuses it to re-mask the same
	 * texture to a new frame.
	 */
	private int textureIndex;
	private float density;
	private TextSticker textItem;
	private LinearLayout textEditLayout;
	private View textureLayout;

	/**
	 * Asset paths that Typeface.createFromAsset can load. Asset lookup is case-sensitive, so the
	 * mixed .ttf, .TTF and .otf endings must match the stored file names exactly.
	 */
	String[] fontAssetPaths = { "fonts/fontstar1.ttf",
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
			"fonts/fontstar38.ttf" };

	/**
	 * Background colour last chosen for the text editor, 0 (fully transparent) until
	 * onTextBackgroundChanged sets it.
	 */
	int textBackColor;

	private static File outputDir;
	ProgressDialogHelper progressHelper;
	TextEditView textEditor;
	Bitmap collageBitmap;
	Context context;
	GridView fontGrid;
	Dialog textDialog;
	int alignmentMode = 1;
	boolean defaultEnabled = true;
	String currentText;
	boolean isFlipped;
	int frameType;
	GridView backgroundColorGrid;
	ColorAdapter colorAdapter;
	FontAdapter gridHelper;
	int brushSize;
	/**
	 * Chooses the preference key openColorPicker reads: true for "color_2" (text colour), false
	 * for "color_1" (drawing colour). onClick sets it just before each openColorPicker call.
	 */
	boolean useSecondaryColor;

	private String[] fontNamePlaceholders = { "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd" };
	GridView colorGrid;

	/**
	 * When true, onStickerSelected passes the chosen drawable to collageView.setStickerResource
	 * instead of adding a new sticker item.
	 */
	boolean textureMode = false;

	TextBackgroundAdapter textureAdapter;

	LinearLayout colorsLayout;
	/**
	 * Touch position from the last photo tap; addStickerInPath checks it against the region of the
	 * photo being replaced.
	 */
	private EditorItem selectedTouchPoint;
	private SeekBar drawSeekBar;
	StickerItem selectedItem;
	/**
	 * Frame bitmap loaded in onCreate when the intent names a frame.
	 */
	private Bitmap pendingBitmap;
	ImageView keyboardButton;
	ImageView typefaceButton;
	ImageView colorButton;
	ImageView texturesButton;
	ImageView alignButton;
	ImageView doneButton;
	private ArrayList addedItems = new ArrayList();

	private GridView stickerGrid;
	StickerAdapter2 stickerAdapter;
	private ImageView StickerEmojiBtn;
	private ImageView StickerSnapBtn;
	private ImageView stickerLoveBtn;
	private ImageView stickerEmoticonBtn;
	private ImageView stickerFoodBtn;
	private ImageView stickerFlowerBtn;
	private ImageView stickerBodyBtn;
	private ImageView stickerComicBtn;
	private ImageView stickerVectorBtn;
	private ImageView stickerExtraBtn;
	private NativeExpressAdView topAdView;
	private NativeExpressAdView bottomAdView;

	private SeekBar opacitySeekBar;
	private LinearLayout textureThumbsLayout;
	private LinearLayout borderThumbsLayout;

	@Override
	public void onCreate(Bundle bundleA) {
		super.onCreate(bundleA);
		setContentView(R.layout.d001283);
		try {
			// With a network the top ad is requested; without one its height is set to 0 so it
			// takes no space. Any exception here is caught and ignored, so ad setup cannot stop
			// onCreate.
			if (AdUtil.isNetworkAvailable(getApplicationContext()))
			{
				topAdView = (NativeExpressAdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				topAdView.loadAd(adRequest);
			}
			else
			{
				topAdView = (NativeExpressAdView) findViewById(R.id.adView);
				topAdView.getLayoutParams().height = 0;
			}
		}
		catch (Exception e)
		{

		}

		// The interstitial must be created before loadInterstitialAd, which calls isLoaded on it
		// without a null check.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdCloseListener(this));
		loadInterstitialAd();

		textBackColor = 0;
		AppPaths.editorOpen = true;
		context = TextEditorActivity.this;
		// Must exist before any photo is added or the frame is changed, because those paths read
		// region centres from it.
		shapeData = new FrameLayoutData();

		// Creates the output and temp folders when they are missing; the result of mkdirs is not
		// checked.
		outputDir = new File(AppPaths.mainFolder);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		File outputDir2 = new File(AppPaths.tempDir);
		if (!outputDir2.exists()) {
			outputDir2.mkdirs();
		}

		frameLayout = (View) findViewById(R.id.main_include_frame);

		frameIndex = 0;

		// "type" and "frame" are read only when "frame" is present; otherwise frameIndex stays 0
		// and frameType keeps its default of 0.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null
				&& bundle.containsKey("frame")) {
			frameType = bundle.getInt("type");
			frameIndex = bundle.getInt("frame");
		}

		collageView = (CollageCanvasView) findViewById(R.id.main_stickpath);
		collageView.setOnTapListener(this);
		collageView.setOnItemTapListener(this);
		SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Drawing colour, falling back to 0xFFF31919 when unset; openColorPicker reads the same
		// key when useSecondaryColor is false.
		int color = getPrefs.getInt("color_1", 0xFFF31919);
		collageView.setDrawColor(color);

		drawSeekBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
		// Brush size range 0 to 50, starting at 10; BrushSizeSeekListener receives the changes.
		drawSeekBar.setMax(50);
		drawSeekBar.setProgress(10);
		drawSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(this));

		textureLayout = (View) findViewById(R.id.main_include_texture);
		borderLayout = (View) findViewById(R.id.main_include_border);

		stickerLayout = (View) findViewById(R.id.main_include_sticker);

		textBottomLayout = (LinearLayout) findViewById(R.id.main_include_text2);

		textureThumbsLayout = (LinearLayout) findViewById(R.id.linear_filter);
		borderThumbsLayout = (LinearLayout) findViewById(R.id.linear_filter123);

		// Builds one thumbnail per texture id and per border id, each with its array index as view
		// id. The panels are then hidden until opened from onClick.
		populateTextureThumbs();
		populateBorderThumbs();

		textureLayout.setVisibility(View.GONE);
		borderLayout.setVisibility(View.GONE);

		drawLayout = (View) findViewById(R.id.linear_draw_hand2);

		// Screen size in pixels, used as the decode bound for picked photos and as the area given
		// to mapRectToCollage.
		screenSize = getDisplaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay());

		// placeholder bitmap shown in empty collage regions
		Bitmap plusBitmap = loadResourceBitmap(R.drawable.image_button_plus, false);
		// The frame bitmap is loaded with density scaling only when a frame id was supplied.
		if (frameIndex != 0) {
			pendingBitmap = loadResourceBitmap(frameIndex, true);
			collageView.setFrameBitmap(pendingBitmap);
			collageView.invalidate();
		}

		textInput = (EditText) findViewById(R.id.mainEditText1);

		setupTextWatchers();
		addedItems.clear();

		textEditLayout = (LinearLayout) findViewById(R.id.linear_edittext);
		textEditLayout.setVisibility(View.INVISIBLE);

		// loadMaskedTexture below reads collageView.getImage(), so the canvas image has to exist
		// by the time this setup has run.
		collageView.setup(frameIndex,
				plusBitmap, screenSize);

		density = getResources().getDisplayMetrics().density;

		// Picks a texture at random; when the pick is image_text_4, image_texture_1 is used
		// instead.
		int randomTexture = pickRandom(TextureIds2.textureIds);

		if (randomTexture == R.drawable.image_text_4)
			textureIndex = R.drawable.image_texture_1;
		else
			textureIndex = randomTexture;

		// Texture is cut to the collage image's non-zero pixels, then given a black blurred
		// outline by blurShadow.
		collageView.setTexture(blurShadow(loadMaskedTexture(textureIndex)));
		collageView.invalidate();

		// Border starts as the dummy_texture drawable until the user picks one from the border
		// panel.
		collageView.setBorder(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.dummy_texture));
		collageView.invalidate();

		// Fills the frame row with swatches for frameType; this activity is passed both as context
		// and as the listener that receives onFrameSelected.
		FrameSwatchBuilder.populateFrameSwatches(
				this,
				(LinearLayout) findViewById(R.id.linear_frame),
				this,
				frameType);
	}


	/**
	 * Returns a uniformly random element; an empty array makes nextInt(0) throw
	 * IllegalArgumentException.
	 */
	public static int pickRandom(int[] values) {
		Random r = new Random();
		return values[r.nextInt(values.length)];
	}

	/**
	 * RGB_565 stores 2 bytes per pixel and has no alpha channel, with dithering to soften banding.
	 * scaled=false keeps the stored pixel size; true lets the platform scale for screen density.
	 */
	private Bitmap loadResourceBitmap(int resId, boolean scaled) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inScaled = scaled;

		return BitmapFactory.decodeResource(this.getResources(), resId, options);
	}

	/**
	 * Ubhais flips vertically (y scaled by -1), Aaadis flips horizontally (x scaled by -1), and
	 * any other value returns the same source object unchanged. A flipped 200x100 bitmap stays
	 * 200x100, drawn with filtering.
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

		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}

	/**
	 * Draws a view into a new ARGB_8888 bitmap. An unmeasured view (height 0 or less) is measured
	 * and laid out at the origin first; otherwise its current size and bounds are used.
	 * createBitmap throws if the resulting width or height is 0.
	 */
	public static Bitmap captureView(View v) {
		Bitmap r;
		if (v.getMeasuredHeight() <= 0) {

			v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			r = Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

			Canvas viewCanvas = new Canvas(r);

			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

			v.draw(viewCanvas);

		} else {

			r = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);

			Canvas viewCanvas = new Canvas(r);

			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

			v.draw(viewCanvas);

		}
		return r;
	}

	@Deprecated
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
		// Filled in place by getSize; the fallback uses the deprecated getWidth and getHeight.
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (NoSuchMethodError ignore) {
			// older devices without Display.getSize
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/**
	 * The bottom ad view exists only after the sticker dialog has been opened, hence the null
	 * checks.
	 */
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

	/**
	 * Ads are paused before super.onPause, mirroring onResume, which resumes them after
	 * super.onResume.
	 */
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

	/** Called before the activity is destroyed. */
	@Override
	protected void onDestroy()
	{
		// Removes the temp folder under external storage at dcim/<folderName>/temp. Failures are
		// ignored so the ads are still destroyed and super.onDestroy still runs.
		try
		{
			FileUtils.deleteDirectory(
					Environment.getExternalStorageDirectory()
					+ "/dcim/"
					+ AppConfig.folderName
					+ "/temp");

		} catch (Exception e) {

		}

		if (topAdView != null)
		{
			topAdView.destroy();
		}

		if (bottomAdView != null)
		{
			bottomAdView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Adds a newly picked photo to region selectedRegion. It takes the region centre as a
	 * zero-size rect, decodes the file within the screen size, maps the rect to canvas pixels, and
	 * traces the region outline as a path. Each outline point is scaled and offset by the frame
	 * margin: point (100, 50) with scale 2.0 and frameRect (40, 60) gives moveTo(240, 160). The
	 * item is added as a photo (isSticker false), then placed, given a 0-based slot and an order
	 * number.
	 */
	void addStickerFromFile(String source) {

		float[][] points_top = shapeData.getCenters(frameIndex);
		float[][][] points_path = FrameLayoutData.getPaths(frameIndex);

		Path region = new Path();

		// selectedRegion is 1-based (from onSizeChanged), hence the -1 in every lookup. The rect
		// is zero-size at the region centre.
		float initialX = points_top[selectedRegion - 1][0];

		float initialY = points_top[selectedRegion - 1][1];
		RectF newRect = new RectF(initialX - 0, initialY - 0, initialX + 0,
				initialY + 0);
		Bitmap bmp =  ImageDecoder.decodeBitmap(TextEditorActivity.this, screenSize.x, screenSize.y, true, null,
				source);
		// Besides mapping the rect, this refreshes scaleX and scaleY, so it must stay before the
		// outline loop below, which reads them.
		RectF realRect = mapRectToCollage(screenSize, newRect);
		float[][] imgPoints = points_path[selectedRegion - 1];

		boolean firstPath = true;

		for (int i = 0; i < imgPoints.length; i++) {
			if (firstPath) {
				region.moveTo(imgPoints[i][0] * scaleX + collageView.frameRect.left,
						imgPoints[i][1] * scaleY + collageView.frameRect.top);
				firstPath = !firstPath;
			} else {
				// draw path

				region.lineTo(imgPoints[i][0] * scaleX + collageView.frameRect.left,
						imgPoints[i][1] * scaleY + collageView.frameRect.top);

			}
		}

		StickerItem itemViewFirst = new StickerItem(bmp,
				getResources());
		itemViewFirst.setRect(newRect);
		itemViewFirst.setSticker(false);
		itemViewFirst.setPath(source);
		itemViewFirst.setSelected(false);

		// placeItem, setSlotIndex and setItemOrder take no item argument and are kept right after
		// addItem of the new photo.
		collageView.addItem(itemViewFirst);
		collageView.placeItem(getBaseContext(), realRect,
				region);
		collageView.setSlotIndex(selectedRegion - 1);
		collageView.setItemOrder(nextItemOrder++);
	}

	/**
	 * Replaces the photo src with the image at resource, but only if the last tap point lies
	 * inside regionOrg. The containment test does not depend on i: the first true result makes the
	 * replacement and breaks, and a point outside the region leaves the canvas unchanged. The new
	 * photo is placed in regionOrg and gets the old one's state when any was found.
	 */
	void addStickerInPath(String resource, Path regionOrg, Object src) {
		float[][] points_top = shapeData.getCenters(frameIndex);
		float initialX = points_top[selectedRegion - 1][0];
		float initialY = points_top[selectedRegion - 1][1];

		RectF newRect = new RectF(initialX - 0, initialY - 0, initialX + 0,
				initialY + 0);

		Bitmap bmp = ImageDecoder.decodeBitmap(TextEditorActivity.this, screenSize.x, screenSize.y, true, null,
				resource);
		RectF realRect = mapRectToCollage(screenSize, newRect);
		Region r = new Region();
		RectF rectF = new RectF();
		regionOrg.computeBounds(rectF, true);
		// Region.setPath keeps only the part of the path inside the clip, so the path's own
		// bounds, truncated to int, serve as the clip.
		r.setPath(regionOrg, new Region((int) rectF.left, (int) rectF.top,
				(int) rectF.right, (int) rectF.bottom));
		for (int i = 0; i < points_top.length; i++) {

			if (r.contains((int) selectedTouchPoint.getTouchX(),
					(int) selectedTouchPoint.getTouchY())) {

				StickerItem itemViewFirst = new StickerItem(bmp,
						getResources());
				itemViewFirst.setRect(newRect);
				// The replaced photo's state is carried over to the new one, falling back to the
				// state collageView holds for the old item. src must be a StickerItem or this
				// cast throws.
				ItemState itemState = ((StickerItem) src).getState();
				if (itemState == null)
					itemState = collageView.getItemState(src);
				collageView.getItems().remove(src);
				itemViewFirst.setPath(resource);
				itemViewFirst.setSticker(false);
				itemViewFirst.setSelected(false);
				collageView.addItem(itemViewFirst);
				collageView.placeItem(getBaseContext(), realRect,
						regionOrg);
				if (itemState != null)
					itemViewFirst.setState(itemState);

				break;
			}

		}
	}

	/**
	 * Passes the rendered bitmap, with this activity twice as constructor arguments, to
	 * SaveCollageTask4 and starts it with execute().
	 */
	private void saveImageAsync(Bitmap b) {

		SaveCollageTask4 saveTask = new SaveCollageTask4(
				TextEditorActivity.this, TextEditorActivity.this,
				b);

		saveTask.execute();

	}

	private void setupTextWatchers() {
		// TextWatcherListener and EditTextFocusListener both receive this activity, so they can
		// act on its fields while text is typed and focus changes.
		textInput.addTextChangedListener(new TextWatcherListener(this));
		textInput.setOnFocusChangeListener(new EditTextFocusListener(this));

	}

	/**
	 * Hides the keyboard that belongs to textInput's window; flag 0 hides it however it was
	 * opened.
	 */
	final void dismissKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
	}

	@SuppressLint("InflateParams")
	private void populateBorderThumbs() {
		if (borderThumbsLayout != null)
			borderThumbsLayout.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < DrawableIds.resourceIds.length; i++) {

			RelativeLayout thumbLayout = (RelativeLayout) inflater.inflate(
					R.layout.d001525, null);
			thumbLayout.setId(i);
			thumbLayout.setOnClickListener(new BorderThumbClickListener(this));
			ImageView thumbImage = (ImageView) thumbLayout
					.findViewById(R.id.item_imageview2);
			thumbImage.setImageResource(DrawableIds.resourceIds[i]);

			borderThumbsLayout.addView(thumbLayout);

		}
	}

	@SuppressLint("InflateParams")
	private void populateTextureThumbs() {
		if (textureThumbsLayout != null)
			textureThumbsLayout.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < TextureIds2.textureIds.length; i++) {

			RelativeLayout thumbLayout = (RelativeLayout) inflater.inflate(
					R.layout.d001525, null);
			thumbLayout.setId(i);
			thumbLayout.setOnClickListener(new TextureThumbClickListener(this));
			ImageView thumbImage = (ImageView) thumbLayout
					.findViewById(R.id.item_imageview2);
			thumbImage.setImageResource(TextureIds2.textureIds[i]);

			textureThumbsLayout.addView(thumbLayout);

		}
	}

	/**
	 * Computed fresh from DisplayMetrics on every call, unlike screenSize, which is fixed in
	 * onCreate.
	 */
	final Point getScreenSize() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		Point sp = new Point(metrics.widthPixels, metrics.heightPixels);
		return sp;
	}

	private FrameLayoutData shapeData;

	/**
	 * Moves existing photos into the regions of frame. Photos fill regions 0, 1, 2 and so on in
	 * list order; with four photos and a three-region frame the first three are placed and the
	 * fourth is dropped. Each keeps its bitmap, gets the new zero-size centre rect and a rebuilt
	 * outline, and its slot index is 0-based here. getCenters must return at least as many entries
	 * as getPaths, since both are indexed by i.
	 */
	private void relayoutShapes(int frame) {
		float[][] points_top = shapeData.getCenters(frame);
		float[][][] points_path = FrameLayoutData.getPaths(frame);

		// Takes a copy before clearItems, because iterating the live list after clearing it would
		// see nothing. Non-sticker StickerItems are re-placed, up to the new frame's region
		// count, and surplus photos are dropped. Stickers and text are put back after the loop.
		ArrayList fbIn = new ArrayList(collageView.getItems());
		collageView.clearItems();
		int i = 0;
		for (Object st : fbIn) {

			if (st instanceof StickerItem) {

				if (((StickerItem) st).isSticker())
					// skip if its a normal sticker
					continue;

				StickerItem itemViewFirst = (StickerItem) st;

				if (i < points_path.length) {
					float initialX = points_top[i][0];
					float initialY = points_top[i][1];
					RectF newRect = new RectF(initialX - 0, initialY - 0,
							initialX + 0, initialY + 0);

					// Called before the outline loop so scaleX and scaleY match the current canvas
					// image.
					RectF realRect = mapRectToCollage(screenSize, newRect);
					Path region = new Path();

					float[][] imgPoints = points_path[i];

					boolean firstPath = true;

					for (int j = 0; j < imgPoints.length; j++) {
						if (firstPath) {
							region.moveTo(
									imgPoints[j][0] * scaleX
											+ collageView.frameRect.left,
									imgPoints[j][1] * scaleY
											+ collageView.frameRect.top);
							firstPath = !firstPath;
						} else {
							// draw path

							region.lineTo(
									imgPoints[j][0] * scaleX
											+ collageView.frameRect.left,
									imgPoints[j][1] * scaleY
											+ collageView.frameRect.top);

						}
					}

					itemViewFirst.setRect(realRect);
					itemViewFirst.setSelected(false);
					collageView.addItem(itemViewFirst);
					collageView.placeItem(getBaseContext(),
							realRect, region);
					collageView.setSlotIndex(i);
					collageView.invalidate();
					i++;
				}
			}
		}
		// Stickers and text are put back as they were, above the photos.
		for (Object item : fbIn) {
			if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker()) {
				collageView.addItem(item);
			}
		}
	}

	/**
	 * %X treats a negative int as unsigned, so an opaque colour gives eight digits: 0xFFF31919
	 * becomes "#FFF31919", while 0x1234 is zero-padded to "#001234".
	 */
	private String toHexColor(final int color) {
		return String.format("#%06X", (0xFFFFFFFF & color));
	}

	private void openGalleryPicker() {
		// The picker's result returns to onActivityResult as IMGPHOTO, with the file in the "path"
		// extra.
		startActivityForResult(new Intent(this, ImagePickerActivity.class), IMGPHOTO);
	}

	/**
	 * Dispatches on view id. Each tool button toggles its own panel and hides the others, so at
	 * most one panel is open at a time. Draw mode is switched on only by the draw tools and off by
	 * the rest. The draw button checks isShown, which is also false when an ancestor is hidden,
	 * while the other buttons check getVisibility.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.main_draw) {
			if (drawLayout.isShown()) {
				collageView.setDrawMode(false);
				drawLayout.setVisibility(View.GONE);
			} else {
				collageView.setDrawMode(true);
				textEditLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				borderLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				textBottomLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.VISIBLE);

				drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.animation_1));
			}
		} else


		if (v.getId() == R.id.main_sticker) {
			collageView.setDrawMode(false);
			if (stickerLayout.getVisibility() == View.VISIBLE)
				stickerLayout.setVisibility(View.GONE);
			else {
				textEditLayout.setVisibility(View.GONE);
				textBottomLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				borderLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);

				// Stickers are chosen in a full-screen dialog; stickerLayout is only ever hidden
				// here.
				showStickerDialog();
			}
		} else if (v.getId() == R.id.imageview_stickers) {
			stickerLayout.setVisibility(View.GONE);
		} else

		if (v.getId() == R.id.main_frame) {
			collageView.setDrawMode(false);
			if (frameLayout.getVisibility() == View.VISIBLE)
				frameLayout.setVisibility(View.GONE);
			else {
				textEditLayout.setVisibility(View.GONE);
				textBottomLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				borderLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.VISIBLE);

				frameLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.animation_1));

			}
		}

		else if (v.getId() == R.id.main_texture) {
			collageView.setDrawMode(false);

			if (textureLayout.getVisibility() == View.VISIBLE)
				textureLayout.setVisibility(View.GONE);
			else {
				textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.animation_1));

				textEditLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				textBottomLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);
				borderLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.VISIBLE);
				drawLayout.setVisibility(View.GONE);

			}
		} else if (v.getId() == R.id.main_border) {
			collageView.setDrawMode(false);

			if (borderLayout.getVisibility() == View.VISIBLE)
				borderLayout.setVisibility(View.GONE);
			else {
				borderLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.animation_1));

				textEditLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				textBottomLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				borderLayout.setVisibility(View.VISIBLE);
				drawLayout.setVisibility(View.GONE);

			}
		}

		else if (v.getId() == R.id.imageview_done) {
			textureLayout.setVisibility(View.GONE);
		} else if (v.getId() == R.id.imageview_done123) {
			borderLayout.setVisibility(View.GONE);
		} else if (v.getId() == R.id.main_text) {
			collageView.setDrawMode(false);
			if (textEditLayout.getVisibility() == View.VISIBLE)
				textEditLayout.setVisibility(View.GONE);
			else {
				textBottomLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				borderLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				// The text tool opens showTextDialog rather than making textEditLayout visible.
				showTextDialog();
			}
		}
		else if (v.getId() == R.id._draw_hand5)
		{
			// Undo and redo turn draw mode on before changing the stroke history.
			collageView.setDrawMode(true);
			collageView.undoDrawing();
		} else if (v.getId() == R.id._draw_hand6) {
			collageView.setDrawMode(true);
			collageView.redoDrawing();

		} else if (v.getId() == R.id._draw_hand7) {
			collageView.setDrawMode(false);
			if (drawLayout.isShown()) {
				drawLayout.setVisibility(View.GONE);

			}
		} else if (v.getId() == R.id._draw_hand3) {
			// INVISIBLE keeps the seek bar's space in the layout, so toggling it does not shift
			// the other draw controls.
			collageView.setDrawMode(true);
			if (drawSeekBar.isShown()) {
				drawSeekBar.setVisibility(View.INVISIBLE);
			} else {
				drawSeekBar.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id._draw_hand4) {
			collageView.setDrawMode(true);
			// false selects "color_1", the drawing colour, for openColorPicker.
			useSecondaryColor = false;
			openColorPicker();

		} else if (v.getId() == R.id.imgview_Done1) {

			// Adds textInput's text as a text item, then hides the edit row while keeping its
			// space and shows the bottom text bar.
			addTextItem();

			textEditLayout.setVisibility(View.INVISIBLE);
			textEditLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.animation_3));
			textBottomLayout.setVisibility(View.VISIBLE);

		} else if (v.getId() == R.id.imgview_Color1) {
			collageView.setDrawMode(false);
			// true selects "color_2", the text colour, for openColorPicker.
			useSecondaryColor = true;
			openColorPicker();

		} else if (v.getId() == R.id.main_text_done) {

			textBottomLayout.setVisibility(View.GONE);
		} else if (v.getId() == R.id.main_save) {
			try {
				// Saving needs nextItemOrder, which starts at 1 and rises once per
				// addStickerFromFile call, to exceed getItemCount(). With 3 shapes, three photos
				// must have been added first, otherwise the "Please Add photo" toast is shown.
				// Replacements made through addStickerInPath do not count.
				if (nextItemOrder > collageView.getItemCount()) {
					if (renderCollageBitmap() != null)
						saveImageAsync(renderCollageBitmap());
					else
						Toast.makeText(
								this,
								"Something Wrong Please Try Again !!!",
								Toast.LENGTH_LONG).show();

				} else
					Toast.makeText(
							this,
							"Please Add photo and create collage !!!",
							Toast.LENGTH_LONG).show();

			} catch (Exception a) {

			}


		}

	}

	CollageCanvasView collageView;
	private LinearLayout textBottomLayout;
	private View stickerLayout;
	private View frameLayout;

	/**
	 * Draws the canvas view at its current size into a new ARGB_8888 bitmap, so the view must
	 * already be laid out. At 1080x1920 this bitmap takes 1080 * 1920 * 4 = 8,294,400 bytes.
	 */
	private Bitmap renderCollageBitmap() {
		Bitmap finalImage = Bitmap.createBitmap(collageView.getWidth(),
				collageView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(finalImage);
		collageView.draw(cv);

		return finalImage;

	}

	/**
	 * Stretches the texture drawable to the collage image's size, then clears each pixel whose
	 * collage pixel is exactly 0. Only fully transparent black counts as 0: a transparent white
	 * pixel 0x00FFFFFF keeps the texture. Two int arrays of width * height are allocated for the
	 * comparison.
	 */
	protected Bitmap loadMaskedTexture(int textureRes) {
		Bitmap mask = collageView.getImage();

		int w = mask.getWidth();
		int h = mask.getHeight();

		Rect bounds = new Rect(0, 0, w, h);

		BitmapDrawable texture = (BitmapDrawable) getResources().getDrawable(
				textureRes);

		Bitmap ret = Bitmap.createBitmap(bounds.width(), bounds.height(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(ret);

		texture.setBounds(bounds);
		texture.draw(canvas);

		int[] pixels;
		int[] texturePixels;

		pixels = new int[bounds.width() * bounds.height()];
		texturePixels = new int[bounds.width() * bounds.height()];

		mask.getPixels(pixels, 0, bounds.width(), 0, 0, bounds.width(),
				bounds.height());

		ret.getPixels(texturePixels, 0, bounds.width(), 0, 0, bounds.width(),
				bounds.height());

		for (int i = 0; i < pixels.length; i++) {

			if (pixels[i] == 0) {
				texturePixels[i] = 0;

			}
		}

		ret.setPixels(texturePixels, 0, bounds.width(), 0, 0, bounds.width(),
				bounds.height());

		return ret;
	}

	/**
	 * Maps a rect in shape coordinates to screen coordinates and stores the
	 * resulting scale factors.
	 */
	public RectF mapRectToCollage(Point size, RectF rect) {
		RectF mapped = new RectF();
		Bitmap image = collageView.getImage();
		float width = size.x;
		float height = size.y;
		int imageHeight = image.getHeight() / 1;
		int imageWidth = image.getWidth() / 1;
		// The space left for the image is the screen minus the collage margin on both sides. For
		// example, width 1080 with frameRect.left 40 gives 1000 px; for a 500 px wide image the ratio
		// is 2.0.
		int availableHeight = (int) (height - collageView.frameRect.top * 2.0f);
		int availableWidth = (int) (width - collageView.frameRect.left * 2.0f);
		float ratioY = availableHeight * 1.0f / imageHeight * 1.0f;
		float ratioX = availableWidth * 1.0f / imageWidth * 1.0f;
		scaleX = ratioX;
		scaleY = ratioY;
		float left = rect.left;
		float right = rect.right;
		float top = rect.top;
		float bottom = rect.bottom;
		// Each axis is scaled separately, so the aspect ratio can change. With the ratio 2.0 from
		// the example above, a shape x of 100 maps to 100 * 2.0 + 40 = 240.
		mapped.set(left * ratioX + collageView.frameRect.left, top * ratioY + collageView.frameRect.top,
				ratioX * right + collageView.frameRect.left, ratioY * bottom + collageView.frameRect.top);
		return mapped;
	}

	@Override
	public void onTextBackgroundChanged(int color) {
		// The opacity bar is reset to 255 first, as its listener repaints the background; the
		// colour set below is the one that stays.
		opacitySeekBar.setProgress(255);
		// The #f2f1f0 swatch opens a custom colour picker whose result goes to
		// BackgroundColorPickerListener4. The #123123 swatch clears the background to transparent.
		// textEditor is assigned only in showTextDialog, so that dialog must have been built
		// first.
		if (Color.parseColor("#f2f1f0") == color) {
			new AmbilWarnaDialog(TextEditorActivity.this, Color.RED, true,
					new BackgroundColorPickerListener4(this)).show();
		} else {
			if (Color.parseColor("#123123") == color) {
				textBackColor = Color.TRANSPARENT;
				textEditor.setBackgroundColor(Color.TRANSPARENT);
			} else {
				textBackColor = color;
				textEditor.setBackgroundColor(color);
			}
		}
	}

	/**
	 * Builds a new full-screen text dialog on each call and rebinds textEditor, the grids and the
	 * buttons to its views, so the font and colour callbacks act on the dialog built last.
	 * addTextItem reads textInput from the activity layout, not this dialog's editor.
	 */
	private void showTextDialog() {
		textDialog = new Dialog(TextEditorActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.d001927);

		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();


		RelativeLayout layout = (RelativeLayout) textDialog.findViewById(R.id.main_text_relative2);
		// The text area is given half of AdUtil.screenHeight, leaving the rest of the screen for
		// the keyboard and option grids.
		layout.getLayoutParams().height = AdUtil.screenHeight / 2;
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

		fontGrid = (GridView) textDialog.findViewById(R.id.main_text_gridView);

		colorGrid = (GridView) textDialog
				.findViewById(R.id.main_text_gv_colors);
		backgroundColorGrid = (GridView) textDialog
				.findViewById(R.id.main_text_colors2);

		colorsLayout = (LinearLayout) textDialog.findViewById(R.id.linearColors1);

		opacitySeekBar = (SeekBar) textDialog
				.findViewById(R.id.main_text_seekbar);

		textEditor.setGravity(Gravity.CENTER);

		opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
		doneButton.setOnClickListener(new ApplyTextClickListener(this));
		texturesButton.setOnClickListener(new StyleTabClickListener(this));
		alignButton.setOnClickListener(new AlignmentClickListener(this));
		colorButton.setOnClickListener(new GradientTabClickListener(this));
		typefaceButton.setOnClickListener(new FontTabClickListener(this));
		keyboardButton.setOnClickListener(new KeyboardTabClickListener(this));

		InputMethodManager mgr = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED raises the keyboard as soon as the dialog opens, without waiting for the
		// editor to be tapped.
		mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);

	}

	/**
	 * Builds a new full-screen sticker dialog on each call, rebinding bottomAdView to that
	 * dialog's ad view; onResume, onPause and onDestroy then act on it. The grid starts with the
	 * default stickers, and each category button has its own listener. The adapter gets this
	 * activity as callback, so a pick reaches onStickerSelected, which dismisses the dialog.
	 */
	private void showStickerDialog() {

		stickerDialog = new Dialog(TextEditorActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.d001246);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		try {
			if (AdUtil.isNetworkAvailable(getApplicationContext()))
			{
				bottomAdView = (NativeExpressAdView) stickerDialog.findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				bottomAdView.loadAd(adRequest);
			}
			else
			{
				bottomAdView = (NativeExpressAdView) stickerDialog.findViewById(R.id.adView);
				bottomAdView.getLayoutParams().height = 0;
			}
		}
		catch (Exception e)
		{

		}

		stickerGrid = (GridView) stickerDialog
				.findViewById(R.id.gridViewSticker);

		stickerAdapter = new StickerAdapter2(this,
				R.layout.d001527, ToolType.defaultStickers,
				this);

		stickerGrid.setAdapter(stickerAdapter);

		StickerEmojiBtn = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_emoji);
		StickerSnapBtn = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_snap);
		stickerLoveBtn = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_love);
		stickerEmoticonBtn = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_emoticon);
		stickerFoodBtn = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_food);
		stickerFlowerBtn = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_flower);
		stickerBodyBtn = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_body);
		stickerComicBtn = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_comic);
		stickerVectorBtn = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_vector);
		stickerExtraBtn = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_extra);
		StickerEmojiBtn.setOnClickListener(new ToolOptionAClickListener(this));
		StickerSnapBtn.setOnClickListener(new ToolOptionBClickListener(this));
		stickerLoveBtn.setOnClickListener(new ToolOptionCClickListener(this));
		stickerEmoticonBtn.setOnClickListener(new ToolOptionDClickListener(this));
		stickerFoodBtn.setOnClickListener(new ToolOptionEClickListener(this));
		stickerFlowerBtn.setOnClickListener(new ToolOptionFClickListener(this));
		stickerBodyBtn.setOnClickListener(new ToolOptionGClickListener(this));
		stickerComicBtn.setOnClickListener(new ToolOptionHClickListener(this));
		stickerVectorBtn.setOnClickListener(new ToolOptionIClickListener(this));
		stickerExtraBtn.setOnClickListener(new ToolOptionJClickListener(this));

		stickerDialog.show();

	}


	private InterstitialAd interstitialAd;

	/**
	 * Shows the interstitial only when one is ready; otherwise it only requests one, and nothing
	 * is shown on this call.
	 */
	final void showInterstitialOrFallback() {

		if (interstitialAd != null && interstitialAd.isLoaded())
			interstitialAd.show();
		else
			loadInterstitialAd();
	}

	final void loadInterstitialAd() {
		// Skips the request when an ad is already loaded, so repeated calls do not replace a ready
		// ad.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Static form of dismissKeyboard that works for any context and view.
	 */
	public static void hideKeyboard(Context ctx, View editText) {
		InputMethodManager imm = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * Save drawing to device
	 */
	public boolean saveBitmapToGallery(String prefix, int sequenceNumber, Bitmap bitmap) {
		// Writes the bitmap as DCIM/<app name>/<AppConstants.fileName>.png, so every save in this
		// method overwrites the same file. The PNG is built in memory, then written, and the media
		// scan broadcast lets gallery apps find it. PNG is lossless, so quality 100 has no effect.
		// Only IOException, including FileNotFoundException, returns false; prefix and
		// sequenceNumber do not appear in the path.
		String extStorageDirectory = Environment.getExternalStorageDirectory()
				.toString();

		boolean t = true;

		String m = extStorageDirectory + "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/";
		try {

			File dir = new File(m);

			if (!dir.exists()) {
				dir.mkdirs();
			}

			ByteArrayOutputStream b = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File file = new File(m, AppConstants.fileName + ".png");
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);
			file.createNewFile();
			// try-with-resources closes the file stream even when the write throws.
			try (FileOutputStream fo = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, b);
				fo.write(b.toByteArray());
			}
			this.sendBroadcast(mediaScanIntent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			t = false;
		} catch (IOException e) {
			e.printStackTrace();
			t = false;
		}

		return t;
	}

	/**
	 * Same masking as loadMaskedTexture, but with one flat colour: red gives red wherever the
	 * collage pixel is non-zero and full transparency elsewhere.
	 */
	protected Bitmap createMaskedColorBitmap(int color) {
		Bitmap mask = collageView.getImage();

		int w = mask.getWidth();
		int h = mask.getHeight();

		Rect bounds = new Rect(0, 0, w, h);

		Bitmap ret = Bitmap.createBitmap(bounds.width(), bounds.height(),
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(ret);
		canvas.drawColor(color);

		int[] pixels;
		int[] colorPixels;

		pixels = new int[bounds.width() * bounds.height()];
		colorPixels = new int[bounds.width() * bounds.height()];

		mask.getPixels(pixels, 0, bounds.width(), 0, 0, bounds.width(),
				bounds.height());

		ret.getPixels(colorPixels, 0, bounds.width(), 0, 0, bounds.width(),
				bounds.height());

		for (int i = 0; i < pixels.length; i++) {

			if (pixels[i] == 0) {
				colorPixels[i] = 0;

			}
		}

		ret.setPixels(colorPixels, 0, bounds.width(), 0, 0, bounds.width(),
				bounds.height());

		return ret;
	}

	/**
	 * With empty text only a toast is shown. Otherwise a text item is made in the "color_2" colour
	 * at 35 dp, in pixels: density 3.0 gives 105 px. On a 1080x1920 screen it is placed at
	 * RectF(540 - 210, 960 - 50, 540 + 100, 960), that is (330, 910, 640, 960), selected and
	 * editable.
	 */
	public void addTextItem() {

		collageView.setDrawMode(false);

		String s = textInput.getText().toString();
		if (TextUtils.isEmpty(s)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			int x = screenSize.x / 2;
			int y = screenSize.y / 2;
			Resources res = getResources();
			SharedPreferences getPrefs = PreferenceManager
					.getDefaultSharedPreferences(TextEditorActivity.this);
			int color = getPrefs.getInt("color_2", 0xFFF31919);

			int sizepx = (int) (35.0f * density);
			textItem = new TextSticker(s,
					fontPath, sizepx, color,
					toHexColor(color), res,
					getBaseContext());
			textItem.setSelected(true);
			textItem.setEditable(true);

			collageView.addItem(textItem);
			collageView.placeItem(TextEditorActivity.this,
					new RectF(x - 2 * sizepx, y - 50, x + 100, y), null);
			collageView.invalidate();
		}
	}

	@Override
	public void onSizeChanged(int position, int region) {
		selectedRegion = region;
		textEditLayout.setVisibility(View.GONE);
		drawLayout.setVisibility(View.GONE);
		collageView.setDrawMode(false);
		openGalleryPicker();

	}

	@Override
	public void onFontSelected(Object path) {
		Typeface f = Typeface.createFromAsset(getAssets(),
				path.toString());
		textEditor.setTypeface(f);

	}

	/**
	 * A null item does nothing. A photo (a StickerItem that is not a sticker) opens an action
	 * dialog with filter, flip, replace and cancel buttons. Anything else, stickers and text
	 * included, opens a delete confirmation. The photo dialog is not cancelable, so only its
	 * buttons close it.
	 */
	@Override
	public void onItemSelected(Object item, EditorItem point, int action) {

		if (item == null) {

		} else if (item instanceof StickerItem
				&& ((StickerItem) item).isSticker() == false) {
			selectedItem = (StickerItem) item;
			// slot is 0-based: slot 2 gives selectedRegion 3, and the lookups later subtract one
			// back to index 2.
			selectedRegion = selectedItem.slot + 1;
			selectedTouchPoint = point;

			final Dialog dialog = new Dialog(TextEditorActivity.this);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setContentView(R.layout.d001126);
			dialog.setCancelable(false);
			dialog.show();

			LinearLayout filter = (LinearLayout) dialog
					.findViewById(R.id.double_filter);
			LinearLayout replace = (LinearLayout) dialog
					.findViewById(R.id.double_replace_image);

			LinearLayout cancel = (LinearLayout) dialog
					.findViewById(R.id.double_btn_cancel);
			cancel.setOnClickListener(new CancelDialogClickListener3(this,
					dialog));

			// flip dialog

			LinearLayout flip = (LinearLayout) dialog
					.findViewById(R.id.double_flip_image);

			flip.setOnClickListener(new FlipClickListener(this, dialog,
					item));

			filter.setOnClickListener(new CropClickListener(this, dialog,
					item));

			replace.setOnClickListener(new AddPhotoClickListener(this,
					dialog));

		} else {

			Dialog dialog = new Dialog(TextEditorActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.d001294);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setCanceledOnTouchOutside(false);

			Button dialogButton = (Button) dialog.findViewById(R.id.dialogYes);
			Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogNo);
			dialogButton
			.setOnClickListener(new ItemDeleteClickListener(this,
					item, dialog));
			dialogButton2
					.setOnClickListener(new DismissDialogClickListener4(this,
							dialog));

			dialog.show();
		}

	}

	@Override
	public void onTextColorSelected(int color) {
		// For text colour, the #123123 swatch opens the custom picker with
		// TextColorPickerListener4; any other colour is applied directly.
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(TextEditorActivity.this, Color.RED, true,
					new TextColorPickerListener4(this)).show();
		} else
			textEditor.setTextColor(color);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Any result other than RESULT_OK sets this activity's own result to RESULT_CANCELED and
		// returns before the request code is looked at.
		if (resultCode != Activity.RESULT_OK) {
			setResult(Activity.RESULT_CANCELED);

			return;
		} else

		{
			switch (requestCode) {

			case IMGPHOTO:

				if (resultCode == Activity.RESULT_OK) {
					if (data != null) {
						String filePath = data.getStringExtra("path");

						// AddStickerFileTask receives the chosen path; a missing "path" extra is
						// ignored.
						if (filePath != null)
							new AddStickerFileTask(this).execute(filePath);
					}
				}

				break;

			case PHOTO_FILTER:

				try {
					// A null data or extras throws NullPointerException here, which the catch
					// prints, so such a result is ignored.
					String path = data.getExtras().getString("savepath");

					if (path != null) {
						new ApplySelectionTask(this, path).execute(path);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;

			case IMGPHOTO_CHANGE:

				if (resultCode == Activity.RESULT_OK) {
					if (data != null) {
						String filePath = data.getStringExtra("path");

						// Result of a photo change; LoadPictureTask7 receives the new path both in
						// its constructor and in execute.
						if (filePath != null)
							new LoadPictureTask7(this, filePath)
							.execute(filePath);
					}
				}

				break;

			case NEED_REFRESH:

				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null)
						extras.getBoolean("bitmapchanged");
				}

				break;

			default:
				break;
			}
		}
	}

	/**
	 * Outside textureMode, adds the drawable as a non-editable sticker at its resource size and
	 * lets placeSticker position it within the collage image's size. Marking it a sticker lets
	 * relayoutShapes keep it unchanged and makes onItemSelected offer deletion. The sticker dialog
	 * is closed once the sticker is added.
	 */
	@Override
	public void onStickerSelected(int sticker) {

		if (this.textureMode) {
			collageView.setStickerResource(sticker);
		} else {
			StickerItem itemViewFirst = new StickerItem(BitmapFactory
					.decodeResource(getResources(), sticker), getResources());
			collageView.addItem(itemViewFirst);
			itemViewFirst.setEditable(false);
			itemViewFirst.setSticker(true);
			// add the sticker

			int dimensions[] = new int[] { (collageView.getImage().getWidth()),
					(collageView.getImage().getHeight()) };

			collageView.placeSticker(this, true, dimensions);

			if (stickerDialog.isShowing())
				stickerDialog.dismiss();

		}

		collageView.invalidate();

	}

	@Override
	public void onFrameSelected(int frame) {
		// Picking the current frame only closes the panel. setFrame comes before the texture and
		// layout steps, which both read collageView.getImage(). The texture is rebuilt so it
		// matches the new frame, and relayoutShapes moves photos into the new regions.
		if (this.frameIndex != frame) {
			frameIndex = frame;

			collageView.setFrame(loadResourceBitmap(this.frameIndex,
					true), this.frameIndex);

			collageView.setTexture(blurShadow(loadMaskedTexture(textureIndex)));

			relayoutShapes(frameIndex);

			collageView.invalidate();
		}
		frameLayout.setVisibility(View.GONE);

	}

	/**
	 * Draws a black halo behind the bitmap. extractAlpha blurs its alpha mask with radius 15
	 * (SOLID keeps the inside opaque and blurs outward), and offsetXY receives where that larger
	 * mask sits relative to the source, negative where it spreads past the edges. The halo is
	 * drawn first and the source on top, at the source's size, so blur past the edges is cut off.
	 * Only the temporary mask is recycled.
	 */
	public Bitmap blurShadow(Bitmap alpha) {

		final float radius = 15;
		final int color1 = Color.BLACK;

		Bitmap ret = Bitmap.createBitmap(alpha.getWidth(), alpha.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas1 = new Canvas(ret);
		canvas1.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		BlurMaskFilter filter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID);

		Paint p = new Paint();
		p.setMaskFilter(filter);

		int[] offsetXY = new int[2];
		Bitmap b2 = alpha.extractAlpha(p, offsetXY);

		Paint p2 = new Paint();
		p2.setColor(color1);
		canvas1.drawBitmap(b2, offsetXY[0], offsetXY[1], p2);

		b2.recycle();

		canvas1.drawBitmap(alpha, 0, 0, null);

		return ret;

	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	/**
	 * Each press closes the first open panel in a fixed order; the activity closes only when none
	 * is shown.
	 */
	private void handleBack() {
		collageView.setDrawMode(false);
		collageView.setDrawMode(false);
		if (textEditLayout.isShown()) {
			textEditLayout.setVisibility(View.GONE);
		} else if (drawLayout.isShown()) {
			drawLayout.setVisibility(View.GONE);
		} else if (textureLayout.isShown()) {
			textureLayout.setVisibility(View.GONE);
		} else if (borderLayout.isShown()) {
			borderLayout.setVisibility(View.GONE);
		} else if (stickerLayout.isShown()) {
			stickerLayout.setVisibility(View.GONE);
		} else if (textBottomLayout.isShown()) {
			textBottomLayout.setVisibility(View.GONE);
		} else if (frameLayout.isShown()) {
			frameLayout.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}

	}

	/**
	 * Has the public void (View) signature that an android:onClick layout attribute requires.
	 */
	public void onClickBack(View v) {
		handleBack();

	}

	/**
	 * The dialog starts at the saved colour for the selected key, defaulting to 0xFFF31919 like
	 * onCreate and addTextItem. ColorPrefPickerListener3 receives the same preferences.
	 */
	public void openColorPicker() {

		SharedPreferences getPrefs = PreferenceManager
				.getDefaultSharedPreferences(TextEditorActivity.this);

		int decodedColor;

		decodedColor = useSecondaryColor ? getPrefs.getInt("color_2",
				0xFFF31919) : getPrefs
				.getInt("color_1", 0xFFF31919);

		AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(this,
				decodedColor, true, new ColorPrefPickerListener3(this,
						getPrefs));
		colorDialog.show();
	}

}
