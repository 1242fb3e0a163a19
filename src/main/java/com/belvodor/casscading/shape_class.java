/*
 * Builds a cascading photo collage: a picked photo is masked by a texture frame, given a coloured
 * glow outline, and shown in up to five nested square cells that shrink toward two half-width
 * centre cells, with stickers and text laid on top. onCreate starts the photo picker at once, and
 * its result opens a crop dialog whose LoadImageTask decodes the photo into workingBitmap and
 * publishes it as CollageResources.frameBitmap. Texture, colour and filter results then run
 * applyFrame followed by applyOutline and push the bitmap into every cell. Saving captures the
 * sticker view, trims its transparent border and writes a PNG off the UI thread. State is shared
 * through the static imagePath, CollageResources fields and many static accessors that take the
 * activity as an argument.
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
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.collage.editor.StickerView;
import app.collage.EditMode;
import app.collage.PhotoApp;
import app.filter.ImageUtils;
import app.collage.listeners.AlignCycleShapeClickListener;
import app.collage.listeners.ApplyShapeClickListener;
import app.collage.listeners.BackColorAdapter;
import app.collage.listeners.BodyPartsClickListener;
import app.collage.listeners.CollageResources;
import app.collage.listeners.ColorSwatchAdapter;
import app.collage.listeners.DrawableSprite;
import app.collage.listeners.FlagsClickListener;
import app.collage.listeners.FlowersClickListener;
import app.collage.listeners.FontOpacitySeekBarListener;
import app.collage.listeners.FontTabClickListener;
import app.collage.listeners.ImageGridAdapter;
import app.collage.listeners.MoresClickListener;
import app.collage.listeners.PhotoEditCallback;
import app.collage.listeners.ResourceSwatchAdapter;
import app.collage.listeners.RotateImageClickListener;
import app.collage.listeners.ScaleMode;
import app.collage.listeners.ShapeEffectClickListener;
import app.collage.listeners.ShapeEffectTwoClickListener;
import app.collage.listeners.ShapeListClickListener;
import app.collage.listeners.ShapePopulator;
import app.collage.listeners.ShapeTabClickListener;
import app.collage.listeners.SharedText;
import app.collage.listeners.Sprite;
import app.collage.listeners.TextDoneClickListener;
import app.collage.listeners.TextImagesClickListener;
import app.collage.listeners.ToggleKeyboardShapeClickListener;
import app.collage.listeners.TouchTransformListener;
import app.collage.listeners.VectorsClickListener;
import app.collage.dialog.SaveProgressDialog;
import app.collage.helper.EditorHelper;
import app.collage.helper.ImageSwapHelper;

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
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Implements PhotoEditCallback so the sticker grid, swatch strips and text pickers report choices
 * back through onStickerSelected, onTextureSelected, onColorSelected and the text callbacks; the
 * static accessors further down let any code holding the activity reach its package-private
 * fields.
 */
public class shape_class extends Activity implements View.OnClickListener, PhotoEditCallback
{

	/**
	 * Bottom toolbar buttons. onClick tints the tapped one black and the rest white with a
	 * MULTIPLY filter, and a white MULTIPLY leaves an icon's own colours unchanged. bindViews
	 * assigns them as the last step of onCreate.
	 */
	ImageView cameraButton, shapeButton, filterButton, textureButton,
			stickerButton, textButton, saveButton;
	/**
	 * Slide-up panels toggled by the toolbar; dismissPanels hides whichever one is shown first, in
	 * the order texture, sticker, camera.
	 */
	View textureView, stickerPanel, cameraPanel;
	/**
	 * Category buttons inside the sticker dialog; they are looked up again each time onClick
	 * rebuilds that dialog.
	 */
	ImageView emojisButton, swapsButton, lovelyButton, emotionsButton,
			hungryButton, flowersButton, bodyPartsButton, textImagesButton,
			vectorsButton, flagsButton, moresButton;
	private GridView stickerGrid;
	private ImageGridAdapter stickerAdapter;


	public static final String TAG = shape_class.class.getSimpleName();
	/**
	 * Path of the current photo, shared statically. It is set by the picker result (300), the
	 * filter result (101) and saveTempImage, and read by LoadImageTask and by the intent that
	 * opens the filter screen.
	 */
	public static String imagePath;
	String sourcePath;
	private Display display;
	private Dialog stickerDialog;
	/**
	 * Assigned in showCropDialog; LoadImageTask.onPostExecute puts the decoded bitmap into it, so
	 * it must be looked up before that task finishes.
	 */
	public TouchClass cropTouchView;
	/**
	 * Display size captured in onCreate; it bounds the decode of the image returned by the filter
	 * screen.
	 */
	Point screenSize;
	/**
	 * Current text background colour; it starts transparent and is changed by
	 * onTextBackgroundSelected and BackgroundColorListener.
	 */
	int backgroundColor;
	private SeekBar cascadeSizeSeekBar, blurSeekBar;
	/**
	 * Number of extra nested cells chosen on the seek bar. CascadeSizeListener handles 0 to 4. The
	 * starting 5 stays until the user first moves the bar, because onCreate calls setProgress
	 * before it attaches the listener.
	 */
	int cascadeSize = 5;
	public int selectedTab = 1;
	/**
	 * The text dialog's alignment: 1 centre (as the dialog opens), 2 left, 3 right.
	 */
	public int mode = 1;

	/**
	 * Fallback width; onCreate overwrites it with the display width, and every cell size is a
	 * percentage of this value.
	 */
	int screenWidth = 400;
	/**
	 * Photo decoded by loadImage on the background thread; any previous bitmap is recycled before
	 * each new decode.
	 */
	Bitmap workingBitmap;
	private Dialog cropDialog;
	private Point dialogSize;
	public RelativeLayout cropLayout;
	/**
	 * Framed and outlined bitmap shown in photoCell1 to photoCell5; rebuilt after every texture
	 * change, filter result or ApplyEffectTask.
	 */
	Bitmap baseBitmap;
	ImageView photoCell1;

	ImageView photoCell2;
	ImageView photoCell3;
	ImageView photoCell4;
	ImageView photoCell5;
	ImageView seekBarIcon;

	/**
	 * Centre cell that shows frameBitmap directly and can be moved by touch through
	 * TouchTransformListener.
	 */
	Seoncd_Calss photoCell7View;

	/**
	 * Cached layout params of the nested cells; CascadeSizeListener resizes them in place and the
	 * static setters replace them.
	 */
	ViewGroup.LayoutParams cell2Params, cell3Params, cell4Params;
	ViewGroup.LayoutParams cell5Params, cell6Params, cell7Params, cascadeLayoutParams;
	ImageView photoCell6View;
	RelativeLayout photoCell6Layout;
	RelativeLayout cascadeLayout;
	ImageView cascadeImage;
	/**
	 * Drawable used as the mask in applyFrame. It is kept so that a new photo from the filter
	 * screen or ApplyEffectTask is framed with the last texture chosen.
	 */
	int backgroundResId = R.drawable.whitenone;
	/**
	 * Outline colour passed to applyOutline; -1 as an ARGB int is opaque white.
	 */
	int selectedColor = -1;
	/**
	 * Decode bound written by loadImage: the display size, divided by 3 for large sources.
	 */
	Point displaySize;

	private Dialog fontDialog;
	ImageView fontKeyboardButton, fontStyleButton, fontColorButton,
			fontBackColorButton, boldButton, fontDoneButton;
	Icon_Studio_Af textShowView;

	private GridView fontStylesGrid, fontColorGrid, fontBackgroundGrid;
	private LinearLayout fontBackColorsLayout;
	private SeekBar fontBackOpacitySeekBar;
	private BackColorAdapter textureAdapter;
	private ResourceSwatchAdapter fontAdapter;
	ColorSwatchAdapter colorAdapter;
	StickerView stickerView;
	/**
	 * Set by saveTempImage; saveSucceeded mirrors its return value.
	 */
	private String savedFilePath;
	boolean saveSucceeded;

	/**
	 * Asset-relative font paths handed out through getFontFiles. onFontSelected later loads a
	 * typeface from whatever path string the font grid passes back.
	 */
	String[] fontFiles = { "fonts/fontstyle01.ttf",
			"fonts/fontstyle02.otf", "fonts/fontstyle03.TTF",
			"fonts/fontstyle04.otf", "fonts/fontstyle05.ttf",
			"fonts/fontstyle06.otf", "fonts/fontstyle07.TTF",
			"fonts/fontstyle08.ttf", "fonts/fontstyle11.otf",
			"fonts/fontstyle12.ttf", "fonts/fontstyle13.ttf",
			"fonts/fontstyle14.otf", "fonts/fontstyle15.ttf",
			"fonts/fontstyle16.ttf", "fonts/fontstyle17.ttf",
			"fonts/fontstyle18.otf", "fonts/fontstyle19.ttf",
			"fonts/fontstyle20.ttf", "fonts/fontstyle21.ttf",
			"fonts/fontstyle22.ttf", "fonts/fontstyle24.ttf",
			"fonts/fontstyle25.otf", "fonts/fontstyle26.ttf",
			"fonts/fontstyle27.ttf", "fonts/fontstyle28.ttf",
			"fonts/fontstyle29.otf", "fonts/fontstyle30.otf",
			"fonts/fontstyle31.ttf", "fonts/fontstyle32.ttf",
			"fonts/fontstyle33.otf", "fonts/fontstyle34.otf",
			"fonts/fontstyle35.ttf", "fonts/fontstyle36.ttf",
			"fonts/fontstyle37.ttf", "fonts/fontstyle38.ttf",
			"fonts/fontstyle39.ttf", "fonts/fontstyle33.otf",
			"fonts/fontstyle31.ttf" };

	/**
	 * Dispatches on the tapped view's id. Every branch first repaints all seven toolbar tints, so
	 * only the tapped button ends up black.
	 */
	@Override
	@SuppressLint("InlinedApi")
	public void onClick(View v)
	{
		if (v.getId() == R.id.cameraclick)
		{
			cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
			shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			saveButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textureView.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			cameraPanel.setVisibility(View.GONE);
			// Clearing modified before opening the picker means that cancelling it only returns
			// here. onActivityResult finishes the activity on cancel only while modified is true.
			CollageResources.modified = false;
			Intent intent = new Intent(shape_class.this,Photo_Select_Activity.class);
            // The picked path comes back in onActivityResult under request 300.
            startActivityForResult(intent, 300);
		}
		else if (v.getId() == R.id.shapecalick)
		{
			cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
			filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			saveButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			// Shape button toggles the camera panel and hides the other two panels when it opens.
			if (cameraPanel.getVisibility() != View.VISIBLE)
			{
				textureView.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				cameraPanel.setVisibility(View.VISIBLE);
				cameraPanel.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.anim_bt_to_up));
			} else
			{
				cameraPanel.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.filterclick)
		{
			cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			filterButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
			textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			saveButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textureView.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			cameraPanel.setVisibility(View.GONE);
			Intent intent = new Intent(shape_class.this,Icon_Studio_E.class);
            // The filter screen receives the current photo path and answers under request 101 with
            // a "savepath" extra.
            intent.putExtra("inputpath" , imagePath);
            // Cleared for the same reason as in the camera branch: a cancelled filter screen must
            // not finish this activity.
            CollageResources.modified = false;
            startActivityForResult(intent, 101);
		} else if (v.getId() == R.id.textureclick)
		{
			cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textureButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
			stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			saveButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			// Texture button toggles its panel and plays the slide-up animation only when opening
			// it.
			if ((textureView.getVisibility() != View.VISIBLE))
			{
				textureView.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.anim_bt_to_up));
				stickerPanel.setVisibility(View.GONE);
				cameraPanel.setVisibility(View.GONE);
				textureView.setVisibility(View.VISIBLE);
			} else
			{
				textureView.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.stickerclick)
		{
			cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
			textButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			saveButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			if ((stickerPanel.getVisibility() != View.VISIBLE))
			{
				textureView.setVisibility(View.GONE);
				cameraPanel.setVisibility(View.GONE);
				// A new full-screen sticker dialog is built on every tap. Its grid starts on
				// EditMode.emojiStickers, and the category buttons swap the adapter's image list.
				stickerDialog = new Dialog(shape_class.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				stickerDialog.setContentView(R.layout.xmlabc23);
				stickerDialog.setCancelable(true);
				stickerDialog.setCanceledOnTouchOutside(true);
				stickerGrid = (GridView) stickerDialog.findViewById(R.id.Strc_Grid_views);
				// The adapter gets this activity as its callback, so a tapped sticker reaches
				// onStickerSelected, which adds it and dismisses this dialog.
				stickerAdapter = new ImageGridAdapter(this, R.layout.loadxasdc1, EditMode.emojiStickers, this);
				stickerGrid.setAdapter(stickerAdapter);
				emojisButton = (ImageView) stickerDialog.findViewById(R.id.Str_emojis);
				swapsButton = (ImageView) stickerDialog.findViewById(R.id.Str_swaps);
				lovelyButton = (ImageView) stickerDialog.findViewById(R.id.Str_lovely);
				emotionsButton = (ImageView) stickerDialog.findViewById(R.id.Str_emotions);
				hungryButton = (ImageView) stickerDialog.findViewById(R.id.Str_hungry);
				flowersButton = (ImageView) stickerDialog.findViewById(R.id.Str_flowers);
				bodyPartsButton = (ImageView) stickerDialog.findViewById(R.id.Str_humanbody_parts);
				textImagesButton = (ImageView) stickerDialog.findViewById(R.id.Str_text_imgs);
				vectorsButton = (ImageView) stickerDialog.findViewById(R.id.Str_vectores);
				flagsButton = (ImageView) stickerDialog.findViewById(R.id.Str_flages);
				moresButton = (ImageView) stickerDialog.findViewById(R.id.Str_mores);
				// The first three categories use inner listeners that reassign
				// stickerAdapter.imageIds; the others use listener classes that are handed the
				// activity.
				emojisButton.setOnClickListener(new DefaultCategoryListener());
				swapsButton.setOnClickListener(new SwapsCategoryListener());
				lovelyButton.setOnClickListener(new LovelyCategoryListener());
				emotionsButton.setOnClickListener(new ShapeEffectClickListener(this));
				hungryButton.setOnClickListener(new ShapeEffectTwoClickListener(this));
				flowersButton.setOnClickListener(new FlowersClickListener(this));
				bodyPartsButton.setOnClickListener(new BodyPartsClickListener(this));
				textImagesButton.setOnClickListener(new TextImagesClickListener(this));
				vectorsButton.setOnClickListener(new VectorsClickListener(this));
				flagsButton.setOnClickListener(new FlagsClickListener(this));
				moresButton.setOnClickListener(new MoresClickListener(this));
				stickerDialog.show();
			}
			else
			{
				stickerPanel.setVisibility(View.GONE);
			}
		}
		else if (v.getId() == R.id.textvireviewtocher)
		{

			cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
			saveButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textureView.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			// The text dialog is rebuilt on each tap, so textShowView, the grids and the opacity
			// seek bar always refer to the newest dialog's views.
			fontDialog = new Dialog(shape_class.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			fontDialog.setContentView(R.layout.xmlabc34);
			fontDialog.setCancelable(true);
			fontDialog.setCanceledOnTouchOutside(true);
			fontDialog.show();
			RelativeLayout textView = (RelativeLayout) fontDialog.findViewById(R.id.Bottom_font_all_style_rel);
			ViewGroup.LayoutParams params = textView.getLayoutParams();
			// The bottom style panel takes a fraction of the screen height: for example 1920 / 2.2
			// = 872.7, which truncates to 872 px.
			params.height = (int) (startActivity.screenHeight / 2.2);
			fontKeyboardButton = (ImageView) fontDialog.findViewById(R.id.Font_keyboard);
			fontStyleButton = (ImageView) fontDialog.findViewById(R.id.Font_style);
			fontColorButton = (ImageView) fontDialog.findViewById(R.id.Font_color);
			fontBackColorButton = (ImageView) fontDialog.findViewById(R.id.FOnt_backs_color);
			boldButton = (ImageView) fontDialog.findViewById(R.id.Font_bolod_or_not);
			fontDoneButton = (ImageView) fontDialog.findViewById(R.id.Font_dones);
			textShowView = (Icon_Studio_Af) fontDialog.findViewById(R.id.Text_show_in_editions);
			fontStylesGrid = (GridView) fontDialog.findViewById(R.id.Font_styles);
			fontColorGrid = (GridView) fontDialog.findViewById(R.id.Font_color_grids);
			fontBackgroundGrid = (GridView) fontDialog.findViewById(R.id.Font_color_backgrounds);
			fontBackColorsLayout = (LinearLayout) fontDialog.findViewById(R.id.Font_Back_colors);
			fontBackOpacitySeekBar = (SeekBar) fontDialog.findViewById(R.id.Font_Back_opocitys);
			// Centred gravity matches mode = 1, the alignment that AlignCycleShapeClickListener
			// starts from.
			textShowView.setGravity(Gravity.CENTER);
			fontBackOpacitySeekBar.setOnSeekBarChangeListener(new FontOpacitySeekBarListener(this));
			fontDoneButton.setOnClickListener(new TextDoneClickListener(this));
			fontBackColorButton.setOnClickListener(new FontTabClickListener(this));
			boldButton.setOnClickListener(new AlignCycleShapeClickListener(this));
			fontColorButton.setOnClickListener(new ShapeListClickListener(this));
			fontStyleButton.setOnClickListener(new ShapeTabClickListener(this));
			fontKeyboardButton.setOnClickListener(new ToggleKeyboardShapeClickListener(this));
			// Forces the soft keyboard open so the user can type straight into the preview text.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else if (v.getId() == R.id.savepathclick)
		{
			cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			textButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
			saveButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
			
			// captureStickerBitmap draws the sticker view into a new bitmap, and SaveImageTask
			// trims and writes it off the UI thread.
			try {
				// The sticker view stays locked after a save. onRestart unlocks it when the user
				// comes back to this screen; a failed save unlocks it at once.
				stickerView.setLocked(true);
					if (captureStickerBitmap() != null)
					{
						Bitmap savebit = captureStickerBitmap();

						new SaveImageTask(this, savebit).execute();
					} else
					{
						stickerView.setLocked(false);
						Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					// An exception from capturing, for example createBitmap rejecting a zero-width
					// view, would otherwise leave the sticker view locked.
					stickerView.setLocked(false);
				}
		}
	}
	
	/**
	 * Renders the sticker view as it is now into an ARGB_8888 bitmap of the view's size. The alpha
	 * channel keeps uncovered areas transparent, which the border trim in SaveImageTask depends
	 * on.
	 */
	public final Bitmap captureStickerBitmap() {
		Bitmap bitmap = Bitmap.createBitmap( stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		stickerView.draw(canvas);
		return bitmap;
	}
	
	/**
	 * Sets up the editor screen and immediately launches the photo picker; the picker's result
	 * arrives only after onCreate returns, so every view below is bound by then.
	 */
	@SuppressLint({"NewApi", "ClickableViewAccessibility"})
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		setContentView(R.layout.extracascadding);
		backgroundColor = Color.TRANSPARENT;
		// Only this first launch sets modified, so cancelling the initial pick finishes the
		// activity instead of leaving an empty editor.
		CollageResources.modified = true;
		Intent intent = new Intent(shape_class.this,Photo_Select_Activity.class);
        startActivityForResult(intent, 300);
		// Display.getSize is tried first; the NoSuchMethodError branch falls back to the older
		// getWidth and getHeight calls.
		Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point point = new Point();
		try
		{
			defaultDisplay.getSize(point);
		} catch (NoSuchMethodError e)
		{
			point.x = defaultDisplay.getWidth();
			point.y = defaultDisplay.getHeight();
		}
		screenSize = point;
		stickerView = (StickerView) findViewById(R.id.photostickerview);
		stickerView.setBackgroundColor(Color.TRANSPARENT);
		stickerView.setLocked(false);
		stickerView.setConstrained(true);
		textureView = findViewById(R.id.baacktextueincluer);
		stickerPanel = findViewById(R.id.stickerinclude);
		cameraPanel = findViewById(R.id.cameraincluder);
		textureView.setVisibility(View.GONE);
		stickerPanel.setVisibility(View.GONE);
		cameraPanel.setVisibility(View.GONE);
		photoCell1 = (ImageView) findViewById(R.id.photocadnumberaa);

		photoCell2 = (ImageView) findViewById(R.id.photocadnumberab);
		photoCell3 = (ImageView) findViewById(R.id.photocadnumberac);
		photoCell4 = (ImageView) findViewById(R.id.photocadnumberad);
		photoCell5 = (ImageView) findViewById(R.id.photocadnumberae);
		photoCell6Layout= (RelativeLayout) findViewById(R.id.photocadnumberaf);
		cascadeLayout = (RelativeLayout) findViewById(R.id.cadrealtivview);
		photoCell7View = (Seoncd_Calss) findViewById(R.id.photocadnumberag);
		cascadeImage = (ImageView) findViewById(R.id.phtocadrelasd);
		baseBitmap = CollageResources.frameBitmap;
		photoCell7View.setOnTouchListener(new NoOpTouchListener());
		// This replaces the NoOpTouchListener set on the line above, so TouchTransformListener
		// alone handles touches on the centre cell.
		photoCell7View.setOnTouchListener(new TouchTransformListener());
		photoCell7View.setImageBitmap(CollageResources.frameBitmap);
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		// The base cell and the sticker layer are squares the width of the screen, so a captured
		// save covers the whole collage.
		photoCell1.getLayoutParams().width = screenWidth;
		photoCell1.getLayoutParams().height = screenWidth;
		stickerView.getLayoutParams().width = screenWidth;
		stickerView.getLayoutParams().height = screenWidth;

		
		// The nested cells step down by 10% each: with a 1080 px screen they are 972, 864, 756 and
		// 648 px, and the three centre views are 540 px.
		cell2Params = photoCell2.getLayoutParams();
		cell2Params.height =  90 * screenWidth/100;
		cell2Params.width = 90 * screenWidth /100;
		
		cell3Params = photoCell3.getLayoutParams();
		cell3Params.height =  80 * screenWidth/100;
		cell3Params.width = 80 * screenWidth /100;
		
		cell4Params = photoCell4.getLayoutParams();
		cell4Params.height =  70 * screenWidth/100;
		cell4Params.width = 70 * screenWidth /100;
		
		cell5Params = photoCell5.getLayoutParams();
		cell5Params.height =  60 * screenWidth/100;
		cell5Params.width = 60 * screenWidth /100;
		
		cell7Params = photoCell7View.getLayoutParams();
		cell7Params.height =   50 * screenWidth/100;
		cell7Params.width =  50 * screenWidth /100;
		
		cell6Params = photoCell6Layout.getLayoutParams();
		cell6Params.height =  50 * screenWidth/100;
		cell6Params.width =  50 * screenWidth /100;
		
		cascadeLayoutParams = cascadeLayout.getLayoutParams();
		cascadeLayoutParams.height =  50 * screenWidth/100;
		cascadeLayoutParams.width =  50 * screenWidth /100;
		
		cascadeSizeSeekBar = (SeekBar) findViewById(R.id.skbarforcascadingsizes);
		blurSeekBar = (SeekBar) findViewById(R.id.sekkbarblurphotos);
		seekBarIcon = (ImageView) findViewById(R.id.namerskbar);
		// The blur seek bar and its icon stay hidden. The cascade bar starts at 4, which matches
		// the four visible nested cells sized above.
		blurSeekBar.setVisibility(View.GONE);
		seekBarIcon.setVisibility(View.GONE);
		blurSeekBar.setMax(5);
		blurSeekBar.setProgress(2);
		cascadeSizeSeekBar.setProgress(4);

		cascadeSizeSeekBar.setOnSeekBarChangeListener(new CascadeSizeListener());
		stickerView.setOnStickerOperationListener(new StickerEventLogger());
		
		 // Fills the texture strip and the colour swatch strip; their taps come back to
		 // onTextureSelected and onColorSelected.
		 ShapePopulator.populateImages(shape_class.this,
		  (LinearLayout) findViewById(R.id.seconfdremalinyeras), shape_class.this);
		 ShapePopulator.populateColors(shape_class.this,
		  (LinearLayout) findViewById(R.id.linouterfrmas), shape_class.this);
		// Toolbar fields stay null until this runs, so onClick depends on onCreate having
		// finished.
		bindViews();
	}

	/**
	 * Back closes one open panel per press and leaves the screen only when none is shown.
	 */
	@Override
	public void onBackPressed()
	{
		dismissPanels();
	}

	public void bindViews()
	{
		cameraButton = (ImageView) findViewById(R.id.cameraclick);
		shapeButton = (ImageView) findViewById(R.id.shapecalick);
		filterButton = (ImageView) findViewById(R.id.filterclick);
		textureButton = (ImageView) findViewById(R.id.textureclick);
		stickerButton = (ImageView) findViewById(R.id.stickerclick);
		textButton = (ImageView) findViewById(R.id.textvireviewtocher);
		saveButton = (ImageView) findViewById(R.id.savepathclick);

	}

	public final void dismissPanels()
	{
		// isShown also needs every ancestor to be visible, so a panel inside a hidden parent
		// counts as closed.
		if (textureView.isShown())
		{
			textureView.setVisibility(View.GONE);
		} else if (stickerPanel.isShown())
		{
			stickerPanel.setVisibility(View.GONE);
		} else if (cameraPanel.isShown())
		{
			cameraPanel.setVisibility(View.GONE);
		} else
		{
			super.onBackPressed();
		}
	}

	/**
	 * Back handler for a view in the layout; it behaves exactly like the system back key.
	 */
	public void onClickBack(View v)
	{
		dismissPanels();
	}

	/**
	 * Decodes imagePath into act.workingBitmap, sampled to fit the display. The scaled flag picks
	 * between two branches that take identical steps. It is called from
	 * LoadImageTask.doInBackground, so it touches no views.
	 */
	public static void loadImage(shape_class act, boolean scaled, String imagePath)
	{
		act.displaySize = null;

		Display display = ((WindowManager) act.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		try
		{
			display.getSize(size);
		} catch (NoSuchMethodError e)
		{
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		act.displaySize = size;

		if (scaled)
		{
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Bounds-only decode: it allocates no pixels and fills outWidth and outHeight, which
			// decide whether to shrink the target.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, opts);
			// Large sources get a target one third of the display. For example, a 3000x2000 photo
			// on a 1080x1920 display decodes toward 360x640.
			if (opts.outHeight >= 1500 || opts.outWidth >= 1500)
			{
				act.displaySize.x /= 3;
				act.displaySize.y /= 3;
			}
			// The previous bitmap is recycled first, so two full photos are never held at once
			// during the decode.
			if (act.workingBitmap != null)
			{
				act.workingBitmap.recycle();
				act.workingBitmap = null;
			}
			try
			{
				try
				{
					// Success returns at once. An OutOfMemoryError leaves workingBitmap null, and
					// any other exception returns with it null as well.
					act.workingBitmap = EditorHelper.decodeSampled(imagePath, act.displaySize);
					return;
				} catch (OutOfMemoryError e)
				{
					// out of memory: release whatever was decoded below
				}
			} catch (Exception ex)
			{
				return;
			}
		} else
		{
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, opts);
			if (opts.outHeight >= 1500 || opts.outWidth >= 1500)
			{
				act.displaySize.x /= 3;
				act.displaySize.y /= 3;
			}
			if (act.workingBitmap != null)
			{
				act.workingBitmap.recycle();
				act.workingBitmap = null;
			}
			try
			{
				try
				{
					act.workingBitmap = EditorHelper.decodeSampled(imagePath, act.displaySize);
					return;
				} catch (OutOfMemoryError e)
				{
					// out of memory: release whatever was decoded below
				}
			} catch (Exception ex)
			{
				return;
			}

		}
		if (act.workingBitmap == null)
		{
			return;
		}
		act.workingBitmap.recycle();
		act.workingBitmap = null;
		System.gc();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	/**
	 * Consumes every touch without acting on it; onCreate replaces it straight away with
	 * TouchTransformListener.
	 */
	class NoOpTouchListener implements android.view.View.OnTouchListener
	{

		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View v, MotionEvent event)
		{
			return true;
		}
	}

	/**
	 * Stores the progress while the thumb moves and resizes the cells only when it is released, so
	 * layout runs once per drag.
	 */
	class CascadeSizeListener implements SeekBar.OnSeekBarChangeListener
	{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			cascadeSize = progress;
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar)
		{}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar)
		{
			// Visible cells are spaced evenly between 100% and 50% of the screen width, with a
			// step of 50 / (n + 1). For n = 3 the sizes are 87.5, 75 and 62.5%; for n = 2 they are
			// 83.33 and 66.66%.
			if (cascadeSize == 0)
			{
				photoCell2.setVisibility(View.GONE);
				photoCell3.setVisibility(View.GONE);
				photoCell4.setVisibility(View.GONE);
				photoCell5.setVisibility(View.GONE);
				photoCell7View.setVisibility(View.VISIBLE);
			} else if (cascadeSize == 1)
			{
				photoCell2.setVisibility(View.VISIBLE);
				photoCell3.setVisibility(View.GONE);
				photoCell4.setVisibility(View.GONE);
				photoCell5.setVisibility(View.GONE);
				photoCell7View.setVisibility(View.VISIBLE);
				cell2Params = photoCell2.getLayoutParams();
				// Only visible cells are resized; hidden cells keep their earlier params until
				// they are shown again.
				cell2Params.height =  75 * screenWidth/100;
				cell2Params.width = 75 * screenWidth /100;
			}
				
			else if (cascadeSize == 2)
			{
				photoCell2.setVisibility(View.VISIBLE);
				photoCell3.setVisibility(View.VISIBLE);
				photoCell4.setVisibility(View.GONE);
				photoCell5.setVisibility(View.GONE);
				photoCell7View.setVisibility(View.VISIBLE);
				cell2Params = photoCell2.getLayoutParams();
				cell2Params.height =  (int) (83.33 * screenWidth/100);
				cell2Params.width = (int) (83.33 * screenWidth /100);
				
				cell3Params = photoCell3.getLayoutParams();
				cell3Params.height =  (int) (66.66 * screenWidth/100);
				cell3Params.width = (int) (66.66 * screenWidth /100);
			}
			
			 
			else if (cascadeSize == 3)
			{
				photoCell2.setVisibility(View.VISIBLE);
				photoCell3.setVisibility(View.VISIBLE);
				photoCell4.setVisibility(View.VISIBLE);
				photoCell5.setVisibility(View.GONE);
				photoCell7View.setVisibility(View.VISIBLE);
				
				cell2Params = photoCell2.getLayoutParams();
				cell2Params.height =  (int) (87.5 * screenWidth/100);
				cell2Params.width = (int) (87.5 * screenWidth /100);
				
				cell3Params = photoCell3.getLayoutParams();
				cell3Params.height =  75 * screenWidth/100;
				cell3Params.width = 75 * screenWidth /100;
				
				cell4Params = photoCell4.getLayoutParams();
				cell4Params.height =  (int) (62.5 * screenWidth/100);
				cell4Params.width = (int) (62.5 * screenWidth /100);
			}
			
			else if (cascadeSize == 4)
			{
				photoCell2.setVisibility(View.VISIBLE);
				photoCell3.setVisibility(View.VISIBLE);
				photoCell4.setVisibility(View.VISIBLE);
				photoCell5.setVisibility(View.VISIBLE);
				photoCell7View.setVisibility(View.VISIBLE);
				
				cell2Params = photoCell2.getLayoutParams();
				cell2Params.height =  90 * screenWidth/100;
				cell2Params.width = 90 * screenWidth /100;

				cell3Params = photoCell3.getLayoutParams();
				cell3Params.height =  80 * screenWidth/100;
				cell3Params.width = 80 * screenWidth /100;
				
				cell4Params = photoCell4.getLayoutParams();
				cell4Params.height =  70 * screenWidth/100;
				cell4Params.width = 70 * screenWidth /100;
				
				cell5Params = photoCell5.getLayoutParams();
				cell5Params.height =  60 * screenWidth/100;
				cell5Params.width = 60 * screenWidth /100;
			}
			else
			{
				// Any other progress leaves the layout as it was, including the centre-cell reset
				// below.
				return;
			}
			// The two centre views are set back to half the screen width after each layout change.
			cell7Params = photoCell7View.getLayoutParams();
			cell7Params.height =  50 * screenWidth/100;
			cell7Params.width =  50 * screenWidth /100;
			
			cell6Params = photoCell6Layout.getLayoutParams();
			cell6Params.height =  50 * screenWidth/100;
			cell6Params.width =  50 * screenWidth /100;
		}
	}

	/**
	 * Background decode for the crop dialog. The constructor argument and the execute parameters
	 * are ignored: doInBackground reads the static imagePath and leaves its result in
	 * workingBitmap instead of returning it.
	 */
	private class LoadImageTask extends AsyncTask<String, Void, Bitmap>
	{

		LinearLayout cropProgessLayout;

		public LoadImageTask(ShapeEffectClickListener shapeEffectClickListener)
		{

		}

		// Decode image in background.
		@Override
		protected Bitmap doInBackground(String... params)
		{
			loadImage(shape_class.this, true, imagePath);

			return null;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// onPreExecute runs synchronously inside execute(), so this dialog replaces the one
			// showCropDialog has just built. The views that showCropDialog then looks up, and the
			// dialog it shows, are this one.
			cropDialog = new Dialog(shape_class.this,
					android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			cropDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			cropDialog.setContentView(R.layout.imagedialogs);
			cropProgessLayout = (LinearLayout) cropDialog
					.findViewById(R.id.Cropprogdials);
			cropProgessLayout.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Bitmap image)
		{
			// Publishes the decoded photo as the shared frame. If the decode failed this stores
			// null, and ApplyEffectTask reacts to that with a toast.
			CollageResources.frameBitmap = getWorkingBitmap(shape_class.this);
			cropTouchView.setImageBitmap(getWorkingBitmap(shape_class.this));
			cropProgessLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Static accessors from here on take the activity explicitly, so code that only holds a
	 * shape_class reference can read or replace these package-private fields; each setter returns
	 * the value it stored.
	 */
	public static Dialog getFontDialog(shape_class act)
	{
		return act.fontDialog;
	}

	public static GridView getFontStylesGrid(shape_class act)
	{
		return act.fontStylesGrid;
	}

	public static GridView getFontColorGrid(shape_class act)
	{
		return act.fontColorGrid;
	}

	public static GridView getFontBackgroundGrid(shape_class act)
	{
		return act.fontBackgroundGrid;
	}

	public static LinearLayout getFontBackColorsLayout(shape_class act)
	{
		return act.fontBackColorsLayout;
	}

	public static ResourceSwatchAdapter getFontAdapter(shape_class act)
	{
		return act.fontAdapter;
	}

	public static ImageView getPhotoCell5(shape_class act)
	{
		return act.photoCell5;
	}

	public static ColorSwatchAdapter getColorAdapter(shape_class act)
	{
		return act.colorAdapter;
	}

	public static BackColorAdapter getTextureAdapter(shape_class act)
	{
		return act.textureAdapter;
	}

	public static String[] getFontFiles(shape_class act)
	{
		return act.fontFiles;
	}

	public static Seoncd_Calss getPhotoCell7View(shape_class act)
	{
		return act.photoCell7View;
	}

	public static ViewGroup.LayoutParams getCell7Params(shape_class act)
	{
		return act.cell7Params;
	}

	public static int getScreenWidth(shape_class act)
	{
		return act.screenWidth;
	}

	public static ViewGroup.LayoutParams getCell6Params(shape_class act)
	{
		return act.cell6Params;
	}

	public static RelativeLayout getPhotoCell6Layout(shape_class act)
	{
		return act.photoCell6Layout;
	}

	public static int getCascadeSize(shape_class act)
	{
		return act.cascadeSize;
	}

	public static int setCascadeSize(shape_class act, int num)
	{
		return act.cascadeSize = num;
	}

	public static Dialog setCropDialog(shape_class act, Dialog num)
	{
		return act.cropDialog = num;
	}

	/**
	 * Renders any view to a bitmap. A view that has never been measured is measured with
	 * UNSPECIFIED specs and laid out at the origin to find its natural size; a measured view is
	 * redrawn at its current bounds. A zero width or height makes createBitmap throw.
	 */
	public static Bitmap captureView(final View view)
	{
		Bitmap r = null;
		Canvas c;
		if (view.getMeasuredHeight() <= 0)
		{
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			r = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			c = new Canvas(r);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		} else
		{
			r = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			c = new Canvas(r);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
		}
		view.draw(c);
		return r;
	}

	public static Bitmap setBaseBitmap(shape_class act, Bitmap num)
	{
		return act.baseBitmap = num;
	}

	public static ViewGroup.LayoutParams setCell2Params(shape_class act, ViewGroup.LayoutParams num)
	{
		return act.cell2Params = num;
	}

	public static BackColorAdapter setTextureAdapter(shape_class act, BackColorAdapter num)
	{
		return act.textureAdapter = num;
	}

	public static ResourceSwatchAdapter setFontAdapter(shape_class act, ResourceSwatchAdapter num)
	{
		return act.fontAdapter = num;
	}

	public static ColorSwatchAdapter setColorAdapter(shape_class act, ColorSwatchAdapter num)
	{
		return act.colorAdapter = num;
	}

	public static void hideKeyboard(Context ctx, View v)
	{
		InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public static int setBackgroundColorValue(shape_class act, int i)
	{
		return act.backgroundColor = i;
	}

	public static ViewGroup.LayoutParams setCell3Params(shape_class act, ViewGroup.LayoutParams num)
	{
		return act.cell3Params = num;
	}

	public static ImageView getPhotoCell2(shape_class act)
	{
		return act.photoCell2;
	}

	public static ViewGroup.LayoutParams getCell2Params(shape_class act)
	{
		return act.cell2Params;
	}

	public static ViewGroup.LayoutParams setCell4Params(shape_class act, ViewGroup.LayoutParams num)
	{
		return act.cell4Params = num;
	}

	public static ViewGroup.LayoutParams setCell5Params(shape_class act, ViewGroup.LayoutParams num)
	{
		return act.cell5Params = num;
	}

	public static ViewGroup.LayoutParams getCell3Params(shape_class act)
	{
		return act.cell3Params;
	}

	public static ViewGroup.LayoutParams getCell4Params(shape_class act)
	{
		return act.cell4Params;
	}

	public static ViewGroup.LayoutParams setCell7Params(shape_class act, ViewGroup.LayoutParams num)
	{
		return act.cell7Params = num;
	}

	public static ViewGroup.LayoutParams getCell5Params(shape_class act)
	{
		return act.cell5Params;
	}

	public static ViewGroup.LayoutParams setCell6Params(shape_class act, ViewGroup.LayoutParams num)
	{
		return act.cell6Params = num;
	}

	public static ImageGridAdapter getStickerAdapter(shape_class act)
	{
		return act.stickerAdapter;
	}

	/**
	 * Delegates to resetEditor; SaveImageTask calls it after a successful save.
	 */
	public static void resetOnSave(shape_class act)
	{
		act.resetEditor();
	}

	public static ImageView getCascadeImage(shape_class act)
	{
		return act.cascadeImage;
	}

	/**
	 * Sticker categories replace the adapter's image array and notify it, so the grid in the
	 * newest sticker dialog redraws with the new set.
	 */
	class DefaultCategoryListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			ImageGridAdapter adapter = getStickerAdapter(shape_class.this);
			adapter.imageIds = EditMode.emojiStickers;
			adapter.notifyDataSetChanged();
		}
	}

	class SwapsCategoryListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			ImageGridAdapter adapter = getStickerAdapter(shape_class.this);
			adapter.imageIds = EditMode.swapStickers;
			adapter.notifyDataSetChanged();
		}
	}

	class LovelyCategoryListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			ImageGridAdapter adapter = getStickerAdapter(shape_class.this);
			adapter.imageIds = EditMode.lovelyStickers;
			adapter.notifyDataSetChanged();
		}
	}

	public static int getBackgroundResId(shape_class act)
	{
		return act.backgroundResId;
	}

	public static Bitmap getBaseBitmap(shape_class act)
	{
		return act.baseBitmap;
	}

	public static int getSelectedColor(shape_class act)
	{
		return act.selectedColor;
	}

	/**
	 * Logs sticker events and changes no state.
	 */
	class StickerEventLogger implements StickerView.StickerListener
	{

		@Override
		public void onStickerDeleted(final Sprite sprite)
		{
			Log.d(TAG, "onStickerDeleted");
		}

		@Override
		public void onStickerFlipped(final Sprite sprite)
		{
			Log.d(TAG, "onStickerFlipped");
		}

		@Override
		public void onStickerZoomFinished(final Sprite sprite)
		{
			Log.d(TAG, "onStickerZoomFinished");
		}

		@Override
		public void onDoubleTapped(final Sprite sprite)
		{
			Log.d(TAG, "onDoubleTapped: double tap will be with two click");
		}

		@Override
		public void onStickerDragFinished(final Sprite sprite)
		{
			Log.d(TAG, "onStickerDragFinished");
		}

		@Override
		public void onStickerClicked(final Sprite sprite)
		{
			Log.d(TAG, "onStickerClicked");
		}
	}

	public static ImageView getPhotoCell3(shape_class act)
	{
		return act.photoCell3;
	}

	public static ImageView getPhotoCell1(shape_class act)
	{
		return act.photoCell1;
	}

	public static Dialog getCropDialog(shape_class act)
	{
		return act.cropDialog;
	}

	public static Bitmap getWorkingBitmap(shape_class act)
	{
		return act.workingBitmap;
	}

	public static StickerView getStickerView(shape_class act)
	{
		return act.stickerView;
	}

	public static Icon_Studio_Af getTextShowView(shape_class act)
	{
		return act.textShowView;
	}

	public static int getBackgroundColor(shape_class act)
	{
		return act.backgroundColor;
	}

	public static ImageView getFontKeyboardButton(shape_class act)
	{
		return act.fontKeyboardButton;
	}

	public static ImageView getFontStyleButton(shape_class act)
	{
		return act.fontStyleButton;
	}

	public static ImageView getPhotoCell4(shape_class act)
	{
		return act.photoCell4;
	}

	public static ImageView getFontColorButton(shape_class act)
	{
		return act.fontColorButton;
	}

	public static ImageView getFontBackColorButton(shape_class act)
	{
		return act.fontBackColorButton;
	}

	public static ImageView getBoldButton(shape_class act)
	{
		return act.boldButton;
	}

	public static ImageView getFontDoneButton(shape_class act)
	{
		return act.fontDoneButton;
	}

	/**
	 * Adds a soft coloured halo around the opaque shape of image. extractAlpha with a blurred 8 px
	 * stroke paint returns an alpha mask grown past the shape's edge, and offsetXY says where to
	 * place it. Drawing an alpha-only bitmap uses the paint colour c, and the image drawn on top
	 * covers the mask's inside. The output keeps the input size, so any halo beyond the edges is
	 * clipped.
	 */
	public Bitmap applyOutline(Bitmap image, int c)
	{
		Bitmap outlineImage = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas imageCanvas = new Canvas(outlineImage);
		imageCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(8);
		paint.setColor(c);
		paint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));
		int[] offsetXY = new int[2];
		Bitmap strokeBitmap = image.extractAlpha(paint, offsetXY);

		Paint strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(8);
		strokePaint.setColor(c);
		imageCanvas.drawBitmap(strokeBitmap, offsetXY[0], offsetXY[1], strokePaint);
		// The mask is needed only for this one draw and is recycled right away.
		strokeBitmap.recycle();

		// Draw image itself
		imageCanvas.drawBitmap(image, 0, 0, null);
		return outlineImage;
	}

	/**
	 * Cuts the photo to the texture's shape. frontLayer is crop-scaled to the texture's size and
	 * drawn first, then the texture is drawn with DST_OUT. A texture pixel at alpha 255 erases the
	 * photo there, and one at alpha 0 leaves it intact. The un-outlined result becomes
	 * CollageResources.backgroundBitmap, and an outlined copy in selectedColor goes into
	 * currentView.
	 */
	@SuppressLint("NewApi")
	public void applyFrame(ImageView currentView, int backgroundId, Bitmap frontLayer)
	{
		Bitmap frame = BitmapFactory.decodeResource(this.getResources(), backgroundId);
		Bitmap bgBitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
		// ScaleMode.CROP fills the whole texture area, so the mask covers every pixel of the
		// scaled photo.
		Bitmap inBitmap = EditorHelper.scale(frontLayer, frame.getWidth(), frame.getHeight(), ScaleMode.CROP);
		bgBitmap.setHasAlpha(true);
		Canvas canvas = new Canvas(bgBitmap);
		Paint paint = new Paint();
		paint.setStrokeWidth(10);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		canvas.drawBitmap(inBitmap, 0, 0, null);
		canvas.drawBitmap(frame, 0, 0, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		Paint p1 = new Paint();
		p1.setColor(Color.WHITE);
		p1.setStrokeWidth(10);
		p1.setDither(true);
		p1.setStyle(Paint.Style.STROKE);
		p1.setStrokeJoin(Paint.Join.ROUND);
		p1.setStrokeCap(Paint.Cap.ROUND);
		p1.setPathEffect(new PathEffect());
		p1.setAntiAlias(true);
		new Canvas(bgBitmap).drawBitmap(bgBitmap, 0, 0, p1);
		currentView.setImageBitmap(applyOutline(bgBitmap, selectedColor));
		// The shared bitmap is kept without its outline, so onColorSelected can re-outline in a
		// new colour without rebuilding the mask.
		CollageResources.backgroundBitmap = bgBitmap;
	}

	/**
	 * Writes the current frame to a temp file in the background, then rebuilds the framed cells on
	 * the UI thread. The constructor argument is ignored.
	 */
	public class ApplyEffectTask extends AsyncTask<Void, Void, Void>
	{

		SaveProgressDialog progressDialog;

		public ApplyEffectTask(ShapeEffectClickListener shapeEffectClickListener)
		{}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			progressDialog = new SaveProgressDialog(shape_class.this);
			if (progressDialog.messageView != null)
			{
				progressDialog.messageView.setVisibility(View.VISIBLE);
				progressDialog.messageView.setText("Please Wait...");
			}
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result)
		{

			applyFrame(getCascadeImage(shape_class.this), getBackgroundResId(shape_class.this), CollageResources.frameBitmap);
			// The cells use the outline of the un-outlined shared bitmap, the same steps as
			// onTextureSelected.
			setBaseBitmap(shape_class.this, applyOutline(CollageResources.backgroundBitmap, getSelectedColor(shape_class.this)));

			getPhotoCell1(shape_class.this).setImageBitmap(getBaseBitmap(shape_class.this));
			getPhotoCell2(shape_class.this).setImageBitmap(getBaseBitmap(shape_class.this));
			getPhotoCell3(shape_class.this).setImageBitmap(getBaseBitmap(shape_class.this));
			getPhotoCell4(shape_class.this).setImageBitmap(getBaseBitmap(shape_class.this));
			getPhotoCell5(shape_class.this).setImageBitmap(getBaseBitmap(shape_class.this));
			progressDialog.dismiss();
			super.onPostExecute(result);
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			if (CollageResources.frameBitmap != null)
			{
				saveTempImage();
			} else
			{
				// A toast needs the UI thread.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						Toast.makeText(getApplicationContext(), "Please try again!!!", Toast.LENGTH_LONG).show();
					}
				});
			}
			return null;
		}

	}

	/*
	 * Save Temp Bitmap
	 */
	public boolean saveTempImage()
	{
		File direct = new File(ImageSwapHelper.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/dcim/"), PhotoApp.folderName, "/temp"));

		String timstamp = ImageSwapHelper.builderOf("temp_").append(
				Calendar.getInstance().getTimeInMillis()).toString();

		if (!direct.exists())
		{
			// mkdirs failing is not checked here; it surfaces as an exception from
			// FileOutputStream, which makes the method return false.
			direct.mkdirs();
		}
		File file = new File(direct, ImageSwapHelper.appendAndBuild(new StringBuilder(String.valueOf(timstamp)), ".", ".png"));
		try
		{
			savedFilePath = file.getAbsolutePath();
			imagePath = savedFilePath;
			FileOutputStream fos = new FileOutputStream(file);
			CollageResources.frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			saveSucceeded = true;
		} catch (Exception e)
		{
			e.printStackTrace();
			saveSucceeded = false;
		}
		return saveSucceeded;
	}

	/**
	 * Trims and stores the captured sticker bitmap under the app's DCIM folder, then opens
	 * Icon_Class on success. The width and height taken in the constructor let doInBackground skip
	 * an empty capture.
	 */
	public class SaveImageTask extends AsyncTask<Void, Void, Void>
	{

		Bitmap savebit;
		SaveProgressDialog saveProgressDialog;
		int imageWidth, imageHeight;
		Context context;
		boolean isSaved;

		public SaveImageTask(Context context, Bitmap bitmap)
		{
			this.context = context;
			this.imageWidth = bitmap.getWidth();
			this.imageHeight = bitmap.getHeight();
			savebit = bitmap;
		}

		@Override
		protected void onPreExecute()
		{
			saveProgressDialog = new SaveProgressDialog(context);
			if (saveProgressDialog.messageView != null)
			{
				saveProgressDialog.messageView.setVisibility(View.VISIBLE);
				saveProgressDialog.messageView.setText("Save Photo...");
			}
			saveProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result)
		{
			if (saveProgressDialog != null)
			{
				saveProgressDialog.dismiss();
			}
			// On success the sticker view stays locked; onRestart unlocks it if the user comes
			// back to this screen.
			if (isSaved)
			{
				Toast.makeText(context, "Save photo in your Creations", android.widget.Toast.LENGTH_SHORT).show();
				PhotoApp.openCount = 2;
				context.startActivity(new Intent(context, Icon_Class.class));
				shape_class.resetOnSave(shape_class.this);
			} else
			{
				// On failure the lock taken in onClick is released so the user can keep editing.
				shape_class.this.stickerView.setLocked(false);
				Toast.makeText(context, "Save Photo Failed", android.widget.Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			// A zero-sized capture skips all work, so isSaved stays false and onPostExecute
			// reports a failure.
			if (imageWidth != 0 && imageHeight != 0)
			{
				// Trim fully transparent borders before saving
				int startX, startY, endX, endY, defaultSize = 0;
				Bitmap bitmap = savebit;
				Rect rect = null;
				startX = bitmap.getWidth();
				startY = bitmap.getHeight();
				endY = endX = defaultSize;
				// The outer variable named y walks columns and x walks rows, and getPixel(y, x)
				// takes column then row, so startX and endX bound columns. For a 1080x1080 capture
				// with content only in columns 100 to 899 and rows 200 to 799, the crop becomes
				// Rect(100, 200, 900, 800).
				for (int y = defaultSize; y < bitmap.getWidth(); y++)
				{
					for (int x = defaultSize; x < bitmap.getHeight(); x++)
					{
						if (bitmap.getPixel(y, x) != Color.TRANSPARENT)
						{
							startX = startX > y ? y : startX;
							endX = endX < y ? y : endX;

							startY = startY > x ? x : startY;
							endY = endY < x ? x : endY;
						}
					}
				}

				// endX and endY turn from last indices into sizes. With no opaque pixel at all,
				// startX stays at the width and endX at 0, so the size clamps to 0, the rect is
				// empty and the untrimmed bitmap is saved.
				endX = (endX - startX + 1) > defaultSize ? (endX - startX + 1) : defaultSize;
				endY = (endY - startY + 1) > defaultSize ? (endY - startY + 1) : defaultSize;

				rect = new Rect(startX, startY, startX + endX, startY + endY);
				if (rect.width() > 0 && rect.height() > 0)
				{
					savebit = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
				}

				// The file's base name, app name plus "_" plus the current millisecond time, is
				// also kept in PhotoApp.storagePath for other screens.
				PhotoApp.storagePath = new StringBuilder(String.valueOf(context.getString(R.string.app_name))).append("_").append(
						Calendar.getInstance().getTimeInMillis()).toString();

				Bitmap outputbmp = savebit;

				StringBuilder root = new StringBuilder(ImageSwapHelper.externalRoot()).append("/DCIM/");
				// The output folder is built by ImageSwapHelper from the external root, "/DCIM/"
				// and the app name string.
				File myDir = new File(ImageSwapHelper.appendStringResource(shape_class.this, R.string.app_name, root, "/"));
				// Make sure the storageImagePath exists, if not create it
				if (!myDir.exists())
				{
					myDir.mkdirs();
				}

				// The PNG is encoded into memory first and written to the file in one call.
				ByteArrayOutputStream bytearroutstream = new ByteArrayOutputStream();

				// The media-scanner broadcast for the new file's Uri lets gallery apps index the
				// saved image.
				Intent mediaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

				File file = new File(myDir, ImageSwapHelper.appendAndBuild(new StringBuilder(), PhotoApp.storagePath, ".png"));
				try
				{

					file.createNewFile();
					FileOutputStream fo = new FileOutputStream(file, true);
					try
					{
						outputbmp.compress(Bitmap.CompressFormat.PNG, 100, bytearroutstream);
						fo.write(bytearroutstream.toByteArray());
					} finally
					{
						fo.close();
					}
					Uri uri = Uri.fromFile(file);
					mediaIntent.setData(uri);
					shape_class.this.sendBroadcast(mediaIntent);

					isSaved = true;

				} catch (FileNotFoundException e)
				{
					e.printStackTrace();
					isSaved = false;
				} catch (IOException e)
				{
					e.printStackTrace();
					isSaved = false;
				}

			}
			return null;
		}
	}

	/**
	 * The custom picker opens starting at red, and the true argument turns on its alpha slider.
	 */
	@Override
	public void onTextColorSelected(int color)
	{
		// this swatch opens the custom color picker
		if (Color.parseColor("#123123") == color)
		{
			new AmbilWarnaDialog(shape_class.this, Color.RED, true, new TextColorListener()).show();
		} else
		{
			getTextShowView(shape_class.this).setTextColor(color);
		}

	}

	class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener
	{

		@Override
		public void onOk(AmbilWarnaDialog dialog, int color)
		{
			getTextShowView(shape_class.this).setTextColor(color);
		}

		@Override
		public void onCancel(AmbilWarnaDialog dialog)
		{}
	}

	/**
	 * Applies a swatch colour to the text preview's background and remembers it in
	 * backgroundColor.
	 */
	@Override
	public void onTextBackgroundSelected(int color)

	{
		// this swatch opens the custom color picker; #123123 means no background
		if (Color.parseColor("#f2f1f0") == color)
		{
			new AmbilWarnaDialog(shape_class.this, Color.RED, true, new BackgroundColorListener()).show();

		} else
		{
			if (Color.parseColor("#123123") == color)
			{
				color = Color.TRANSPARENT;
			}
			backgroundColor = color;
			getTextShowView(shape_class.this).setBackgroundColor(color);
		}
		// Runs on every pick, including the one that only opens the picker, so the background
		// opacity is reset to full 255 before the user chooses a custom colour.
		fontBackOpacitySeekBar.setProgress(255);
	}

	class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener
	{

		@Override
		public void onOk(AmbilWarnaDialog dialog, int color)
		{
			// Picker colours are stored through the same field as swatch colours, so the opacity
			// listener sees the latest background.
			setBackgroundColorValue(shape_class.this,color);
			getTextShowView(shape_class.this).setBackgroundColor(color);
		}

		@Override
		public void onCancel(AmbilWarnaDialog dialog)
		{}
	}

	/**
	 * num is a drawable resource id. It is wrapped in a sprite and added to the sticker layer, and
	 * the sticker dialog is closed after the choice.
	 */
	@Override
	public void onStickerSelected(int num)
	{
		StickerView stickerView = getStickerView(shape_class.this);
		DrawableSprite s = new DrawableSprite(ContextCompat.getDrawable(getApplicationContext(), num));
		stickerView.addSticker(s);
		if (stickerDialog.isShowing())
		{
			stickerDialog.dismiss();
		}

	}

	/**
	 * Remembers the texture so later photo changes reuse it, then rebuilds the mask and outline
	 * and fills all five nested cells with the result.
	 */
	@Override
	public void onTextureSelected(int resId)
	{
		backgroundResId = resId;
		applyFrame(cascadeImage, resId, CollageResources.frameBitmap);
		baseBitmap = applyOutline(CollageResources.backgroundBitmap, selectedColor);
		photoCell1.setImageBitmap(baseBitmap);
		photoCell2.setImageBitmap(baseBitmap);
		photoCell3.setImageBitmap(baseBitmap);
		photoCell4.setImageBitmap(baseBitmap);
		photoCell5.setImageBitmap(baseBitmap);
	}

	/**
	 * Re-outlines the stored masked bitmap in the new colour for the framed image and each nested
	 * cell; selectedColor is kept so later texture or photo changes use the same colour.
	 */
	@Override
	public void onColorSelected(int color)
	{
		selectedColor = color;
		cascadeImage.setImageBitmap(applyOutline(CollageResources.backgroundBitmap, color));
		photoCell1.setImageBitmap(applyOutline(CollageResources.backgroundBitmap, color));
		photoCell2.setImageBitmap(applyOutline(CollageResources.backgroundBitmap, color));
		photoCell3.setImageBitmap(applyOutline(CollageResources.backgroundBitmap, color));
		photoCell4.setImageBitmap(applyOutline(CollageResources.backgroundBitmap, color));
		photoCell5.setImageBitmap(applyOutline(CollageResources.backgroundBitmap, color));
	}

	@Override
	public void onFontSelected(Object object)
	{
		// The selected object's string form must be an asset path such as "fonts/fontstyle01.ttf";
		// createFromAsset throws for a path that does not exist.
		Typeface typeface = Typeface.createFromAsset(getAssets(), object.toString());
		getTextShowView(shape_class.this).setTypeface(typeface);
	}

	@Override
	public void onRestart()
	{
		// Undoes the lock taken when a save starts; a successful save opens another screen, and
		// returning to this one lands here.
		super.onRestart();
		if (stickerView != null)
		{
			stickerView.setLocked(false);
		}
	}

	public final void resetEditor()
	{
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();		
	}

	/**
	 * Handles the picker (300) and the filter screen (101). A cancel finishes the activity only
	 * while modified is true, which holds just for the picker launched from onCreate.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == RESULT_CANCELED
                && CollageResources.modified)
        {
           CollageResources.modified = false;
            finish();
        }
            
		// Request 300 is the photo picker, which returns "path". Request 101 is the filter screen,
		// which returns "savepath".
		if (resultCode == RESULT_OK)
        {
           // Every case inside this switch returns, so setResult below is reached only when
           // resultCode is not RESULT_OK.
           switch (requestCode)
            {
                case 300:
                    if (resultCode == RESULT_OK && data != null
                            && data.getStringExtra("path") != null)
                    {
                    	imagePath = data.getStringExtra("path");
                        // The crop dialog's LoadImageTask decodes the new imagePath, and its apply
                        // button continues the flow from there.
                        showCropDialog(baseBitmap);
                    }
                    return;
                case 101: 

                    try
				       {
           // A null data intent throws here, and the catch below only logs it, leaving the collage
           // unchanged.
           String originalString = data.getExtras().getString("savepath");
           if (originalString != null)
           {
        		imagePath = originalString;
				// The filtered file is decoded to at most the screen size, then framed and
				// outlined with the current texture and colour, the same as onTextureSelected.
				CollageResources.frameBitmap = ImageUtils.loadScaledBitmap(shape_class.this,screenSize.x, screenSize.y, true, null, imagePath);
				applyFrame(getCascadeImage(shape_class.this), getBackgroundResId(shape_class.this), CollageResources.frameBitmap);
				baseBitmap = applyOutline(CollageResources.backgroundBitmap, selectedColor);
				photoCell1.setImageBitmap(baseBitmap);
				photoCell2.setImageBitmap(baseBitmap);
				photoCell3.setImageBitmap(baseBitmap);
				photoCell4.setImageBitmap(baseBitmap);
				photoCell5.setImageBitmap(baseBitmap);
           }
       } catch (Exception e)
       {
           e.printStackTrace();
       }
                    return;
                default:
                    return;
            }
        }
		setResult(RESULT_CANCELED);
	}

	@SuppressLint("NewApi")
	public void showCropDialog(Bitmap frontLayer)
	{
		cropDialog = new Dialog(shape_class.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		cropDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		cropDialog.setContentView(R.layout.imagedialogs);
		try
		{
			// Must run before the findViewById calls below, since LoadImageTask.onPreExecute
			// replaces cropDialog synchronously and the lookups have to target the replacement.
			new LoadImageTask(null).execute(SharedText.text);
		} catch (Exception e)
		{

		}
		cropLayout = (RelativeLayout) cropDialog.findViewById(R.id.Cropdialrelasch);
		cropTouchView = (TouchClass) cropDialog.findViewById(R.id.Cropdialtouchimgs);
		display = getWindowManager().getDefaultDisplay();
		dialogSize = new Point();
		display.getSize(dialogSize);
		int width = dialogSize.x;
		int height = dialogSize.y;
		// The crop area is a square as wide as startActivity.screenWidth.
		cropLayout.getLayoutParams().width = startActivity.screenWidth / 1;
		cropLayout.getLayoutParams().height = startActivity.screenWidth / 1;

		Button cropApply = (Button) cropDialog.findViewById(R.id.Cropdialsavbtns);
		Button rotate = (Button) cropDialog.findViewById(R.id.Cropdialrotte);
		// The apply button and the rotate button use listener classes that are handed the
		// activity.
		cropApply.setOnClickListener(new ApplyShapeClickListener(this));
		rotate.setOnClickListener(new RotateImageClickListener(this));
		cropDialog.show();
	}

	public static Icon_Studio_Af setTextView(shape_class act, Icon_Studio_Af view)
	{
		return act.textShowView = view;
	}
}
