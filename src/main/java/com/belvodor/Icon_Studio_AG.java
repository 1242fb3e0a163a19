/*
 * Runs the collage editor screen: a frame whose polygon slots are filled with photos picked from
 * another activity, plus free stickers, text layers, a texture behind the frame, freehand drawing,
 * and saving the result as a PNG. Taps on the collage view arrive through the OnTapListener,
 * OnButtonClickListener and EditCallback methods, which record the slot, the tapped sticker and
 * the touch point in fields and then start a picker or effects activity. onActivityResult hands
 * the returned path to an AsyncTask that changes the collage on the UI thread. Code that builds a
 * slot's clip path calls mapRectToCollage first, because that call stores the scaleX and scaleY
 * the path needs. The panel buttons hide the other panels before showing their own, and handleBack
 * closes them one at a time.
 */
package com.belvodor;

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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import app.collage.AlignToggleListener;
import app.collage.ApplyDialogListener;
import app.collage.ApplyTextListener;
import app.collage.CollageApplication;
import app.collage.ColorPickSaveListener;
import app.collage.ColorSelectListener;
import app.collage.DismissDialogListener;
import app.collage.EditCallback;
import app.collage.EditMode;
import app.collage.EffectConfig;
import app.collage.FilterAdapter;
import app.collage.FontListAdapter;
import app.collage.KeyboardToggleListener;
import app.collage.LoadingDialog;
import app.collage.ModeClickListenerI;
import app.collage.ModeClickListenerJ;
import app.collage.ModeClickListenerK;
import app.collage.ModeClickListenerL;
import app.collage.ModeClickListenerM;
import app.collage.ModeClickListenerN;
import app.collage.ModeClickListenerO;
import app.collage.ModeClickListenerP;
import app.collage.ModeClickListenerQ;
import app.collage.ModeClickListenerR;
import app.collage.ModeClickListenerT;
import app.collage.PanelHideListener;
import app.collage.PanelShowListener;
import app.collage.PhotoApp;
import app.collage.ShowEffectsListener;
import app.collage.Sticker;
import app.collage.TextColorListener;
import app.collage.TextLayer;
import app.collage.TextureListBuilder;
import app.collage.ThumbnailAdapter;
import app.collage.ThumbnailAdapter2;
import app.filter.ImageUtils;
import app.collage.dialog.SaveProgressDialog;
import app.collage.touch.TouchPoint;
import app.collage.helper.ImageSwapHelper;
import app.io.files.cleanup.TempCleaner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;
import yuku.ambilwarna.AmbilWarnaDialog;

public class Icon_Studio_AG extends Activity implements View.OnClickListener,
		Icon_Studio_AH.OnTapListener, Icon_Studio_AH.OnButtonClickListener, EditCallback {
	/**
	 * Frame layout key passed to getPolygon and getLayout; assigned from the "type" extra in
	 * onCreate, and being static it is read directly by the static helpers addStickerFromPath and
	 * replaceImageInRegion.
	 */
	public static int frameType;
	/**
	 * Drawable resource id of the frame, not a list position: it goes straight to loadFrameBitmap,
	 * and 0 means no frame was passed in.
	 */
	public int frameIndex;
	public Point screenSize;
	public LinearLayout fontBackColorLayout;
	public Dialog fontDialog;
	public GridView fontStyleGrid;
	public ImageView backColorButton;
	public SeekBar backOpacitySeekBar;
	public ImageView boldButton;
	public ImageView fontColorButton;
	public ImageView fontDoneButton;
	public ImageView moreButton;
	public GridView fontColorGrid;
	public FontListAdapter textPanel;
	public FilterAdapter flipProgress;
	public Bitmap currentBitmap;
	public String savedPath;
	public GridView fontBackgroundGrid;
	public ImageView fontStyleButton;
	public ImageView keyboardButton;
	/**
	 * Slot number taken from onSlotTapped's imageIndex; addStickerFromPath and
	 * replaceImageInRegion index the frame arrays with selectedSlot - 1, so they treat it as
	 * 1-based.
	 */
	public int selectedSlot;
	public SeekBar brushSizeSeekBar;
	public LinearLayout textDialogLayout;
	/**
	 * Point of the last tap on an unselected sticker, recorded by onImageTapped;
	 * replaceImageInRegion swaps the photo only when this point lies inside the sticker's clip
	 * region.
	 */
	public TouchPoint touchPoint;
	/**
	 * Drawable id of the current background texture; onColorChanged rebuilds the texture from it
	 * when the frame changes, and TextureClickListener updates it only for drawable choices, not
	 * for a picked color.
	 */
	public int textureId, screenHeight;
	public Dialog stickerDialog;
	public ThumbnailAdapter stickerAdapter;
	public GridView stickerGrid;
	public float screenDensity;
	public LinearLayout textureContainer;
	public View textureLayout, stickerPanel, stylePanel;
	public ImageView emotionsButton, flowersButton, vectorsButton,
			textImagesButton, emojisButton, swapsButton, humanBodyPartsButton,
			flagsButton, moresButton;
	public LoadingDialog progressHelper;
	public ImageView lovelyButton;
	public TextLayer textElement;
	public String fontPath;
	public EditText textInput;
	public int selectedColor;
	public Icon_Studio_Af textShowView;
	public ThumbnailAdapter2 textProgress;
	public Sticker selectedImage;
	public View photoSettingsPanel;
	public static File saveDirectory;
	public LinearLayout textStyleLayout;
	public Bitmap frameBitmap;
	/**
	 * Frame-bitmap-to-view scale written by mapRectToCollage and read right after by the clip-path
	 * loops; they hold whatever the most recent mapping computed.
	 */
	public float scaleX, scaleY;
	public int frameCountOffset = 1;
	public boolean textColorMode;
	/**
	 * Starts at 1 and goes up by one for each photo added through addStickerFromPath; the save
	 * button compares it with the number of slots in the frame.
	 */
	public int stickerCount = 1;
	public Icon_Studio_AH collageView;
	public boolean drawingMode = false;
	public ArrayList<String> stickerPaths = new ArrayList<String>();
	public CollageApplication collageFrames;
	/**
	 * Freehand brush width, written by BrushSizeListener through setSelectedSlot and read back
	 * with getSelectedSlot.
	 */
	public int brushSize;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offlinexmlabc5);
		selectedColor = 0;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		collageFrames = new CollageApplication();
		saveDirectory = new File(EffectConfig.effectsDirectory);
		if (!saveDirectory.exists()) {
			saveDirectory.mkdirs();
		}
		File cacheDirectory = new File(EffectConfig.cacheDirectory);
		if (!cacheDirectory.exists()) {
			cacheDirectory.mkdirs();
		}

		stylePanel = (View) findViewById(R.id.Image_style_options);
		frameIndex = 0;

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The "type" layout key is read only when a "frame" extra is present; otherwise
			// frameType keeps its previous static value and frameIndex stays 0.
			if (bundle.containsKey("frame")) {
				frameType = bundle.getInt("type");
				frameIndex = bundle.getInt("frame");
			}
		}

		collageView = (Icon_Studio_AH) findViewById(R.id.Sticker_view_paths);
		collageView.setOnTapListener(this);
		collageView.setOnButtonClickListener(this);
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The freehand color comes from the "color_1" preference, the same key showColorPicker
		// reads when textColorMode is false.
		int maskColor = prefs.getInt("color_1", 0xFFF31919);
		collageView.setDrawColor((int) maskColor);

		brushSizeSeekBar = (SeekBar) findViewById(R.id.Seekbar_size_for_breuses);
		// The bar runs from 0 to 50 and starts at 10.
		brushSizeSeekBar.setMax(50);
		brushSizeSeekBar.setProgress(10);
		brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeListener());
		textureLayout = (View) findViewById(R.id.Text_texture_options);
		stickerPanel = (View) findViewById(R.id.Sticker_on_set_photo);
		textStyleLayout = (LinearLayout) findViewById(R.id.Text_style_optins);

		textureContainer = (LinearLayout) findViewById(R.id.Textuer_for_text_Linyerlayouts);
		if (textureContainer != null) {
			textureContainer.removeAllViews();
		}
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < CollageApplication.borderTextures.length; i++) {
			RelativeLayout layout = (RelativeLayout) inflater.inflate(
					R.layout.xmlabc16, null);
			// The item's view id is its index in borderTextures; TextureClickListener reads
			// v.getId() back as that index, so the ids must stay equal to the positions.
			layout.setId(i);
			layout.setOnClickListener(new TextureClickListener());
			((ImageView) layout.findViewById(R.id.Categroy_imgviews))
					.setImageResource(CollageApplication.borderTextures[i]);
			textureContainer.addView(layout);
		}

		textureLayout.setVisibility(View.GONE);

		photoSettingsPanel = (View) findViewById(R.id.Linyerstyle_foR_photo_settingd);
		WindowManager wm = (WindowManager) this
				.getSystemService(Activity.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		// Display.getSize is missing on old platforms; the NoSuchMethodError fallback uses the
		// older getWidth and getHeight calls.
		try {
			display.getSize(size);
		} catch (NoSuchMethodError e) {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		screenSize = size;
		// add_pics is decoded with inScaled false, so it keeps the resource's pixel size; it is
		// handed to setupFrame below as the background.
		Bitmap bgBitmap = loadFrameBitmap(R.drawable.add_pics, false);

		// A frame bitmap is loaded only when the intent supplied one; with frameIndex 0 the view
		// gets no frame bitmap here.
		if (frameIndex != 0) {
			frameBitmap = loadFrameBitmap(this.frameIndex, true);
			collageView.setFrameBitmap(frameBitmap);
			collageView.invalidate();
		}
		textInput = (EditText) findViewById(R.id.Edit_text_Dialogs);
		textInput.addTextChangedListener(new TextEditWatcher());
		textInput.setOnFocusChangeListener(new TextFocusListener());
		stickerPaths.clear();

		textDialogLayout = (LinearLayout) findViewById(R.id.Text_dialog_on_set_photo);
		textDialogLayout.setVisibility(View.INVISIBLE);

		collageView.setupFrame(frameIndex, bgBitmap, screenSize);

		screenDensity = getResources().getDisplayMetrics().density;
		// the color-picker entry is not a texture, so fall back to a fixed one
		int randomTexture = CollageApplication.borderTextures[new Random()
				.nextInt(CollageApplication.borderTextures.length)];
		if (randomTexture == R.drawable.color) {
			textureId = R.drawable.border_textures02;
		} else {
			textureId = randomTexture;
		}

		// getTextureBitmap sizes and masks the texture with collageView.getBitmap(), so this step
		// is placed after the frame setup above.
		collageView.setTexture(blurBitmap(getTextureBitmap(textureId)));
		collageView.invalidate();

		// This local hides the textureContainer field; it is the frame strip, which
		// TextureListBuilder fills with this activity passed as the callback.
		LinearLayout textureContainer = (LinearLayout) findViewById(R.id.Framestyle_linyerlayouts);

		TextureListBuilder.populateTextures(this, textureContainer, this);
	}

	/**
	 * Decodes a drawable as RGB_565 with dithering, a format with no alpha channel. With
	 * cropToScreen true the decoder may scale the bitmap for screen density; with false it keeps
	 * the resource's own pixel size.
	 */
	public final Bitmap loadFrameBitmap(int frameResId, boolean cropToScreen) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (cropToScreen) {
			options.inScaled = true;
		} else {
			options.inScaled = false;
		}
		Bitmap tmp = BitmapFactory.decodeResource(getResources(), frameResId,
				options);
		return tmp;
	}

	@SuppressWarnings("deprecation")
	public Bitmap blurBitmap(Bitmap bm) {
		Bitmap dest = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dest);
		canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		Paint ptBlur = new Paint();
		ptBlur.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		int[] offsetXY = new int[2];
		Bitmap bmAlpha = bm.extractAlpha(ptBlur, offsetXY);
		Paint ptAlphaColor = new Paint();
		ptAlphaColor.setColor(0xFF000000);
		canvas.drawBitmap(bmAlpha, offsetXY[0], offsetXY[1], ptAlphaColor);
		bmAlpha.recycle();

		// draw the original bitmap
		canvas.drawBitmap(bm, 0, 0, null);

		return dest;
	}

	/**
	 * Maps a rect given in frame bitmap coordinates to view coordinates and
	 * stores the scale factors used.
	 */
	public RectF mapRectToCollage(Point screenSize, RectF initialRect) {

		RectF mappedRect = new RectF();

		final Bitmap input = collageView.getBitmap();
		int collageInputH = input.getHeight() / 1;
		int collageInputW = input.getWidth() / 1;

		int collageH = (int) (screenSize.y - collageView.frameRect.top * 2.0f);
		int collageW = (int) (screenSize.x - 2.0f * collageView.frameRect.left);

		float scaleW = collageW * 1.0f / collageInputW * 1.0f;
		float scaleH = collageH * 1.0f / collageInputH * 1.0f;
		this.scaleX = scaleW;
		this.scaleY = scaleH;

		mappedRect
				.set(initialRect.left * scaleW + collageView.frameRect.left,
						initialRect.top * scaleH + collageView.frameRect.top,
						initialRect.right * scaleW + collageView.frameRect.right,
						initialRect.bottom * scaleH + collageView.frameRect.bottom);

		return mappedRect;
	}

	/**
	 * Closes only the topmost open panel per press, checking in this order: text dialog layout,
	 * photo settings, texture, sticker panel, text style, style panel. Only when none is shown
	 * does it fall through to the normal back action, which finishes the activity.
	 */
	public final void handleBack() {
		collageView.setFreHandDrawMode(false);
		collageView.setFreHandDrawMode(false);
		if (!textDialogLayout.isShown()) {
			if (this.photoSettingsPanel.isShown()) {
				this.photoSettingsPanel.setVisibility(View.GONE);
			} else if (textureLayout.isShown()) {
				textureLayout.setVisibility(View.GONE);
			} else if (stickerPanel.isShown()) {
				stickerPanel.setVisibility(View.GONE);
			} else {
				if (!this.textStyleLayout.isShown()) {
					if (!stylePanel.isShown()) {
						super.onBackPressed();
					} else {
						stylePanel.setVisibility(View.GONE);
					}
				} else {
					this.textStyleLayout.setVisibility(View.GONE);
				}
			}
		} else {
			textDialogLayout.setVisibility(View.GONE);
		}
	}

	public static void hideKeyboard(Context ctx, View v) {
		InputMethodManager imm = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Called by TextFocusListener when textInput loses focus; "input_method" is the string value
	 * of Context.INPUT_METHOD_SERVICE.
	 */
	public static void hideTextInputKeyboard(Icon_Studio_AG editActivity) {
		((InputMethodManager) editActivity.getSystemService("input_method"))
				.hideSoftInputFromWindow(editActivity.textInput.getWindowToken(), 0);
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Back_changer_layout_view:
			if (photoSettingsPanel.isShown()) {
				collageView.setFreHandDrawMode(false);
				photoSettingsPanel.setVisibility(View.GONE);
			} else {
				// Photo settings holds the drawing tools, so opening it turns freehand drawing on
				// and closing it turns it off.
				collageView.setFreHandDrawMode(true);

				textDialogLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				textStyleLayout.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				photoSettingsPanel.setVisibility(View.VISIBLE);
				photoSettingsPanel.startAnimation(AnimationUtils
						.loadAnimation(getApplicationContext(),
								R.anim.anim_bt_to_up));
			}
			break;
		case R.id.Sticker_layout_views:
			collageView.setFreHandDrawMode(false);
			// A visible sticker panel (getVisibility 0 is View.VISIBLE) is closed; otherwise a new
			// full-screen sticker dialog is built on every press, replacing the stickerDialog,
			// stickerGrid and stickerAdapter fields.
			if (stickerPanel.getVisibility() == 0) {
				stickerPanel.setVisibility(View.GONE);
			} else {
				textDialogLayout.setVisibility(View.GONE);
				textStyleLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				photoSettingsPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				stickerDialog = new Dialog(this,
						android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				stickerDialog.setContentView(R.layout.xmlabc23);
				stickerDialog.setCancelable(true);
				stickerDialog.setCanceledOnTouchOutside(true);

				stickerGrid = (GridView) stickerDialog
						.findViewById(R.id.Strc_Grid_views);
				// The grid opens on EditMode.stickers; onSizeChanged, which adds a picked sticker,
				// closes this dialog after placing it.
				stickerAdapter = new ThumbnailAdapter(this, R.layout.xmlabc31,
						EditMode.stickers, this);
				stickerGrid.setAdapter(stickerAdapter);

				emojisButton = (ImageView) stickerDialog
						.findViewById(R.id.Str_emojis);
				swapsButton = (ImageView) stickerDialog
						.findViewById(R.id.Str_swaps);
				lovelyButton = (ImageView) stickerDialog
						.findViewById(R.id.Str_lovely);
				emotionsButton = (ImageView) stickerDialog
						.findViewById(R.id.Str_emotions);
				moreButton = (ImageView) stickerDialog
						.findViewById(R.id.Str_hungry);
				flowersButton = (ImageView) stickerDialog
						.findViewById(R.id.Str_flowers);
				humanBodyPartsButton = (ImageView) stickerDialog
						.findViewById(R.id.Str_humanbody_parts);
				textImagesButton = (ImageView) stickerDialog
						.findViewById(R.id.Str_text_imgs);
				vectorsButton = (ImageView) stickerDialog
						.findViewById(R.id.Str_vectores);
				flagsButton = (ImageView) stickerDialog
						.findViewById(R.id.Str_flages);
				moresButton = (ImageView) stickerDialog
						.findViewById(R.id.Str_mores);
				emojisButton.setOnClickListener(new ModeClickListenerI(this));
				swapsButton.setOnClickListener(new ModeClickListenerJ(this));

				lovelyButton.setOnClickListener(new ModeClickListenerK(this));

				emotionsButton.setOnClickListener(new ModeClickListenerL(this));
				moreButton.setOnClickListener(new ModeClickListenerM(this));
				flowersButton.setOnClickListener(new ModeClickListenerN(this));

				humanBodyPartsButton.setOnClickListener(new ModeClickListenerO(
						this));
				textImagesButton.setOnClickListener(new ModeClickListenerP(this));
				vectorsButton.setOnClickListener(new ModeClickListenerQ(this));
				flagsButton.setOnClickListener(new ModeClickListenerR(this));
				moresButton.setOnClickListener(new ModeClickListenerT(this));

				stickerDialog.show();
			}
			break;
		case R.id.Seond_windows_Sticker_dones:
			stickerPanel.setVisibility(View.GONE);
			break;
		case R.id.Adding_template_Layout_view:
			collageView.setFreHandDrawMode(false);
			if (stylePanel.getVisibility() == 0) {
				stylePanel.setVisibility(View.GONE);
			} else {
				textDialogLayout.setVisibility(View.GONE);
				textStyleLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				photoSettingsPanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.VISIBLE);
				stylePanel.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.anim_bt_to_up));
			}

			break;
		case R.id.Adding_text_back_textures:
			collageView.setFreHandDrawMode(false);
			if (textureLayout.getVisibility() == 0) {
				textureLayout.setVisibility(View.GONE);
			} else {
				textureLayout.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.anim_bt_to_up));
				textDialogLayout.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				textStyleLayout.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				textureLayout.setVisibility(View.VISIBLE);
				photoSettingsPanel.setVisibility(View.GONE);
			}
			break;
		case R.id.Textuer_for_text_Donetest:
			textureLayout.setVisibility(View.GONE);
			break;
		case R.id.Adding_text_layout_view:
			collageView.setFreHandDrawMode(false);
			if (textDialogLayout.getVisibility() == 0) {
				textDialogLayout.setVisibility(View.GONE);
			} else {
				textStyleLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				photoSettingsPanel.setVisibility(View.GONE);
				// The font dialog is rebuilt on every opening and all its widget fields are
				// reassigned from the new layout, so they always point into the latest dialog.
				fontDialog = new Dialog(this,
						android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				fontDialog.setContentView(R.layout.xmlabc34);
				fontDialog.setCancelable(true);
				fontDialog.setCanceledOnTouchOutside(true);
				fontDialog.show();

				RelativeLayout rlLayout = (RelativeLayout) fontDialog
						.findViewById(R.id.Bottom_font_all_style_rel);
				ViewGroup.LayoutParams layoutParams = rlLayout
						.getLayoutParams();
				// The bottom style area gets screenHeight / 2.2 pixels, for example 872 on a
				// 1920-pixel screen.
				layoutParams.height = (int) (screenHeight / 2.2);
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
				fontDoneButton = (ImageView) fontDialog
						.findViewById(R.id.Font_dones);
				textShowView = (Icon_Studio_Af) fontDialog
						.findViewById(R.id.Text_show_in_editions);
				fontStyleGrid = (GridView) fontDialog
						.findViewById(R.id.Font_styles);
				fontColorGrid = (GridView) fontDialog
						.findViewById(R.id.Font_color_grids);
				fontBackgroundGrid = (GridView) fontDialog
						.findViewById(R.id.Font_color_backgrounds);
				fontBackColorLayout = (LinearLayout) fontDialog
						.findViewById(R.id.Font_Back_colors);
				backOpacitySeekBar = (SeekBar) fontDialog
						.findViewById(R.id.Font_Back_opocitys);
				textShowView.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
				backOpacitySeekBar
						.setOnSeekBarChangeListener(new OpacitySeekListener());
				fontDoneButton.setOnClickListener(new ApplyTextListener(this));
				backColorButton.setOnClickListener(new ShowEffectsListener(
						this));
				boldButton.setOnClickListener(new AlignToggleListener(this));
				fontColorButton.setOnClickListener(new PanelShowListener(this));
				fontStyleButton.setOnClickListener(new PanelHideListener(this));
				keyboardButton.setOnClickListener(new KeyboardToggleListener(
						this));
				((InputMethodManager) getSystemService("input_method"))
						.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
			}
			break;
		case R.id.Refresh_click_imgves:
			collageView.setFreHandDrawMode(true);
			collageView.refreshDrawing();
			break;
		case R.id.Dont_refresh_imgsvs:
			collageView.setFreHandDrawMode(true);
			collageView.revertDrawing();
			break;
		case R.id.Save_done_imgvs:
			collageView.setFreHandDrawMode(false);
			if (photoSettingsPanel.isShown()) {
				photoSettingsPanel.setVisibility(View.GONE);
			}
			break;
		case R.id.Size_for_imagesview_bruses:
			collageView.setFreHandDrawMode(true);
			if (brushSizeSeekBar.isShown())
				brushSizeSeekBar.setVisibility(View.INVISIBLE);
			else
				brushSizeSeekBar.setVisibility(View.VISIBLE);
			break;
		case R.id.Color_Btn_fot_imges:
			collageView.setFreHandDrawMode(true);
			// false marks the coming pick as the brush color ("color_1"); the text color button
			// below sets it to true.
			textColorMode = false;

			showColorPicker();
			break;
		case R.id.Done_Texts:
			// applyText returns early on empty text, but the panel switch below still happens.
			applyText();
			textDialogLayout.setVisibility(View.INVISIBLE);
			textDialogLayout.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.anim_tp_to_bt));
			textStyleLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.Color_for_Textviews:
			collageView.setFreHandDrawMode(false);
			textColorMode = true;

			showColorPicker();
			break;
		case R.id.Text_Font_Save:
			textStyleLayout.setVisibility(View.GONE);
			break;
		case R.id.Save_img_creations:

			try {
				String warning = "";
				// stickerCount starts at 1 and grows by one per slot photo, so a frame with 4
				// slots saves only after at least 4 photos have been added; before that the
				// warning toast is shown.
				if ((stickerCount <= collageView.getNumberOfRectInFrame())) {
					warning = "Please Add photo and create collage !!!";
				} else if (!(captureCollage() != null)) {
					warning = "Something Wrong Please Try Again !!!";
				} else {
					Bitmap bmp = captureCollage();

					(new SaveCollageTask(this, bmp)).execute();
					return;
				}
				Toast.makeText(this, warning, Toast.LENGTH_LONG).show();

			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Loads the picked photo with ImageUtils.loadBitmap against the screen size and puts it in
	 * slot selectedSlot of the current frameType. Its anchor is the slot's polygon point as a
	 * zero-size rect mapped to view coordinates. Each layout vertex becomes x * scaleX +
	 * frameRect.left and y * scaleY + frameRect.top; for example (100, 50) with scale 2 and
	 * offsets 40 and 200 gives (240, 300). The first vertex starts the path with moveTo and the
	 * others add lineTo segments.
	 */
	public static void addStickerFromPath(Icon_Studio_AG editActivity, String photoPath) {
		float[][] polygonCoords = editActivity.collageFrames
				.getPolygon(frameType);
		float[][][] frameCoords = CollageApplication
				.getLayout(frameType);

		Bitmap stickerBitmap;
		RectF destRect;

		Path clipPath = new Path();

		float px2, py2;

		{
			px2 = polygonCoords[editActivity.selectedSlot - 1][0];
			py2 = polygonCoords[editActivity.selectedSlot - 1][1];
			destRect = new RectF(px2 - 0.0f, py2 - 0.0f, px2 + 0.0f, py2
					+ 0.0f);

			stickerBitmap = ImageUtils.loadBitmap(editActivity,
					editActivity.screenSize.x, editActivity.screenSize.y,
					true, null, photoPath);

			// Must run before the path loop below, because that loop reads the scaleX and scaleY
			// this call stores.
			destRect = editActivity.mapRectToCollage(
					editActivity.screenSize, destRect);
		}

		boolean moveTo = true;

		for (int i = 0; i < frameCoords[editActivity.selectedSlot - 1].length; i++) {
			if (moveTo) {
				moveTo = false;
				clipPath.moveTo(frameCoords[editActivity.selectedSlot - 1][i][0]
						* editActivity.scaleX
						+ editActivity.collageView.frameRect.left,
						frameCoords[editActivity.selectedSlot - 1][i][1]
								* editActivity.scaleY
								+ editActivity.collageView.frameRect.top);
			} else {
				clipPath.lineTo(frameCoords[editActivity.selectedSlot - 1][i][0]
						* editActivity.scaleX
						+ editActivity.collageView.frameRect.left,
						frameCoords[editActivity.selectedSlot - 1][i][1]
								* editActivity.scaleY
								+ editActivity.collageView.frameRect.top);
			}
		}

		{
			Sticker sticker = new Sticker(stickerBitmap,
					editActivity.getResources());
			// selected false marks a slot photo: onImageTapped offers the photo options for it,
			// and onColorChanged moves it into the new frame's slots.
			sticker.selected = false;

			// The label keeps the file path; ChangePhotoListener and EffectListener read it back
			// to reload the photo.
			sticker.setLabel(photoPath);
			sticker.showBorder = false;

			editActivity.collageView.addImage(sticker);
			editActivity.collageView.placeImage(
					editActivity.getBaseContext(), destRect, clipPath);

			// assignSlot gets the zero-based index, the same one used for the frame arrays above.
			editActivity.collageView.assignSlot(editActivity.selectedSlot - 1);
			editActivity.collageView.setImageNumber(editActivity.stickerCount++);
			editActivity.stickerCount = editActivity.stickerCount++;
		}
	}

	@SuppressWarnings("deprecation")
	public void applyText() {
		collageView.setFreHandDrawMode(false);
		String text = this.textInput.getText().toString();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
			return;
		}

		Point screenSize = this.screenSize;
		int destinationCenterX = screenSize.x / 2;
		int destinationCenterY = screenSize.y / 2;
		Resources resources = getResources();

		int textColor = PreferenceManager.getDefaultSharedPreferences(this)
				.getInt("color_2", 0xFFF31919);
		int fontSize = (int) (35 * screenDensity);
		// The mask keeps all 32 bits and %06X only pads to at least six digits, so an opaque color
		// gives eight hex digits with alpha first; for example 0xFF00FF00 becomes "#FF00FF00".
		String colorHexString = String.format("#%06X", (0xFFFFFFFF & textColor));
		textElement = new TextLayer(text, fontPath, fontSize, textColor,
				colorHexString, resources, getBaseContext());
		textElement.setSelected(true);
		textElement.setEditing(true);
		collageView.addImage(textElement);
		collageView.placeImage(
				this,
				new RectF(new RectF(destinationCenterX - fontSize * 2,
						destinationCenterY - 50, destinationCenterX + 100,
						destinationCenterY)), null);

		collageView.invalidate();
	}

	/**
	 * Opens the color picker and gives ColorPickSaveListener the preferences object to handle the
	 * chosen color. textColorMode, set by the calling button, picks the key read here: "color_2"
	 * for text and "color_1" for the brush.
	 */
	public void showColorPicker() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		prefs.getInt(this.textColorMode ? "color_2" : "color_1", 0xFFF31919);
		AmbilWarnaDialog cp = new AmbilWarnaDialog(this, -65536, true,
				new ColorPickSaveListener(this, prefs));
		cp.show();
	}

	@Override
	public void onIndexSelected(int idx) { // font color
		if (Color.parseColor("#123123") == idx) {
			(new AmbilWarnaDialog(this, -65536, true,
					new TextColorListener(this)))
					.show();
			return;
		}
		this.textShowView.setTextColor(idx);
	}

	@Override
	public void onProgressChanged2(int idx) { // font background color
		if (Color.parseColor("#f2f1f0") == idx) {
			(new AmbilWarnaDialog(this, -65536, true,
					new ColorSelectListener(this)))
					.show();
		} else {
			if (Color.parseColor("#123123") == idx) {
				idx = 0;
			}
			this.selectedColor = idx;
			this.textShowView.setBackgroundColor(idx);
		}
		this.backOpacitySeekBar.setProgress(255);
	}

	@Override
	public void onImageTapped(Object target, TouchPoint touchPoint, int type) {
		if (target != null) {
			if (target instanceof Sticker) {
				Sticker sticker = (Sticker) target;
				if (!sticker.selected) {
					selectedImage = sticker;
					this.touchPoint = touchPoint;
					Dialog dialog = new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					dialog.setContentView(R.layout.xmlabc20);
					// Not cancelable, so the dialog closes only through one of its four actions.
					dialog.setCancelable(false);
					dialog.show();
					LinearLayout effectLayout = (LinearLayout) dialog
							.findViewById(R.id.Effect_layouts);
					LinearLayout chooseLayout = (LinearLayout) dialog
							.findViewById(R.id.Choose_another_photo);
					((LinearLayout) dialog.findViewById(R.id.Cansel_cansles))
							.setOnClickListener(new CancelListener(dialog));
					((LinearLayout) dialog.findViewById(R.id.Layout_for_change_pics))
							.setOnClickListener(new ChangePhotoListener(dialog, target));
					effectLayout.setOnClickListener(new EffectListener(dialog, target));
					chooseLayout.setOnClickListener(new ChooseAnotherPhotoListener(dialog));
					return;
				}
			}
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.xmlabc10);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setCanceledOnTouchOutside(false);
			Button noButton = (Button) dialog.findViewById(R.id.no_for_no);
			((Button) dialog.findViewById(R.id.yes_for_yes))
					.setOnClickListener(new ApplyDialogListener(this, target, dialog));
			noButton.setOnClickListener(new DismissDialogListener(this, dialog));
			dialog.show();
		}
	}

	/**
	 * Trims the captured collage to its non-transparent bounds and writes it as a PNG into a
	 * folder built from getRootPath, "/DCIM/" and the app_name string. On success it opens
	 * Icon_Class.
	 */
	public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
		public Bitmap bitmap;
		public int bitmapWidth;
		public int bitmapHeight;
		/**
		 * Set only near the end of doInBackground. It stays false when the bitmap has zero size or
		 * writing fails, and onPostExecute then shows "Save Failed".
		 */
		public boolean saveSucceeded;

		public SaveProgressDialog progressDialog;
		public Context context;

		public SaveCollageTask(Context ctx, Bitmap bm) {
			this.context = ctx;
			this.bitmapWidth = bm.getWidth();
			this.bitmapHeight = bm.getHeight();
			this.bitmap = bm;
		}

		@Override
		public void onPreExecute() {
			this.progressDialog = new SaveProgressDialog(this.context);
			if (this.progressDialog.messageView != null) {
				this.progressDialog.messageView.setVisibility(View.VISIBLE);
				this.progressDialog.messageView.setText("Save Photo...");
			}
			this.progressDialog.show();
			super.onPreExecute();
		}

		@Override
		public Void doInBackground(Void... p1) {
			if (bitmapWidth == 0 || bitmapHeight == 0) {
				return null;
			}
			Bitmap original = this.bitmap;

			int startX = original.getWidth();
			int startY = original.getHeight();

			int endX = 0;
			int endY = 0;

			// find the bounds of the non-transparent area
			for (int x = 0; x < original.getWidth(); x++) {
				for (int y = 0; y < original.getHeight(); y++) {

					if (original.getPixel(x, y) != Color.TRANSPARENT) {
						if (startY > y) {
							startY = y;
						}
						if (endY < y) {
							endY = y;
						}

						if (startX > x) {
							startX = x;
						}
						if (endX < x) {
							endX = x;
						}
					}

				}
			}

			int newWidth = (endX - startX + 1);
			int newHeight = (endY - startY + 1);
			Bitmap processedImage;

			if (newWidth > 0 && newHeight > 0) {
				processedImage = Bitmap.createBitmap(original, startX, startY,
						newWidth, newHeight);
			} else {
				processedImage = original;
			}
			this.bitmap = processedImage;
			// file name from app name and time
			PhotoApp.storagePath = context.getString(R.string.app_name) + "_"
					+ Calendar.getInstance().getTimeInMillis();
			Bitmap b = this.bitmap;

			StringBuilder sb = new StringBuilder(
					ImageSwapHelper.getRootPath());
			sb.append("/DCIM/");
			String pathName = ImageSwapHelper
					.appendResource(Icon_Studio_AG.this, R.string.app_name, sb, "/");
			File fileFolder = new File(pathName);
			if (!fileFolder.exists()) {
				fileFolder.mkdirs();
			}
			ByteArrayOutputStream byteops = new ByteArrayOutputStream();
			Intent intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File file = new File(pathName,
					ImageSwapHelper.appendAll(
							new StringBuilder(), PhotoApp.storagePath, ".png"));
			try {
				FileOutputStream fos;
				file.createNewFile();
				// The PNG is fully encoded in memory and then written in one call; the finally
				// block closes the stream even if compress or write throws.
				fos = new FileOutputStream(file, true);
				try {
					b.compress(Bitmap.CompressFormat.PNG, 100, byteops);
					fos.write(byteops.toByteArray());
				} finally {
					fos.close();
				}
				// The media scanner broadcast makes the new file visible to gallery apps.
				intent.setData(Uri.fromFile(file));
				sendBroadcast(intent);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				this.saveSucceeded = false;
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				this.saveSucceeded = false;
				return null;
			}
			this.saveSucceeded = true;
			return null;
		}

		@Override
		public void onPostExecute(Void saved) {
			if (this.progressDialog != null)
				this.progressDialog.dismiss();
			if (this.saveSucceeded) {
				Toast.makeText(this.context,
						"Save photo in your Creations",
						Toast.LENGTH_SHORT).show();
				PhotoApp.openCount = 2;
				Intent i = new Intent(this.context, Icon_Class.class);
				this.context.startActivity(i);
			} else {
				Toast.makeText(this.context, "Save Failed",
						Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(saved);
		}

	}

	/**
	 * Renders collageView at its current laid-out size into a new ARGB bitmap, so the saved image
	 * is exactly what the view draws. createBitmap throws if the view has zero width or height.
	 */
	public final Bitmap captureCollage() {
		Bitmap tmp = Bitmap.createBitmap(collageView.getWidth(),
				collageView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(tmp);

		collageView.draw(canvas);

		return tmp;
	}

	/**
	 * Handles the texture strip built in onCreate. The clicked view's id indexes borderTextures;
	 * the color entry opens a picker, and any other entry is masked, given the halo by blurBitmap
	 * and set as the collage texture.
	 */
	class TextureClickListener implements View.OnClickListener {

		public TextureClickListener() {
		}

		@Override
		public void onClick(View v) {
			if (CollageApplication.borderTextures[v.getId()] == R.drawable.color) {
				AmbilWarnaDialog pickerDialog = new AmbilWarnaDialog(
						Icon_Studio_AG.this, Color.RED, true,
						new TextureColorPickListener());
				pickerDialog.show();
			} else {
				collageView.setTexture(blurBitmap(getTextureBitmap(CollageApplication.borderTextures[v
						.getId()])));
				textureId = CollageApplication.borderTextures[v.getId()];
			}
		}

		class TextureColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

			public TextureColorPickListener() {
			}

			@Override
			public void onCancel(AmbilWarnaDialog colorPickerDialog) {
			}

			@Override
			public void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
				collageView.setTexture(blurBitmap(getColoredBackground(color)));
			}

		}

	}

	/**
	 * Fills a bitmap the size of collageView.getBitmap() with the color, then clears each pixel
	 * whose counterpart in that bitmap is exactly 0. Both pixel arrays hold width * height ints,
	 * for example 1,166,400 each for a 1080x1080 bitmap.
	 */
	public Bitmap getColoredBackground(int color) {

		Bitmap bitmap0 = collageView.getBitmap();

		Rect bounds = new Rect(0, 0, bitmap0.getWidth(), bitmap0.getHeight());

		Bitmap textureBitmap = Bitmap.createBitmap(bounds.width(),
				bounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(textureBitmap);
		canvas.drawColor(color);

		int[] pixels1 = new int[bounds.width() * bounds.height()];
		int[] pixels2 = new int[bounds.width() * bounds.height()];
		bitmap0.getPixels(pixels1, 0, bounds.width(), 0, 0, bounds.width(),
				bounds.height());
		textureBitmap.getPixels(pixels2, 0, bounds.width(), 0, 0,
				bounds.width(), bounds.height());

		// keep the color only where the frame bitmap is not transparent
		for (int i = 0; i < pixels2.length; i++) {

			if (pixels1[i] == 0)
				pixels2[i] = 0;

		}

		textureBitmap.setPixels(pixels2, 0, bounds.width(), 0, 0,
				bounds.width(), bounds.height());

		return textureBitmap;
	}

	/**
	 * Uses the same masking as getColoredBackground, but the source is the drawable stretched by
	 * setBounds to the full bitmap size. The test is pixels1[i] == 0, so only pixels with zero
	 * alpha and zero color bits are cleared. getDrawable must return a BitmapDrawable, or the cast
	 * throws.
	 */
	@SuppressWarnings("deprecation")
	public Bitmap getTextureBitmap(int textureResId) {

		Bitmap bitmap0 = collageView.getBitmap();

		Rect bounds = new Rect(0, 0, bitmap0.getWidth(), bitmap0.getHeight());
		BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(
				textureResId);

		Bitmap textureBitmap = Bitmap.createBitmap(bounds.width(),
				bounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(textureBitmap);
		drawable.setBounds(bounds);
		drawable.draw(canvas);

		int[] pixels1 = new int[bounds.width() * bounds.height()];
		int[] pixels2 = new int[bounds.width() * bounds.height()];
		bitmap0.getPixels(pixels1, 0, bounds.width(), 0, 0, bounds.width(),
				bounds.height());
		textureBitmap.getPixels(pixels2, 0, bounds.width(), 0, 0,
				bounds.width(), bounds.height());

		// keep the texture only where the frame bitmap is not transparent
		for (int i = 0; i < pixels2.length; i++) {

			if (pixels1[i] == 0)
				pixels2[i] = 0;

		}

		textureBitmap.setPixels(pixels2, 0, bounds.width(), 0, 0,
				bounds.width(), bounds.height());

		return textureBitmap;
	}

	class TextEditWatcher implements TextWatcher {

		public TextEditWatcher() {
		}

		@Override
		public void afterTextChanged(Editable arg0) {
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}

	}

	/**
	 * Hides the keyboard when textInput loses focus, pairing with the forced show in onClick.
	 */
	class TextFocusListener implements View.OnFocusChangeListener {

		public TextFocusListener() {
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (!hasFocus) {
				hideTextInputKeyboard(Icon_Studio_AG.this);
			}
		}
	}

	/**
	 * Last step of the chain ChangePhotoListener starts: it replaces the tapped sticker in its
	 * slot with the mirrored file at path, keeping the sticker's placement.
	 */
	class FlipPhotoTask extends AsyncTask<String, Void, Bitmap> {
		public final String path;

		@Override
		public void onPreExecute() {
		}

		@Override
		public Bitmap doInBackground(String... arg0) {
			// The collage's images change on the UI thread, which draws them.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					replaceImageInRegion(Icon_Studio_AG.this, path,
							getSelectedImage(Icon_Studio_AG.this).clipPath,
							getSelectedImage(Icon_Studio_AG.this));
				}
			});

			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {

			progressHelper.dismiss();
			Toast.makeText(Icon_Studio_AG.this, "Flip Photo Successfully",
					Toast.LENGTH_SHORT).show();
			getCollageView(Icon_Studio_AG.this).invalidate();
		}

		public FlipPhotoTask(String path) {
			this.path = path;
		}
	}

	public static Sticker getSelectedImage(Icon_Studio_AG editActivity) {
		return editActivity.selectedImage;
	}

	/**
	 * Swaps the photo of a slot sticker for the image at path while keeping its place. It needs
	 * selectedSlot, touchPoint and the sticker recorded by onImageTapped. The clip path becomes a
	 * Region over its bounding box, and the swap happens only when the tap point lies inside it;
	 * otherwise nothing changes. The old placement comes from the sticker or, when that is null,
	 * from collageView.getPlacement, and is reapplied after placeImage positions the new sticker
	 * at the slot anchor.
	 */
	public static void replaceImageInRegion(Icon_Studio_AG editActivity,
			String path, Path clipPath, Object obj) {
		float[][] polygonCoords = editActivity.collageFrames
				.getPolygon(frameType);

		float px2, py2;

		{
			px2 = polygonCoords[editActivity.selectedSlot - 1][0];
			py2 = polygonCoords[editActivity.selectedSlot - 1][1];
			RectF destRect;
			destRect = new RectF(px2 - 0.0f, py2 - 0.0f, px2 + 0.0f, py2 + 0.0f);

			Bitmap stickerBitmap = ImageUtils.loadBitmap(editActivity,
					editActivity.screenSize.x, editActivity.screenSize.y, true,
					null, path);

			destRect = editActivity.mapRectToCollage(editActivity.screenSize,
					destRect);

			{
				Region r = new Region();
				RectF bounds = new RectF(); // bounds of the clipping region
				clipPath.computeBounds(bounds, true);
				r.setPath(clipPath, new Region((int) bounds.left,
						(int) bounds.top, (int) bounds.right,
						(int) bounds.bottom));

				for (int i = 0; i < polygonCoords.length; i++) {

					if (r.contains((int) editActivity.touchPoint.x,
							(int) editActivity.touchPoint.y)) {
						Sticker sticker = new Sticker(stickerBitmap,
								editActivity.getResources());
						Sticker.Placement placement = ((Sticker) obj).placement;
						if (placement == null) {
							placement = editActivity.collageView.getPlacement(obj);
						}

						// The old sticker is removed before the new one is added, so the slot ends
						// up holding one photo, not two.
						editActivity.collageView.getImages().remove(obj);

						sticker.setLabel(path);
						sticker.selected = false;
						sticker.showBorder = false;

						editActivity.collageView.addImage(sticker);

						editActivity.collageView.placeImage(
								editActivity.getBaseContext(), destRect, clipPath);
						if (placement != null) {
							sticker.applyPlacement(placement);
						}
						break;
					}

				}
			}

			return;
		}
	}

	/**
	 * Starts the flip chain: it reloads the sticker's file from its label, mirrors it left to
	 * right with FlipDirection.Aaadis, and passes the result to SaveTempPhotoTask. The string
	 * passed to execute is not read by that task, which sets savedPath itself.
	 */
	class ChangePhotoListener implements View.OnClickListener {
		public final Dialog dialog;
		public final Object target;

		public ChangePhotoListener(Dialog dialog, Object obj) {
			this.dialog = dialog;
			this.target = obj;
		}

		@Override
		public void onClick(View layoutV) {

			dialog.dismiss();

			Point screenSize = getScreenSize(Icon_Studio_AG.this);

			setCurrentBitmap(Icon_Studio_AG.this, ImageUtils.loadBitmap(Icon_Studio_AG.this,
					screenSize.x, screenSize.y, true, null,
					((Sticker) this.target).label.toString()));

			try {
				if (getCurrentBitmap(Icon_Studio_AG.this) != null) {

					(new SaveTempPhotoTask(flipBitmap(getCurrentBitmap(Icon_Studio_AG.this),
							FlipDirection.Aaadis)))
							.execute(new String[] { getSavedPath(Icon_Studio_AG.this) });
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static ThumbnailAdapter2 getTextProgress(Icon_Studio_AG editActivity) {
		return editActivity.textProgress;
	}

	public static String getSavedPath(Icon_Studio_AG editActivity) {
		return editActivity.savedPath;
	}

	public static Bitmap getCurrentBitmap(Icon_Studio_AG editActivity) {
		return editActivity.currentBitmap;
	}

	/**
	 * Ubhais mirrors top to bottom (y scaled by -1) and Aaadis mirrors left to right (x scaled by
	 * -1), each into a new filtered bitmap; null or any other value returns source itself.
	 */
	public static Bitmap flipBitmap(Bitmap source,
			FlipDirection flipDirection) {
		Matrix matrix = new Matrix();

		if (flipDirection == FlipDirection.Ubhais) {
			matrix.preScale(1f, -1f);
		} else if (flipDirection == FlipDirection.Aaadis) {
			matrix.preScale(-1f, 1f);
		} else {
			return source;
		}

		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}

	/**
	 * Draws a view into a new ARGB bitmap. An unmeasured view is measured with UNSPECIFIED specs,
	 * so it takes its content size, and is laid out at (0, 0); a measured view keeps its current
	 * bounds. If the measured size is still 0, createBitmap throws.
	 */
	public static Bitmap getBitmapFromView(View view) {
		Bitmap bitmap;
		Canvas canvas;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
		}
		view.draw(canvas);
		return bitmap;
	}

	public enum FlipDirection {
		Ubhais, Aaadis;
	}

	/**
	 * Writes the mirrored bitmap as a PNG named temp_ plus a timestamp under
	 * dcim/PhotoApp.folderName/temp, the folder onDestroy deletes. On success savedPath points at
	 * the file and onPostExecute starts FlipPhotoTask with it; on failure savedPath is null and
	 * the dialog is dismissed.
	 */
	class SaveTempPhotoTask extends AsyncTask<String, Void, Bitmap> {
		public final Bitmap bitmap;

		public SaveTempPhotoTask(Bitmap bitmap) {
			this.bitmap = bitmap;

		}

		@Override
		public void onPreExecute() {

			// This dialog outlives the task: FlipPhotoTask.onPostExecute dismisses it after the
			// flipped photo is placed, or this task's onPostExecute if the copy can't be written.
			progressHelper = new LoadingDialog(Icon_Studio_AG.this);
			if (progressHelper.progressText != null) {
				progressHelper.progressText.setVisibility(View.VISIBLE);
				progressHelper.progressText.setText("Flip Photo...");
			}
			progressHelper.show();

		}

		@Override
		public Bitmap doInBackground(String... arg0) {
			Bitmap mBitmap = this.bitmap;
			File directory = new File(
					Environment.getExternalStorageDirectory()
							+ "/dcim/"
							+ PhotoApp.folderName
							+ "/temp");

			String prefix = "temp_";
			String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
			String filename = prefix + timestamp;

			if (!directory.exists()) {
				directory.mkdirs();
			}
			File image = new File(directory, filename + "." + ".png");

			try {
				// savedPath names the file, and is cleared if the write fails.
				setSavedPath(Icon_Studio_AG.this, image.getAbsolutePath());
				FileOutputStream fos = new FileOutputStream(image);
				mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
				reportResult(Icon_Studio_AG.this, true);
			} catch (Exception e) {
				e.printStackTrace();
				setSavedPath(Icon_Studio_AG.this, null);
				reportResult(Icon_Studio_AG.this, false);
			}

			// currentBitmap still holds the unflipped source loaded by ChangePhotoListener; it is
			// recycled here whether or not the write succeeded.
			if (getCurrentBitmap(Icon_Studio_AG.this) != null) {
				getCurrentBitmap(Icon_Studio_AG.this).recycle();
				setCurrentBitmap(Icon_Studio_AG.this, null);
			}

			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {
			try {
				if (getSavedPath(Icon_Studio_AG.this) != null) {
					(new FlipPhotoTask(getSavedPath(Icon_Studio_AG.this)))
							.execute(new String[] { getSavedPath(Icon_Studio_AG.this) });
				} else {
					progressHelper.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * These static setters return the value they store, so a caller can assign and use it in one
	 * expression.
	 */
	public static Bitmap setCurrentBitmap(Icon_Studio_AG editActivity,
			Bitmap bitmap) {
		editActivity.currentBitmap = bitmap;
		return bitmap;
	}

	public static String setSavedPath(Icon_Studio_AG editActivity, String path) {
		editActivity.savedPath = path;
		return path;
	}

	public static boolean reportResult(Icon_Studio_AG p0,
			boolean validResult) {
		return validResult;
	}

	public static FontListAdapter setTextPanel(Icon_Studio_AG editActivity,
			FontListAdapter textPanel) {
		editActivity.textPanel = textPanel;
		return textPanel;
	}

	public static FilterAdapter setFlipProgress(Icon_Studio_AG editActivity,
			FilterAdapter flipProgress) {
		editActivity.flipProgress = flipProgress;
		return flipProgress;
	}

	public static ThumbnailAdapter2 setTextProgress(Icon_Studio_AG editActivity,
			ThumbnailAdapter2 textProgress) {
		editActivity.textProgress = textProgress;
		return textProgress;
	}

	/**
	 * Opens the photo picker with request 105; onActivityResult then replaces the tapped sticker
	 * through LoadFramePhotoTask.
	 */
	class ChooseAnotherPhotoListener implements View.OnClickListener {
		public final Dialog dialog;

		public ChooseAnotherPhotoListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View layoutV) {

			dialog.dismiss();

			startActivityForResult(new Intent(Icon_Studio_AG.this,
					Photo_Select_Activity.class), 105);
		}

	}

	public static FilterAdapter getFlipDoneView(Icon_Studio_AG editActivity) {
		return editActivity.flipProgress;
	}

	@Override
	public void onValueSelected(Object paramObject) {
		((Icon_Studio_Af) this.textShowView)
				.setTypeface(Typeface.createFromAsset(getAssets(),
						paramObject.toString()));
	}

	/**
	 * Uses the bar position as alpha over selectedColor's red, green and blue. Example:
	 * selectedColor 0xFF336699 at progress 128 gives 0x80336699.
	 */
	class OpacitySeekListener implements
			SeekBar.OnSeekBarChangeListener {
		public OpacitySeekListener() {
		}

		@Override
		public void onProgressChanged(SeekBar paramSeekBar, int paramInt,
				boolean paramBoolean) {
			((Icon_Studio_Af) getTextShowView(Icon_Studio_AG.this))
					.setBackgroundColor(Color.argb(paramInt,
							Color.red(getTextColor(Icon_Studio_AG.this)),
							Color.green(getTextColor(Icon_Studio_AG.this)),
							Color.blue(getTextColor(Icon_Studio_AG.this))));
		}

		@Override
		public void onStartTrackingTouch(SeekBar paramSeekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar paramSeekBar) {
		}
	}

	public static int getTextColor(Icon_Studio_AG editActivity) {
		return editActivity.selectedColor;
	}

	public static Icon_Studio_Af getTextShowView(Icon_Studio_AG editActivity) {
		return editActivity.textShowView;
	}

	/**
	 * Clamps the value to at least 10, stores it in brushSize through setSelectedSlot and hands it
	 * to the collage view; with the bar's maximum of 50, sizes run from 10 to 50.
	 */
	class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {

		public BrushSizeListener() {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

			// brush size has a minimum of 10
			if (progress < 10) {
				progress = 10;
			}

			setSelectedSlot(Icon_Studio_AG.this, progress);
			getCollageView(Icon_Studio_AG.this).setBrushSize(
					getSelectedSlot(Icon_Studio_AG.this));

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

	}

	/**
	 * Writes brushSize, not selectedSlot; BrushSizeListener is its caller.
	 */
	public static int setSelectedSlot(Icon_Studio_AG editActivity, int progress) {
		editActivity.brushSize = progress;
		return progress;
	}

	public static int getSelectedSlot(Icon_Studio_AG editActivity) {
		return editActivity.brushSize;
	}

	public static Icon_Studio_AH getCollageView(Icon_Studio_AG editActivity) {
		return editActivity.collageView;
	}

	@Override
	public void onSizeChanged(final int type) {
		if (drawingMode) {
			collageView.setBrushResource(type);
		} else {
			Bitmap foreground = BitmapFactory.decodeResource(getResources(),
					type);
			Sticker element = new Sticker(foreground, getResources());
			collageView.addImage(element);
			element.clipEnabled = false;
			element.selected = true;
			collageView.placeSticker(
					this,
					true,
					new int[] { collageView.getBitmap().getWidth(),
							collageView.getBitmap().getHeight() });

			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}
		}
		collageView.invalidate();
	}

	@Override
	public void onSlotTapped(int slotNum, int imageIndex) {

		selectedSlot = imageIndex;
		textDialogLayout.setVisibility(View.GONE);
		photoSettingsPanel.setVisibility(View.GONE);
		collageView.setFreHandDrawMode(false);

		startActivityForResult(new Intent(Icon_Studio_AG.this,
				Photo_Select_Activity.class), 100);

	}

	public static Point getScreenSize(Icon_Studio_AG context) {

		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}

	/**
	 * Handles request 100: it shows a loading dialog, adds the photo at arg0[0] to selectedSlot on
	 * the UI thread, then dismisses the dialog and redraws.
	 */
	class ReloadFramePhotoTask extends AsyncTask<String, Void, Bitmap> {
		public LoadingDialog l;

		public ReloadFramePhotoTask() {
		}

		@Override
		public void onPreExecute() {

			l = new LoadingDialog(Icon_Studio_AG.this);
			if (l.progressText != null) {
				l.progressText.setVisibility(View.VISIBLE);
				l.progressText.setText("Loading picture in frame");
			}
			l.show();
		}

		@Override
		public Bitmap doInBackground(final String... arg0) {
			// The collage's images change on the UI thread, which draws them.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					addStickerFromPath(Icon_Studio_AG.this, arg0[0]);
				}
			});
			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {
			l.dismiss();
			getCollageView(Icon_Studio_AG.this).invalidate();
		}
	}

	/**
	 * Handles request 105; it has the same flow as LoadPhotoTask, with a message shown on the
	 * loading dialog.
	 */
	class LoadFramePhotoTask extends AsyncTask<String, Void, Bitmap> {
		public final String path;
		public LoadingDialog l;

		public LoadFramePhotoTask(String path) {
			this.path = path;
		}

		@Override
		public void onPreExecute() {

			l = new LoadingDialog(Icon_Studio_AG.this);
			if (l.progressText != null) {
				l.progressText.setVisibility(View.VISIBLE);
				l.progressText.setText("Loading picture in frame");
			}
			l.show();
		}

		@Override
		public Bitmap doInBackground(String... arg0) {
			// The collage's images change on the UI thread, which draws them.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					replaceImageInRegion(Icon_Studio_AG.this, path, getSelectedImage(Icon_Studio_AG.this).clipPath,
							getSelectedImage(Icon_Studio_AG.this));
				}
			});
			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {
			l.dismiss();
			getCollageView(Icon_Studio_AG.this).invalidate();
		}
	}

	/**
	 * Handles request 101 from the effects screen: it replaces the tapped sticker with the saved
	 * result at path, keeping its placement.
	 */
	class LoadPhotoTask extends AsyncTask<String, Void, Bitmap> {
		public final String path;
		public LoadingDialog l;

		public LoadPhotoTask(String path) {
			this.path = path;
		}

		@Override
		public void onPreExecute() {

			l = new LoadingDialog(Icon_Studio_AG.this);
			l.show();
		}

		@Override
		public Bitmap doInBackground(String... arg0) {
			// The collage's images change on the UI thread, which draws them.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					replaceImageInRegion(Icon_Studio_AG.this, path, getSelectedImage(Icon_Studio_AG.this).clipPath,
							getSelectedImage(Icon_Studio_AG.this));
				}
			});
			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {
			l.dismiss();
			getCollageView(Icon_Studio_AG.this).invalidate();
		}
	}

	/**
	 * Sends the tapped sticker's file path as "inputpath" to Icon_Studio_E with request 101;
	 * onActivityResult expects the result path in "savepath".
	 */
	class EffectListener implements View.OnClickListener {
		public final Dialog d;
		public final Object target;

		public EffectListener(Dialog d, Object obj) {
			this.d = d;
			this.target = obj;
		}

		@Override
		public void onClick(View layoutV) {

			d.dismiss();

			Intent applyIntent = new Intent(Icon_Studio_AG.this, Icon_Studio_E.class);
			applyIntent.putExtra("inputpath", ((Sticker) this.target).label);
			startActivityForResult(applyIntent, 101);
		}
	}

	class CancelListener implements View.OnClickListener {
		public final Dialog d;

		public CancelListener(Dialog d) {

			this.d = d;
		}

		@Override
		public void onClick(View layoutV) {

			d.dismiss();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 100 fills an empty slot, 105 replaces a tapped photo with a new pick, 101 loads
		// the photo returned by the effects screen, and 200 is read but has no effect.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 105:
				if (resultCode == RESULT_OK) {
					if (data != null) {
						String path = data.getStringExtra("path");

						if (path != null) {
							(new LoadFramePhotoTask(path))
									.execute(new String[] { path });
						}
					}
				}
				return;

			case 100:

				if (resultCode == RESULT_OK && data != null) {
					String path = data.getStringExtra("path");

					if (path != null) {
						(new ReloadFramePhotoTask())
								.execute(new String[] { data
										.getStringExtra("path") });
					}
				}
				return;

			case 101:

				try {

					// data.getExtras() throws when data is null; the catch turns that into a
					// logged stack trace.
					String path = data.getExtras().getString("savepath");
					if (path != null) {
						(new LoadPhotoTask(path))
								.execute(new String[] { path });
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			case 200:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						extras.getBoolean("bitmapchanged");
					}
				}
				return;
			default:
				return;
			}
		}

		// Reached only when the result was not OK.
		setResult(RESULT_CANCELED);
	}

	public void onClickBack(View view) {
		handleBack();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		try {
			TempCleaner.deleteFolder(Environment.getExternalStorageDirectory() + "/dcim/"
					+ PhotoApp.folderName + "/temp");
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	@Override
	public void onColorChanged(int paramInt) {
		if (this.frameIndex != paramInt) {
			this.frameIndex = paramInt;
			collageView.setFrame(loadFrameBitmap(frameIndex, true),
					frameIndex);

			Bitmap bmp = getTextureBitmap(textureId);
			collageView.setTexture(blurBitmap(bmp));

			int frameId = frameType;

			float[][] slotCoords = collageFrames.getPolygon(frameId);
			float[][][] frameCoords = CollageApplication
					.getLayout(frameId);

			// copy the images, the view's own list is cleared below
			ArrayList<Object> stickerList = new ArrayList<Object>(collageView.getImages());
			Iterator<?> it = stickerList.iterator();

			int slotCounter = 0;

			collageView.clearImages();

			// put every photo back into the slots of the new frame
			while (it.hasNext()) {
				Object obj = it.next();
				if (obj instanceof Sticker) {
					Sticker sticker = (Sticker) obj;
					if (!sticker.selected) {

						if (slotCounter < frameCoords.length) {

							float px2, py2;

							{
								px2 = slotCoords[slotCounter][0];
								py2 = slotCoords[slotCounter][1];
								RectF destRect = new RectF(px2 - 0.0f,
										py2 - 0.0f, px2 + 0.0f, py2 + 0.0f);

								// Must come before the path loop below, which reads the scaleX and
								// scaleY this call stores.
								destRect = this.mapRectToCollage(screenSize,
										destRect);

								Path clipPath = new Path();

								boolean moveTo = true;

								for (int i = 0; i < frameCoords[slotCounter].length; i++) {
									if (moveTo) {
										moveTo = false;
										clipPath.moveTo(frameCoords[slotCounter][i][0]
												* scaleX
												+ collageView.frameRect.left,
												frameCoords[slotCounter][i][1]
														* scaleY
														+ collageView.frameRect.top);
									} else {
										clipPath.lineTo(frameCoords[slotCounter][i][0]
												* scaleX
												+ collageView.frameRect.left,
												frameCoords[slotCounter][i][1]
														* scaleY
														+ collageView.frameRect.top);
									}
								}
								{
									sticker.showBorder = false;

									collageView.addImage(sticker);
									collageView
											.placeImage(getBaseContext(),
													destRect, clipPath);

									collageView
											.assignSlot(slotCounter);
									collageView.invalidate();
									slotCounter = slotCounter + 1;
								}
							}

						}
					}
				}
			}

			collageView.invalidate();
		}
		this.stylePanel.setVisibility(View.GONE);
	}

	public static int setTextureId(Icon_Studio_AG context, int textureId) {
		context.textureId = textureId;
		return textureId;
	}

	public static Dialog getFontDialog(Icon_Studio_AG optionsDialog) {
		return optionsDialog.fontDialog;
	}

	public static int setSelectedColor(Icon_Studio_AG context, int selectedColor) {
		context.selectedColor = selectedColor;
		return selectedColor;
	}

	/**
	 * Returns textColorMode, which is true while the color picker is choosing the text color.
	 */
	public static boolean isFlipping(Icon_Studio_AG editText) {
		return editText.textColorMode;
	}

	public static GridView getFontStyleGrid(Icon_Studio_AG editText) {
		return editText.fontStyleGrid;
	}

	public static GridView getFontColorGrid(Icon_Studio_AG editText) {
		return editText.fontColorGrid;
	}

	public static GridView getFontBackgroundGrid(Icon_Studio_AG editText) {
		return editText.fontBackgroundGrid;
	}

	public static LinearLayout getFontBackColorLayout(Icon_Studio_AG optionsDialog) {
		return optionsDialog.fontBackColorLayout;
	}

	public static ImageView getFontStyleButton(Icon_Studio_AG p2) {
		return p2.fontStyleButton;
	}

	public static ImageView getFontColorButton(Icon_Studio_AG p1) {
		return p1.fontColorButton;
	}

	public static ImageView getBackColorButton(Icon_Studio_AG p1) {
		return p1.backColorButton;
	}

	public static ImageView getBoldButton(Icon_Studio_AG p1) {
		return p1.boldButton;
	}

	/**
	 * Returns the textPanel adapter field.
	 */
	public static FontListAdapter getTextDialogLayout(Icon_Studio_AG p1) {
		return p1.textPanel;
	}

	public static ImageView getFlagsButton(Icon_Studio_AG editText) {
		return editText.keyboardButton;
	}

	public static ImageView getFontDoneButton(Icon_Studio_AG editText) {
		return editText.fontDoneButton;
	}

	public static String[] getFontPaths(Icon_Studio_AG editText) {
		return editText.fontPaths;
	}

	public static ThumbnailAdapter getStickerAdapter(
			Icon_Studio_AG p0) {
		return p0.stickerAdapter;
	}

	public static Icon_Studio_Af setTextShowView(Icon_Studio_AG p0, Icon_Studio_Af view) {
		p0.textShowView = view;
		return view;
	}

	/**
	 * Font files under assets; as an instance field this array is filled at construction, before
	 * onCreate. Asset lookup matches names exactly, so the mixed .ttf and .TTF extensions must
	 * match the file names.
	 */
	public String fontPaths[] = {
			"fonts/fontstyle01.ttf", "fonts/fontstyle02.otf", "fonts/fontstyle03.TTF",
			"fonts/fontstyle04.otf", "fonts/fontstyle05.ttf", "fonts/fontstyle06.otf",
			"fonts/fontstyle07.TTF", "fonts/fontstyle08.ttf", "fonts/fontstyle11.otf",
			"fonts/fontstyle12.ttf",
			"fonts/fontstyle13.ttf", "fonts/fontstyle14.otf", "fonts/fontstyle15.ttf",
			"fonts/fontstyle16.ttf",
			"fonts/fontstyle17.ttf", "fonts/fontstyle18.otf", "fonts/fontstyle19.ttf",
			"fonts/fontstyle20.ttf",
			"fonts/fontstyle21.ttf", "fonts/fontstyle22.ttf", "fonts/fontstyle24.ttf",
			"fonts/fontstyle25.otf",
			"fonts/fontstyle26.ttf", "fonts/fontstyle27.ttf", "fonts/fontstyle28.ttf",
			"fonts/fontstyle29.otf",
			"fonts/fontstyle30.otf", "fonts/fontstyle31.ttf", "fonts/fontstyle32.ttf",
			"fonts/fontstyle33.otf",
			"fonts/fontstyle34.otf", "fonts/fontstyle35.ttf", "fonts/fontstyle36.ttf",
			"fonts/fontstyle37.ttf",
			"fonts/fontstyle38.ttf", "fonts/fontstyle39.ttf", "fonts/fontstyle33.otf",
			"fonts/fontstyle31.ttf" };
}
