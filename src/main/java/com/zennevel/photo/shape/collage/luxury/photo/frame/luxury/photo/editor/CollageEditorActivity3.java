/*
 * Runs the collage editor screen: a CollageCanvasView holds photo slots, stickers, text and
 * freehand drawing over a frame bitmap and a shadowed texture, and this activity opens the panels
 * and dialogs that change it. Tapping an empty slot reports its 1-based number through
 * onSizeChanged, which opens the photo picker; the chosen path returns through onActivityResult to
 * a loader task. Slot geometry comes from FrameLayoutData centres and outlines, mapped to the
 * screen by mapToCanvas, which also stores the scale factors that outline building reads
 * afterwards. Choosing a frame sets the frame, rebuilds the texture, then lays the photos out
 * again, in that order. Saving renders the view into a bitmap and passes it to a background task.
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

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as the callback target for the canvas, the adapters and the frame strip through the four
 * interfaces it implements. Tool panels are plain views toggled between VISIBLE and GONE, and the
 * text and sticker tools open full-screen dialogs instead.
 */
public class CollageEditorActivity3 extends Activity implements View.OnClickListener, ItemSelectListener, SizeChangeListener, ItemCallback
{	private static File	saveDir;
	GridView	colorGrid;
	int	brushSize;

	/**
	 * Display density read in onCreate; addTextSticker multiplies 35 by it to get the text size in
	 * pixels.
	 */
	private float		density;

	private FrameLayoutData		frameLayouts;

	CollageCanvasView			editorView;
	Dialog			textDialog;

	int 				textBackgroundColor;
	private View		textureMenu;

	private View		drawMenu;
	private LinearLayout	textMenu, textEditMenu;
	private View		borderMenu, frameMenu,stickerMenu;
	/**
	 * Drawable id of the texture picked in onCreate; onFrameSelected rebuilds the masked, shadowed
	 * texture from this same id when the frame changes.
	 */
	private int			textureId;

	

	private Bitmap		frameBitmap;
	Bitmap		sourceBitmap;
	private LinearLayout	filterContainer, colorContainer;
	private EditText	mainEditText1;

	private String	fontPath;
	private Point			screenSize;
	private String[]	textstr		= { "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd"									};
	private ArrayList		tempList	= new ArrayList();
	private ImageView stickerEmojiView,stickerSnapView,stickerLoveView,stickerEmoticonView,stickerFoodView,stickerFlowerView,
					 stickerBodyView,stickerComicView,stickerVectorView,stickerExtraView;
	private Dialog stickerDialog;
	/**
	 * Image-to-screen scale factors last written by mapToCanvas and read when slot outlines are
	 * scaled. They start at 0, so an outline built before any mapToCanvas call would collapse onto
	 * the frame rect's corner.
	 */
	private float scaleX;
	private float scaleY;
	private GridView stickerGrid;
	StickerAdapter2 stickerAdapter;
	private SeekBar drawsizeseekbar;
	String currentText;
	StickerItem selectedSticker;
	String[] fontAssets	= { "fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF", "fonts/fontstar4.ttf",
			"fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf", "fonts/fontstar8.ttf",
			"fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf", "fonts/fontstar12.ttf",
			"fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf", "fonts/fontstar16.ttf",
			"fonts/fontstar17.ttf", "fonts/fontstar18.TTF", "fonts/fontstar19.ttf", "fonts/fontstar20.TTF",
			"fonts/fontstar21.TTF", "fonts/fontstar22.ttf", "fonts/fontstar23.ttf", "fonts/fontstar24.ttf",
			"fonts/fontstar25.ttf", "fonts/fontstar26.ttf", "fonts/fontstar27.TTF", "fonts/fontstar28.ttf",
			"fonts/fontstar29.ttf", "fonts/fontstar30.TTF", "fonts/fontstar31.TTF", "fonts/fontstar32.ttf",
			"fonts/fontstar33.ttf", "fonts/fontstar34.otf", "fonts/fontstar35.ttf", "fonts/fontstar36.ttf",
			"fonts/fontstar37.otf", "fonts/fontstar38.ttf"				};
	/**
	 * Starts at 1 and grows by one for each photo added through addStickerFromPath, which also
	 * uses it as the item order. The save button compares it with the editor's item count.
	 */
	private int				saveCounter				= 1;
	ProgressDialogHelper	progressHelper;
	Context	context;

	private InterstitialAd			interstitialAd;
	private NativeExpressAdView			bannerAd;
	private NativeExpressAdView			dialogAd;
	ImageView	textKeyboardButton;
	ImageView	textFontButton;
	ImageView	textColorButton;
	ImageView	textTexturesButton;
	ImageView	textAlignButton;
	ImageView	textDoneButton;
	TextEditView	textEditText;
	GridView	fontGrid;
	GridView	secondaryColorGrid;
	LinearLayout	colorRow;
	private SeekBar		alphaSeekBar;

	TextBackgroundAdapter backgroundAdapter;
	FontAdapter				fontAdapter;
	ColorAdapter		colorAdapter;

	boolean	isBusy;

	boolean	isFirstLoad	= true;

	/**
	 * Serves both as the FrameLayoutData layout key and as a drawable resource id for
	 * decodeFrameBitmap; 0 makes onCreate skip decoding a frame bitmap.
	 */
	private int								frameIndex;

	/**
	 * Read from the launch intent along with the frame and passed to FrameSwatchBuilder when the
	 * frame strip is filled.
	 */
	private int								frameType;

	/**
	 * Touch recorded by onItemSelected when a photo is tapped; addStickerInPath tests it against
	 * the slot region, so it must be set before a replacement runs.
	 */
	private EditorItem	touchPoint;
	int		alignState					= 1;
	/**
	 * When true, onStickerSelected only hands the resource to the editor and adds no new sticker
	 * item.
	 */
	boolean	stickerMode	= false;
	private TextSticker textSticker;
	/**
	 * Chooses which saved colour openColorPicker starts from: true reads color_2, the text colour
	 * used by addTextSticker, false reads color_1, the drawing colour set in onCreate.
	 */
	boolean	useSecondaryColor;



	/**
	 * Returns one element chosen uniformly, with a fresh Random on each call. An empty array makes
	 * nextInt(0) throw IllegalArgumentException.
	 */
	public static int pickRandom(final int[] texIdRes)
	{
		final Random rand = new Random();
		return texIdRes[rand.nextInt(texIdRes.length)];
	}

	/**
	 * Decodes a drawable resource as RGB_565 with dithering, so the result has no alpha channel
	 * and takes half the memory of ARGB_8888. With scale true the decoder applies density scaling
	 * from the resource folder to the screen; false keeps the stored pixel size, which onCreate
	 * uses for the plus button.
	 */
	private Bitmap decodeFrameBitmap(final int frameIndex2, final boolean scale)
	{
		final BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDither = true;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		if (scale)
			opts.inScaled = true;
		else
			opts.inScaled = false;
		return BitmapFactory.decodeResource(getResources(), frameIndex2, opts);
	}


	

	
	/**
	 * Ubhais mirrors top to bottom by scaling y by -1 and Aaadis mirrors left to right; any other
	 * mode returns the same bitmap object rather than a copy. A flip keeps the width and height
	 * unchanged.
	 */
	public static Bitmap flipBitmap(final Bitmap source, final SaveMode mode)
	{
		final Matrix matrix = new Matrix();
		if (mode == SaveMode.Ubhais)
			matrix.preScale(1.0f, -1.0f);
		else if (mode == SaveMode.Aaadis)
			matrix.preScale(-1.0f, 1.0f);
		else
			return source;
		final Bitmap retval = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		return retval;
	}

	/**
	 * A view with no measured height is first measured and laid out at the origin so it can be
	 * drawn off screen; an already measured view is drawn at its current size. A zero width or
	 * height makes Bitmap.createBitmap throw IllegalArgumentException.
	 */
	public static Bitmap viewToBitmap(final View view)
	{
		Bitmap retval = null;
		if (view.getMeasuredHeight() <= 0)
		{
			view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			retval = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(retval);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		}
		else
		{
			retval = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(retval);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(canvas);
		}
		return retval;
	}

	/**
	 * Display.getSize is tried first; on platforms that lack it, the NoSuchMethodError falls back
	 * to the older getWidth and getHeight, both in pixels.
	 */
	@Deprecated
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display)
	{
		final Point size = new Point();
		try
		{
			display.getSize(size);
		}
		catch (final java.lang.NoSuchMethodError ignore)
		{
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		return size;
	}

	/**
	 * Hides the soft keyboard for the window that holds the given view, so the view needs to be
	 * attached to a window for its token to match.
	 */
	public static void hideKeyboard(final Context context, final View view)
	{
		final InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	
	/**
	 * Adds a photo for the slot in selectedFrame: the slot centre becomes a zero-size rect,
	 * mapToCanvas moves it to screen space, and the slot outline from FrameLayoutData is scaled
	 * into a Path handed to placeItem. selectedFrame must lie between 1 and the frame's slot
	 * count, or the table lookups throw ArrayIndexOutOfBoundsException.
	 */
	void addStickerFromPath(final String uri)
	{
		final float[][] coords = frameLayouts.getCenters(frameIndex);
		final float[][][] pathCoords = FrameLayoutData.getPaths(frameIndex);
		final Path path = new Path();
		// With radius 0 the touch rect collapses onto the centre point, so a centre of (200, 300)
		// gives RectF(200, 300, 200, 300).
		final float radius = 0.0f;
		// selectedFrame is 1-based, as passed to onSizeChanged, so slot n reads row n-1 of the
		// centre and path tables.
		final float centerX = coords[selectedFrame - 1][0];
		final float centerY = coords[selectedFrame - 1][1];
		final RectF touch = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		final Bitmap bmp = ImageDecoder.decodeBitmap(this, screenSize.x, screenSize.y, true, null, uri);
		// mapToCanvas must run before the outline loop because it stores the scaleX and scaleY
		// that the loop multiplies each point by.
		final RectF r2 = mapToCanvas(screenSize, touch);
		final float[][] points = pathCoords[selectedFrame - 1];
		boolean start = true;
		// The first point starts the outline with moveTo and each later point adds a straight
		// edge. With points (0,0), (100,0), (100,100), both scales 2 and a frame rect origin of
		// (10,20), the outline runs (10,20), (210,20), (210,220).
		for (int i = 0; i < points.length; i++)
			if (start)
			{
				start = false;
				path.moveTo(points[i][0] * scaleX + editorView.frameRect.left, points[i][1] * scaleY + editorView.frameRect.top);
			}
			else
			{
				start = false;
				path.lineTo(points[i][0] * scaleX + editorView.frameRect.left, points[i][1] * scaleY + editorView.frameRect.top);
			}
		// setSticker(false) marks the item as a photo, which onItemSelected and reapplyFrame use
		// to tell photos from decorative stickers.
		final StickerItem item = new StickerItem(bmp, getResources());
		item.setRect(touch);
		item.setSticker(false);
		item.setPath(uri);
		item.setSelected(false);
		editorView.addItem(item);
		editorView.placeItem(getBaseContext(), r2, path);
		// The slot is passed 0-based; onItemSelected turns an item's slot field back into the
		// 1-based selectedFrame by adding one.
		editorView.setSlotIndex(selectedFrame - 1);
		// saveCounter is read as the order and then incremented, so the first photo gets order 1
		// and leaves the counter at 2.
		editorView.setItemOrder(saveCounter++);
	}


	/**
	 * Replaces the photo in the slot under the touch stored by onItemSelected. If that touch
	 * lies outside the slot path, nothing is added and the old item stays in place.
	 */
	void addStickerInPath(final String uri, final Path path, final Object objectTobeRemoved)
	{
		final float[][] coords = frameLayouts.getCenters(frameIndex);
		final float radius = 0.0f;
		final float centerX = coords[selectedFrame - 1][0];
		final float centerY = coords[selectedFrame - 1][1];
		final RectF touch = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		final Bitmap bmp = ImageDecoder.decodeBitmap(this, screenSize.x, screenSize.y, true, null, uri);
		final RectF r2 = mapToCanvas(screenSize, touch);
		// Region.setPath needs a clip region, so the slot path is intersected with its bounding
		// box rounded down to ints, which can trim up to a pixel along the edges.
		final Region clip = new Region();
		final RectF b = new RectF();
		path.computeBounds(b, true);
		clip.setPath(path, new Region((int) b.left, (int) b.top, (int) b.right, (int) b.bottom));
		// The containment test does not use i, so the body runs on the first pass when the stored
		// touch lies inside the slot and never otherwise; an empty centre table skips it as well.
		for (int i = 0; i < coords.length; i++)
			if (!clip.contains((int) touchPoint.getTouchX(), (int) touchPoint.getTouchY()))
				continue;
			else
			{
				final StickerItem item = new StickerItem(bmp, getResources());
				item.setRect(touch);
				// The cast needs objectTobeRemoved to be a StickerItem. Its saved state is read
				// before removal, with the editor's stored state as a fallback, and applied after
				// placeItem so the old state replaces the placement just made.
				ItemState oldState = ((StickerItem) objectTobeRemoved).getState();
				if (oldState == null)
					oldState = editorView.getItemState(objectTobeRemoved);
				// Removal goes through the live list returned by getItems, so the old photo is
				// gone from the editor before the new one is added.
				editorView.getItems().remove(objectTobeRemoved);
				item.setPath(uri);
				item.setSticker(false);
				item.setSelected(false);
				editorView.addItem(item);
				editorView.placeItem(getBaseContext(), r2, path);
				if (oldState != null)
					item.setState(oldState);
				break;
			}
	}

	private void saveCollage(final Bitmap collageBm) throws FileNotFoundException
	{
		final SaveCollageTask3 sc = new SaveCollageTask3(this, this, collageBm);
		sc.execute();
	}

	/**
	 * mainEditText1 must already be looked up, which onCreate does just before calling this; the
	 * listeners follow the inline text field that addTextSticker reads.
	 */
	private void setupTextListeners()
	{
		this.mainEditText1.addTextChangedListener(new TextChangeWatcher3(this));
		this.mainEditText1.setOnFocusChangeListener(new TextFocusLostListener(this));
	}

	final void hideSoftKeyboard()
	{
		final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.mainEditText1.getWindowToken(), 0);
	}

	/**
	 * Fills the border strip with one inflated tile per DrawableIds entry. Each tile's id is its
	 * array index, which is how the one listener class can tell tiles apart, and existing tiles
	 * are removed first so a repeated call does not add duplicates.
	 */
	@SuppressLint("InflateParams")
	private void populateColorList()
	{
		if (this.colorContainer != null)
			this.colorContainer.removeAllViews();
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < DrawableIds.resourceIds.length; i++)
		{
			final RelativeLayout rl = (RelativeLayout) inflater.inflate(R.layout.d001525, null);
			rl.setId(i);
			rl.setOnClickListener(new BorderClickListener3(this));
			((ImageView) rl.findViewById(R.id.item_imageview2)).setImageResource(DrawableIds.resourceIds[i]);
			this.colorContainer.addView(rl);
		}
	}

	/**
	 * Works the same way for the texture strip, backed by TextureIds2.textureIds with
	 * TextureClickListener4; tile ids again equal the array index.
	 */
	@SuppressLint("InflateParams")
	private void populateFilterList()
	{
		if (this.filterContainer != null)
			this.filterContainer.removeAllViews();
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < TextureIds2.textureIds.length; i++)
		{
			final RelativeLayout rl = (RelativeLayout) inflater.inflate(R.layout.d001525, null);
			rl.setId(i);
			rl.setOnClickListener(new TextureClickListener4(this));
			((ImageView) rl.findViewById(R.id.item_imageview2)).setImageResource(TextureIds2.textureIds[i]);
			this.filterContainer.addView(rl);
		}
	}

	/**
	 * Reads the resources' display metrics in pixels on each call, separate from the screenSize
	 * field that onCreate takes from the Display.
	 */
	final Point getScreenSize()
	{
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		final Point p = new Point(metrics.widthPixels, metrics.heightPixels);
		return p;
	}




	/**
	 * Rebuilds the photo slots for the frame given by the index. The editor's items are copied
	 * first because clearItems empties the live list. Only photo items, meaning StickerItems that
	 * are not stickers, get a slot again, and photos beyond the new frame's slot count are
	 * dropped. Decorative stickers and other items are put back as they were.
	 */
	private void reapplyFrame(final int oldIndex)
	{
		final float[][] coords = frameLayouts.getCenters(oldIndex);
		final float[][][] pathCoords = FrameLayoutData.getPaths(oldIndex);
		final ArrayList list = new ArrayList(editorView.getItems());
		editorView.clearItems();
		// index counts the photos placed so far and doubles as the slot number, so photos fill
		// slots in list order. With three photos and a two-slot frame, photos go to slots 0 and 1
		// and the third is left out.
		int index = 0;
		for (final Object object : list)
			if (object instanceof StickerItem && !((StickerItem) object).isSticker())
			{
				final StickerItem item = (StickerItem) object;
				// The centre table is read with the same index as the path table, so it must have
				// at least as many rows.
				if (index < pathCoords.length)
				{
					final float radius = 0.0f;
					final float centerX = coords[index][0];
					final float centerY = coords[index][1];
					final RectF touch = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
					// Calling mapToCanvas here refreshes scaleX and scaleY before this slot's
					// outline is scaled below.
					final RectF r2 = mapToCanvas(screenSize, touch);
					final Path path = new Path();
					boolean start = true;
					final float[][] points = pathCoords[index];
					for (int j = 0; j < points.length; j++)
						if (start)
						{
							start = false;
							path.moveTo(points[j][0] * scaleX + editorView.frameRect.left, points[j][1] * scaleY + editorView.frameRect.top);
						}
						else
							path.lineTo(points[j][0] * scaleX + editorView.frameRect.left, points[j][1] * scaleY + editorView.frameRect.top);
					// The existing item is reused, so its bitmap and other settings carry over;
					// unlike addStickerFromPath, its rect is set to the mapped screen rect rather
					// than the raw centre rect.
					item.setRect(r2);
					item.setSelected(false);
					editorView.addItem(item);
					editorView.placeItem(getBaseContext(), r2, path);
					editorView.setSlotIndex(index);
					editorView.invalidate();
					++index;
				}
			}
		// Stickers and text are put back as they were, above the photos.
		for (final Object item : list)
			if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker())
			{
				editorView.addItem(item);
			}
	}

	/**
	 * %06X pads only up to six digits, so a colour with a nonzero alpha byte prints all eight:
	 * 0xfff31919 gives #FFF31919, while 0x00123456 gives #123456.
	 */
	private String toHexColor(final int c)
	{
		final int mask = 0xffffffff;
		return String.format("#%06X", c & mask);
	}

	/**
	 * Request code 100 sends the picked path back to the case 100 branch of onActivityResult,
	 * which starts LoadPhotoTask.
	 */
	private void openPhotoSelector()
	{
		final Intent imgIntent = new Intent(this, ImagePickerActivity.class);
		startActivityForResult(imgIntent, 100);
	}

	/**
	 * 1-based slot number set by onSizeChanged or a tapped photo. Slot tables are
	 * indexed with selectedFrame - 1.
	 */
	private int	selectedFrame;

	/**
	 * Each press closes only the first shown panel in this fixed order: text, draw, texture,
	 * border, sticker, text edit, then frame. The activity goes back only when none is shown. Draw
	 * mode is switched off first, so any back press leaves drawing. 8 is the value of View.GONE.
	 */
	private void handleBackNavigation()
	{
		editorView.setDrawMode(false);
		editorView.setDrawMode(false);
		if (this.textMenu.isShown())
			this.textMenu.setVisibility(8);
		else if (drawMenu.isShown())
			drawMenu.setVisibility(8);
		else if (this.textureMenu.isShown())
			this.textureMenu.setVisibility(8);
		else if (this.borderMenu.isShown())
			this.borderMenu.setVisibility(8);
		else if (stickerMenu.isShown())
			stickerMenu.setVisibility(8);
		else if (this.textEditMenu.isShown())
			this.textEditMenu.setVisibility(8);
		else if (this.frameMenu.isShown())
			this.frameMenu.setVisibility(8);
		else
			super.onBackPressed();

	}

	/**
	 * Renders the editor at its current size into a new ARGB_8888 bitmap, which is the image that
	 * saving writes; a view not yet laid out has zero size and createBitmap throws.
	 */
	private Bitmap captureCanvas()
	{
		final Bitmap bmp = Bitmap.createBitmap(editorView.getWidth(), editorView.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bmp);
		editorView.draw(canvas);
		return bmp;
	}
	
	/**
	 * Builds a new full-screen dialog on each call and rebinds every text-tool field to that
	 * dialog's views, so callbacks such as onFontSelected act on the newest dialog. The edit
	 * area's height is set to half of AdUtil.screenHeight after the dialog is shown.
	 */
	private void showTextDialog()
	{
		this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.textDialog.setContentView(R.layout.d001927);
		this.textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		this.textDialog.show();
		RelativeLayout relativeLayout = (RelativeLayout) this.textDialog.findViewById(R.id.main_text_relative2);
		LayoutParams params = relativeLayout.getLayoutParams();
		params.height = AdUtil.screenHeight / 2;
		this.textKeyboardButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_kb);
		this.textFontButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_typeface);
		this.textColorButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_color);
		this.textTexturesButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_textures);
		this.textAlignButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_align);
		this.textDoneButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_done);
		this.textEditText = (TextEditView) this.textDialog.findViewById(R.id.main_text_edittext);
		this.fontGrid = (GridView) this.textDialog.findViewById(R.id.main_text_gridView);
		this.colorGrid = (GridView) this.textDialog.findViewById(R.id.main_text_gv_colors);
		this.secondaryColorGrid= (GridView) this.textDialog.findViewById(R.id.main_text_colors2);
		this.colorRow = (LinearLayout) this.textDialog.findViewById(R.id.linearColors1);
		this.alphaSeekBar = (SeekBar) this.textDialog.findViewById(R.id.main_text_seekbar);
		
		this.textEditText.setGravity(Gravity.CENTER);
		

		this.alphaSeekBar.setOnSeekBarChangeListener(new BackgroundAlphaListener(this));
		this.textDoneButton.setOnClickListener(new ApplyTextClickListener2(this));
		this.textTexturesButton.setOnClickListener(new TextTexturesListener3(this));
		this.textAlignButton.setOnClickListener(new TextAlignToggleListener(this));
		this.textColorButton.setOnClickListener(new TextColorListener3(this));
		this.textFontButton.setOnClickListener(new TextFontListener3(this));
		this.textKeyboardButton.setOnClickListener(new ShowKeyboardClickListener2(this));
		final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example through
		// hideSoftKeyboard.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	

	/**
	 * Opens a full-screen sticker picker on each call: the grid starts with
	 * ToolType.defaultStickers and each of the ten category buttons gets its own listener. The
	 * dialog's ad loads only when AdUtil reports a network; otherwise its height is set to 0 so it
	 * takes no space. Any exception from the ad setup is swallowed so the picker still opens.
	 */
	private void showStickerDialog()
	{
		stickerDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.d001246);
		stickerDialog.setCancelable(true);
		 stickerDialog.setCanceledOnTouchOutside(true);
		 
		 try{
				if(AdUtil.isNetworkAvailable(getApplicationContext())){
					dialogAd=((NativeExpressAdView) stickerDialog.findViewById(R.id.adView));
					AdRequest adRequest = new AdRequest.Builder()
							.tagForChildDirectedTreatment(true)
							.build();
					dialogAd.loadAd(adRequest);
				}else{
					dialogAd=((NativeExpressAdView) stickerDialog.findViewById(R.id.adView));
					dialogAd.getLayoutParams().height=0;
				}}catch(Exception e){
					
				}
		 
		stickerGrid=(GridView)stickerDialog.findViewById(R.id.gridViewSticker);
		stickerAdapter=new StickerAdapter2(this, R.layout.d001527, ToolType.defaultStickers, this);
		stickerGrid.setAdapter(stickerAdapter);
		 stickerEmojiView=(ImageView)stickerDialog.findViewById(R.id.imgview_sticker_emoji);
		 stickerSnapView=(ImageView)stickerDialog.findViewById(R.id.imgview_sticker_snap);
		 stickerLoveView=(ImageView)stickerDialog.findViewById(R.id.imgview_sticker_love);
		 stickerEmoticonView=(ImageView)stickerDialog.findViewById(R.id.imgview_sticker_emoticon);
		 stickerFoodView=(ImageView)stickerDialog.findViewById(R.id.imgview_sticker_food);
		 stickerFlowerView=(ImageView)stickerDialog.findViewById(R.id.imgview_sticker_flower);
		 stickerBodyView=(ImageView)stickerDialog.findViewById(R.id.imgview_sticker_body);
		 stickerComicView=(ImageView)stickerDialog.findViewById(R.id.imgview_sticker_comic);
		 stickerVectorView=(ImageView)stickerDialog.findViewById(R.id.imgview_sticker_vector);
		 stickerExtraView=(ImageView)stickerDialog.findViewById(R.id.imgview_sticker_extra);
		 stickerEmojiView.setOnClickListener(new ToolAClickListener(this));
		 stickerSnapView.setOnClickListener(new ToolBClickListener(this));
		 stickerLoveView.setOnClickListener(new ToolCClickListener(this));
		 stickerEmoticonView.setOnClickListener(new ToolDClickListener(this));
		 stickerFoodView.setOnClickListener(new ToolEClickListener(this));
		 stickerFlowerView.setOnClickListener(new ToolFClickListener(this));
		 stickerBodyView.setOnClickListener(new ToolGClickListener(this));
		 stickerComicView.setOnClickListener(new ToolHClickListener(this));
		 stickerVectorView.setOnClickListener(new ToolIClickListener(this));
		 stickerExtraView.setOnClickListener(new ToolJClickListener(this));
		 
		stickerDialog.show();

	}

	/**
	 * When no ad is ready this starts a load instead of waiting, so the ad can only appear on a
	 * later call.
	 */
	final void showInterstitial()
	{
		if ((this.interstitialAd != null) && this.interstitialAd.isLoaded())
			this.interstitialAd.show();
		else
			loadInterstitial();
	}

	/**
	 * interstitialAd is used without a null check, so this needs onCreate to have created it
	 * first. No new request is made while an ad is already loaded.
	 */
	final void loadInterstitial()
	{
		if (this.interstitialAd.isLoaded())
			return;
		// Every ad request in this class sets the child-directed treatment tag.
		final AdRequest adRequest = new AdRequest.Builder()
				.tagForChildDirectedTreatment(true)
				.build();
		this.interstitialAd.loadAd(adRequest);
	}
	


	/**
	 * Stretches the mask drawable over the editor image's full size, then clears each mask pixel
	 * whose editor image pixel is exactly 0, meaning fully transparent black. For a 1000 by 1500
	 * image this holds two int arrays of 1,500,000 entries each. The drawable must be a
	 * BitmapDrawable or the cast throws ClassCastException.
	 */
	protected Bitmap createMaskedBitmap(final int mask)
	{
		final Bitmap texBitmap = editorView.getImage();
		final int texWidth = texBitmap.getWidth();
		final Rect r = new Rect(0, 0, texWidth, texBitmap.getHeight());
		final BitmapDrawable alphaMask = (BitmapDrawable) getResources().getDrawable(mask);
		final Bitmap resultBmp = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
		final Canvas mCanvas = new Canvas(resultBmp);
		alphaMask.setBounds(r);
		alphaMask.draw(mCanvas);
		
		
		
final int[] texturePixels = new int[r.width() * r.height()];
final int[] maskPixels = new int[r.width() * r.height()];
texBitmap.getPixels(texturePixels, 0, r.width(), 0, 0, r.width(), r.height());
resultBmp.getPixels(maskPixels, 0, r.width(), 0, 0, r.width(), r.height());

for (int i = 0; i < texturePixels.length; i++)
{
    if (texturePixels[i] == 0)
    {
        // The texture has no color for this pixel.  So
        // discard this piece of the mask.
        maskPixels[i] = 0;
    }
}
resultBmp.setPixels(maskPixels, 0, r.width(), 0, 0, r.width(), r.height());

		
		
		
		return resultBmp;
	}
	
	/**
	 * Puts a solid black halo under the source: extractAlpha with a SOLID blur of radius 15 grows
	 * the alpha outline, offsetXY receives the negative shift of that larger bitmap, and the
	 * source is drawn over it at 0,0. The result keeps the source size, so halo parts past the
	 * edges are cut off.
	 */
	public Bitmap createShadowBitmap(final Bitmap source)
	{
		final Bitmap dest = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas mCanvas = new Canvas(dest);
		// A new ARGB_8888 bitmap already starts transparent; the CLEAR fill states that starting
		// point directly.
		mCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		final Paint ptBlur = new Paint();
		ptBlur.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));
		final int[] offsetXY = new int[2];
		final Bitmap bmAlpha = source.extractAlpha(ptBlur, offsetXY);
		final Paint ptAlphaColor = new Paint();
		ptAlphaColor.setColor(0xFF000000);
		mCanvas.drawBitmap(bmAlpha, offsetXY[0], offsetXY[1], ptAlphaColor);
		// The alpha bitmap is recycled as soon as it has been drawn, since only this method holds
		// it.
		bmAlpha.recycle();
		mCanvas.drawBitmap(source, 0.0f, 0.0f, null);
		return dest;
	}
	
	// Maps a rect in image coordinates to screen coordinates and remembers the scale factors used.
	public RectF mapToCanvas(final Point screenSize, final RectF normalizedRect)
	{
		final RectF retval = new RectF();
		final Bitmap bmp = editorView.getImage();
		final float dw = screenSize.x;
		final float dh = screenSize.y;
		// The divisions by 1 leave the sizes unchanged. A zero-height or zero-width image gives
		// infinite scales, since the division below is done in float.
		final int mh = bmp.getHeight()/1;
		final int mw = bmp.getWidth()/1;
		// The usable size takes the top and left margins off twice, so the image is taken to sit
		// centred with equal margins. For example, a 1920 px tall screen with frameRect.top at 100
		// leaves 1720 px, and for a 1000 px tall image scaleY becomes 1.72.
		final int dh2 = (int) (dh - (2 * editorView.frameRect.top));
		final int dw2 = (int) (dw  - (2 * editorView.frameRect.left));
		float scaleY = dh2 * 1.0f / mh* 1.0f;
		float scaleX = dw2 * 1.0f / mw* 1.0f;
		// Storing the scales is what lets callers scale slot outlines exactly the same way as this
		// rect.
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		// Each edge is scaled and then shifted by the frame rect's left or top; for example, a
		// left of 50 with scaleX 1.5 and frameRect.left 20 maps to 95.
		retval.set(normalizedRect.left * scaleX + editorView.frameRect.left, normalizedRect.top * scaleY + editorView.frameRect.top,
				normalizedRect.right * scaleX + editorView.frameRect.left, normalizedRect.bottom * scaleY + editorView.frameRect.top);
		return retval;
	}

	

	

	/**
	 * Starts AmbilWarnaDialog from the saved colour for the current target, or 0xfff31919 when
	 * none is stored; true enables the alpha slider, and ColorPrefListener receives the same
	 * preferences object.
	 */
	public void openColorPicker()
	{
		final SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
		int initialColor;
		if (this.useSecondaryColor)
			initialColor = p.getInt("color_2", 0xfff31919);
		else
			initialColor = p.getInt("color_1", 0xfff31919);
		final AmbilWarnaDialog cpd = new AmbilWarnaDialog(this, initialColor, true, new ColorPrefListener(this, p));
		cpd.show();
	}

	/**
	 * Called for a tap on an empty slot with its 1-based number: it stores that number, hides the
	 * text and draw panels, leaves draw mode and opens the photo picker.
	 */
	@Override
	public void onSizeChanged(final int frameId, final int selectedFrame)
	{
		this.selectedFrame = selectedFrame;
		this.textMenu.setVisibility(View.GONE);
		drawMenu.setVisibility(View.GONE);
		editorView.setDrawMode(false);
		openPhotoSelector();
	}

	/**
	 * The argument's toString is used as an asset path such as fonts/fontstar1.ttf; a missing
	 * asset makes createFromAsset throw RuntimeException. textEditText must already be bound,
	 * which showTextDialog does.
	 */
	@Override
	public void onFontSelected(final Object fontName)
	{
		
		Typeface semiboldTypeface = Typeface.createFromAsset(getAssets(), fontName.toString());
		CollageEditorActivity3.this.textEditText.setTypeface(semiboldTypeface);
	}

	/**
	 * A null item is ignored. A photo, meaning a StickerItem whose isSticker is false, sets
	 * selectedSticker, the 1-based selectedFrame and touchPoint, then opens a four-action dialog
	 * that the back key cannot dismiss; any other item gets a yes-or-no delete dialog.
	 */
	@Override
	public void onItemSelected(final Object sticker,final  EditorItem	touched,final  int i)
	{
		if (sticker != null)
		{
			if (sticker instanceof StickerItem && !((StickerItem) sticker).isSticker())
			{
				selectedSticker = (StickerItem) sticker;
				selectedFrame = selectedSticker.slot + 1;
				touchPoint = touched;
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.d001126);
				dialog.setCancelable(false);
				dialog.show();
				final LinearLayout dbTitle = (LinearLayout) dialog.findViewById(R.id.double_filter);
				final LinearLayout dbReplace = (LinearLayout) dialog.findViewById(R.id.double_replace_image);
				final LinearLayout dbCancel = (LinearLayout) dialog.findViewById(R.id.double_btn_cancel);
				final LinearLayout dbFlip = (LinearLayout) dialog.findViewById(R.id.double_flip_image);
				dbCancel.setOnClickListener(new DialogDismissClickListener2(this, dialog));
				dbFlip.setOnClickListener(new FlipPhotoClickListener3(this, dialog, sticker));
				dbTitle.setOnClickListener(new OpenEditorClickListener3(this, dialog, sticker));
				// ReplaceImageClickListener receives only the activity and the dialog, so any item
				// data it needs has to come from the fields set above.
				dbReplace.setOnClickListener(new ReplaceImageClickListener(this, dialog));
			}
			else
			{
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.d001294);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				// Touching outside is disabled here, but the back key still cancels this dialog
				// because setCancelable keeps its default of true.
				dialog.setCanceledOnTouchOutside(false);
				final Button dialogYes = (Button) dialog.findViewById(R.id.dialogYes);
				final Button dialogNo = (Button) dialog.findViewById(R.id.dialogNo);
				dialogYes.setOnClickListener(new DeleteConfirmClickListener2(this, sticker, dialog));
				dialogNo.setOnClickListener(new DismissClickListener2(this, dialog));
				dialog.show();
			}
		}

	}

	/**
	 * Always writes to the same name, AppConstants.fileName + ".png", under DCIM in a folder named
	 * after the app. A FileNotFoundException is only logged and still returns true. Other I/O
	 * errors return false.
	 */
	public boolean saveBitmapToGallery(final String filename, final int counter, final Bitmap bmp)
	{

		final String extStorageDirectory = Environment.getExternalStorageDirectory().toString() + "/DCIM/"
				+ getApplicationContext().getResources().getString(R.string.app_name) + "/";
		boolean result = true;

		try
		{

			final File f = new File(extStorageDirectory);
			if (!f.exists())
				f.mkdirs();
			// The PNG is compressed fully into memory and then written in one call; PNG is
			// lossless, so the quality value 100 has no effect.
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			final File file = new File(extStorageDirectory, AppConstants.fileName + ".png");
			final Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);

			// createNewFile returns false when the file already exists and that result is not
			// checked, so an earlier image is truncated and replaced by the stream.
			file.createNewFile();

			try (FileOutputStream fo = new FileOutputStream(file)) {
				bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);
				fo.write(bytes.toByteArray());
			}
			// The scan broadcast is sent only after try-with-resources has closed the stream, so
			// the media scanner sees the finished file.
			sendBroadcast(mediaScanIntent);

		}
		catch (final FileNotFoundException e)
		{
			e.printStackTrace();
			result = false;
		}
		catch (final IOException e)
		{
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Works like createMaskedBitmap but uses a solid colour as the mask: the result holds the
	 * colour wherever the editor image pixel is nonzero and is transparent where it is exactly 0.
	 */
	protected Bitmap applyBackgroundMask(final int color)
	{
		final Bitmap texBitmap = editorView.getImage();
		final int texWidth = texBitmap.getWidth();
		final Rect r = new Rect(0, 0, texWidth, texBitmap.getHeight());
		final Bitmap resultBmp = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
		final Canvas mCanvas = new Canvas(resultBmp);
		mCanvas.drawColor(color);
		final int[] texturePixels = new int[r.width() * r.height()];
		final int[] maskPixels = new int[r.width() * r.height()];
		texBitmap.getPixels(texturePixels, 0, r.width(), 0, 0, r.width(), r.height());
		resultBmp.getPixels(maskPixels, 0, r.width(), 0, 0, r.width(), r.height());

		for (int i = 0; i < texturePixels.length; i++)
			if (texturePixels[i] == 0)
				// The texture has no color for this pixel.  So
				// discard this piece of the mask.
				maskPixels[i] = 0;
		resultBmp.setPixels(maskPixels, 0, r.width(), 0, 0, r.width(), r.height());
		return resultBmp;
	}
	/**
	 * Builds a TextSticker from the inline text field, using the color_2 text colour and a 35 dp
	 * size, adds it selected and editable, and places it near the screen centre. With a 1080 by
	 * 1920 screen and density 3, fontSize is 105 and the rect is left 330, top 910, right 640,
	 * bottom 960. Empty text only shows a toast.
	 */
	public void addTextSticker()
	{
		editorView.setDrawMode(false);
		final String strokeString = mainEditText1.getText().toString();
		if (TextUtils.isEmpty(strokeString))
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		else
		{
			final int cx = screenSize.x / 2;
			final int cy = screenSize.y / 2;
			final Resources resources = getResources();
			final SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
			final int color = p.getInt("color_2", 0xfff31919);
			final int fontSize = (int) (35 * density);
			// The colour goes in twice, as an int and as the hex string from toHexColor.
			textSticker = new TextSticker(strokeString, fontPath, fontSize, color,  toHexColor(color), resources,
					getBaseContext());
			textSticker.setSelected(true);
			textSticker.setEditable(true);
			editorView.addItem(textSticker);
			// A null path is passed here, whereas photos are placed with their slot outline.
			editorView.placeItem(this, new RectF(cx - 2*fontSize, cy - 50, cx + 100, cy), null);
			editorView.invalidate();
		}
	}

	/**
	 * In sticker mode the resource only updates the editor. Otherwise the resource is decoded with
	 * density scaling, added as a non-editable sticker, placed by passing the editor image's width
	 * and height to placeSticker, and the picker is closed; stickerDialog must exist, so
	 * showStickerDialog has to have run first.
	 */
	@Override
	public void onStickerSelected(final int export)
	{
		if (stickerMode)
			editorView.setStickerResource(export);
		else
		{
			final StickerItem item = new StickerItem(BitmapFactory.decodeResource(getResources(), export), getResources());
			editorView.addItem(item);
			item.setEditable(false);
			item.setSticker(true);
		int[]	size={editorView.getImage().getWidth(),editorView.getImage().getHeight()};
			
			editorView.placeSticker(this,true,size);	
			if(stickerDialog.isShowing()	)
			{
				stickerDialog.dismiss();
			}
		}
		editorView.invalidate();
	}

	/**
	 * Choosing the current frame again changes nothing but still closes the frame panel. Otherwise
	 * the index is stored, the frame is decoded with density scaling and set, and the shadowed
	 * texture is rebuilt from the stored textureId against the editor image before the photos are
	 * laid out again.
	 */
	@Override
	public void onFrameSelected(final int export)
	{
		if (frameIndex != export)
		{
			frameIndex = export;
			editorView.setFrame(decodeFrameBitmap(export, true), export);
			editorView.setTexture(createShadowBitmap(createMaskedBitmap(textureId)));
			// Photos are laid out again for the new frame's slots. This goes through
			// mapToCanvas, which reads the editor image as well.
			reapplyFrame(export);
			editorView.invalidate();
		}
		this.frameMenu.setVisibility(View.GONE);
	}

	/**
	 * A colour equal to 0xff123123 opens a picker that starts from red instead of being applied;
	 * any other colour is set on the dialog's text field directly.
	 */
	@Override
	public void onTextColorSelected(final int textColor)
	{
		if (0xff123123 == textColor)
		{
			final AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, Color.RED, true,
					new TextColorPickerListener2(this));
			colorPickerDialog.show();
		}
		else
			textEditText.setTextColor(textColor);
	}

	/**
	 * 0xfff2f1f0 opens the picker and 0xff123123 means no background. Any other value is applied
	 * as it is. The opacity bar is reset to 255 on every choice.
	 */
	@Override
	public void onTextBackgroundChanged(final int textBackgroundColor)
	{
		// The opacity bar is reset to 255 first, as its listener repaints the background; the
		// colour set below is the one that stays.
		alphaSeekBar.setProgress(255);
		if (0xfff2f1f0 == textBackgroundColor)
		{
			final AmbilWarnaDialog colorPickerDialog1 = new AmbilWarnaDialog(this, Color.RED, true,
					new BackgroundColorPickerListener2(this));
			colorPickerDialog1.show();
		}
		else if (0xff123123 == textBackgroundColor)
		{
			this.textBackgroundColor = Color.TRANSPARENT;
			textEditText.setBackgroundColor(Color.TRANSPARENT);
		}
		else
		{
			this.textBackgroundColor = textBackgroundColor;
			textEditText.setBackgroundColor(textBackgroundColor);
		}
	}



	/**
	 * Any result other than RESULT_OK only sets this activity's own result to RESULT_CANCELED and
	 * loads nothing. Codes 100 and 105 start a loader for the returned path extra, 101 loads from
	 * the savepath extra, and 200 reads bitmapchanged into a local.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int responseCode, final Intent data)
	{
		boolean didBitmapChange = true;
		if (responseCode == RESULT_OK)
			switch (requestCode)
			{
				case 101:
					// A missing intent or extras bundle throws inside this try, and the exception
					// is only printed.
					try
					{
						final String b = data.getExtras().getString("savepath");
						if (b != null)
						{
							final LoadSavedTask loadSavedAsyncTask = new LoadSavedTask(this, b);
							loadSavedAsyncTask.execute(new String[]
							{ b });
						}
					}
					catch (final Exception e)
					{
						e.printStackTrace();
					}
					break;
				case 100:
					if(responseCode == RESULT_OK) {
						if (data != null) {
							// A result with no path extra starts no task.
							String	p	= data.getStringExtra("path");
							if(p!=null) {
								LoadPhotoTask imageAsyncTask = new LoadPhotoTask(this);
								imageAsyncTask.execute(new String[]{data.getStringExtra("path")});
							}
						}
					}
					break;
				case 105:
					if(responseCode == RESULT_OK) {
						if (data != null) {
							String	p	= data.getStringExtra("path");
							if(p!=null) {
								// LoadCroppedTask receives the path both in its constructor and as
								// its execute argument.
								LoadCroppedTask imageAsyncTask = new LoadCroppedTask(this,p);
								imageAsyncTask.execute(new String[]{p});
							}

						}
					}
					break;
				case 200:
					if (data != null)
					{
						final Bundle bundle = data.getExtras();
						if (bundle != null)
							didBitmapChange = bundle.getBoolean("bitmapchanged");
					}
					break;
			}
		else
			setResult(Activity.RESULT_CANCELED);
	}

	/**
	 * Routed through handleBackNavigation so that back closes open panels before leaving the
	 * screen.
	 */
	@Override
	public void onBackPressed()
	{
		handleBackNavigation();
	}

	/**
	 * Each toolbar button toggles its panel: a shown panel is hidden, otherwise the other panels
	 * are hidden and this one is shown with animation_1. The text and sticker buttons open dialogs
	 * instead of showing a panel, and the panel buttons other than draw switch draw mode off.
	 */
	@Override
	public void onClick(final View v)
	{
		switch (v.getId())
		{
			case R.id.main_draw:
				// isShown also needs every ancestor to be visible, while the other toggles check
				// only the panel's own visibility.
				if(drawMenu.isShown())
				{
					editorView.setDrawMode(false);
					drawMenu.setVisibility(View.GONE);
				}else{
					editorView.setDrawMode(true);
					textMenu.setVisibility(View.GONE);
					textureMenu.setVisibility(View.GONE);
					borderMenu.setVisibility(View.GONE);
					stickerMenu.setVisibility(View.GONE);
					this.textEditMenu.setVisibility(View.GONE);
					this.frameMenu.setVisibility(View.GONE);
					drawMenu.setVisibility(View.VISIBLE);
					drawMenu.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(),R.anim.animation_1));
					}
				break;
			
			case R.id.main_sticker:
				this.editorView.setDrawMode(false);
				if (stickerMenu.getVisibility() == View.VISIBLE)
					stickerMenu.setVisibility(View.GONE);
				else
				{
					textMenu.setVisibility(View.GONE);
					this.textEditMenu.setVisibility(View.GONE);
					textureMenu.setVisibility(View.GONE);
					borderMenu.setVisibility(View.GONE);
					drawMenu.setVisibility(View.GONE);
					frameMenu.setVisibility(View.GONE);
					showStickerDialog();
				}

				break;
			case R.id.imageview_stickers:
				stickerMenu.setVisibility(View.GONE);
				break;

			case R.id.main_frame:
				this.editorView.setDrawMode(false);
				if (this.frameMenu.getVisibility() == View.VISIBLE)
					this.frameMenu.setVisibility(View.GONE);
				else
				{
					this.textMenu.setVisibility(View.GONE);
					this.textEditMenu.setVisibility(View.GONE);
					textureMenu.setVisibility(View.GONE);
					this.borderMenu.setVisibility(View.GONE);
					drawMenu.setVisibility(View.GONE);
					stickerMenu.setVisibility(View.GONE);
					this.frameMenu.setVisibility(View.VISIBLE);
					this.frameMenu.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(),R.anim.animation_1));
					
				}
				break;
			case R.id.main_texture:
				this.editorView.setDrawMode(false);
				if (this.textureMenu.getVisibility() == View.VISIBLE)
					this.textureMenu.setVisibility(View.GONE);
				else
				{
					this.textureMenu.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext()
							,R.anim.animation_1));
					this.textMenu.setVisibility(View.GONE);
					stickerMenu.setVisibility(View.GONE);
					this.textEditMenu.setVisibility(View.GONE);
					this.frameMenu.setVisibility(View.GONE);
					this.borderMenu.setVisibility(View.GONE);
					this.textureMenu.setVisibility(View.VISIBLE);
					drawMenu.setVisibility(View.GONE);
				}
				break;
			case R.id.main_border:
				this.editorView.setDrawMode(false);
				if (this.borderMenu.getVisibility() == View.VISIBLE)
					this.borderMenu.setVisibility(View.GONE);
				else
				{
					this.borderMenu.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(),R.anim.animation_1));
					this.textMenu.setVisibility(View.GONE);
					stickerMenu.setVisibility(View.GONE);
					this.textEditMenu.setVisibility(View.GONE);
					this.frameMenu.setVisibility(View.GONE);
					textureMenu.setVisibility(View.GONE);
					this.borderMenu.setVisibility(View.VISIBLE);
					drawMenu.setVisibility(View.GONE);
				}

				break;
			case R.id.imageview_done:
				this.textureMenu.setVisibility(View.GONE);
				break;
			case R.id.imageview_done123:
				this.borderMenu.setVisibility(View.GONE);
				break;
			case R.id.main_text:
				this.editorView.setDrawMode(false);
				if (textMenu.getVisibility() == View.VISIBLE)
					textMenu.setVisibility(View.GONE);
				else
				{
					this.textEditMenu.setVisibility(View.GONE);
					this.textureMenu.setVisibility(View.GONE);
					borderMenu.setVisibility(View.GONE);
					stickerMenu.setVisibility(View.GONE);
					frameMenu.setVisibility(View.GONE);
					drawMenu.setVisibility(View.GONE);
					showTextDialog();
				}
				break;
				
			case R.id._draw_hand5:
				editorView.setDrawMode(true);
				editorView.undoDrawing();
				break;
			case R.id._draw_hand6:
				editorView.setDrawMode(true);
				editorView.redoDrawing();
				break;
			case R.id._draw_hand7:
				editorView.setDrawMode(false);
				if(drawMenu.isShown())
					drawMenu.setVisibility(View.GONE);
				break;
			case R.id._draw_hand3:
				editorView.setDrawMode(true);
				// INVISIBLE rather than GONE keeps the size bar's space in the layout while it is
				// hidden.
				if(	drawsizeseekbar.isShown())
					drawsizeseekbar.setVisibility(View.INVISIBLE);
				else
					drawsizeseekbar.setVisibility(View.VISIBLE);
				
				break;
			case R.id._draw_hand4:
				editorView.setDrawMode(true);
				useSecondaryColor = false;
				openColorPicker();
				break;
			
			// The text is added before the panels swap; with empty text addTextSticker shows a
			// toast, but the panels still swap.
			case R.id.imgview_Done1:
				addTextSticker();
				textMenu.setVisibility(View.INVISIBLE);
				textMenu.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(),R.anim.animation_3));
				textEditMenu.setVisibility(View.VISIBLE);
				break;
			case R.id.imgview_Color1:
				editorView.setDrawMode(false);
				useSecondaryColor = true;
				openColorPicker();
				break;
			case R.id.main_text_done:
				textEditMenu.setVisibility(View.GONE);
				break;
			case R.id.main_save:
				// Any exception raised while capturing or starting the save is swallowed with no
				// message.
				try{
					// In this class saveCounter minus one equals the number of photos added
					// through addStickerFromPath, so this passes only while the editor holds no
					// more items than that. After two photos the counter is 3, so a count of 2
					// passes and 3 does not.
					if (saveCounter > editorView.getItemCount())
					{
						if (captureCanvas() != null)
							try
								{
									saveCollage(captureCanvas());
								}
							catch (final FileNotFoundException e)
								{
									e.printStackTrace();
								}
						else
							Toast.makeText(CollageEditorActivity3.this, "Something Wrong Please Try Again !!!",
									Toast.LENGTH_LONG).show();
					}
						else
							Toast.makeText(CollageEditorActivity3.this, "Please Add photo and create collage !!!",
									Toast.LENGTH_LONG).show();
				}catch(Exception ignored)
				{
					
				}
				
				break;
		}
	}

	/**
	 * Public with a single View parameter, the signature a layout's android:onClick attribute
	 * needs; it behaves like the back key.
	 */
	public void onClickBack(final View v)
	{
		handleBackNavigation();
	}

	/**
	 * Order matters here: screenSize is read before editorView.setup, and setup runs before the
	 * texture is built because createMaskedBitmap reads editorView.getImage(). The interstitial is
	 * created before loadInterstitial, and panels and the text field are looked up before the
	 * helpers that use them.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d001324);

		// As in showStickerDialog, the banner loads only with a network and otherwise collapses to
		// zero height; any exception is ignored.
		try{
			if(AdUtil.isNetworkAvailable(getApplicationContext())){
			
				bannerAd=((NativeExpressAdView) findViewById(R.id.adView));
				AdRequest adRequest = new AdRequest.Builder()
						.tagForChildDirectedTreatment(true)
						.build();
					bannerAd.loadAd(adRequest);
			}else{
				bannerAd=((NativeExpressAdView) findViewById(R.id.adView));
				bannerAd.getLayoutParams().height=0;
			}}catch(Exception e){
				
			}
		
		this.interstitialAd = new InterstitialAd(this);
		
		this.interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		
		this.interstitialAd.setAdListener(new AdCloseListener2(this));
		loadInterstitial();

		this.textBackgroundColor = Color.TRANSPARENT;
		AppPaths.editorOpen = true;
		this.context = this;
		this.frameLayouts = new FrameLayoutData();
		// The main save folder and the temp folder are both created when missing.
		saveDir = new File(AppPaths.mainFolder);
		if (!saveDir.exists())
			saveDir.mkdirs();
		final File cacheDirectory = new File(AppPaths.tempDir);
		if (!cacheDirectory.exists())
			cacheDirectory.mkdirs();
		this.frameMenu = findViewById(R.id.main_include_frame);

		this.frameIndex = 0;
		final Bundle b = getIntent().getExtras();
		if (b != null)
		{
			// type and frame are read only when the frame key is present; otherwise frameIndex
			// stays 0 and frameType keeps its default of 0.
			if (b.containsKey("frame"))
			{
				this.frameType = b.getInt("type");
				this.frameIndex = b.getInt("frame");
			}
		}
		this.editorView = (CollageCanvasView) findViewById(R.id.main_stickpath);
		this.editorView.setOnTapListener(this);
		this.editorView.setOnItemTapListener(this);
		final SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
		// color_1 is the drawing colour; 0xfff31919 is the default both here and in
		// openColorPicker.
		final int color = p.getInt("color_1", 0xfff31919);
		this.editorView.setDrawColor(color);
		drawsizeseekbar = (SeekBar)findViewById( R.id.	seekbar_draw_hand);
		// The brush size bar runs from 0 to 50 and starts at 10.
		drawsizeseekbar.setMax(50);
		drawsizeseekbar.setProgress(10);
		drawsizeseekbar.setOnSeekBarChangeListener(new BrushSizeListener3(this));
		this.textureMenu = findViewById(R.id.main_include_texture);
		this.borderMenu = findViewById(R.id.main_include_border);
		this.stickerMenu=findViewById(R.id.main_include_sticker);
		this.textEditMenu = (LinearLayout) findViewById(R.id.main_include_text2);
		this.filterContainer = (LinearLayout) findViewById(R.id.linear_filter);
		this.colorContainer = (LinearLayout) findViewById(R.id.linear_filter123);
		populateFilterList();
		populateColorList();
		this.textureMenu.setVisibility(View.GONE);
		this.borderMenu.setVisibility(View.GONE);
		this.drawMenu= findViewById(R.id.linear_draw_hand2);
		final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		final Display disp = wm.getDefaultDisplay();
 // screenSize comes from the Display here, and mapToCanvas, addTextSticker and both photo adders
 // use it.
 this.screenSize = getDisplaySize(disp);
		Bitmap plusButton = decodeFrameBitmap(R.drawable.image_button_plus, false);
		// A nonzero frameIndex is decoded as a drawable id to give the initial frame bitmap.
		if (this.frameIndex != 0)
		{
			this.frameBitmap = decodeFrameBitmap(this.frameIndex, true);
			this.editorView.setFrameBitmap(this.frameBitmap);
			this.editorView.invalidate();
		}

		this.mainEditText1 = (EditText) findViewById(R.id.mainEditText1);
		
		setupTextListeners();
		this.tempList.clear();
		textMenu = (LinearLayout) findViewById(R.id.linear_edittext);
		// INVISIBLE keeps the inline text panel's layout space while it is hidden.
		textMenu.setVisibility(View.INVISIBLE);
		editorView.setup(frameIndex, plusButton, screenSize);
		density = getResources().getDisplayMetrics().density;
		// One texture is picked at random, and image_text_4 is swapped for image_texture_1, so
		// image_text_4 never becomes the starting texture.
		int id = pickRandom(TextureIds2.textureIds);
		if (id == R.drawable.image_text_4)
			id = 	R.drawable.image_texture_1;
		this.textureId = id;
		this.editorView.setTexture(this.createShadowBitmap(createMaskedBitmap(id)));
		this.editorView.invalidate();
    	this.editorView.setBorder(BitmapFactory.decodeResource(   getResources(), R.drawable.dummy_texture));
		this.editorView.invalidate();

		// The frame strip is filled last, for the frame type read from the intent, once the editor
		// has been set up.
		FrameSwatchBuilder.populateFrameSwatches(this, (LinearLayout) findViewById(R.id.linear_frame), this,this.frameType);
	}
	/**
	 * Deletes the temp folder under DCIM on external storage and ignores any failure, then
	 * destroys both ad views before calling super.
	 */
	@Override
	protected void onDestroy() {

		try {
			FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/"+ AppConfig.folderName + "/temp");
		} catch (Exception ignored) {

		}
		if (bannerAd != null) {
			bannerAd.destroy();
		}

		if (dialogAd != null) {
			dialogAd.destroy();
		}


		super.onDestroy();

	}

	/**
	 * Ads are paused before super.onPause and resumed after super.onResume. dialogAd stays null
	 * until the sticker dialog has been opened once, hence the null checks.
	 */
	@Override
	public void onPause() {

		if (bannerAd != null) {
			bannerAd.pause();
		}

		if (dialogAd != null) {
			dialogAd.pause();
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Resume the AdView.
		if (bannerAd != null) {
			bannerAd.resume();
		}

		if (dialogAd != null) {
			dialogAd.resume();
		}
	}
	

}
