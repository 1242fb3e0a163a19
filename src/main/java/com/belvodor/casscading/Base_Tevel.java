/*
 * Runs a single-photo editor screen: a picked photo is shown sharp on a canvas with a
 * touch-transform listener, blurred behind it, and cut into a chosen shape with a colored glow
 * outline, while stickers go into a StickerView and a text dialog styles a text preview. Bitmaps
 * are shared through static fields of CollageResources: frameBitmap holds the picked photo,
 * backgroundBitmap the last shape cut without outline, and foregroundBitmap a filter result. The
 * photo picker (request 300) is started from onCreate and again from the camera tab, and the
 * filter screen (request 101) from the filter tab; onActivityResult reloads the bitmaps and
 * rebuilds the blur and the shape. Bottom tabs toggle panels or open fullscreen dialogs for
 * sticker categories and text styling. Saving locks the sticker view, captures it, and hands the
 * bitmap to SaveImageTask, which crops it to its non-transparent bounds and writes a PNG on a
 * background thread.
 */
package com.belvodor.casscading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.collage.editor.StickerView;
import app.collage.EditMode;
import app.collage.PhotoApp;
import app.collage.dialog.SaveProgressDialog;
import app.filter.ImageUtils;
import app.collage.listeners.AlignCycleListener;
import app.collage.listeners.BackColorAdapter;
import app.collage.listeners.BackgroundAlphaListener;
import app.collage.listeners.ThirdImageSetListener;
import app.collage.listeners.SixthImageSetListener;
import app.collage.listeners.FifthImageSetListener;
import app.collage.listeners.FirstImageSetListener;
import app.collage.listeners.SecondImageSetListener;
import app.collage.listeners.EighthImageSetListener;
import app.collage.listeners.FourthImageSetListener;
import app.collage.listeners.SeventhImageSetListener;
import app.collage.listeners.CollageResources;
import app.collage.listeners.ColorSwatchAdapter;
import app.collage.listeners.DrawableSprite;
import app.collage.listeners.ImageBlur;
import app.collage.listeners.ImageGridAdapter;
import app.collage.listeners.PhotoEditCallback;
import app.collage.listeners.ResourceSwatchAdapter;
import app.collage.listeners.ScaleMode;
import app.collage.listeners.ShapePopulator;
import app.collage.listeners.Sprite;
import app.collage.listeners.TabShowGridListener;
import app.collage.listeners.TabShowListListener;
import app.collage.listeners.TevelTextConfirmClickListener;
import app.collage.listeners.TextKeyboardListener;
import app.collage.listeners.ToolbarClickListener;
import app.collage.listeners.TouchTransformListener;
import app.collage.helper.EditorHelper;
import app.collage.helper.ImageSwapHelper;
import yuku.ambilwarna.AmbilWarnaDialog;

import com.belvodor.Icon_Class;
import com.belvodor.Icon_Studio_Af;
import com.belvodor.Icon_Studio_E;
import com.belvodor.Photo_Select_Activity;
import com.belvodor.R;
import com.belvodor.startActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class Base_Tevel extends Activity implements View.OnClickListener,PhotoEditCallback {
	public static final String TAG = "Base_Tevel";
	/**
	 * Path of the current photo, set from the picker's "path" result and the filter screen's
	 * "savepath" result, and sent to the filter screen as "inputpath"; being static, it outlives
	 * this activity instance.
	 */
	public static String imagePath;
	/**
	 * Holds the added stickers and is what gets captured on save; it is locked for the save and
	 * unlocked again on failure or in onRestart.
	 */
	public StickerView stickerView;
	public View textureLayout, stickerLayout, cameraLayout;
	public ImageView photoView,shapePreview;
	/**
	 * Display size found in onCreate, used as the size bound when loading a picked or filtered
	 * photo.
	 */
	public Point screenSize;
	/**
	 * Blurred copy of frameBitmap shown in photoView; it is frameBitmap itself after the blur
	 * slider is released at zero.
	 */
	public Bitmap blurredPhoto;
	/**
	 * Blur radius for the shape cut; starts at 25 to match the slider's first progress, and is
	 * never 0 after a slider release.
	 */
	public int blurStrength = 25;
	public SeekBar blurSeekBar;
	/**
	 * Seven bottom tabs bound in initViews; onClick tints the tapped one black and the others
	 * white with MULTIPLY.
	 */
	public ImageView cameraTab, shapeTab, filterTab, textureTab, stickerTab,
			textViewTab, savePathTab;

	/**
	 * Shows the sharp photo, or the filter result once one returns, and takes the transform touch
	 * gestures.
	 */
	public Base_Ten photoCanvas;
	/**
	 * Color of the glow applyOutline draws around the shape; changed by onColorSelected.
	 */
	public int outlineColor = Color.WHITE;
	/**
	 * Drawable used as the shape mask by setShapeMask; replaced by onTextureSelected.
	 */
	public int shapeResourceId = R.drawable.whitenone;
	/**
	 * Side of the square photo and sticker views; 400 only until onCreate sets it to the screen
	 * width.
	 */
	public int photoSize = 400;
	/**
	 * Both dialogs are built anew each time their tab is tapped; categoryDialog has to exist
	 * before onStickerSelected runs, since that method checks isShowing on it.
	 */
	public Dialog fontDialog, categoryDialog;
	public GridView fontStyleGrid, fontColorGrid, backgroundColorGrid, categoryGrid;

	public LinearLayout backColorsLayout;
	public ImageGridAdapter imageAdapter;
	public ImageView emojisCategoryIcon, swapsCategoryIcon, lovelyCategoryIcon, emotionsCategoryIcon, hungryCategoryIcon, flowersCategoryIcon, humanBodyCategoryIcon, textImgsCategoryIcon, vectorsCategoryIcon, flagsCategoryIcon, moreCategoryIcon;
	/**
	 * Holds 38 paths relative to the assets folder, the last two repeating earlier entries;
	 * onFontSelected loads a path of this form with Typeface.createFromAsset.
	 */
	public String[] fontListArray = { "fonts/fontstyle01.ttf", "fonts/fontstyle02.otf",
			"fonts/fontstyle03.TTF", "fonts/fontstyle04.otf",
			"fonts/fontstyle05.ttf", "fonts/fontstyle06.otf",
			"fonts/fontstyle07.TTF", "fonts/fontstyle08.ttf",

			"fonts/fontstyle11.otf", "fonts/fontstyle12.ttf",
			"fonts/fontstyle13.ttf", "fonts/fontstyle14.otf",
			"fonts/fontstyle15.ttf", "fonts/fontstyle16.ttf",
			"fonts/fontstyle17.ttf", "fonts/fontstyle18.otf",
			"fonts/fontstyle19.ttf", "fonts/fontstyle20.ttf",

			"fonts/fontstyle21.ttf", "fonts/fontstyle22.ttf",
			"fonts/fontstyle24.ttf", "fonts/fontstyle25.otf",
			"fonts/fontstyle26.ttf", "fonts/fontstyle27.ttf",
			"fonts/fontstyle28.ttf", "fonts/fontstyle29.otf",
			"fonts/fontstyle30.otf", "fonts/fontstyle31.ttf",
			"fonts/fontstyle32.ttf", "fonts/fontstyle33.otf",
			"fonts/fontstyle34.otf", "fonts/fontstyle35.ttf",
			"fonts/fontstyle36.ttf", "fonts/fontstyle37.ttf",
			"fonts/fontstyle38.ttf" , "fonts/fontstyle39.ttf",
			"fonts/fontstyle33.otf" , "fonts/fontstyle31.ttf" };
	/**
	 * Buttons of the text dialog, bound again each time it opens; the static accessors at the end
	 * hand them to the listener classes.
	 */
	public ImageView fontStyleButton, fontColorButton, backColorButton,
			boldButton, keyboardButton, doneButton;
	/**
	 * Styled preview inside the text dialog; the text color, font and background handlers all
	 * write to it, so the text tab has to have been opened before they run.
	 */
	public Icon_Studio_Af textPreview;
	public BackColorAdapter styleAdapter;
	public ColorSwatchAdapter colorSwatchAdapter;
	public ResourceSwatchAdapter resourceSwatchAdapter;
	/**
	 * Text background color; 0, which is fully transparent, means no background.
	 */
	public int backgroundColor;

	public SeekBar opacitySeekBar;

	public int sizeMode = 1;
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Unlocks the sticker view that a successful save leaves locked while the next screen is
	 * shown, so editing works again on return.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		if (stickerView != null)
			stickerView.setLocked(false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Hides the soft keyboard for the window that holds view; the view only supplies the window
	 * token.
	 */
	public static void hideKeyboard(Context paramContext, View view) {
		InputMethodManager localInputMethodManager = (InputMethodManager) paramContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		localInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
				0);
	}

	/**
	 * Renders a view into a new ARGB bitmap. A view never measured (height 0) is measured with no
	 * constraints and laid out at the origin so it has a size to draw; otherwise its current size
	 * and bounds are used. A view that still measures 0 wide or tall makes createBitmap throw.
	 */
	public static Bitmap captureView(View v) {
		Bitmap b;
		Canvas c;
		if (v.getMeasuredHeight() <= 0) {
			v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			b = Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			c = new Canvas(b);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		} else {
			b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);
			c = new Canvas(b);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
		}
		v.draw(c);
		return b;
	}

	/**
	 * Delegates to ImageBlur with this activity as context; callers pass the slider value or the
	 * fixed 25.
	 */
	public Bitmap blurBitmap(Bitmap bitmap, float radius) {
		return ImageBlur.blur(this, bitmap, radius);
	}

	/**
	 * Consumes every touch and does nothing with it.
	 */
	class NoOpTouchListener implements View.OnTouchListener {
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return true;
		}
	}



	/**
	 * Returns a copy of src with a soft halo of color around its opaque pixels. extractAlpha with
	 * the blurred paint yields a blurred alpha mask and writes into offsetXY where that mask sits
	 * relative to src; drawing an alpha-only bitmap tints it with the paint color. The result
	 * keeps src's size, so any halo beyond its edges is cut off.
	 */
	public Bitmap applyOutline(Bitmap src, int color) {
	    Bitmap outlined = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(outlined);
	    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

	    Paint maskPaint = new Paint();
	    maskPaint.setStyle(Paint.Style.STROKE);
	    maskPaint.setStrokeWidth(8);
	    maskPaint.setColor(color);
	    maskPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

	    int[] offsetXY = new int[2];
	    Bitmap strokeBitmap = src.extractAlpha(maskPaint, offsetXY);

	    Paint strokePaint = new Paint();
	    strokePaint.setStyle(Paint.Style.STROKE);
	    strokePaint.setStrokeWidth(8);
	    strokePaint.setColor(color);

	    canvas.drawBitmap(strokeBitmap, offsetXY[0], offsetXY[1], strokePaint);
	    // The mask is no longer needed once drawn; recycling frees its pixels now rather than at
	    // garbage collection.
	    strokeBitmap.recycle();

	    // Drawn last so the photo covers the inner part of the halo and only the glow past its
	    // opaque edge shows.
	    canvas.drawBitmap(src, 0, 0, null);
	    return outlined;
	}

	/**
	 * Binds the seven tab views; it has to run before any onClick, which tints all of them, and
	 * onCreate calls it as its last step.
	 */
	public void initViews() {
		cameraTab = (ImageView) findViewById(R.id.cameraclick);
		shapeTab = (ImageView) findViewById(R.id.shapecalick);
		filterTab = (ImageView) findViewById(R.id.filterclick);
		textureTab = (ImageView) findViewById(R.id.textureclick);
		stickerTab = (ImageView) findViewById(R.id.stickerclick);
		textViewTab = (ImageView) findViewById(R.id.textvireviewtocher);
	savePathTab = (ImageView) findViewById(R.id.savepathclick);

	}




	/**
	 * Receives a color value despite the parameter name. Both paths reset opacitySeekBar to 255,
	 * even when the picker opens, before any color is chosen; the picker's choice arrives later in
	 * BackgroundColorListener.
	 */
	@Override
	public void onTextBackgroundSelected(int id) {
		// the "#f2f1f0" swatch opens the custom picker, "#123123" clears the background
		if (Color.parseColor("#f2f1f0") == id) {
			new AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorListener()).show();
		} else {
			if (Color.parseColor("#123123") == id) {
				// 0 is fully transparent, so this swatch removes the text background.
				id = 0;
			}
			backgroundColor = id;
			textPreview.setBackgroundColor(backgroundColor);
		}
		opacitySeekBar.setProgress(255);
	}

	/**
	 * Wraps the drawable resource in a sprite and adds it to the sticker view, then closes the
	 * category dialog; categoryDialog is only created by the sticker tab, so this relies on that
	 * tab having opened it.
	 */
	@Override
	public void onStickerSelected(int id) {
		stickerView.addSticker(new DrawableSprite(ContextCompat.getDrawable(getApplicationContext(), id)));
		if (categoryDialog.isShowing()) {
			categoryDialog.dismiss();
		}
	}


	/**
	 * Cuts original into the shape of the mask drawable at resourceId, shows it with an outline in
	 * preview, and stores the result without outline for later recoloring. The photo is
	 * crop-scaled to the mask's size first so both line up pixel for pixel.
	 */
	@SuppressLint("NewApi")
	public void setShapeMask(ImageView preview, int resourceId, Bitmap original) {
		Bitmap mask = BitmapFactory.decodeResource(getResources(), resourceId);

		Bitmap shapeMask = Bitmap.createBitmap(mask.getWidth(),
				mask.getHeight(), Bitmap.Config.ARGB_8888);
		Bitmap photo = EditorHelper.scale(original,
				mask.getWidth(), mask.getHeight(), ScaleMode.CROP);
		shapeMask.setHasAlpha(true);
		Canvas shapeCanvas = new Canvas(shapeMask);
		Paint combinePaint = new Paint();
		combinePaint.setStrokeWidth(10);
		combinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
		shapeCanvas.drawBitmap(photo, 0, 0, null);

		// DST_ATOP keeps the photo's colors but takes the mask's alpha; since the cropped photo
		// covers the whole bitmap, the photo stays visible only where the mask is opaque.
		shapeCanvas.drawBitmap(mask, 0, 0, combinePaint);
		combinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		Paint out = new Paint();
		out.setColor(Color.WHITE);
		out.setStrokeWidth(10);
		out.setDither(true);
		out.setStyle(Paint.Style.STROKE);
		out.setStrokeJoin(Paint.Join.ROUND);
		out.setStrokeCap(Paint.Cap.ROUND);
		out.setPathEffect(new PathEffect());
		out.setAntiAlias(true);

		Canvas outCanvas = new Canvas(shapeMask);
		outCanvas.drawBitmap(shapeMask, 0, 0, out);

		// preview gets the outlined copy while the stored bitmap stays without outline, so a later
		// color change draws one fresh glow instead of a new one on top of the old.
		preview.setImageBitmap(applyOutline(shapeMask, outlineColor));
		// onColorSelected redraws from this stored bitmap. A shape therefore has to be built
		// here before an outline color can be applied.
		CollageResources.backgroundBitmap = shapeMask;

	}

	/**
	 * Uses the current slider radius, so with blurStrength at 40 the new shape is cut from
	 * frameBitmap blurred at 40, matching the last slider release.
	 */
	@Override
	public void onTextureSelected(int resourceFrame) {
		shapeResourceId = resourceFrame;
		setShapeMask(shapePreview, shapeResourceId, blurBitmap(CollageResources.frameBitmap, blurStrength));

	}

	/**
	 * Only redraws the glow over the stored cut, so the shape's photo and blur stay as they were.
	 */
	@Override
	public void onColorSelected(int color) {
		outlineColor = color;
		shapePreview.setImageBitmap(applyOutline(CollageResources.backgroundBitmap, color));
	}

	/**
	 * Here the "#123123" swatch opens the picker, while onTextBackgroundSelected treats the same
	 * value as no background; the picked color arrives in TextColorListener.
	 */
	@Override
	public void onTextColorSelected(int color) {
		// the "#123123" swatch opens the custom picker
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(this, Color.RED, true, new TextColorListener()).show();
		} else {
		textPreview.setTextColor(color);
    }
}

	/**
	 * The string form of source is used as an asset path, like the fonts/ entries of
	 * fontListArray; a new Typeface is created on each call.
	 */
	@Override
	public void onFontSelected(Object source) {
		Typeface font = Typeface.createFromAsset(getAssets(), source.toString());
		textPreview.setTypeface(font);
	}

	/**
	 * Draws the sticker view at its current laid-out size into a new bitmap. A view with 0 width
	 * or height makes createBitmap throw, which the save branch's catch turns into unlocking the
	 * stickers.
	 */
	public final Bitmap captureSticker() {
		int width = stickerView.getWidth();
		int height = stickerView.getHeight();
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		stickerView.draw(c);
		return bmp;
	}


    /**
     * Dispatches on the tapped view's id. Each branch first tints the seven tabs, black for the
     * tapped one and white for the rest. The texture and shape tabs toggle their panel and hide
     * the others, the sticker and text tabs build fresh fullscreen dialogs, the filter and camera
     * tabs hide all panels and start another screen for a result, and the save tab starts
     * SaveImageTask.
     */
    @SuppressLint("InlinedApi")
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.textureclick) {
			cameraTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			shapeTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			filterTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			textureTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.black),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			stickerTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			textViewTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			savePathTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);

			// Tapping the texture tab again while its panel shows closes it.
			if (textureLayout.getVisibility() != View.VISIBLE) {

				textureLayout.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.anim_bt_to_up));
				stickerLayout.setVisibility(View.GONE);
				cameraLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.VISIBLE);
			} else {
				textureLayout.setVisibility(View.GONE);
			}
		} else if (viewId == R.id.stickerclick) {
			cameraTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			shapeTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			filterTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			textureTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			stickerTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.black),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			textViewTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			savePathTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					android.graphics.PorterDuff.Mode.MULTIPLY);
			if (stickerLayout.getVisibility() != View.VISIBLE) {
				textureLayout.setVisibility(View.GONE);
				cameraLayout.setVisibility(View.GONE);
				// Built anew on each tap with the emoji set as the first grid contents; the
				// category icons below swap the grid's image set.
				categoryDialog = new Dialog(this,
						android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				categoryDialog.setContentView(R.layout.xmlabc23);
				categoryDialog.setCancelable(true);
				categoryDialog.setCanceledOnTouchOutside(true);
				categoryGrid = (GridView) categoryDialog
						.findViewById(R.id.Strc_Grid_views);
				imageAdapter = new ImageGridAdapter(this,
						R.layout.loadxasdc1, EditMode.emojiStickers,
						this);
				categoryGrid.setAdapter(imageAdapter);
				emojisCategoryIcon = (ImageView) categoryDialog
						.findViewById(R.id.Str_emojis);
				swapsCategoryIcon = (ImageView) categoryDialog
						.findViewById(R.id.Str_swaps);
				lovelyCategoryIcon = (ImageView) categoryDialog
						.findViewById(R.id.Str_lovely);
				emotionsCategoryIcon = (ImageView) categoryDialog
						.findViewById(R.id.Str_emotions);
				hungryCategoryIcon = (ImageView) categoryDialog
						.findViewById(R.id.Str_hungry);
				flowersCategoryIcon = (ImageView) categoryDialog
						.findViewById(R.id.Str_flowers);
				humanBodyCategoryIcon = (ImageView) categoryDialog
						.findViewById(R.id.Str_humanbody_parts);
				textImgsCategoryIcon = (ImageView) categoryDialog
						.findViewById(R.id.Str_text_imgs);
				vectorsCategoryIcon = (ImageView) categoryDialog
						.findViewById(R.id.Str_vectores);
				flagsCategoryIcon = (ImageView) categoryDialog
						.findViewById(R.id.Str_flages);
				moreCategoryIcon = (ImageView) categoryDialog
						.findViewById(R.id.Str_mores);
				emojisCategoryIcon
						.setOnClickListener(new EmojisCategoryListener());
				swapsCategoryIcon
						.setOnClickListener(new SwapsCategoryListener());
				lovelyCategoryIcon
						.setOnClickListener(new LovelyCategoryListener());
				emotionsCategoryIcon
						.setOnClickListener(new ThirdImageSetListener(this));
				hungryCategoryIcon.setOnClickListener(new SixthImageSetListener(this));
				flowersCategoryIcon
						.setOnClickListener(new FifthImageSetListener(this));
				humanBodyCategoryIcon.setOnClickListener(new FirstImageSetListener(this));
				textImgsCategoryIcon
						.setOnClickListener(new SecondImageSetListener(this));
				vectorsCategoryIcon.setOnClickListener(new EighthImageSetListener(this));
				flagsCategoryIcon.setOnClickListener(new FourthImageSetListener(this));
				moreCategoryIcon.setOnClickListener(new SeventhImageSetListener(this));
				categoryDialog.show();
			} else {
				stickerLayout.setVisibility(View.GONE);
			}
		} else if (viewId == R.id.textvireviewtocher) {
			cameraTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					PorterDuff.Mode.MULTIPLY);
			shapeTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					PorterDuff.Mode.MULTIPLY);
			filterTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					PorterDuff.Mode.MULTIPLY);
			textureTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					PorterDuff.Mode.MULTIPLY);
			stickerTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					PorterDuff.Mode.MULTIPLY);
			textViewTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.black),
					PorterDuff.Mode.MULTIPLY);
			savePathTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					PorterDuff.Mode.MULTIPLY);
			// Text styling happens in a dialog, so every bottom panel is hidden first.
			textureLayout.setVisibility(View.GONE);
			stickerLayout.setVisibility(View.GONE);
			cameraLayout.setVisibility(View.GONE);
			fontDialog = new Dialog(this,
					android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			fontDialog.setContentView(R.layout.xmlabc34);
			fontDialog.setCancelable(true);
			fontDialog.setCanceledOnTouchOutside(true);
			fontDialog.show();

			RelativeLayout mRelativeLayout_BottomAll = (RelativeLayout) fontDialog
					.findViewById(R.id.Bottom_font_all_style_rel);
			ViewGroup.LayoutParams mLayoutParams = mRelativeLayout_BottomAll
					.getLayoutParams();

			double mHeight = startActivity.screenHeight;
			double mDiv = 2.2;

			// The bottom styling area's height is set to the screen height over 2.2; a
			// 1920-pixel-tall screen gives (int) 872.7 = 872.
			mLayoutParams.height = (int) (mHeight / mDiv);

			keyboardButton = (ImageView) fontDialog
					.findViewById(R.id.Font_keyboard);
			fontStyleButton = (ImageView) fontDialog
					.findViewById(R.id.Font_style);
			fontColorButton = (ImageView) fontDialog
					.findViewById(R.id.Font_color);
			backColorButton = (ImageView) fontDialog
					.findViewById(R.id.FOnt_backs_color);
			boldButton = (ImageView) fontDialog
					.findViewById(R.id.Font_bolod_or_not);
			doneButton = (ImageView) fontDialog.findViewById(R.id.Font_dones);
			textPreview = (Icon_Studio_Af) fontDialog
					.findViewById(R.id.Text_show_in_editions);
			fontStyleGrid = (GridView) fontDialog.findViewById(R.id.Font_styles);
			fontColorGrid = (GridView) fontDialog
					.findViewById(R.id.Font_color_grids);
			backgroundColorGrid = (GridView) fontDialog
					.findViewById(R.id.Font_color_backgrounds);
			backColorsLayout = (LinearLayout) fontDialog
					.findViewById(R.id.Font_Back_colors);
			opacitySeekBar = (SeekBar) fontDialog
					.findViewById(R.id.Font_Back_opocitys);

			textPreview.setGravity(Gravity.CENTER);

			opacitySeekBar
					.setOnSeekBarChangeListener(new BackgroundAlphaListener(this));
			doneButton.setOnClickListener(new TevelTextConfirmClickListener(
					this));
			backColorButton
					.setOnClickListener(new ToolbarClickListener(this));
			boldButton.setOnClickListener(new AlignCycleListener(this));
			fontColorButton.setOnClickListener(new TabShowGridListener(this));
			fontStyleButton.setOnClickListener(new TabShowListListener(this));
			keyboardButton.setOnClickListener(new TextKeyboardListener(this));
			// Forces the soft keyboard open as the dialog appears.
			InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else if (viewId == R.id.savepathclick) {
		try {
			cameraTab.setColorFilter(ContextCompat.getColor(
							Base_Tevel.this, R.color.white),
							PorterDuff.Mode.MULTIPLY);
			shapeTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					PorterDuff.Mode.MULTIPLY);
			filterTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					PorterDuff.Mode.MULTIPLY);
			textureTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					PorterDuff.Mode.MULTIPLY);
			stickerTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					PorterDuff.Mode.MULTIPLY);
			textViewTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.white),
					PorterDuff.Mode.MULTIPLY);
			savePathTab.setColorFilter(
					ContextCompat.getColor(Base_Tevel.this, R.color.black),
					PorterDuff.Mode.MULTIPLY);

			// lock the stickers so no selection handles are drawn into the saved image
			stickerView.setLocked(true);
			if(captureSticker()!=null)
			{
				// SaveImageTask takes over the captured bitmap; the sticker view stays locked
				// until the task fails or the activity restarts.
				Bitmap bmp = captureSticker();
				new SaveImageTask(this,bmp).execute();
			}
			else
			{
				stickerView.setLocked(false);
				Toast.makeText(this,"Something Wrong Please Try Again !!!",Toast.LENGTH_LONG).show();
			}

    }

    catch(Exception ex)
    {
		// Any failure while capturing or starting the task unlocks the sticker view so editing can
		// go on.
		stickerView.setLocked(false);
    }




		} else if (viewId == R.id.filterclick) {
		cameraTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				PorterDuff.Mode.MULTIPLY);
		shapeTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				PorterDuff.Mode.MULTIPLY);
		filterTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.black),
				PorterDuff.Mode.MULTIPLY);
		textureTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				PorterDuff.Mode.MULTIPLY);
		stickerTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				PorterDuff.Mode.MULTIPLY);
		textViewTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				PorterDuff.Mode.MULTIPLY);
		savePathTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				PorterDuff.Mode.MULTIPLY);


		textureLayout.setVisibility(View.GONE);
		stickerLayout.setVisibility(View.GONE);
		cameraLayout.setVisibility(View.GONE);
		// The filter screen gets the current path as "inputpath" and answers with request code
		// 101; modified is cleared first so a cancel there does not close this editor.
		Intent intent = new Intent(Base_Tevel.this, Icon_Studio_E.class);
		intent.putExtra("inputpath", imagePath);
		CollageResources.modified = false;
		startActivityForResult(intent, 101);

	} else if (viewId == R.id.shapecalick) {
		cameraTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		shapeTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.black),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		filterTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		textureTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		stickerTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		textViewTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);

		savePathTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		// This tab toggles cameraLayout, with the same rising animation the texture panel uses.
		if (cameraLayout.getVisibility() != View.VISIBLE) {
			textureLayout.setVisibility(View.GONE);
			stickerLayout.setVisibility(View.GONE);
			cameraLayout.setVisibility(View.VISIBLE);
			cameraLayout.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.anim_bt_to_up));
		} else {
			cameraLayout.setVisibility(View.GONE);
		}
	} else if (viewId == R.id.cameraclick) {
		cameraTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.black),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		shapeTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		filterTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		textureTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		stickerTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		textViewTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);

		savePathTab.setColorFilter(
				ContextCompat.getColor(Base_Tevel.this, R.color.white),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		textureLayout.setVisibility(View.GONE);
		stickerLayout.setVisibility(View.GONE);
		cameraLayout.setVisibility(View.GONE);
		// Clearing modified means cancelling this repeat pick keeps the editor open with the
		// current photo; only the first pick from onCreate finishes on cancel.
		CollageResources.modified = false;
		Intent intent = new Intent(Base_Tevel.this,
				Photo_Select_Activity.class);
		startActivityForResult(intent, 300);
	}
}

/**
 * Closes at most one panel, checked in the order texture, sticker, camera; with none showing it
 * performs the normal back action. It calls the Activity's onBackPressed through super because
 * this class's own override routes back here and would recurse.
 */
public final void hideActivePanel() {
	View targetPanel = null;

	if (textureLayout.isShown()) {
		targetPanel = textureLayout;
	} else if (stickerLayout.isShown()) {
		targetPanel = stickerLayout;
	} else if (cameraLayout.isShown()) {
		targetPanel = cameraLayout;
	}

	if (targetPanel != null) {
		targetPanel.setVisibility(View.GONE);
	} else {

		super.onBackPressed();
		return;
	}

}

	@Override
	public void onBackPressed() {
		hideActivePanel();
	}

	/**
	 * Same as the back key; the View parameter is the form a layout onClick attribute needs.
	 */
	public void onClickBack(View view) {
		hideActivePanel();
	}

	/**
	 * Starts the photo picker before anything else, then sets up the views. The picker's answer
	 * arrives later in onActivityResult, so each use of frameBitmap here sees whatever it held
	 * beforehand.
	 */
	@SuppressLint({"NewApi", "ClickableViewAccessibility"})
	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.extracollaegmm);
		backgroundColor = 0;
		// Marks the picker started next as the first one; cancelling it finishes this activity in
		// onActivityResult.
		CollageResources.modified = true;
		startActivityForResult(new Intent(
				Base_Tevel.this, Photo_Select_Activity.class), 300);


		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		Point size = new Point();
		// getSize is missing on very old platform levels; the catch falls back to the older width
		// and height getters.
		try {
			display.getSize(size);
		} catch (NoSuchMethodError err) {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}

		screenSize = size;
		stickerView = (StickerView) findViewById(R.id.photostickerview);
		stickerView.setBackgroundColor(Color.WHITE);
		stickerView.setLocked(false);
		stickerView.setConstrained(true);
		textureLayout = findViewById(R.id.baacktextueincluer);
		stickerLayout = findViewById(R.id.stickerinclude);
		cameraLayout = findViewById(R.id.cameraincluder);
		// All three panels start hidden; the tabs show them.
		textureLayout.setVisibility(View.GONE);
		stickerLayout.setVisibility(View.GONE);
		cameraLayout.setVisibility(View.GONE);
		photoView = (ImageView) findViewById(R.id.photocadnumberaa);
		photoCanvas = (Base_Ten) findViewById(R.id.photocadnumberag);
		shapePreview = (ImageView) findViewById(R.id.phtocadrelasd);

		// Blurred at a fixed 25, the same as blurStrength's starting value.
		blurredPhoto =blurBitmap(CollageResources.frameBitmap, 25);
		photoCanvas.setOnTouchListener(new NoOpTouchListener());
		photoCanvas.setOnTouchListener(new TouchTransformListener());



		photoView.setImageBitmap(blurredPhoto);

		photoCanvas.setImageBitmap(CollageResources.frameBitmap);
		Display disp = getWindowManager().getDefaultDisplay();
		Point size1 = new Point();
		disp.getSize(size1);
		int maxImageSize = size1.x;
		photoSize = maxImageSize;
		// Photo and sticker views become squares of screen width: on a 1080-pixel-wide screen both
		// are 1080 by 1080.
		photoView.getLayoutParams().width = photoSize;
		photoView.getLayoutParams().height = photoSize;
		stickerView.getLayoutParams().width = photoSize;
		stickerView.getLayoutParams().height = photoSize;
		blurSeekBar = (SeekBar) findViewById(R.id.sekkbarblurphotos);
		// Set before the listener is attached, so no blur is computed for this starting value of
		// 25.
		blurSeekBar.setProgress(25);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener());
		stickerView.setOnStickerOperationListener(new StickerEventLogger());

		// Fills the two strips with shape thumbnails and color swatches, passing this activity to
		// receive the selections.
		ShapePopulator.populateImages(this, (LinearLayout) findViewById(R.id.seconfdremalinyeras), this);
		ShapePopulator.populateColors(this, (LinearLayout) findViewById(R.id.linouterfrmas), this);

		initViews();
	}


	/**
	 * Handles the photo picker (300) and the filter screen (101). A cancel finishes the activity
	 * only while modified is true, which holds just for the picker started in onCreate, since each
	 * tab clears it before launching. Any result other than OK also sets this activity's own
	 * result to cancelled.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
								 final Intent data) {
		// leaving the first photo picker without a choice closes the editor
		if (resultCode == Activity.RESULT_CANCELED && CollageResources.modified) {
			CollageResources.modified = false;
			finish();
		}
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 300: {
					if (resultCode == Activity.RESULT_OK && data != null
							&& data.getStringExtra("path") != null) {
						imagePath = data.getStringExtra("path");
						// Loaded through ImageUtils with the screen size as bound; the blurred
						// background then uses a fixed 25, while the shape cut uses the current
						// blurStrength.
						CollageResources.frameBitmap =ImageUtils.loadBitmap(this, screenSize.x, screenSize.y,true,null,data.getStringExtra("path"));
						photoCanvas.setImageBitmap(CollageResources.frameBitmap);
						blurredPhoto = blurBitmap(CollageResources.frameBitmap, 25);
						photoView.setImageBitmap(blurredPhoto);

						setShapeMask(shapePreview, shapeResourceId, blurBitmap(CollageResources.frameBitmap, blurStrength));

					}
				}
				break;
				case 101: {
					try {
						// A missing intent or extras bundle throws here and is caught below,
						// leaving the current photo in place.
						Bundle bundle = data.getExtras();
						String path = bundle.getString("savepath");
						if (path != null) {
							imagePath = path;
							// The filter result goes only to foregroundBitmap and the canvas;
							// frameBitmap, the blurred background and the shape keep the photo
							// picked earlier.
							CollageResources.foregroundBitmap =ImageUtils.loadBitmap(this, screenSize.x, screenSize.y,true,null,imagePath);
							photoCanvas.setImageBitmap(CollageResources.foregroundBitmap);

							}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
		} else {
			setResult(Activity.RESULT_CANCELED);
		}
	}



	/**
	 * Crops the captured bitmap to its non-transparent bounds and saves it as a PNG in a folder
	 * under DCIM, showing a progress dialog meanwhile and a toast after. flag carries the
	 * background result to onPostExecute, which runs on the main thread.
	 */
	public class SaveImageTask extends AsyncTask<Void, Object, Void> {
		Bitmap mBitmap;
		Context mContext;
		boolean flag;
		int imageW;
		int imageH;
		private SaveProgressDialog mProgressDialog;

		/**
		 * Width and height are read here so a zero-size capture skips all work; flag then stays
		 * false and a failure is reported.
		 */
		public SaveImageTask(Context context, Bitmap bm) {
			this.mContext = context;
			this.imageW = bm.getWidth();
			this.imageH = bm.getHeight();
			this.mBitmap = bm;
		}

		@Override
		protected Void doInBackground(Void... paramVarArgs) {
			if ((this.imageW != 0) && (this.imageH != 0)) {

				// crop to the bounding box of the non-transparent pixels
				Bitmap bitmap = mBitmap;
				// Starting left at the width and right at 0, and top and bottom likewise, means
				// the first non-transparent pixel pulls all four bounds onto itself.
				int left = bitmap.getWidth(), right = 0, top = bitmap.getHeight(), bottom = 0;

				// Visits every pixel with getPixel, so a 1080 by 1080 capture costs 1,166,400
				// calls on the worker thread.
				for (int x = 0; x < bitmap.getWidth(); ++x) {
					for (int y = 0; y < bitmap.getHeight(); ++y) {
						if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
							if (top > y) {
								top = y;
							}
							if (bottom < y) {
								bottom = y;
							}
							if (left > x) {
								left = x;
							}
							if (right < x) {
								right = x;
							}
						}
					}
				}

				// For example, on a 400x400 capture whose opaque pixels span x 10 to 300 and y 20
				// to 200, this gives width 291 and height 181.
				int width = right - left + 1, height = bottom - top + 1;

				// With no non-transparent pixel the bounds stay inverted: on 400 by 400, width is
				// 0 - 400 + 1 = -399, so the crop is skipped and the full bitmap is saved.
				if (width > 0 && height > 0) {
					bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
				}

				mBitmap = bitmap;


				// The name is the app name plus the current time in milliseconds, kept in
				// PhotoApp.storagePath; ".png" is added when the file is made.
				PhotoApp.storagePath = mContext.getString(R.string.app_name) +
						"_" + Calendar.getInstance().getTimeInMillis();

				Bitmap b = mBitmap;
				// The folder is the storage root plus "/DCIM/", extended by ImageSwapHelper with
				// the app name resource and "/", and created with its parents if missing.
				StringBuilder strFileName = new StringBuilder(ImageSwapHelper.rootPath());
				strFileName.append("/DCIM/");
				String path = ImageSwapHelper.appendResourceString(Base_Tevel.this, R.string.app_name,strFileName, "/");
				File basePath = new File(path);
				if (!basePath.exists())
					basePath.mkdirs();
				boolean result;
				FileOutputStream fos = null;
				ByteArrayOutputStream byteArrayOutPutStream = new ByteArrayOutputStream();
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				File file = new File(path, ImageSwapHelper.concat(new StringBuilder(),
						PhotoApp.storagePath, ".png"));

				try {
					file.createNewFile();
					// The PNG is compressed into memory first and then written in one call; PNG is
					// lossless, so the quality 100 has no effect.
					fos = new FileOutputStream(file, true);
					b.compress(Bitmap.CompressFormat.PNG, 100,
							byteArrayOutPutStream);
					result = true;

					fos.write(byteArrayOutPutStream.toByteArray());
					fos.close();
					result = true;

					// The media scanner broadcast lets gallery apps list the new file.
					intent.setData(Uri.fromFile(file));
					sendBroadcast(intent);

				} catch (FileNotFoundException e) {
					// A missing folder or a write failure sets result to false, which
					// onPostExecute reports as a failed save.
					e.printStackTrace();
					result = false;
				} catch (IOException e) {
					e.printStackTrace();
					result = false;
				} finally {
					// Closes the stream on the failure paths too; closing an already closed
					// FileOutputStream does nothing.
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				flag = result;

			}
			return null;
		}

		/**
		 * On success opens Icon_Class with PhotoApp.openCount set to 2 and leaves the sticker view
		 * locked until onRestart; on failure unlocks it at once.
		 */
		@Override
		protected void onPostExecute(Void paramVoid) {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
			}

			if (flag) {
				Toast.makeText(mContext, "Save photo in your Creations", Toast.LENGTH_SHORT).show();
				PhotoApp.openCount = 2;
				mContext.startActivity(new Intent(mContext, Icon_Class.class));
			} else {
				stickerView.setLocked(false);
				Toast.makeText(mContext, "Save Photo Failed", Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(paramVoid);
		}

		/**
		 * Runs on the main thread before the background work, so the dialog is up while the file
		 * is written.
		 */
		@Override
		protected void onPreExecute() {
			mProgressDialog = new SaveProgressDialog(this.mContext);
			if (mProgressDialog.messageView != null) {
				mProgressDialog.messageView.setVisibility(View.VISIBLE);
				mProgressDialog.messageView.setText("Save Photo...");
			}
			mProgressDialog.show();
			super.onPreExecute();
		}
	}

	/**
	 * Only logs each sticker event under TAG; none of them changes any state.
	 */
	class StickerEventLogger implements StickerView.StickerListener {
		@Override
		public void onStickerDeleted(final Sprite stickerSprite) {
			Log.d(TAG, "onStickerDeleted");
		}

		@Override
		public void onStickerFlipped(final Sprite stickerSprite) {
			Log.d(TAG, "onStickerFlipped");
		}

		@Override
		public void onStickerZoomFinished(final Sprite stickerSprite) {
			Log.d(TAG, "onStickerZoomFinished");
		}

		@Override
		public void onDoubleTapped(final Sprite stickerSprite) {
			Log.d(TAG, "onDoubleTapped: double tap will be with two click");
		}

		@Override
		public void onStickerDragFinished(final Sprite stickerSprite) {
			Log.d(TAG, "onStickerDragFinished");
		}

		@Override
		public void onStickerClicked(final Sprite stickerSprite) {
			Log.d(TAG, "onStickerClicked");
		}
	}

	/**
	 * Each category listener replaces the grid adapter's image ids and asks it to redraw; the grid
	 * and the dialog stay the same.
	 */
	class SwapsCategoryListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			imageAdapter.imageIds = EditMode.swapStickers;
			imageAdapter.notifyDataSetChanged();
		}
	}

	class EmojisCategoryListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			imageAdapter.imageIds = EditMode.emojiStickers;
			imageAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Receives the custom text color from the picker opened in onTextColorSelected; cancelling
	 * keeps the current color.
	 */
	class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
		@Override
		public void onOk(AmbilWarnaDialog dialog, int color) {
			textPreview.setTextColor(color);
		}

		@Override
		public void onCancel(AmbilWarnaDialog dialog) {
		}
	}

	/**
	 * Receives the custom background from the picker opened in onTextBackgroundSelected and stores
	 * it in backgroundColor so getBackgroundColor reports it.
	 */
	class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
		@Override
		public void onOk(AmbilWarnaDialog dialog, int color) {
			backgroundColor = color;
			textPreview.setBackgroundColor(color);
		}

		@Override
		public void onCancel(AmbilWarnaDialog dialog) {
		}
	}

	/**
	 * Blur work waits for the slider's release: onProgressChanged only records the value, so
	 * dragging from 25 to 60 runs one blur at 60 instead of one per step.
	 */
	class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			blurStrength = progress;
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Zero shows the unblurred frame and stores 1 in blurStrength, so later blurBitmap
			// calls made with it, such as from onTextureSelected, never receive 0.
			if(blurStrength==0)
			{
				blurStrength=1;
				blurredPhoto = CollageResources.frameBitmap;
			}
			else{
				blurredPhoto = blurBitmap(CollageResources.frameBitmap, blurStrength);}

			// Background and shape are both rebuilt from the same blurredPhoto, so after a release
			// they match.
			photoView.setImageBitmap(blurredPhoto);

			setShapeMask(shapePreview, shapeResourceId, blurredPhoto);
		}
	}

	/**
	 * Shows the lovely sticker set in the open category grid.
	 */
	class LovelyCategoryListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			imageAdapter.imageIds = EditMode.lovelyStickers;
			imageAdapter.notifyDataSetChanged();
		}
	}

	// Accessors for the text dialog's listeners in app.collage.listeners.
	public static ImageView getSizeModeView(Base_Tevel b) { return b.keyboardButton; }
	/**
	 * Each accessor reads or replaces exactly the field its body names, whatever its own name
	 * says: getSizeModeView returns keyboardButton, getBackgroundColorView returns
	 * fontStyleButton, and so on down the list.
	 */
	public static ImageView getBackgroundColorView(Base_Tevel b) { return b.fontStyleButton; }
	public static ImageView getFontColorGridView(Base_Tevel b) { return b.fontColorButton; }
	public static ImageView getStickersCategoryView(Base_Tevel b) { return b.backColorButton; }
	public static ImageView getVectorsCategoryView(Base_Tevel b) { return b.boldButton; }
	public static ImageView getBackgroundResView(Base_Tevel b) { return b.doneButton; }
	public static Icon_Studio_Af getLovelyView(Base_Tevel b) { return b.textPreview; }
	/**
	 * Replacing textPreview redirects every later text color, font and background call to the
	 * given view.
	 */
	public static void setSelectedView(Base_Tevel b, Icon_Studio_Af view) { b.textPreview = view; }
	public static GridView getTextView(Base_Tevel b) { return b.fontStyleGrid; }
	public static GridView getEmojisCategoryView(Base_Tevel b) { return b.fontColorGrid; }
	public static GridView getEmotionsCategoryView(Base_Tevel b) { return b.backgroundColorGrid; }
	public static LinearLayout getFlagsCategoryView(Base_Tevel b) { return b.backColorsLayout; }
	public static void setColorAdapter(Base_Tevel b, ColorSwatchAdapter a) { b.colorSwatchAdapter = a; }
	public static ColorSwatchAdapter getColorAdapter(Base_Tevel b) { return b.colorSwatchAdapter; }
	public static void setBackgroundAdapter(Base_Tevel b, BackColorAdapter a) { b.styleAdapter = a; }
	public static BackColorAdapter getBackgroundAdapter(Base_Tevel b) { return b.styleAdapter; }
	public static void setResourceAdapter(Base_Tevel b, ResourceSwatchAdapter a) { b.resourceSwatchAdapter = a; }
	public static ResourceSwatchAdapter getResourceAdapter(Base_Tevel b) { return b.resourceSwatchAdapter; }
	/**
	 * Returns fontListArray, the list of font asset paths.
	 */
	public static String[] getFontColorGrids(Base_Tevel b) { return b.fontListArray; }
	public static ImageGridAdapter getImageGridAdapter(Base_Tevel b) { return b.imageAdapter; }
	/**
	 * 0 until a background is picked, and 0 again after the clearing swatch.
	 */
	public static int getBackgroundColor(Base_Tevel b) { return b.backgroundColor; }
	/**
	 * fontDialog is null until the text tab has been opened once.
	 */
	public static Dialog getFontDialog(Base_Tevel b) { return b.fontDialog; }
}
