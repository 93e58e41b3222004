/*
 * Hosts the collage editor. Photos go into the polygon slots of a chosen frame, and stickers,
 * text, freehand drawing and a texture are layered on top before the whole canvas is saved as a
 * PNG. CollageCanvasView holds the items and does the drawing. This activity builds each item,
 * maps frame-table coordinates onto canvas pixels with mapToCanvas, and hands over a clip Path
 * built from FrameLayoutData. Picked or edited images come back through onActivityResult and are
 * loaded by background tasks. Fields such as pageIndex, touchTarget, scaleX and scaleY carry state
 * between a tap, the activity result and the later placement.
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
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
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
import java.util.Random;

/**
 * Receives taps and selections from the canvas, sticker grid, font grid and colour swatches
 * through the listener interfaces it implements, and routes toolbar clicks by view id in onClick.
 */
public class CollageEditorActivity extends Activity implements
		View.OnClickListener, ItemSelectListener, SizeChangeListener,
		ItemCallback {
	/**
	 * Request code for a photo picked for an empty slot; onActivityResult hands the returned
	 * "path" extra to LoadImageTask.
	 */
	private static final int PICK_IMAGE_REQUEST = 100;
	
	/**
	 * Request code whose result carries a "savepath" extra that is loaded by LoadPictureTask.
	 */
	private static final int EDIT_IMAGE_REQUEST = 101;
	
	/**
	 * Request code for a replacement photo; the returned "path" is loaded by LoadFrameTask.
	 */
	private static final int REPLACE_IMAGE_REQUEST = 105;
	
	Dialog textDialog;
	private Dialog stickerDialog;

//	Canvas holding all items drawn on the screen
	CollageCanvasView canvasView;

	/**
	 * One-based slot number of the frame shape being filled, so the frame tables are read at
	 * pageIndex - 1.
	 */
	private int pageIndex;
	int selectedTab = 1;
	private ArrayList itemList = new ArrayList();

	boolean ready = true;
//	 When set, a chosen shape is applied to the canvas instead of being added as a sticker
	boolean shapeMode = false;
	/**
	 * Pixels per frame-table unit, written as a side effect of mapToCanvas and then read when
	 * shape paths are built, so mapToCanvas must run first.
	 */
	private float scaleX;
	private float scaleY;

	private LinearLayout textBar;
	private LinearLayout textDoneBar;
	private LinearLayout filterContainer;

	private FrameLayoutData shapeTable;

	ProgressDialogHelper progressHelper;
	String pendingPath;

	/**
	 * Created in onCreate from AppPaths.mainFolder if it does not exist yet.
	 */
	private static File workDir;

	private View stickerBar;

	Context appContext;
	StickerItem selectedItem;

	private Point screenSize;

	/**
	 * Chooses which stored colour key showColorPicker starts from: "color_2" when true, "color_1"
	 * when false.
	 */
	boolean useSecondaryColor;

	int brushSize;
	 
	private ImageView comicButton;
	private ImageView extraButton;
	private ImageView vectorButton;
	private ImageView emoticonButton;
	private ImageView flowerButton;
	private ImageView foodButton;
	private ImageView bodyButton;
	private ImageView snapButton;
	private ImageView loveButton;
	private ImageView emojiButton;

	boolean isEdited;

	/**
	 * Starts at 1 and goes up by one for each photo added through addShapeImage; the save button
	 * reads it.
	 */
	private int layerCounter = 1;

	private SeekBar drawSizeBar;

	Bitmap workingBitmap;

	FontAdapter fontAdapter;
	TextBackgroundAdapter backgroundAdapter;
	ColorAdapter colorAdapter;
	ImageView keyboardButton;
	ImageView typefaceButton;
	ImageView colorButton;
	ImageView texturesButton;
	ImageView alignButton;
	ImageView doneButton;

	TextEditView textEditor;

	GridView fontGrid;

	GridView colorGrid;

	GridView backgroundGrid;
	LinearLayout colorsRow;
//	store random value of image texture
	private int textureResId;

	/**
	 * Decoded only when the launching intent supplies a non-zero frame.
	 */
	private Bitmap frameBitmap;

	/**
	 * Tap target recorded in onItemSelected; applyImageToRegion later tests its touch coordinates
	 * against the shape region.
	 */
	private EditorItem touchTarget;

//	 Screen density
	private float density;
//	 Selected frame and its type
	private int frameIndex;
	/**
	 * Read from the "type" extra and passed to ColorSwatchBuilder when the frame bar is filled.
	 */
	private int frameType;

//	 Font of the text sticker
	private String fontPath;
//	 Grid of stickers
	private GridView stickerGrid;
	private TextSticker textSticker;
	StickerAdapter2 stickerAdapter;
	private EditText textInput;
	private View drawHandBar;
	private View frameBar;

	private String[] placeholderTexts = { "Abcd", "Abcd", "Abcd", "Abcd","Abcd", "Abcd", "Abcd", "Abcd","Abcd", "Abcd", "Abcd", "Abcd","Abcd", "Abcd", "Abcd", "Abcd","Abcd", "Abcd","Abcd", "Abcd","Abcd", "Abcd","Abcd", "Abcd","Abcd", "Abcd","Abcd", "Abcd","Abcd", "Abcd","Abcd", "Abcd","Abcd", "Abcd","Abcd", "Abcd","Abcd", "Abcd","Abcd" };

	/**
	 * Asset-relative paths that Typeface.createFromAsset can open; the extensions differ in case
	 * and type (.ttf, .TTF, .otf), so each entry must match its asset name exactly.
	 */
	String[] fontPaths = { 
			
//			 File Names of all fonts in assets/fonts folder
			"fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF", "fonts/fontstar4.ttf",
			"fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf", "fonts/fontstar8.ttf", 
			"fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf", "fonts/fontstar12.ttf", 
			"fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf", "fonts/fontstar16.ttf", 
			"fonts/fontstar17.ttf", "fonts/fontstar18.TTF", "fonts/fontstar19.ttf", "fonts/fontstar20.TTF", 
			"fonts/fontstar21.TTF", "fonts/fontstar22.ttf", "fonts/fontstar23.ttf", "fonts/fontstar24.ttf",
			"fonts/fontstar25.ttf", "fonts/fontstar26.ttf", "fonts/fontstar27.TTF", "fonts/fontstar28.ttf", 
			"fonts/fontstar29.ttf", "fonts/fontstar30.TTF", "fonts/fontstar31.TTF", "fonts/fontstar32.ttf",
			"fonts/fontstar33.ttf", "fonts/fontstar34.otf", "fonts/fontstar35.ttf", "fonts/fontstar36.ttf", 
			"fonts/fontstar37.otf", "fonts/fontstar38.ttf" };

	private NativeExpressAdView topAdView;
	private NativeExpressAdView dialogAdView;
	private InterstitialAd interstitialAd;
	/**
	 * Background colour last applied to the text editor, or 0 when the background was cleared to
	 * transparent.
	 */
	int textColor;

	/**
	 * Picks a uniformly random entry; Random.nextInt throws IllegalArgumentException when the
	 * array is empty.
	 */
	public static int randomElement(int[] array) {
		int rnd = new Random().nextInt(array.length);
		return array[rnd];

	}
	
	/**
	 * Decodes into RGB_565, so the result has no alpha channel; flag sets inScaled, which decides
	 * whether the bitmap is scaled to the screen density.
	 */
	private Bitmap decodeResourceScaled(int value, boolean flag) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inScaled = flag;
		return BitmapFactory.decodeResource(getResources(), value,	options);
	}
	
//	 Method to flip image
	public static Bitmap flipBitmap(Bitmap bitmap, FlipMode flipMode) {
		Matrix matrix = new Matrix();
		// Ubhais mirrors top to bottom and Aaadis mirrors left to right; any other mode returns
		// the same bitmap instance with no copy made.
		if (flipMode == FlipMode.Ubhais) {
			matrix.preScale(1.0f, -1.0f);
		} else if (flipMode == FlipMode.Aaadis) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return bitmap;
		}
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		return bitmap;
	}
	

//	 Render a view into a bitmap
	public static Bitmap captureView(View view) {
		Bitmap bitmap;
		// A view that has not been measured yet is measured and laid out at its own measured size,
		// so it has a size to draw at.
		if (view.getMeasuredHeight() <= 0) {
			view.measure(-2, -2);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			// An already measured view is drawn at its current width and height; view.draw paints
			// from its own origin, so the left and top offsets do not shift the image.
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
	 * Uses Display.getSize and falls back to the older getWidth and getHeight when that method is
	 * missing at run time.
	 */
	@Deprecated
	@SuppressLint("NewApi")
	private static Point getScreenSize(Display display) {
		Point point = new Point();
		try {
			display.getSize(point);
		} catch (NoSuchMethodError e) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/**
	 * Needs a view that is attached to a window, because the keyboard is hidden by that window's
	 * token.
	 */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

//	  Add the picked image into the selected shape of the frame
	 @SuppressWarnings("unchecked")
	void addShapeImage(String fileName) {
		// Precondition: pageIndex has been set by onSizeChanged or onItemSelected, and frameIndex
		// indexes both FrameLayoutData tables.
		float[][] coords = shapeTable
				.getCenters(frameIndex);
		float[][][] shapePlaceholders = FrameLayoutData
				.getPaths(frameIndex);
		float x = coords[(pageIndex - 1)][0];
		float y = coords[(pageIndex - 1)][1];
		// Zero-size rectangle at the slot's centre point; the photo's real placement comes from
		// the clip path given to placeItem.
		RectF imageRect = new RectF(x - 0f, y - 0f, x + 0, y + 0);
		Bitmap bitmap = ImageDecoder.decodeBitmap(this, screenSize.x,
				screenSize.y, true, null, fileName);
		
		// Called before the path loop because it sets scaleX and scaleY. For example, with a
		// 1080x1920 screen, frameRect left 40 and top 160, and a 500x800 canvas image, both scales
		// are 2.0.
		RectF frame = mapToCanvas(screenSize, imageRect);
		
		Path frameShape = new Path();
		float[][] shapeCoords = shapePlaceholders[(pageIndex - 1)];
		boolean isMove = true;
		// The first point starts the path with moveTo and every later point joins it with lineTo,
		// so each slot becomes one polygon, offset by the frame's top-left corner.
		for (int i = 0; i < shapeCoords.length; i++) {
			if (isMove) {
				if (isMove) {
					isMove = false;
				} else {
					isMove = true;
				}
				frameShape.moveTo((shapeCoords[i][0] * scaleX) + canvasView.frameRect.left, (shapeCoords[i][1] * scaleY) + canvasView.frameRect.top);
			} else {
				frameShape.lineTo((shapeCoords[i][0] * scaleX) + canvasView.frameRect.left,	(shapeCoords[i][1] * scaleY) + canvasView.frameRect.top);
			}
		}
		// Marked as a photo rather than a sticker, so reloadShapes keeps it as a slot image and
		// onItemSelected offers edit, replace and flip for it.
		StickerItem stickerItem = new StickerItem(bitmap, getResources());
		stickerItem.setRect(imageRect);
		stickerItem.setSticker(false);
		stickerItem.setPath(fileName);
		stickerItem.setSelected(false);
		canvasView.addItem(stickerItem);
		// Called right after addItem, so the placement and clip path apply to the item just added.
		canvasView.placeItem(getBaseContext(), frame, frameShape);
		canvasView.setSlotIndex(pageIndex - 1);
		// Each photo added here gets its own layer number. The save button compares layerCounter
		// against canvasView.getItemCount().
		canvasView.setItemOrder(layerCounter++);
		
		layerCounter = layerCounter++;
	}

//	 Replace the image in the touched shape
	 @SuppressWarnings("unchecked")
	void applyImageToRegion(String fileName, Path maskPath, Object itemRef) {
		// Replaces the photo item itemRef with the image at fileName, keeping the old item's
		// ItemState when one can be found.
		float[][] mappings = shapeTable
				.getCenters(frameIndex);
		float x = mappings[(pageIndex - 1)][0];
		float y = mappings[(pageIndex - 1)][1];

		// Zero-size start rectangle at the slot centre, mapped to canvas pixels below.
		RectF startPoint = new RectF(x - 0f, y - 0f, x + 0, y + 0);
		Bitmap loaded = ImageDecoder.decodeBitmap(this, screenSize.x,
				screenSize.y, true, null, fileName);
		RectF mapped = mapToCanvas(screenSize, startPoint);

		// The shape outline is turned into a Region clipped to the path's bounds, so the touch
		// point can be hit-tested with integer coordinates.
		Region targetRegion = new Region();
		RectF bounds = new RectF();
		maskPath.computeBounds(bounds, true);

		Region orgRegion = new Region((int) bounds.left, (int) bounds.top,
				(int) bounds.right, (int) bounds.bottom);
		
		targetRegion.setPath(maskPath, orgRegion);
		
//		 Replace only if the touch point lies inside the shape
		for (int m = 0; m < mappings.length; m++) {
			// The test uses the same touch point and region on every pass, so the replacement
			// happens at most once, and when the point lies outside the shape nothing on the
			// canvas changes.
			if (!targetRegion.contains((int) touchTarget.getTouchX(), (int) touchTarget.getTouchY())) {
				continue;
			}

			StickerItem replacement = new StickerItem(loaded,getResources());
			replacement.setRect(startPoint);

			// The state is read before the old item is removed, falling back to the canvas's
			// record of it, so position and transform can be carried over.
			ItemState original = ((StickerItem) itemRef).getState();

			if (original == null) {
				original = canvasView.getItemState(itemRef);
			}

//			Remove the old item
			canvasView.getItems().remove(itemRef);

			replacement.setPath(fileName);
			replacement.setSticker(false);
			replacement.setSelected(false);
			canvasView.addItem(replacement);
			// Reuses the caller's maskPath as the clip, so the new photo fills the same outline as
			// the one it replaces.
			canvasView.placeItem(getBaseContext(), mapped, maskPath);
			if (original != null) {
				// Applied after placeItem so the restored state is not overwritten by the default
				// placement.
				replacement.setState(original);
			}
			break;
		}
	}

	/**
	 * Saving runs in SaveCroppedPhotoTask off the UI thread; the bitmap passed in is the full
	 * canvas capture.
	 */
	private void startSaveTask(Bitmap bitmap) {
		SaveCroppedPhotoTask task = new SaveCroppedPhotoTask(CollageEditorActivity.this, this, bitmap);
		task.execute(new Void[0]);
	}

	/**
	 * Attached once in onCreate; the watcher and focus listener receive this activity.
	 */
	private void setupTextWatchers() {
		textInput.addTextChangedListener(new TextChangeWatcher(this));
		textInput.setOnFocusChangeListener(new TextFocusListener(this));
	}

	final void hideTextKeyboard() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow((textInput).getWindowToken(), 0);

	}

	/**
	 * Rebuilds the texture strip from scratch with one inflated row per entry of
	 * TextureIds2.textureIds. Each row's view id equals its index in that array.
	 */
	@SuppressLint("InflateParams")
	private void populateFilterList() {
		if (filterContainer != null) {
			filterContainer.removeAllViews();
		}
//		Inflate all filters
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < TextureIds2.textureIds.length; i++) {
			RelativeLayout filterItem = (RelativeLayout) inflater.inflate(R.layout.d001525, null);
			filterItem.setId(i);
			filterItem.setOnClickListener(new TextureClick(this));

			((ImageView) filterItem.findViewById(R.id.item_imageview2))
					.setImageResource(TextureIds2
							.textureIds[i]);
			
//			Add to viewgroup
			filterContainer.addView(filterItem);

		}
	}

//	 Get window size
	final Point getWindowSize() {
		// Reads the display metrics of the resources, which may be smaller than the physical
		// display that getScreenSize reports.
		DisplayMetrics metric = getResources().getDisplayMetrics();
		return new Point(metric.widthPixels, metric.heightPixels);
	}

	/**
	 * The result comes back in onActivityResult under PICK_IMAGE_REQUEST.
	 */
	private void openImagePicker() {
		Intent intent = new Intent(this, ImagePickerActivity.class);
		startActivityForResult(intent, PICK_IMAGE_REQUEST);
	}

//	 Move the existing photos into the shapes of a newly selected frame
	@SuppressWarnings("unchecked")
	private void reloadShapes(int frameIndexNew) {
		// Moves the existing photos into the slots of a new frame. Photos are assigned to slots in
		// their current list order, and photos beyond the new frame's slot count are not put back
		// on the canvas.
		float[][] mappings = shapeTable
				.getCenters(frameIndexNew);
		float[][][] shapePlaceholders = FrameLayoutData
				.getPaths(frameIndexNew);
		// The items are copied before clearItems so they can still be iterated after the canvas
		// list is emptied.
		ArrayList<Object> pageIndexShapeImages = new ArrayList<Object>(
				canvasView.getItems());
		
		canvasView.clearItems();
		int ia = 0;
		for (Object item : pageIndexShapeImages) {
			// First pass handles photo items only; stickers and text are held back so they end up
			// drawn above the photos.
			if (item instanceof StickerItem
					&& !((StickerItem) item).isSticker()) {
				StickerItem current = (StickerItem) item;
				if (ia < shapePlaceholders.length) {
//				Map placeholder image region to target frame

					float x = mappings[ia][0];
					float y = mappings[ia][1];
					RectF imageRect = new RectF(x - 0f, y - 0f, x + 0, y + 0);
					// Also refreshes scaleX and scaleY before this slot's path is built.
					RectF mapped = mapToCanvas(screenSize, imageRect);
					
//					  Populate shape parameter with shapeCoords and map the coordinates of TargetFrame
					Path shapePath = new Path();
					float[][] shapeCoords = shapePlaceholders[ia];
					boolean isMove = true;
					for (int i = 0; i < shapeCoords.length; i++) {
						if (isMove) {
							if (isMove) {
								isMove = false;
							} else {
								isMove = true;
							}
							shapePath.moveTo((shapeCoords[i][0] * scaleX)
									+ canvasView.frameRect.left,
									(shapeCoords[i][1] * scaleY)
											+ canvasView.frameRect.top);
						} else {
							shapePath.lineTo(
									(shapeCoords[i][0] * scaleX)+ canvasView.frameRect.left,
									(shapeCoords[i][1] * scaleY)+ canvasView.frameRect.top);
						}
					}
					
					current.setRect(mapped);
					current.setSelected(false);
					canvasView.addItem(current);
					// Placement applies to the item just added. For example, with three photos and
					// a two-slot frame, slots 0 and 1 get the first two photos and the third is
					// dropped.
					canvasView.placeItem(getBaseContext(), mapped,shapePath);
					canvasView.setSlotIndex(ia);
					canvasView.invalidate();
					ia++;
				}
			}
		}
		// Stickers and text are put back as they were, above the photos.
		for (Object item : pageIndexShapeImages) {
			if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker()) {
				canvasView.addItem(item);
			}
		}
	}

	/**
	 * Formats the colour as uppercase hex. An opaque colour such as Color.RED gives "#FFFF0000",
	 * eight digits, because the alpha byte is part of the int and %06X only pads short values.
	 */
	private String toHexColor(int value) {
		int mask = 0xFFFFFFFF;
		return String.format("#%06X", new Object[] { Integer
				.valueOf(value & mask) });
	}

	/**
	 * Closes the first visible bar in a fixed order: text, draw, texture, sticker, text-done,
	 * frame. Only when none is visible does it fall through to the normal back action.
	 */
	private void handleBackNavigation() {
		canvasView.setDrawMode(false);
		canvasView.setDrawMode(false);
		if (textBar.isShown()) {
			textBar.setVisibility(8);
		} else if (drawHandBar.isShown()) {
			drawHandBar.setVisibility(8);
		} else if (textureBar.isShown()) {
			textureBar.setVisibility(8);
		} else if (stickerBar.isShown()) {
			stickerBar.setVisibility(8);
		} else if (textDoneBar.isShown()) {
			textDoneBar.setVisibility(8);
		} else if (frameBar.isShown()) {
			frameBar.setVisibility(8);
		} else {
			super.onBackPressed();
		}
		
	}
	
	/**
	 * Renders the canvas view into an ARGB_8888 bitmap of its current size; createBitmap throws if
	 * the view has not been laid out and its width or height is zero.
	 */
	private Bitmap captureCanvas(){
		Bitmap bitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        canvasView.draw(c);
		return bitmap;
	}

//	 Show dialog box with text options
	private void showTextDialog() {

		// A new dialog is built each time it is shown, and the fields below are re-bound to that
		// dialog's views.
		textDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.d001927);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);

		textDialog.show();
		
//		Initialize all views and widgets.
		((RelativeLayout) textDialog
				.findViewById(R.id.main_text_relative2))
				.getLayoutParams().height = AdUtil.screenHeight / 2;

		// Toolbar icons of the dialog, each given its own click listener below.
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
		backgroundGrid = (GridView) textDialog
				.findViewById(R.id.main_text_colors2);
		colorsRow = (LinearLayout) textDialog
				.findViewById(R.id.linearColors1);
		
		alphaSeekBar = (SeekBar) textDialog
				.findViewById(R.id.main_text_seekbar);
		// Gravity 17 is Gravity.CENTER, centring the text both ways.
		textEditor.setGravity(17);
		
		alphaSeekBar.setOnSeekBarChangeListener(new TextBackgroundAlphaListener(this));

		doneButton.setOnClickListener(new DoneClick(this));

		
		texturesButton.setOnClickListener(new TexturesClick(this));

	

		alignButton.setOnClickListener(new TextAlignClickListener(this));

	
		colorButton.setOnClickListener(new ColorClick(this));
		

		typefaceButton.setOnClickListener(new TypefaceClick(this));

		keyboardButton.setOnClickListener(new KeyboardClick(this));

		((InputMethodManager) getSystemService("input_method"))
				.toggleSoftInput(2, 1);
	}

	private SeekBar alphaSeekBar;

	private View textureBar;

//	 dialog box with sticker options
	private void showStickerDialog() {

		// A new fullscreen dialog is built on every open; dialogAdView is re-bound to it, so
		// lifecycle calls reach only the latest one.
		stickerDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.d001246);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		// Ad setup failures are swallowed so the dialog still opens. When offline, the ad view is
		// collapsed to zero height instead of loading.
		try {
			if (AdUtil.isNetworkAvailable(getApplicationContext())) {
				dialogAdView = (NativeExpressAdView) stickerDialog.findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
						.tagForChildDirectedTreatment(true)
						.build();

				dialogAdView.loadAd(adRequest);
			} else {

				dialogAdView = (NativeExpressAdView) stickerDialog
						.findViewById(R.id.adView);

				dialogAdView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		stickerGrid = (GridView) stickerDialog
				.findViewById(R.id.gridViewSticker);
		// Starts with ToolType.defaultStickers; the category buttons below are wired to their own
		// listeners.
		stickerAdapter = new StickerAdapter2(this,
				R.layout.d001527,
				ToolType.defaultStickers, this);
		stickerGrid.setAdapter(stickerAdapter);

		emojiButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_emoji);
		snapButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_snap);
		loveButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_love);
		emoticonButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_emoticon);
		foodButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_food);
		flowerButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_flower);
		bodyButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_body);
		comicButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_comic);
		vectorButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_vector);
		extraButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_extra);

		emojiButton.setOnClickListener(new EmojiClick(this));

		snapButton.setOnClickListener(new SnapClick(this));

		loveButton.setOnClickListener(new LoveClick(this));

		emoticonButton.setOnClickListener(new EmoticonClick(this));

		foodButton.setOnClickListener(new FoodClick(this));

		flowerButton.setOnClickListener(new FlowerClick(this));

		bodyButton.setOnClickListener(new BodyClick(this));

		comicButton.setOnClickListener(new ComicClick(this));

		vectorButton.setOnClickListener(new VectorClick(this));

		extraButton.setOnClickListener(new ExtraClick(this));

		// Shown only after all views are bound and wired.
		stickerDialog.show();
	}
	
	
	/**
	 * Shows the interstitial when one is ready; otherwise it starts a load for a later call.
	 */
	final void showAdOrLoad() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitialAd();
		}
	}

	/**
	 * Requires interstitialAd to exist, which onCreate ensures before its first call; a load is
	 * requested only when none is ready.
	 */
	final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			
			AdRequest adRequest = new AdRequest.Builder()
	        .tagForChildDirectedTreatment(true)
	        .build();
			interstitialAd.loadAd(adRequest);

		}
	}


	 
	/**
	 * Stretches the drawable resource over a bitmap the size of the canvas image, then clears
	 * every texture pixel where the canvas image pixel is exactly 0, so the texture only covers
	 * the image's visible area.
	 */
	protected Bitmap maskWithImageAlpha(int drawable) {
		Bitmap overlay = canvasView.getImage();
		Rect dstRect = new Rect(0, 0, overlay.getWidth(), overlay.getHeight());
		// The drawable must be a BitmapDrawable, or the cast throws.
		BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(drawable);
		Bitmap tex = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Config.ARGB_8888);
		Canvas canvas = new Canvas(tex);
		bd.setBounds(dstRect);
		bd.draw(canvas);
		int numPixels = dstRect.width() * dstRect.height();
		int[] overlayPixels = new int[numPixels];
		int[] texPixels = new int[numPixels];
		overlay.getPixels(overlayPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
		tex.getPixels(texPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
		// Only pixels equal to Color.TRANSPARENT, value 0, are cleared; partly transparent pixels
		// keep the texture.
		for (int i = 0; i < numPixels; i++) {
			if (overlayPixels[i] == Color.TRANSPARENT) {
				texPixels[i] = Color.TRANSPARENT;
			}
		}
		tex.setPixels(texPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
		return tex;
	}
	
	/**
	 * Returns a same-size copy of the source with a black blurred halo behind its opaque parts.
	 */
	public Bitmap blurShadow(Bitmap sourceBitmap) {
		Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Config.ARGB_8888);
		Canvas tmpCanvas = new Canvas(resultBitmap);
		tmpCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
		Paint shadowPaint = new Paint();
		// SOLID blur with radius 15 keeps the shape's interior solid and spreads the edge outward.
		shadowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		int[] offsetXY = new int[2];
		// extractAlpha reports in offsetXY where the larger blurred mask must be drawn, usually
		// negative values, so the halo lines up around the source.
		Bitmap alphaBitmap = sourceBitmap.extractAlpha(shadowPaint, offsetXY);
		Paint alphaPaint = new Paint();
		alphaPaint.setColor(Color.BLACK);
		// Any halo outside the source bounds is clipped, because the result is only as large as
		// the source.
		tmpCanvas.drawBitmap(alphaBitmap, offsetXY[0], offsetXY[1], alphaPaint);
		alphaBitmap.recycle();
		// The source is drawn last so it sits on top of its own shadow.
		tmpCanvas.drawBitmap(sourceBitmap, 0.0f,0.0f, null);
		return resultBitmap;
	}
	
	/**
	 * Maps a rectangle from canvas-image coordinates to screen pixels. The frame is assumed
	 * centred, with equal margins on each side taken from frameRect.
	 */
	public RectF mapToCanvas(Point screenSizer, RectF rect) {
		float scaledCanvasCoordX1 = 0;
		float scaledCanvasCoordY1 = 0;
		float scaledCanvasCoordX2 = 0;
		float scaledCanvasCoordY2 = 0;



		RectF bounds = new RectF();
		Bitmap image = canvasView.getImage();


		float wscale;
		float hscale;
		int _height = image.getHeight();
		int _width = image.getWidth();

		// For example, a 1920 px tall screen with frameRect.top 160 leaves 1600 px; with an 800 px
		// image height, hscale is 2.0.
		int realHeight = (int) (screenSizer.y - canvasView.frameRect.top * 2);
		int realWidth = (int) (screenSizer.x - canvasView.frameRect.left * 2);
		wscale = (realWidth * 1.0f / _width) * 1.0f;
		hscale = (realHeight * 1.0f / _height) * 1.0f;
		// Side effect: stores the scales for the shape path builders in addShapeImage and
		// reloadShapes.
		scaleY = hscale;
		scaleX = wscale;
		// Continuing the example, with left 40 and wscale 2.0, a point at (100, 200) maps to (240,
		// 560).
		scaledCanvasCoordX1 = rect.left * wscale + canvasView.frameRect.left;
		scaledCanvasCoordY1 = rect.top * hscale + canvasView.frameRect.top;
		scaledCanvasCoordX2 = rect.right * wscale + canvasView.frameRect.left;
		scaledCanvasCoordY2 = rect.bottom * hscale + canvasView.frameRect.top;
		bounds.set(scaledCanvasCoordX1, scaledCanvasCoordY1, scaledCanvasCoordX2, scaledCanvasCoordY2);
		return bounds;
	}

	/**
	 * Opens the colour picker preset to the stored colour, or to -845543 when the key has never
	 * been written.
	 */
	public void showColorPicker() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int default_color;
		// useSecondaryColor is set by the caller just before this call: true from the text colour
		// button, false from the draw colour button.
		if (useSecondaryColor) {
			default_color = prefs.getInt("color_2", -845543);
		} else {
			default_color = prefs.getInt("color_1",-845543);
		}
		// ColorPreferenceListener receives the preferences, and the picked colour is handled
		// there.
		new AmbilWarnaDialog(this, default_color, true,new ColorPreferenceListener(this, prefs)).show();
	}

	@Override
	public void onSizeChanged(int frameTypeNew, int frameNo) {
		// Remembers which slot was tapped, so the picked image lands in that shape when the
		// PICK_IMAGE_REQUEST result returns.
		pageIndex = frameNo;
		textBar.setVisibility(8);
		drawHandBar.setVisibility(8);
		canvasView.setDrawMode(false);
		openImagePicker();
	}

	@Override
	public void onFontSelected(Object object) {
		// The grid item's string form is used as the asset path, such as an entry of fontPaths.
		Typeface localTypeface = Typeface.createFromAsset(getAssets(),object.toString());
		textEditor.setTypeface(localTypeface);
	}

//	  Show the options for a tapped item: photos can be edited, replaced or flipped, other items can be deleted
	@Override
	public void onItemSelected(Object item1, EditorItem edtItem, int itemIndex) {
		// Null selections are ignored. Photos (non-sticker StickerItems) get the edit, replace and
		// flip dialog, and every other item gets a delete confirmation.
		if (item1 != null) {
			if (item1 instanceof StickerItem && !((StickerItem) item1).isSticker()) {
				selectedItem = (StickerItem) item1;
				// Converts the item's zero-based slot back to the one-based pageIndex that
				// addShapeImage and applyImageToRegion expect.
				pageIndex = selectedItem.slot + 1;
				touchTarget = edtItem;
				// Not cancelable, so it closes only through its own buttons.
				final Dialog editImageDialog = new Dialog(this);
				editImageDialog.requestWindowFeature(1);
				Window window = editImageDialog.getWindow();
				window.setBackgroundDrawable(new ColorDrawable(0));
				editImageDialog.setContentView(R.layout.d001126);
				editImageDialog.setCancelable(false); 
				editImageDialog.show();
				
				LinearLayout filterOption = (LinearLayout) editImageDialog.findViewById(R.id.double_filter);
				LinearLayout replaceOption = (LinearLayout) editImageDialog.findViewById(R.id.double_replace_image);
				
//				perform onClick of cancel button
				LinearLayout cancelOption = (LinearLayout) editImageDialog.findViewById(R.id.double_btn_cancel);
				cancelOption.setOnClickListener(new CancelDialogClickListener(this, editImageDialog));

//				 perform onClick of flipping image

				LinearLayout flipOption = (LinearLayout) editImageDialog.findViewById(R.id.double_flip_image);
				flipOption.setOnClickListener(new FlipPhotoClickListener(this, editImageDialog, item1));
				
				filterOption.setOnClickListener(new OpenEditorClickListener(this, editImageDialog, item1));
				
				replaceOption.setOnClickListener(new StartActivityClickListener(this, editImageDialog));

				
			} else {
//				perform onClick of Shape item
				final Dialog deleteConfirmDialog = new Dialog(this);
				// Feature 1 is Window.FEATURE_NO_TITLE; the transparent background lets the layout
				// supply its own look.
				deleteConfirmDialog.requestWindowFeature(1);
				deleteConfirmDialog.setContentView(R.layout.d001294);
				deleteConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				deleteConfirmDialog.setCanceledOnTouchOutside(false);
				
//				Two buttons yes or no for delete selected shape

				Button yesOption = (Button) deleteConfirmDialog.findViewById(R.id.dialogYes);
				Button noOption = (Button) deleteConfirmDialog.findViewById(R.id.dialogNo);

//				 perform onClick of yes button to delete shape

				yesOption.setOnClickListener(new RemoveItemClickListener(this, item1, deleteConfirmDialog));

//				 perform onClick of no button

				noOption.setOnClickListener(new DismissDialogClickListener(this, deleteConfirmDialog));

				deleteConfirmDialog.show();
			}
		}
	}

	/**
	 * Writes the bitmap as a PNG to a fixed file name, so each call replaces the previous file's
	 * contents. Returns false only when an IOException occurs.
	 */
	public  boolean saveBitmapToDcim(String saveThis, int quality,Bitmap images) {
		boolean done = true;
		// Files go to DCIM/<app_name>/ on external storage and are named after
		// AppConstants.fileName.
		String photoFolder = Environment.getExternalStorageDirectory().toString() + "/DCIM/"+ getApplicationContext().getResources().getString(R.string.app_name) + "/";

		try {

			File dir = new File(photoFolder);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(photoFolder, AppConstants.fileName + ".png");
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);

			// Has no effect when the file already exists; opening the output stream truncates it
			// anyway.
			f.createNewFile();
			try (FileOutputStream fo = new FileOutputStream(f)) {

				// PNG is lossless, so the image is written in full in memory before going to disk.
				images.compress(CompressFormat.PNG, 100, bos);

				byte[] bitmapdata = bos.toByteArray();

				fo.write(bitmapdata);
			}
			// The media scan broadcast is sent only after the stream has closed, so the gallery
			// sees the complete file.
			sendBroadcast(mediaScanIntent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			done = false;
		} catch (IOException e) {
			e.printStackTrace();
			done = false;
		}
		return done;
	}
	

	/**
	 * Same masking as maskWithImageAlpha, but with a solid colour in place of a texture drawable.
	 */
	protected Bitmap maskWithColor(int maskColor) {

		Bitmap overlay = canvasView.getImage();
		Rect dstRect = new Rect(0, 0, overlay.getWidth(), overlay.getHeight());

		Bitmap tex = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Config.ARGB_8888);
		Canvas canvas = new Canvas(tex);
		canvas.drawColor(maskColor);
		int numPixels = dstRect.width() * dstRect.height();
		int[] overlayPixels = new int[numPixels];
		int[] texPixels = new int[numPixels];

		overlay.getPixels(overlayPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
		tex.getPixels(texPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());

		for (int i = 0; i < numPixels; i++) {

			if (overlayPixels[i] == Color.TRANSPARENT) {
				texPixels[i] = Color.TRANSPARENT;
			}
		}
		tex.setPixels(texPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());

		return tex;
	}
	
	
	
//	 add text sticker
	public void addTextSticker() {
		// Leaves draw mode first so the new text sticker can be touched and moved.
		canvasView.setDrawMode(false);
		String text = textInput.getText().toString();
		// An empty input only shows a toast and adds nothing.
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// Anchors the sticker around the screen centre. For example, with a 1080 px wide
			// screen and density 3, textSize is 105, so the box runs from x 330 to 640 and ends at
			// the centre line.
			int x = screenSize.x / 2;
			int y = screenSize.y / 2;
			Resources res = getResources();
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			int color = prefs.getInt("color_2", -845543);
			// 35 scaled by density gives a text size in pixels that looks the same across screens.
			int textSize = (int) (35 * density);
			textSticker = new TextSticker(text, fontPath, textSize, color,toHexColor(color), res, getBaseContext());
			textSticker.setSelected(true);
			textSticker.setEditable(true);
			canvasView.addItem(textSticker);
			// Reads colour from "color_2", the key showColorPicker starts from when
			// useSecondaryColor is set.
			canvasView.placeItem(this, new RectF(x - textSize * 2, y - 50, x + 100, y), null);
			canvasView.invalidate();
		}
	}
	
	
	@Override
	public void onStickerSelected(int shapePosition) {
		// In shape mode the resource id goes to the canvas as is, and no new item is created.
		if (shapeMode) {
			canvasView.setStickerResource(shapePosition);
		} else {
//		Decode the sticker and add it to the canvas
			Bitmap finalBitmap = BitmapFactory.decodeResource(getResources(),shapePosition);
			StickerItem sticker = new StickerItem(finalBitmap, getResources());
			canvasView.addItem(sticker);
			sticker.setEditable(false);
			sticker.setSticker(true);
			
			// The canvas image size is passed as the bounds the sticker is placed within.
			int[] minMax = {canvasView.getImage().getWidth(), canvasView.getImage().getHeight()};
			canvasView.placeSticker(this, true, minMax);
			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}

		}

		canvasView.invalidate();
	}

	@Override
	public void onFrameSelected(int position) {

		// Choosing the current frame again does no work and only hides the frame bar.
		if (frameIndex != position) {
			frameIndex = position;
			// frameIndex is passed as a drawable resource id and also indexes the FrameLayoutData
			// tables in reloadShapes.
			canvasView.setFrame(decodeResourceScaled(frameIndex, true), frameIndex);
			// Rebuilt after setFrame, so the texture mask is computed from the canvas image as it
			// stands after the frame change.
			canvasView.setTexture(blurShadow(maskWithImageAlpha(textureResId)));
			reloadShapes(frameIndex);
			canvasView.invalidate();
		}

		frameBar.setVisibility(View.GONE);
	}

	@Override
	public void onTextColorSelected(int color) {
		// "#123123" is a marker swatch: it opens a custom colour picker instead of being applied
		// as a colour.
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(this, Color.RED, true,new TextColorPickListener(this)).show();

		} else {
			
			textEditor.setTextColor(color);
		}

	}

	@Override
	public void onTextBackgroundChanged(int color) {
		// The opacity bar is reset to 255 first, as its listener repaints the background; the
		// colour set below is the one that stays.
		alphaSeekBar.setProgress(0xff);
		// "#f2f1f0" opens the custom picker, "#123123" clears the background, and any other value
		// is applied directly.
		if (Color.parseColor("#f2f1f0") == color) {
			new AmbilWarnaDialog(this, Color.RED, true,new BackgroundColorPickListener(this)).show();
		} else if (Color.parseColor("#123123") == color) {
			textColor =0;
			
			textEditor.setBackgroundColor(Color.TRANSPARENT);
			
			
		} else {
			textColor =color;
			
			textEditor.setBackgroundColor(color);


		}
	}

	/**
	 * Every non-OK result, for any request, only sets RESULT_CANCELED on this activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		
		String picturePath = null;
		
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

//			 Image picked for an empty shape
			case PICK_IMAGE_REQUEST:
				if (resultCode == RESULT_OK && imageReturnedIntent != null) {
					String fileName = imageReturnedIntent.getStringExtra("path");
					if (fileName !=null) {
						// Decoding and placement run in LoadImageTask, keeping file I/O off the UI
						// thread.
						new LoadImageTask(this).execute(new String[] { fileName });
					}
				}
				break;
			
			// Any failure while reading the extras, such as a null intent, is caught and only
			// logged.
			case EDIT_IMAGE_REQUEST:
				
				try {
					Bundle stuff =  imageReturnedIntent.getExtras();
					picturePath = stuff.getString("savepath");
					if (picturePath != null) {
						new LoadPictureTask(this, picturePath).execute(new String[] { picturePath });
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case REPLACE_IMAGE_REQUEST:
				if (resultCode == RESULT_OK && imageReturnedIntent != null) {
					String fileName = imageReturnedIntent.getStringExtra("path");
					if (fileName !=null) {
						new LoadFrameTask(this, fileName).execute(new String[] { fileName });
					}
				}
				break;
				
//				 Result of the editor activity
			case 0x000000C8:
				// Request code 200; the flag defaults to true when no extras are present and is
				// kept only in this local.
				boolean changed = true;
				if (imageReturnedIntent != null) {
					Bundle data = imageReturnedIntent.getExtras();
					if (data != null) {
						changed = data.getBoolean("bitmapchanged");
					}
				}
				break;
			default:
				break;
			}
		} else {
			setResult(RESULT_CANCELED);
		}
	}

	@Override
	public void onBackPressed() {
		handleBackNavigation();
	}

	/**
	 * Each toolbar button toggles its own bar and hides the others, so at most one bar is shown
	 * after a toggle; draw mode is on only while drawing tools are active.
	 */
	@Override
	public void onClick(View v) {
//		 while clicking on draw button function perform here
		if (v.getId() == R.id.main_draw) {
			if (drawHandBar.isShown()) {
				canvasView.setDrawMode(false);
				drawHandBar.setVisibility(8);
			} else {
				canvasView.setDrawMode(true);
//				Hide the other bars
				textBar.setVisibility(8);
				textureBar.setVisibility(8);
				stickerBar.setVisibility(8);
				textDoneBar.setVisibility(8);
				frameBar.setVisibility(8);
				drawHandBar.setVisibility(View.VISIBLE);
				drawHandBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
			}
		} else if (v.getId() == R.id.main_sticker) {
			canvasView.setDrawMode(false);
			// Visibility 0 is View.VISIBLE and 8 is View.GONE throughout.
			if (stickerBar.getVisibility() == 0) {
				stickerBar.setVisibility(8);
			} else {
				textBar.setVisibility(8);
				textDoneBar.setVisibility(8);
				textureBar.setVisibility(8);
				drawHandBar.setVisibility(8);
				frameBar.setVisibility(8);
				showStickerDialog();
			}
		} else if (v.getId() == R.id.imageview_stickers) {
			stickerBar.setVisibility(8);
		} else if (v.getId() == R.id.main_frame) {
			canvasView.setDrawMode(false);
			if (frameBar.getVisibility() == 0) {
				frameBar.setVisibility(8);
			} else {
				textBar.setVisibility(8);
				textDoneBar.setVisibility(8);
				textureBar.setVisibility(8);
				drawHandBar.setVisibility(8);
				stickerBar.setVisibility(8);
				frameBar.setVisibility(View.VISIBLE);
				frameBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.animation_1));
			}

		} else if (v.getId() == R.id.main_texture) {
			canvasView.setDrawMode(false);
			if (textureBar.getVisibility() == 0) {
				textureBar.setVisibility(8);
			} else {
//				 Initiate an animation
				textureBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
				textBar.setVisibility(8);
				stickerBar.setVisibility(8);
				textDoneBar.setVisibility(8);
				frameBar.setVisibility(8);
				textureBar.setVisibility(View.VISIBLE);
				drawHandBar.setVisibility(8);

			}
		} else if (v.getId() == R.id.imageview_done) {
			textureBar.setVisibility(8);
		} else if (v.getId() == R.id.main_text) {
			canvasView.setDrawMode(false);
			
			if (textBar.getVisibility() == 0) {
				textBar.setVisibility(8);
			} else {
				textDoneBar.setVisibility(8);
				textureBar.setVisibility(8);
				stickerBar.setVisibility(8);
				frameBar.setVisibility(8);
				drawHandBar.setVisibility(8);
				showTextDialog();
			}
		} 
		else if (v.getId() == R.id._draw_hand5) {
			// Undo and redo first turn draw mode on, so the canvas stays in drawing state after
			// the change.
			canvasView.setDrawMode(true);
			canvasView.undoDrawing();
		} else if (v.getId() == R.id._draw_hand6) {
			canvasView.setDrawMode(true);
			canvasView.redoDrawing();
		} else if (v.getId() == R.id._draw_hand7) {
			canvasView.setDrawMode(false);
			if (drawHandBar.isShown()) {
				drawHandBar.setVisibility(8);
			}
		} else if (v.getId() == R.id._draw_hand3) {
			canvasView.setDrawMode(true);
			// Toggles the brush-size bar between INVISIBLE and VISIBLE, so the layout keeps its
			// space.
			if (drawSizeBar.isShown()) {
				drawSizeBar.setVisibility(View.INVISIBLE);
			} else {
				drawSizeBar.setVisibility(0);
			}
		} else if (v.getId() == R.id._draw_hand4) {
			canvasView.setDrawMode(true);
			useSecondaryColor = false;
			showColorPicker();
		} else if (v.getId() == R.id.imgview_Done1) {

			// Adds the sticker from the inline text field, then swaps the input bar for the
			// text-done bar.
			addTextSticker();
			textBar.setVisibility(View.INVISIBLE);
			textBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_3));
			textDoneBar.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.imgview_Color1) {
			canvasView.setDrawMode(false);
			useSecondaryColor = true;
			showColorPicker();
		} else if (v.getId() == R.id.main_text_done) {
			textDoneBar.setVisibility(8);
		} else if (v.getId() == R.id.main_save) {
			try {
			// layerCounter starts at 1 and rises once per added photo. For example, after two
			// photos it is 3, so saving goes ahead only while the canvas holds at most 2 items;
			// any exception here is swallowed.
			if (layerCounter>canvasView.getItemCount()) {
			
			if (captureCanvas()!= null) {
				startSaveTask(captureCanvas());
			}else {
				Toast.makeText(CollageEditorActivity.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
			}
			}else {
				Toast.makeText(CollageEditorActivity.this,
						"Please Add photo and create collage !!!",
						Toast.LENGTH_LONG).show();
			}
			} catch (Exception e) {
			}
		} 
		
		
	}

	/**
	 * Layout click handler with the same behaviour as the system back button.
	 */
	public void onClickBack(View v) {
		handleBackNavigation();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.d001523);

		
		// Ad errors are swallowed so the editor still opens; with no network the banner is
		// collapsed to zero height.
		try {
			if (AdUtil.isNetworkAvailable(getApplicationContext())) {
				
				topAdView = (NativeExpressAdView) findViewById(R.id.adView);
				
				AdRequest adRequest = new AdRequest.Builder()
						.tagForChildDirectedTreatment(true)
						.build();

				// Start loading the ad in the background.
				topAdView.loadAd(adRequest);
			} else {

				topAdView = (NativeExpressAdView) findViewById(R.id.adView);

				topAdView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		// Created before loadInterstitialAd, which reads it without a null check.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new InterstitialListener(this));
		loadInterstitialAd();
		 
		textColor = 0;
		AppPaths.editorOpen = true;
		appContext = this;
		shapeTable = new FrameLayoutData();
		
		// Both working folders are created up front so later tasks can write into them.
		workDir = new File(AppPaths.mainFolder);
		if (!workDir.exists()) {
			workDir.mkdirs();
		}
		File localFile2 = new File(AppPaths.tempDir);
		if (!localFile2.exists()) {
			localFile2.mkdirs();
		}

		
		frameBar = findViewById(R.id.main_include_frame);
		
		frameIndex = 0;
		Bundle extras = getIntent().getExtras();
		// frameIndex and frameType change only when a "frame" extra is present, and then the
		// "type" extra is read too; otherwise frameIndex stays 0 and no frame bitmap is loaded
		// below.
		if (extras != null && extras.containsKey("frame")) {
			frameType= extras.getInt("type");
			frameIndex = extras.getInt("frame");
		}

		
		canvasView = (CollageCanvasView) findViewById(R.id.main_stickpath456);
		canvasView.setOnTapListener(this);
		canvasView.setOnItemTapListener(this);

		// The stored primary colour becomes the brush colour, or -845543 when none is stored.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int color = prefs.getInt("color_1", -845543);
		canvasView.setDrawColor(color);

		drawSizeBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
		// Brush-size range 0 to 50, starting at 10.
		drawSizeBar.setMax(50);
		drawSizeBar.setProgress(10);
		drawSizeBar.setOnSeekBarChangeListener(new SeekBarMinSizeListener(this));
		

		textureBar = findViewById(R.id.main_include_texture);
		stickerBar = findViewById(R.id.main_include_sticker);
		textDoneBar = (LinearLayout) findViewById(R.id.main_include_text2);
		filterContainer = (LinearLayout) findViewById(R.id.linear_filter);
		populateFilterList();

		textureBar.setVisibility(8);

		drawHandBar = findViewById(R.id.linear_draw_hand2);

		
		// screenSize must be set before canvasView.setup and before any photo is mapped, since
		// mapToCanvas reads it.
		screenSize = getScreenSize( ((WindowManager) getSystemService("window")).getDefaultDisplay());

		
		// Decoded without density scaling and given to the canvas in setup as the empty-slot
		// marker.
		Bitmap plusBitmap = decodeResourceScaled(R.drawable.image_button_plus, false);

		if (frameIndex != 0) {
			frameBitmap = decodeResourceScaled(frameIndex, true);
			canvasView.setFrameBitmap(frameBitmap);
			canvasView.invalidate();
		}

		
		textInput = (EditText) findViewById(R.id.mainEditText1);
		setupTextWatchers();

		itemList.clear();

	
		textBar = (LinearLayout) findViewById(R.id.linear_edittext);
		textBar.setVisibility(View.INVISIBLE);
		// Needs screenSize and the plus bitmap, both prepared above.
		canvasView.setup(frameIndex, plusBitmap,screenSize);

		density = getResources().getDisplayMetrics().density;
		// A random texture is picked, with image_text_4 swapped for image_texture_1.
		int rand = randomElement(TextureIds2.textureIds);
		if (rand == R.drawable.image_text_4) {
			textureResId = R.drawable.image_texture_1;
		}else{
			
		textureResId = rand;
	}
		// Must come after canvasView.setup, because maskWithImageAlpha reads canvasView.getImage().
		canvasView.setTexture(blurShadow(maskWithImageAlpha(textureResId)));
		canvasView.invalidate();

	
		ColorSwatchBuilder.populateColorSwatches(this,
				(LinearLayout) findViewById(R.id.linear_frame), this,
				frameType);

	}


	@Override
	protected void onDestroy() {
//		 Delete the temporary folder including sub folders
		try {
			// Removes the temp folder under external storage on every destroy, ignoring any
			// failure; ad views are destroyed afterwards.
			FileUtils
					.deleteDirectory(Environment.getExternalStorageDirectory()
							+ "/dcim/" + AppConfig.folderName + "/temp");
		} catch (Exception e) {
		}
		
		if(topAdView != null){
			topAdView.destroy();
		}
		
		if(dialogAdView != null){
			dialogAdView.destroy();
		}
		
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Pauses both ad views before the activity pauses; either may be null when its dialog or
		// layout never bound it.
		if(topAdView != null){
			topAdView.pause();
		}
		
		if(dialogAdView != null){
			dialogAdView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		// Resumes both ad views after the activity itself resumes, mirroring onPause.
		super.onResume();
		if(topAdView != null){
			topAdView.resume();
		}
		
		if(dialogAdView != null){
			dialogAdView.resume();
		}
		
	}
	
}
