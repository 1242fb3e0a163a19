/*
 * Runs a single-screen photo composer. On creation it opens a photo picker and shows the chosen
 * background in photoView; the toolbar then opens texture and shape panels, a sticker dialog, a
 * text dialog, the filter activity, or a save. Stickers and text go onto stickerView, and saving
 * renders that view, crops its transparent margin on a background thread, and writes a PNG under
 * DCIM. Bitmaps and flags pass between this screen and other activities through static fields in
 * CollageResources plus imagePath. This activity passes itself as the PhotoEditCallback to
 * TexturePopulator and ImageGridAdapter. The font and sticker fields stay null until their dialog
 * is first built.
 */
package com.belvodor.casscading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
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
import android.widget.TextView;
import android.widget.Toast;


import app.collage.editor.StickerView;
import app.collage.EditMode;
import app.collage.PhotoApp;
import app.collage.dialog.SaveProgressDialog;
import app.filter.ImageUtils;
import app.collage.listeners.AlignCycleClickListener;
import app.collage.listeners.BackColorAdapter;
import app.collage.listeners.BackColorClickListener;
import app.collage.listeners.CollageResources;
import app.collage.listeners.ColorSwatchAdapter;
import app.collage.listeners.DrawableSprite;
import app.collage.listeners.EffectPresetEightClickListener;
import app.collage.listeners.EffectPresetElevenClickListener;
import app.collage.listeners.EffectPresetSixClickListener;
import app.collage.listeners.EffectPresetTenClickListener;
import app.collage.listeners.EffectSelectClickListener;
import app.collage.listeners.FontDoneListener;
import app.collage.listeners.ImageGridAdapter;
import app.collage.listeners.MoreClickListener;
import app.collage.listeners.OpacityChangeListener;
import app.collage.listeners.PhotoEditCallback;
import app.collage.listeners.ResourceSwatchAdapter;
import app.collage.listeners.ShowLayoutClickListener;
import app.collage.listeners.ShowLayoutTwoClickListener;
import app.collage.listeners.Sprite;
import app.collage.listeners.TexturePopulator;
import app.collage.listeners.ToggleKeyboardClickListener;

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
 * Acts both as the toolbar's click dispatcher, where onClick branches on the view id, and as the
 * PhotoEditCallback that the sticker, texture, color and font pickers are given.
 */
public class Activity_Click extends Activity implements View.OnClickListener,PhotoEditCallback {

	/**
	 * Static, so the value outlives this activity instance. It is set from results 101, 300 and
	 * 600, and the filter button sends it to Icon_Studio_E as "inputpath".
	 */
	public static String				imagePath;
	/**
	 * Display size taken in onCreate. It bounds decoded photos and sets the size of the
	 * solid-color bitmap in onColorSelected.
	 */
	public Point						screenSize;
	/**
	 * The seven toolbar buttons, looked up in initViews. Each onClick branch tints the tapped one
	 * black and the rest white with MULTIPLY.
	 */
	public ImageView					cameraButton, shapeButton, filterButton, textureButton, stickerButton, textViewButton, savePathButton;
	/**
	 * These and the buttons on the next line are looked up again every time their dialog is
	 * rebuilt, so they point at the newest dialog's views.
	 */
	public ImageView					emojisButton, swapsButton,backColorButton,boldButton,fontColorButton,fontDoneButton,fontKeyboardButton,fontStyleButton;
	public ImageView					lovelyButton, emotionsButton, hungryButton, flowersButton, bodyPartsButton, textImagesButton, vectorsButton, flagsButton, moreButton;
	/**
	 * onClick hides the other two panels whenever it opens one, so at most one shows at a time.
	 */
	public View							textureLayout, stickerPanel, cameraPanel;
	public StickerView					stickerView;
	public ScalableImageView			photoView;
	public ImageGridAdapter				categoryAdapter;
	public int							selectedCategory = 1;
	/**
	 * Both dialogs are created anew on each tap of their toolbar button. The old instance is
	 * simply replaced.
	 */
	public Dialog						stickerDialog,fontDialog;
	public GridView						stickerGrid,fontStyleGrid,fontColorGrid,fontBackgroundColorGrid;
	/**
	 * Set only when the text dialog is built. Every text color, background and font callback
	 * dereferences it, so those callbacks need that dialog to have been opened first.
	 */
	public Icon_Studio_Af				textEditor;
	public LinearLayout					backColorsLayout;
	public ColorSwatchAdapter			fontColorAdapter;
	public ResourceSwatchAdapter		fontStyleAdapter;
	public BackColorAdapter				backColorAdapter;
	/**
	 * Starts at 0, which is transparent, in onCreate. It is updated only by swatch picks and the
	 * background picker's onOk, never by text color changes.
	 */
	public int							backgroundColor;
	/**
	 * Reset to 255, fully opaque, after every background swatch choice.
	 */
	public SeekBar						opacitySeekBar;
	/**
	 * Asset-relative font paths. getFontPaths hands out this same array, and onFontSelected loads
	 * whatever string it is given as an asset path.
	 */
	public String[]						fontPaths	= {"fonts/fontstyle01.ttf", "fonts/fontstyle02.otf", "fonts/fontstyle03.TTF", "fonts/fontstyle04.otf",
			"fonts/fontstyle05.ttf", "fonts/fontstyle06.otf", "fonts/fontstyle07.TTF", "fonts/fontstyle08.ttf", "fonts/fontstyle11.otf", "fonts/fontstyle12.ttf",
			"fonts/fontstyle13.ttf", "fonts/fontstyle14.otf", "fonts/fontstyle15.ttf", "fonts/fontstyle16.ttf", "fonts/fontstyle17.ttf", "fonts/fontstyle18.otf",
			"fonts/fontstyle19.ttf", "fonts/fontstyle20.ttf", "fonts/fontstyle21.ttf", "fonts/fontstyle22.ttf", "fonts/fontstyle24.ttf", "fonts/fontstyle25.otf",
			"fonts/fontstyle26.ttf", "fonts/fontstyle27.ttf", "fonts/fontstyle28.ttf", "fonts/fontstyle29.otf", "fonts/fontstyle30.otf", "fonts/fontstyle31.ttf",
			"fonts/fontstyle32.ttf", "fonts/fontstyle33.otf", "fonts/fontstyle34.otf", "fonts/fontstyle35.ttf", "fonts/fontstyle36.ttf", "fonts/fontstyle37.ttf",
			"fonts/fontstyle38.ttf", "fonts/fontstyle39.ttf", "fonts/fontstyle33.otf", "fonts/fontstyle31.ttf"																			};
	/**
	 * Log tag used by StickerEventLogger.
	 */
	public static final String			TAG			= Activity_Click.class.getSimpleName();

	// "#f2f1f0" opens a color picker, "#123123" stands for a transparent background
	@Override
	public void onTextBackgroundSelected(int color) {
		// Both marker colors are parsed fresh on each call. A picker result arrives later through
		// BackgroundColorListener.onOk, not through this method.
		if (Color.parseColor("#f2f1f0") == color) {
			int initialColor = Color.RED;
			AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(this, initialColor, true, new BackgroundColorListener());
			colorDialog.show();
		} else {
			// The same "#123123" value means transparent here but opens the picker in
			// onTextColorSelected.
			if (Color.parseColor("#123123") == color)
				color = 0;
			// Storing 0 here makes backgroundColor also report no background.
			this.backgroundColor = color;
			this.textEditor.setBackgroundColor(color);
		}
		// Runs even on the picker branch, before the user has chosen a color. It needs
		// opacitySeekBar, which exists only once the text dialog has been built.
		this.opacitySeekBar.setProgress(255);
	}


	// "#123123" opens a color picker for the text color
	@Override
	public void onTextColorSelected(int color) {
		// The picked color comes back through TextColorListener.onOk.
		if (Color.parseColor("#123123") == color) {
			int initialColor = Color.RED;
			AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(this, initialColor, true, new TextColorListener());
			colorDialog.show();
		} else {
			this.textEditor.setTextColor(color);
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// RESULT_CANCELED finishes the activity only while CollageResources.modified is set.
		// onCreate sets it for the first photo pick, so backing out of that pick leaves the
		// screen. Every later launch clears the flag first, so cancelling those just returns here.
		if (resultCode == RESULT_CANCELED && CollageResources.modified) {
			CollageResources.modified = false;

					finish();
		}
		// Only RESULT_OK results are applied. Any other code is passed on to this activity's own
		// caller as cancelled.
		if (resultCode == RESULT_OK) {
			// 101 comes from the filter button and 300 from the photo picker, launched in onCreate
			// and by the camera button. 500 adds CollageResources.maskBitmap as a sticker, and 600
			// adds a picked photo framed in white.
			switch (requestCode) {
			case 101:
				try {
					// A null intent or missing extras throws inside this try. The catch returns,
					// so the previous image stays on screen.
					String newFilePath = intent.getExtras().getString("savepath");
					if (newFilePath != null) {
						Activity_Click.imagePath = newFilePath;
						// The decoded bitmap is bounded by the screen size and stored in the
						// shared frameBitmap before it is shown.
						CollageResources.frameBitmap = ImageUtils.decodeScaledBitmap(this, this.screenSize.x, this.screenSize.y, true, null, Activity_Click.imagePath);
						this.photoView.setImageBitmap(CollageResources.frameBitmap);
					}
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			case 300:
				// A null intent or a missing "path" extra leaves the current background unchanged.
				if (resultCode == RESULT_OK && intent != null && intent.getStringExtra("path") != null) {
					Activity_Click.imagePath = intent.getStringExtra("path");
					CollageResources.frameBitmap = ImageUtils.decodeScaledBitmap(this, this.screenSize.x, this.screenSize.y, true, null,
							intent.getStringExtra("path"));
					this.photoView.setImageBitmap(CollageResources.frameBitmap);
				}
				return;
			case 500:
				try {
					// Wraps whatever bitmap CollageResources.maskBitmap holds at this moment as a
					// new sprite. Failures are only printed.
					this.stickerView.addSticker(new DrawableSprite(new BitmapDrawable(getResources(), CollageResources.maskBitmap)));
					return;
				} catch (Exception e2) {
					e2.printStackTrace();
					return;
				}
			case 600:
				if (resultCode == RESULT_OK && intent != null && intent.getStringExtra("path") != null) {
					Activity_Click.imagePath = intent.getStringExtra("path");
					// The decoded photo replaces CollageResources.photoBitmap before the border is
					// added, so that field ends up holding the framed copy.
					CollageResources.photoBitmap = ImageUtils.decodeScaledBitmap(this, this.screenSize.x, this.screenSize.y, true, null,
							intent.getStringExtra("path"));
					// add a white border around the picked photo
					int borderSize = 10;
					Bitmap cs = null;
					// Example: an 800x600 photo gives an 820x620 bitmap with the photo drawn at
					// (10,10), leaving 10 px of white on every side. The source's config is kept.
					cs = Bitmap.createBitmap(CollageResources.photoBitmap.getWidth() + borderSize * 2, CollageResources.photoBitmap.getHeight() + borderSize * 2, CollageResources.photoBitmap.getConfig());
					Canvas canvas = new Canvas(cs);
					// -1 is opaque white in ARGB (0xFFFFFFFF).
					canvas.drawColor(-1);
					canvas.drawBitmap(CollageResources.photoBitmap, (float) borderSize, (float) borderSize, null);
					CollageResources.photoBitmap = cs;
					this.stickerView.addSticker(new DrawableSprite(new BitmapDrawable(getResources(), CollageResources.photoBitmap)));
				}
				return;
			}
		} else {
			setResult(RESULT_CANCELED);
		}
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		// Every branch starts by re-tinting all seven toolbar buttons, so the highlight follows
		// the last button tapped even when a panel is only being closed.
		if (v.getId() == R.id.textureclick) {
			this.cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textureButton.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
			this.stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			// A second tap closes the panel and returns early, keeping the black tint.
			if (this.textureLayout.getVisibility() == View.VISIBLE) {
				this.textureLayout.setVisibility(View.GONE);
				return;
			}
			 this.textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bt_to_up));
			 this.stickerPanel.setVisibility(View.GONE);
			 this.cameraPanel.setVisibility(View.GONE);
			 this.textureLayout.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.stickerclick) {
			this.cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
			this.textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			// An already visible sticker panel is closed and nothing else happens. Otherwise a
			// fresh sticker dialog is built.
			if (this.stickerPanel.getVisibility() == View.VISIBLE) {
				this.stickerPanel.setVisibility(View.GONE);
				return;
			}
			 this.textureLayout.setVisibility(View.GONE);
			 this.cameraPanel.setVisibility(View.GONE);

			 this.stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			 this.stickerDialog.setContentView(R.layout.xmlabc23);
			 this.stickerDialog.setCancelable(true);
			 this.stickerDialog.setCanceledOnTouchOutside(true);
			 this.stickerGrid = (GridView) this.stickerDialog.findViewById(R.id.Strc_Grid_views);
			 // The grid always opens on the emoji set. Passing this activity as the callback lets
			 // onStickerSelected add the tapped sticker and close the dialog.
			 this.categoryAdapter = new ImageGridAdapter(this, R.layout.loadxasdc1, EditMode.emojiStickers, this);
			 this.stickerGrid.setAdapter(this.categoryAdapter);

			 this.emojisButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_emojis);
			 this.swapsButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_swaps);
			 this.lovelyButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_lovely);
			 this.emotionsButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_emotions);
			 this.hungryButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_hungry);
			 this.flowersButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_flowers);
			 this.bodyPartsButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_humanbody_parts);
			 this.textImagesButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_text_imgs);
			 this.vectorsButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_vectores);
			 this.flagsButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_flages);
			 this.moreButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_mores);
			 // These five inner listeners swap imageIds on the shared categoryAdapter. The next
			 // six buttons get listener classes that receive this activity.
			 this.emojisButton.setOnClickListener(new EmojisCategoryListener());
			 this.swapsButton.setOnClickListener(new SwapsCategoryListener());
			 this.lovelyButton.setOnClickListener(new LovelyCategoryListener());
			 this.emotionsButton.setOnClickListener(new EmotionsCategoryListener());
			 this.hungryButton.setOnClickListener(new HungryCategoryListener());
			 this.flowersButton.setOnClickListener(new EffectSelectClickListener(this));
			 this.bodyPartsButton.setOnClickListener(new EffectPresetSixClickListener(this));
			 this.textImagesButton.setOnClickListener(new EffectPresetEightClickListener(this));
			 this.vectorsButton.setOnClickListener(new EffectPresetTenClickListener(this));
			 this.flagsButton.setOnClickListener(new EffectPresetElevenClickListener(this));
			 this.moreButton.setOnClickListener(new MoreClickListener(this));
			 this.stickerDialog.show();

		} else if (v.getId() == R.id.shapecalick) {
			this.cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
			this.filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			// This button toggles cameraPanel, not a shape panel. The early return on a second tap
			// mirrors the texture branch.
			if (this.cameraPanel.getVisibility() == View.VISIBLE) {
				this.cameraPanel.setVisibility(View.GONE);
				return;
			}
			 this.textureLayout.setVisibility(View.GONE);
			 this.stickerPanel.setVisibility(View.GONE);
			 this.cameraPanel.setVisibility(View.VISIBLE);
			 this.cameraPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bt_to_up));
			 
		} else if (v.getId() == R.id.cameraclick) {
			this.cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
			this.shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			 this.textureLayout.setVisibility(View.GONE);
			 this.stickerPanel.setVisibility(View.GONE);
			 this.cameraPanel.setVisibility(View.GONE);
			// The pick's result returns as request 300 and replaces the background.
			CollageResources.modified = false;
			startActivityForResult(new Intent(this, Photo_Select_Activity.class), 300);

		} else if (v.getId() == R.id.textvireviewtocher) {
			this.cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
			this.savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			 this.textureLayout.setVisibility(View.GONE);
			 this.stickerPanel.setVisibility(View.GONE);
			 this.cameraPanel.setVisibility(View.GONE);

			 // Each tap builds a new dialog, so previously entered text is not carried over to the
			 // new editor.
			 this.fontDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			 this.fontDialog.setContentView(R.layout.xmlabc34);
			 this.fontDialog.setCancelable(true);
			 this.fontDialog.setCanceledOnTouchOutside(true);
			 this.fontDialog.show();

			RelativeLayout fcaceut_select=(RelativeLayout) this.fontDialog.findViewById(R.id.Bottom_font_all_style_rel);
			// Example: with startActivity.screenHeight at 1920, the style area gets (int)(1920 /
			// 2.2) = 872 px.
			fcaceut_select.getLayoutParams().height=(int) (startActivity.screenHeight/2.2);
			
			 this.fontKeyboardButton = (ImageView) this.fontDialog.findViewById(R.id.Font_keyboard);
			 this.fontStyleButton = (ImageView) this.fontDialog.findViewById(R.id.Font_style);
			 this.fontColorButton = (ImageView) this.fontDialog.findViewById(R.id.Font_color);
			 this.backColorButton = (ImageView) this.fontDialog.findViewById(R.id.FOnt_backs_color);
			 this.boldButton = (ImageView) this.fontDialog.findViewById(R.id.Font_bolod_or_not);
			 this.fontDoneButton = (ImageView) this.fontDialog.findViewById(R.id.Font_dones);
			 // Replaces the editor the color, background and font callbacks act on, so they always
			 // target the newest dialog.
			 this.textEditor = (Icon_Studio_Af) this.fontDialog.findViewById(R.id.Text_show_in_editions);
			 this.fontStyleGrid = (GridView) this.fontDialog.findViewById(R.id.Font_styles);
			 this.fontColorGrid = (GridView) this.fontDialog.findViewById(R.id.Font_color_grids);
			 this.fontBackgroundColorGrid = (GridView) this.fontDialog.findViewById(R.id.Font_color_backgrounds);
			 this.backColorsLayout = (LinearLayout) this.fontDialog.findViewById(R.id.Font_Back_colors);
			 this.opacitySeekBar = (SeekBar) this.fontDialog.findViewById(R.id.Font_Back_opocitys);
			 this.textEditor.setGravity(Gravity.CENTER);
			 this.opacitySeekBar.setOnSeekBarChangeListener(new OpacityChangeListener(this));
			 this.fontDoneButton.setOnClickListener(new FontDoneListener(this));
			this.backColorButton.setOnClickListener(new BackColorClickListener(this));
			this.boldButton.setOnClickListener(new AlignCycleClickListener(this));
			this.fontColorButton.setOnClickListener(new ShowLayoutTwoClickListener(this));
			this.fontStyleButton.setOnClickListener(new ShowLayoutClickListener(this));
			// The following toggleSoftInput(2, 1) call passes SHOW_FORCED and HIDE_IMPLICIT_ONLY,
			// so the keyboard shows as the dialog opens.
			this.fontKeyboardButton.setOnClickListener(new ToggleKeyboardClickListener(this));
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 1);


		} else if (v.getId() == R.id.savepathclick) {
			try {
			this.cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
			Bitmap scaledBitmap;
			// The sticker view stays locked from here until onRestart unlocks it after returning
			// from another activity, or until a failed save unlocks it.
			this.stickerView.setLocked(true);
			// captureStickerView is called twice, and each call renders a new bitmap. A zero-sized
			// view makes Bitmap.createBitmap throw, which the catch below handles by unlocking.
			if (captureStickerView() != null) {
				scaledBitmap=captureStickerView();
					// The activity is the task's context, so the progress dialog, toasts and
					// follow-up navigation all run against this screen.
					new SavePhotoTask(Activity_Click.this,scaledBitmap).execute(new Void[0]);
			} else {
				this.stickerView.setLocked(false);
				Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
				}
			}
			catch (Exception e1) {
				this.stickerView.setLocked(false);
			}
		} else if (v.getId() == R.id.filterclick) {
			this.cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.filterButton.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
			this.textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			this.savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
			 this.textureLayout.setVisibility(View.GONE);
			 this.stickerPanel.setVisibility(View.GONE);
			 this.cameraPanel.setVisibility(View.GONE);
			
				 // The result returns as request 101 with the edited file's path under "savepath".
				 Intent intent = new Intent(this, Icon_Studio_E.class);
	             intent.putExtra("inputpath", Activity_Click.imagePath);
	             // Cleared so that cancelling the editor returns here instead of finishing.
	             CollageResources.modified = false;
				 startActivityForResult(intent, 101);
		}
	}

	@Override
	@SuppressLint({"NewApi", "ClickableViewAccessibility"})
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.extracollaegaapp);
		this.backgroundColor = 0;
		// Set before the first pick so that cancelling it finishes this screen, as handled in
		// onActivityResult.
		CollageResources.modified = true;
		// Launched before the views are wired. The result is delivered only after onCreate
		// returns, so screenSize and photoView are ready by then.
		startActivityForResult(new Intent(this, Photo_Select_Activity.class), 300);
		android.view.Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		// Display.getSize may be missing on old platforms. The NoSuchMethodError fallback then
		// reads the older width and height getters.
		try {
			display.getSize(size);
		} catch (NoSuchMethodError e) {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		this.screenSize = size;
		this.stickerView = (StickerView) findViewById(R.id.photostickerview);
		// -1 gives the sticker canvas an opaque white background.
		this.stickerView.setBackgroundColor(-1);
		this.stickerView.setLocked(false);
		this.stickerView.setConstrained(true);
		this.textureLayout = findViewById(R.id.baacktextueincluer);
		this.stickerPanel = findViewById(R.id.stickerinclude);
		this.cameraPanel = findViewById(R.id.cameraincluder);
		this.textureLayout.setVisibility(View.GONE);
		this.stickerPanel.setVisibility(View.GONE);
		this.cameraPanel.setVisibility(View.GONE);
		this.photoView = (ScalableImageView) findViewById(R.id.photocadnumberaa);
		// Shows whatever the static frameBitmap holds at this point, since nothing here resets it
		// first.
		this.photoView.setImageBitmap(CollageResources.frameBitmap);
		this.photoView.setVisibility(View.VISIBLE);

		this.stickerView.setOnStickerOperationListener(new StickerEventLogger());
		// Both populators get this activity as context and as callback for texture and color
		// picks, which arrive at onTextureSelected and onColorSelected.
		TexturePopulator.populateTextures(this, (LinearLayout) findViewById(R.id.seconfdremalinyeras), this);
		TexturePopulator.populateColors(this, (LinearLayout) findViewById(R.id.linouterfrmas), this);
		// Must run before any toolbar tap, since every onClick branch dereferences the button
		// fields it sets.
		initViews();
	}
	/**
	 * Relies on categoryAdapter built by the sticker branch of onClick. notifyDataSetChanged makes
	 * the grid redraw with the new id set.
	 */
	class EmojisCategoryListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			categoryAdapter.imageIds = EditMode.emojiStickers;
			categoryAdapter.notifyDataSetChanged();
		}
	}

	class SwapsCategoryListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			categoryAdapter.imageIds = EditMode.swapStickers;
			categoryAdapter.notifyDataSetChanged();
		}
	}

	class LovelyCategoryListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			categoryAdapter.imageIds = EditMode.lovelyStickers;
			categoryAdapter.notifyDataSetChanged();
		}
	}

	class EmotionsCategoryListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			categoryAdapter.imageIds = EditMode.emotionStickers;
			categoryAdapter.notifyDataSetChanged();
		}
	}

	class HungryCategoryListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			categoryAdapter.imageIds = EditMode.hungryStickers;
			categoryAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Only writes debug logs under TAG and changes no state.
	 */
	class StickerEventLogger implements StickerView.StickerListener {

		@Override
		public void onStickerDeleted(Sprite sticker) {
			Log.d(TAG, "onStickerDeleted");
		}

		@Override
		public void  onStickerFlipped(Sprite sticker) {
			Log.d(TAG, "onStickerFlipped");
		}

		@Override
		public void onStickerZoomFinished(Sprite sticker) {
			Log.d(TAG, "onStickerZoomFinished");
		}

		@Override
		public void onDoubleTapped(Sprite sticker) {
			Log.d(TAG, "onDoubleTapped: double tap will be with two click");
		}

		@Override
		public void onStickerDragFinished(Sprite sticker) {
			Log.d(TAG, "onStickerDragFinished");
		}

		@Override
		public void onStickerClicked(Sprite sticker) {
			Log.d(TAG, "onStickerClicked");
		}
	}

	/**
	 * onPreExecute shows a progress dialog on the UI thread, doInBackground crops and writes the
	 * PNG, and onPostExecute dismisses the dialog and then either opens Icon_Class or unlocks the
	 * sticker view.
	 */
	public class SavePhotoTask extends AsyncTask<Void, Void, Void> {
		public int			imageHeight, imageWidth;
		public Context		context;
		public Bitmap		bitmap;
		/**
		 * Stays false when the bitmap has a zero width or height, because the body of
		 * doInBackground is then skipped and onPostExecute reports a failure.
		 */
		public boolean		saveSucceeded;
		public SaveProgressDialog	progressDialog;

		public SavePhotoTask(Context context, Bitmap bitmap) {
			this.context = context;
			// Size is read once here on the UI thread, before the background work starts.
			this.imageWidth = bitmap.getWidth();
			this.imageHeight = bitmap.getHeight();
			this.bitmap = bitmap;
		}

		@Override
		protected Void doInBackground(Void... params) {
			if (this.imageWidth != 0 && this.imageHeight != 0) {
				// crop the transparent border around the drawn content
				Bitmap bit = bitmap;
				// Example: on a 100x80 bitmap whose only opaque pixels lie in x 10..59 and y
				// 5..24, the crop below starts at (10,5) with size 50x20.
				int minX = bit.getWidth(), minY = bit.getHeight(), maxX = 0, maxY = 0;
				for (int i = 0; i < bit.getWidth(); i++) {
					for (int j = 0; j < bit.getHeight(); j++) {
						// Only pixels whose whole ARGB value is 0 count as empty margin.
						if (bit.getPixel(i, j) != Color.TRANSPARENT) {
							if (minX > i)
								minX = i;
							if (maxX < i)
								maxX = i;
							if (minY > j)
								minY = j;
							if (maxY < j)
								maxY = j;
						}
					}
				}
				// A fully transparent image leaves minX at the width and maxX at 0, which makes
				// the span negative, and the uncropped bitmap is saved.
				if ((maxX - minX + 1) > 0 && (maxY - minY + 1) > 0)
					bit = Bitmap.createBitmap(bit, minX, minY, maxX - minX + 1, maxY - minY + 1);
				// Builds a name such as "<app name>_<milliseconds>", stored in the static
				// PhotoApp.storagePath. The millisecond clock keeps successive saves from reusing
				// a name.
				PhotoApp.storagePath = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
				Bitmap mask = bit;

				File newFile = null;
				StringBuilder filePath = new StringBuilder(ImageSwapHelper.getRootPath()).append("/DCIM/");
				String newDirectory = ImageSwapHelper.buildPath(Activity_Click.this, R.string.app_name, filePath, "/");
				File directory = new File(newDirectory);
				// The mkdirs result is not checked. A missing directory makes createNewFile throw
				// an IOException below, so the save is marked failed.
				if (!directory.exists()) {
					directory.mkdirs();
				}
				// Any IOException, including a FileNotFoundException, sets it to false.
				boolean saved = true;
				// The whole PNG is encoded into memory first and then written with a single write
				// call.
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
				newFile = new File(newDirectory, ImageSwapHelper.buildFileName(new StringBuilder(), PhotoApp.storagePath, ".png"));
				try {
					newFile.createNewFile();
					// The stream is opened in append mode on the newly created file, and the
					// finally block closes it even when encoding or writing throws.
					FileOutputStream fo = new FileOutputStream(newFile, true);
					try {
						mask.compress(Bitmap.CompressFormat.PNG, 100, bytes);
						fo.write(bytes.toByteArray());
					} finally {
						fo.close();
					}
					// The media-scan broadcast lets the gallery index the new file. It is sent
					// only after a successful write.
					mediaScanIntent.setData(Uri.fromFile(newFile));
					Activity_Click.this.sendBroadcast(mediaScanIntent);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					saved = false;
				} catch (IOException e2) {
					e2.printStackTrace();
					saved = false;
				}
				this.saveSucceeded = saved;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Guarded so a missing dialog cannot stop the result handling below.
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
			}
			if (this.saveSucceeded) {
				Toast.makeText(this.context, "Save photo in your Creations", Toast.LENGTH_SHORT).show();
				
				  // On success the sticker view stays locked, and onRestart unlocks it when the
				  // user comes back to this screen.
				  PhotoApp.openCount = 2; 
				  Intent intent= new
				  Intent(context,Icon_Class.class);
				  context.startActivity(intent);
				 

			} else {
				// Unlocking lets the user keep editing after a failed save.
				Activity_Click.this.stickerView.setLocked(false);
				Toast.makeText(this.context, "Save Photo Failed", Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// messageView may be null, so the text is set only when that view exists.
			this.progressDialog = new SaveProgressDialog(this.context);
			TextView messageView = this.progressDialog.messageView;
			if (messageView != null) {
				messageView.setVisibility(View.VISIBLE);
				this.progressDialog.messageView.setText("Save Photo...");
			}
			this.progressDialog.show();
			super.onPreExecute();
		}
	}

	/**
	 * A view that has never been measured is measured with UNSPECIFIED specs and laid out at
	 * (0,0). Otherwise its current size and position are kept. A zero resulting width or height
	 * makes Bitmap.createBitmap throw.
	 */
	public static Bitmap createViewBitmap(View v) {
		Bitmap returnedBitmap;
		Canvas canvas;
		if (v.getMeasuredHeight() <= 0) {
			v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			canvas = new Canvas(returnedBitmap);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		} else {
			returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			canvas = new Canvas(returnedBitmap);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
		}
		v.draw(canvas);
		return returnedBitmap;
	}
	
	/**
	 * Hides the keyboard for the window the given view is attached to. The flags value 0 requests
	 * a plain hide.
	 */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).
		hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Only looks up the buttons; no click listeners are attached here.
	 */
	public void initViews() {
		this.cameraButton = (ImageView) findViewById(R.id.cameraclick);
		this.shapeButton = (ImageView) findViewById(R.id.shapecalick);
		this.filterButton = (ImageView) findViewById(R.id.filterclick);
		this.textureButton = (ImageView) findViewById(R.id.textureclick);
		this.stickerButton = (ImageView) findViewById(R.id.stickerclick);
		this.textViewButton = (ImageView) findViewById(R.id.textvireviewtocher);
		this.savePathButton = (ImageView) findViewById(R.id.savepathclick);
	}

	@Override
	public void onFontSelected(Object font) {
		// font.toString() is used as an asset path, for example "fonts/fontstyle01.ttf" from
		// fontPaths. A missing asset makes createFromAsset throw, and textEditor must already
		// exist.
		Typeface tf = Typeface.createFromAsset(getAssets(), font.toString());
		textEditor.setTypeface(tf);
	}

	/**
	 * Receives the picker opened by onTextColorSelected and applies only the text color.
	 */
	class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

		@Override
		public void onOk(AmbilWarnaDialog dialog, int color) {
			Activity_Click.this.textEditor.setTextColor(color);
		}

		// nothing to do when the picker is cancelled
		@Override
		public void onCancel(AmbilWarnaDialog dialog) {
			
		}
		
	}
	/**
	 * Unlike the text-color listener, it also records the color in backgroundColor. It does not
	 * reset the opacity seek bar.
	 */
	class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
		@Override
		public void onOk(AmbilWarnaDialog dialog, int color) {
			Activity_Click.this.backgroundColor = color;
			Activity_Click.this.textEditor.setBackgroundColor(color);
		}

		// nothing to do when the picker is cancelled
		@Override
		public void onCancel(AmbilWarnaDialog dialog) {

		}

	}

	/**
	 * Renders the view's current state, stickers included, into a new ARGB_8888 bitmap the size of
	 * the view. It always allocates, and a zero-sized view makes createBitmap throw.
	 */
	public final Bitmap captureStickerView() {
		Bitmap bmp = Bitmap.createBitmap(this.stickerView.getWidth(), this.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
		stickerView.draw(new Canvas(bmp));
		return bmp;
	}

	@Override
	public void onColorSelected(int color) {
		// Example: on a 1080x1920 screen this allocates 1080 × 1920 × 4 = 8,294,400 bytes for a
		// single solid color.
		CollageResources.frameBitmap = Bitmap.createBitmap(this.screenSize.x, this.screenSize.y, Bitmap.Config.ARGB_8888);
		CollageResources.frameBitmap.eraseColor(color);
		this.photoView.setImageBitmap(CollageResources.frameBitmap);

	}

	@Override
	public void onStickerSelected(int drawableId) {
		// Called from the sticker grid. stickerDialog must already exist, and the dialog closes
		// after one sticker is added.
		stickerView.addSticker(new DrawableSprite(ContextCompat.getDrawable(getApplicationContext(), drawableId)));
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}	
	}

	public final void hideOpenPanel() {
		// Each call closes only the first visible panel, in this order. When none is shown it
		// falls back to the default back action.
		if (this.textureLayout.isShown()) {
			this.textureLayout.setVisibility(View.GONE);
		} else if (this.stickerPanel.isShown()) {
			this.stickerPanel.setVisibility(View.GONE);
		} else if (this.cameraPanel.isShown()) {
			this.cameraPanel.setVisibility(View.GONE);
		} else {
			// Calls the superclass directly, because calling the overridden onBackPressed here
			// would loop back into this method.
			super.onBackPressed();
		}
	}

	@Override
	public void onTextureSelected(int drawableId) {
		// The decoded texture replaces the shared frameBitmap at its resource size; no scaling is
		// applied.
		CollageResources.frameBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
		this.photoView.setImageBitmap(CollageResources.frameBitmap);
	
	}

	@Override
	public void onBackPressed() {
		hideOpenPanel();

	}

	/**
	 * Has the (View) signature of a click handler and gives the same panel-first behavior as the
	 * back key.
	 */
	public void onClickBack(View view) {
		hideOpenPanel();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	
	}

	@Override
	public void onRestart() {
		super.onRestart();
		
		// Unlocks the sticker view when returning from another activity, such as the save's
		// follow-up screen or a picker. The null check covers restarts before the view is
		// assigned.
		if (this.stickerView != null) {
			this.stickerView.setLocked(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	// Accessors for the text and sticker dialogs' listeners in app.collage.listeners.
	public static ImageView getFontKeyboardButton(Activity_Click a) { return a.fontKeyboardButton; }
	public static ImageView getFontStyleButton(Activity_Click a) { return a.fontStyleButton; }
	public static ImageView getFontColorButton(Activity_Click a) { return a.fontColorButton; }
	public static ImageView getBackColorButton(Activity_Click a) { return a.backColorButton; }
	public static ImageView getBoldButton(Activity_Click a) { return a.boldButton; }
	public static ImageView getFontDoneButton(Activity_Click a) { return a.fontDoneButton; }
	public static Icon_Studio_Af getTextEditor(Activity_Click a) { return a.textEditor; }
	/**
	 * Swapping the editor redirects every later text color, background and font callback to the
	 * new view.
	 */
	public static void setTextEditor(Activity_Click a, Icon_Studio_Af editor) { a.textEditor = editor; }
	public static GridView getFontStyleGrid(Activity_Click a) { return a.fontStyleGrid; }
	public static GridView getFontColorGrid(Activity_Click a) { return a.fontColorGrid; }
	public static GridView getFontBackgroundColorGrid(Activity_Click a) { return a.fontBackgroundColorGrid; }
	public static LinearLayout getBackColorsLayout(Activity_Click a) { return a.backColorsLayout; }
	/**
	 * Returns the field's own array, so changes made by a caller change this activity's font list.
	 */
	public static String[] getFontPaths(Activity_Click a) { return a.fontPaths; }
	public static void setBackColorAdapter(Activity_Click a, BackColorAdapter adapter) { a.backColorAdapter = adapter; }
	public static BackColorAdapter getBackColorAdapter(Activity_Click a) { return a.backColorAdapter; }
	public static void setFontColorAdapter(Activity_Click a, ColorSwatchAdapter adapter) { a.fontColorAdapter = adapter; }
	public static ColorSwatchAdapter getFontColorAdapter(Activity_Click a) { return a.fontColorAdapter; }
	/**
	 * Null until the sticker dialog has been opened at least once.
	 */
	public static ImageGridAdapter getCategoryAdapter(Activity_Click a) { return a.categoryAdapter; }
}
