/*
 * Runs a square collage editor: on start it opens a photo picker, then shows the chosen photo
 * blurred as the backdrop in photoView and layers stickers, photos and text on the StickerView.
 * Toolbar taps in onClick tint the pressed button black and the rest white, and switch which
 * bottom panel or full-screen dialog is shown. External listeners and adapters call back through
 * the PhotoEditCallback methods and the static accessors at the end. The backdrop is shared
 * through the static CollageResources.frameBitmap, which is replaced by picker results, textures
 * and colors and re-blurred by the seek bar. Saving locks the sticker view, captures it into a
 * bitmap and hands it to ImageSaveTask, which crops transparent margins and writes a PNG in the
 * background.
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
import app.collage.helper.ImageSwapHelper;
import app.collage.EditMode;
import app.collage.PhotoApp;
import app.collage.dialog.SaveProgressDialog;
import app.filter.ImageUtils;
import app.collage.listeners.BackColorAdapter;
import app.collage.listeners.BackColorClickListener;
import app.collage.listeners.BoldClickListener;
import app.collage.listeners.CollageResources;
import app.collage.listeners.ColorSwatchAdapter;
import app.collage.listeners.DrawableSprite;
import app.collage.listeners.FifthModeClickListener;
import app.collage.listeners.FirstModeClickListener;
import app.collage.listeners.FontColorClickListener;
import app.collage.listeners.FontStyleClickListener;
import app.collage.listeners.FourthModeClickListener;
import app.collage.listeners.ImageBlur;
import app.collage.listeners.ImageGridAdapter;
import app.collage.listeners.KeyboardClickListener;
import app.collage.listeners.OpacityChangeListener2;
import app.collage.listeners.PhotoEditCallback;
import app.collage.listeners.ResourceSwatchAdapter;
import app.collage.listeners.SecondModeClickListener;
import app.collage.listeners.SeventhModeClickListener;
import app.collage.listeners.SixthModeClickListener;
import app.collage.listeners.Sprite;
import app.collage.listeners.TextConfirmClickListener;
import app.collage.listeners.TexturePopulator;
import app.collage.listeners.ThirdModeClickListener;

import com.belvodor.Icon_Class;
import com.belvodor.Icon_Studio_Af;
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

public class Main_Calss extends Activity implements
		View.OnClickListener, PhotoEditCallback {

	/**
	 * Callback for the picker opened from onTextBackgroundSelected. The int passed to the
	 * second method becomes both the stored and the shown background color.
	 */
	class BackgroundColorPicker implements AmbilWarnaDialog.OnAmbilWarnaListener {

		@Override
		public void onCancel(AmbilWarnaDialog dialog) {
		}

		@Override
		public void onOk(AmbilWarnaDialog dialog, int color) {
			backgroundColor = color;
			textEditView.setBackgroundColor(color);
		}
	}

	/**
	 * Stores the seek bar position while the user drags and blurs only on release, so the costly
	 * blur runs once per gesture rather than once per step.
	 */
	class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekbar, int position, boolean fromUser) {
			blurProgress = position;
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekbar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekbar) {
			// Position 0 shows the unblurred frameBitmap and stores 1 in blurProgress. Any other
			// position is passed as the blur radius, so releasing at 25 shows
			// ImageBlur.blur(frameBitmap, 25f).
			if (blurProgress == 0){
				blurProgress = 1;
				blurredBitmap = CollageResources.frameBitmap;
			}else{
				blurredBitmap = blurBitmap(CollageResources.frameBitmap, (float)blurProgress);
			}
			photoView.setImageBitmap(blurredBitmap);
		}
	}

	/**
	 * Saves a captured composition off the UI thread. onPreExecute shows a progress dialog,
	 * doInBackground crops and writes the file, and onPostExecute dismisses the dialog and reports
	 * the result. success stays false unless the write completes, which includes a bitmap with
	 * zero width or height.
	 */
	public class ImageSaveTask extends AsyncTask<Void, Void, Void> {

		public Bitmap bitmap;
		public Context context;
		public int height;
		public SaveProgressDialog progressdialog;
		public boolean success;
		public int width;

		/**
		 * Width and height are read here, before execution, so a zero-sized capture skips all work
		 * in doInBackground.
		 */
		public ImageSaveTask(Context context, Bitmap bitmap) {
			this.context = context;
			this.width = bitmap.getWidth();
			this.height = bitmap.getHeight();
			this.bitmap = bitmap;
		}

		@Override
		public Void doInBackground(Void... voidArr) {
			if (this.width != 0 && this.height != 0) {
				Bitmap bitmap = this.bitmap;
				// Find the bounds of the non-transparent content
				int left = bitmap.getWidth();
				int top = bitmap.getHeight();
				int right = 0;
				int bottom = 0;
				// Scans column by column with getPixel and compares each pixel to 0, so only
				// pixels whose ARGB value is exactly zero count as empty. The cost is one read per
				// pixel, so a 1080×1080 capture takes about 1.17 million reads.
				for (int x = 0; x < bitmap.getWidth(); x++) {
					for (int y = 0; y < bitmap.getHeight(); y++) {
						if (bitmap.getPixel(x, y) != 0) {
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
				int cropWidth = right - left + 1;
				int cropHeight = bottom - top + 1;
				// The crop spans the found columns, so content spanning x 10..209 gives a width
				// of 200 starting at 10. A fully transparent bitmap leaves left at the width and
				// right at 0, so the size is not positive and the uncropped bitmap is kept.
				this.bitmap = cropWidth > 0 && cropHeight > 0
						? Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight)
						: bitmap;
				// The file name is the app name, "_" and the current time in milliseconds, kept in
				// the static PhotoApp.storagePath, so saves made in different milliseconds get
				// different names.
				PhotoApp.storagePath = this.context.getString(R.string.app_name)
						+ "_"
						+ Calendar.getInstance().getTimeInMillis();
				Bitmap bitmap2 = this.bitmap;
				// The target folder is the storage root, then "/DCIM/", then the app name and "/",
				// all assembled through ImageSwapHelper. mkdirs also creates missing parents; a
				// folder that cannot be made surfaces later as an exception caught below.
				StringBuilder folderBuilder = new StringBuilder(ImageSwapHelper.storageRoot()).append("/DCIM/");
				String folderPath = ImageSwapHelper.appendResource(Main_Calss.this, R.string.app_name, folderBuilder, "/");
				File file = new File(folderPath);
				if (!file.exists()) {
					file.mkdirs();
				}
				ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
				// The media scanner broadcast is sent only after the stream is closed, so the
				// gallery indexes a complete file.
				Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
				File file2 = new File(folderPath, ImageSwapHelper.appendAll(new StringBuilder(),
						PhotoApp.storagePath, ".png"));
				boolean saved = true;
				try {
					file2.createNewFile();
					FileOutputStream fileOutputStream = new FileOutputStream(
							file2, true);
					try {
						// The whole image is compressed into an in-memory buffer first and then
						// written in one call. For PNG the quality argument is ignored, and
						// transparency outside the crop is kept.
						bitmap2.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream2);
						fileOutputStream.write(byteArrayOutputStream2.toByteArray());
					} finally {
						// The finally block closes the stream even when compress or write throws;
						// the exception then reaches the catch blocks below, which mark the save
						// as failed.
						fileOutputStream.close();
					}
					intent.setData(Uri.fromFile(file2));
					Main_Calss.this.sendBroadcast(intent);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					saved = false;
				} catch (IOException e2) {
					e2.printStackTrace();
					saved = false;
				}
				this.success = saved;
			}
			return null;
		}

		@Override
		public void onPostExecute(Void voidR) {
			// Runs on the UI thread, so it can dismiss the dialog and start the next screen
			// directly.
			SaveProgressDialog dialog = this.progressdialog;
			if (dialog != null) {
				dialog.dismiss();
			}
			// On success the saved-work screen opens and PhotoApp.openCount is set to 2.
			if (this.success) {
				Toast.makeText(this.context, "Save photo in your Creations", Toast.LENGTH_SHORT).show();
				PhotoApp.openCount = 2;
				Context context = this.context;
				context.startActivity(new Intent(context, Icon_Class.class));
				Main_Calss.this.onImageSaved();
			}else {
				// A failed save unlocks the sticker view so editing can continue.
				Main_Calss.this.stickerView.setLocked(false);
				Toast.makeText(this.context, "Save Photo Failed", Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(voidR);
		}

		@Override
		public void onPreExecute() {
			// The dialog is built on the UI thread before the background work starts. If the
			// layout has no messageView, the dialog is shown without the text.
			this.progressdialog = new SaveProgressDialog(this.context);
			SaveProgressDialog dialog = this.progressdialog;
			TextView textView = dialog.messageView;
		    if(textView != null){
		    	textView.setVisibility(View.VISIBLE);
		    	dialog.messageView.setText("Save Photo...");
		    }
		    this.progressdialog.show();
			super.onPreExecute();
		}
	}

	/**
	 * This listener and the three like it swap the array of drawable ids behind the open sticker
	 * grid and refresh it in place; the dialog stays open and the chosen set holds until the next
	 * swap or until the dialog is rebuilt.
	 */
	class EmojisClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			stickerAdapter.imageIds = EditMode.emojiStickers;
			stickerAdapter.notifyDataSetChanged();
		}
	}

	class EmotionsClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			stickerAdapter.imageIds = EditMode.emotionStickers;
			stickerAdapter.notifyDataSetChanged();
		}
	}

	class LovelyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			stickerAdapter.imageIds = EditMode.lovelyStickers;
			stickerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Only logs sticker events under TAG; no field of the activity is touched by any of these
	 * callbacks.
	 */
	class StickerEventLogger implements StickerView.StickerListener {

		@Override
		public void onStickerDeleted(Sprite sticker) {
			Log.d(Main_Calss.TAG, "onStickerDeleted");
		}

		@Override
		public void onStickerFlipped(Sprite sticker) {
			Log.d(Main_Calss.TAG, "onStickerFlipped");
		}

		@Override
		public void onStickerZoomFinished(Sprite sticker) {
			Log.d(Main_Calss.TAG, "onStickerZoomFinished");
		}

		@Override
		public void onDoubleTapped(Sprite sticker) {
			Log.d(Main_Calss.TAG, "onDoubleTapped: double tap will be with two click");
		}

		@Override
		public void onStickerDragFinished(Sprite sticker) {
			Log.d(Main_Calss.TAG, "onStickerDragFinished");
		}

		@Override
		public void onStickerClicked(Sprite sticker) {
			Log.d(Main_Calss.TAG, "onStickerClicked");
		}
	}

	class SwapsClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			stickerAdapter.imageIds = EditMode.swapStickers;
			stickerAdapter.notifyDataSetChanged();
		}
	}

	class TextColorPicker implements AmbilWarnaDialog.OnAmbilWarnaListener {

		@Override
		public void onCancel(AmbilWarnaDialog dialog) {
		}

		@Override
		public void onOk(AmbilWarnaDialog dialog, int color) {
			textEditView.setTextColor(color);
		}
	}

	public static final String TAG = "Main_Calss";

	/**
	 * Path of the last photo returned by the picker for result codes 101, 300 or 600. It is
	 * static, so it outlives this activity instance.
	 */
	public static String imagePath;

	public int mode = 1;

	public View cameraInclude;

	public ImageView cameraClick;

	public ImageView emotionsButton;

	public ImageView emojisButton;

	/**
	 * Background color of the text being edited. 0 is transparent and is the value set in
	 * onCreate; the listeners read it through getSelectedColor.
	 */
	public int backgroundColor;

	/**
	 * The bitmap currently shown in photoView after blurring, or the sharp frame when the blur
	 * position is 0.
	 */
	public Bitmap blurredBitmap;

	/**
	 * Last blur seek-bar position. Its starting value of 25 matches the seek bar's initial
	 * progress and the radius used when a photo is first loaded.
	 */
	public int blurProgress = 25;

	public ImageView savePathClick;

	public ImageView filterClick;

	public ImageView hungryButton;

	public ImageView flowersButton;

	public ImageView flagsButton;

	/**
	 * Starts at 400, but onCreate replaces it with the screen width.
	 */
	public int imageSize = 400;

	public ColorSwatchAdapter colorSwatchAdapter;

	public Icon_Studio_Af textEditView;

	public Dialog fontDialog;

	public ImageView fontStyleButton;

	public ImageView fontColorButton;

	public ImageView backColorButton;

	public BackColorAdapter backColorAdapter;

	public ImageView doneButton;

	public LinearLayout backColorsLayout;

	public ImageView keyboardButton;

	public GridView colorBackgroundGrid;

	public ImageView boldButton;

	public ImageView humanBodyButton;

	public ImageView textImageButton;

	public ImageView vectorButton;

	public SeekBar opacitySeekBar;

	/**
	 * Full display size from onCreate. It caps the size of loaded photos and sets the size of
	 * solid-color frames.
	 */
	public Point screenSize;

	public Dialog stickerDialog;

	public ImageView lovelyButton;

	public GridView fontColorGrid;

	public GridView fontStyleGrid;

	/**
	 * Font files relative to the app's assets. onFontSelected passes a path string like these to
	 * Typeface.createFromAsset.
	 */
	public String[] fontPaths = new String[] { "fonts/fontstyle01.ttf",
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
			"fonts/fontstyle31.ttf", };

	public ImageView photoView;

	public ImageView shapeClick;

	public SeekBar blurSeekBar;

	public View backTextureInclude;

	public View stickerInclude;

	public StickerView stickerView;

	public ResourceSwatchAdapter resourceSwatchAdapter;

	public GridView stickerGrid;

	/**
	 * Rebuilt every time the sticker dialog opens and null until then, so anything reaching it
	 * through getModeAdapter needs that dialog to have been opened.
	 */
	public ImageGridAdapter stickerAdapter;

	public ImageView stickerClick;

	public ImageView textClick;

	public ImageView swapsButton;

	public ImageView textureClick;

	public ImageView moreButton;

	/**
	 * One swatch color acts as a sentinel that opens the custom picker preset to red instead of
	 * applying itself. A second sentinel is turned into 0, which is transparent. Any other color
	 * is stored and applied to the text view at once.
	 */
	@Override
	public void onTextBackgroundSelected(int paramInt) {
		if (Color.parseColor("#f2f1f0") == paramInt) {
			new AmbilWarnaDialog(this, Color.RED, true,
					new BackgroundColorPicker()).show();
		} else {
			if (Color.parseColor("#123123") == paramInt)
				paramInt = 0;
			this.backgroundColor = paramInt;
			this.textEditView.setBackgroundColor(paramInt);
		}
		// The opacity bar resets to full (255) after every pick, even when only the picker opened;
		// that picker's color arrives later in BackgroundColorPicker. This needs the text dialog
		// to have been opened so that opacitySeekBar exists.
		opacitySeekBar.setProgress(255);
	}

	/**
	 * Here the sentinel "#123123" opens the custom picker, whereas in onTextBackgroundSelected the
	 * same value means transparent.
	 */
	@Override
	public void onTextColorSelected(int paramInt) {
		if (Color.parseColor("#123123") == paramInt) {
			new AmbilWarnaDialog(this, Color.RED, true,
					new TextColorPicker()).show();
		} else {
			this.textEditView.setTextColor(paramInt);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the picker launched from onCreate sets modified to true, so cancelling that first
		// pick leaves no backdrop and finishes the activity. The toolbar buttons clear the flag
		// before launching, so cancelling them keeps the editor open. Execution then continues to
		// the check below, which reports RESULT_CANCELED.
		if (resultCode == RESULT_CANCELED && CollageResources.modified) {
			CollageResources.modified = false;
			finish();
		}
		// Only RESULT_OK goes on to the request codes; any other result reports RESULT_CANCELED to
		// the caller.
		if (resultCode != RESULT_OK) {
			setResult(RESULT_CANCELED);
			return;
		}
		switch (requestCode) {
		// Reads "savepath" from the extras and loads that file, capped to the screen size, as
		// CollageResources.foregroundBitmap. A missing extras bundle throws, and the exception is
		// only logged.
		case 101:
			try {
				String savePath = data.getExtras().getString("savepath");
				if (savePath != null) {
					imagePath = savePath;
					CollageResources.foregroundBitmap = ImageUtils.loadBitmap(this,
							screenSize.x, screenSize.y, true, null, imagePath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		// Replaces the backdrop with the picked photo and shows it blurred at radius 25.
		case 300:
			if (resultCode == RESULT_OK && data != null
					&& data.getStringExtra("path") != null) {
				imagePath = data.getStringExtra("path");
				CollageResources.frameBitmap = ImageUtils.loadBitmap(this,
						screenSize.x, screenSize.y, true, null, data
						.getStringExtra("path"));

				blurredBitmap = blurBitmap(CollageResources.frameBitmap, 25f);
				photoView.setImageBitmap(blurredBitmap);
			}
			return;
		// Adds CollageResources.maskBitmap, which must already have been set, as a new sticker;
		// failures are only logged.
		case 500:
			try {
				stickerView.addSticker(new DrawableSprite(
						new BitmapDrawable(getResources(),
								CollageResources.maskBitmap)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		// The picked photo becomes a sticker with a white border instead of replacing the
		// backdrop.
		case 600:
			if (resultCode == RESULT_OK && data != null
					&& data.getStringExtra("path") != null) {
				imagePath = data.getStringExtra("path");
				CollageResources.photoBitmap = ImageUtils.loadBitmap(this, screenSize.x,
						screenSize.y, true, null, data
						.getStringExtra("path"));

				// The new bitmap is 20 px larger in each dimension, and drawing the photo at (10,
				// 10) leaves a 10 px white margin on every side, so an 800×600 photo becomes
				// 820×620.
				Bitmap blackBorderedImage = Bitmap.createBitmap(
						CollageResources.photoBitmap.getWidth() + 20,
						CollageResources.photoBitmap.getHeight() + 20,
						CollageResources.photoBitmap.getConfig());

				Canvas canvas = new Canvas(blackBorderedImage);
				/* Draw white background */
				canvas.drawColor(Color.WHITE);

				canvas.drawBitmap(CollageResources.photoBitmap, 10, 10, null);
				CollageResources.photoBitmap = blackBorderedImage;

				stickerView
				.addSticker(new DrawableSprite(new BitmapDrawable(
								getResources(), CollageResources.photoBitmap)));
			}
			return;
		default:
			return;
		}
	}

	/**
	 * Single dispatcher for the seven toolbar buttons. Each branch first sets MULTIPLY tints so
	 * that only the pressed button is black. Then it opens, toggles or hides panels and dialogs,
	 * or launches the picker or the save.
	 */
	@Override
	@SuppressLint("InlinedApi")
	public void onClick(View v) {
		if (v.getId() == R.id.textureclick) {

			cameraClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			shapeClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			filterClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			textureClick.setColorFilter(ContextCompat.getColor(this, R.color.black),	Mode.MULTIPLY);

			stickerClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			textClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			savePathClick.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);

			// The texture panel toggles. If hidden, it slides up and the other two panels are
			// hidden; if already visible, the tap hides it.
			if (backTextureInclude.getVisibility() != View.VISIBLE) {
				backTextureInclude.startAnimation(AnimationUtils
						.loadAnimation(getApplicationContext(),
								R.anim.anim_bt_to_up));
				stickerInclude.setVisibility(8);
				cameraInclude.setVisibility(8);
				backTextureInclude.setVisibility(0);
				return;
			}
			backTextureInclude.setVisibility(8);
		} else if (v.getId() == R.id.stickerclick) {

			cameraClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

			shapeClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			filterClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			textureClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

			stickerClick.setColorFilter(ContextCompat.getColor(this, R.color.black),	Mode.MULTIPLY);

			textClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			savePathClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

			// When the sticker panel is not showing, a new full-screen dialog is built on every
			// tap, with the grid starting on the emoji set. Picking a sticker calls
			// onStickerSelected, which adds it and dismisses the dialog.
			if (stickerInclude.getVisibility() != View.VISIBLE) {
				backTextureInclude.setVisibility(8);
				cameraInclude.setVisibility(8);
				stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				stickerDialog.setContentView(R.layout.xmlabc23);
				stickerDialog.setCancelable(true);
				stickerDialog.setCanceledOnTouchOutside(true);

				stickerGrid = (GridView) stickerDialog.findViewById(R.id.Strc_Grid_views);
				stickerAdapter = new ImageGridAdapter(this,
						R.layout.loadxasdc1, EditMode.emojiStickers, this);
				stickerGrid.setAdapter(stickerAdapter);

				emojisButton = (ImageView) stickerDialog.findViewById(R.id.Str_emojis);
				swapsButton = (ImageView) stickerDialog.findViewById(R.id.Str_swaps);
				lovelyButton = (ImageView) stickerDialog.findViewById(R.id.Str_lovely);
				emotionsButton = (ImageView)stickerDialog.findViewById(R.id.Str_emotions);
				hungryButton = (ImageView) stickerDialog.findViewById(R.id.Str_hungry);
				flowersButton = (ImageView)stickerDialog.findViewById(R.id.Str_flowers);
				humanBodyButton = (ImageView) stickerDialog.findViewById(R.id.Str_humanbody_parts);
				textImageButton = (ImageView) stickerDialog.findViewById(R.id.Str_text_imgs);
				vectorButton = (ImageView) stickerDialog.findViewById(R.id.Str_vectores);
				flagsButton = (ImageView) stickerDialog.findViewById(R.id.Str_flages);
				moreButton = (ImageView) stickerDialog.findViewById(R.id.Str_mores);

				// The first four category buttons use the inner listeners above. The other seven
				// use external mode listeners, which receive this activity and can reach the grid
				// through getModeAdapter.
				emojisButton.setOnClickListener(this.new EmojisClickListener());
				swapsButton.setOnClickListener(this.new SwapsClickListener());
				lovelyButton.setOnClickListener(this.new LovelyClickListener());
				emotionsButton.setOnClickListener(this.new EmotionsClickListener());
				hungryButton .setOnClickListener(new FirstModeClickListener(this));
				flowersButton .setOnClickListener(new SecondModeClickListener(this));
				humanBodyButton .setOnClickListener(new ThirdModeClickListener(this));
				textImageButton .setOnClickListener(new FourthModeClickListener(this));
				vectorButton .setOnClickListener(new FifthModeClickListener(this));
				flagsButton .setOnClickListener(new SixthModeClickListener(this));
				moreButton .setOnClickListener(new SeventhModeClickListener(this));

				stickerDialog.show();
			} else {
				stickerInclude.setVisibility(8);
			}
		} else if (v.getId() == R.id.textvireviewtocher) {

			cameraClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			shapeClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			filterClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			textureClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			stickerClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			textClick.setColorFilter(ContextCompat.getColor(this, R.color.black),Mode.MULTIPLY);

			savePathClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			backTextureInclude.setVisibility(8);
			stickerInclude.setVisibility(8);
			cameraInclude.setVisibility(8);
			fontDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			fontDialog.setContentView(R.layout.xmlabc34);
			fontDialog.setCancelable(true);
			fontDialog.setCanceledOnTouchOutside(true);
			fontDialog.show();

			RelativeLayout bottom_fonts = (RelativeLayout) fontDialog.findViewById(R.id.Bottom_font_all_style_rel);
			ViewGroup.LayoutParams properties_fonts = bottom_fonts.getLayoutParams();
			// Sets the bottom tool area to the screen height divided by 2.2, truncated, so 1920
			// gives 872. The params object is changed in place before the views are wired.
			properties_fonts.height = (int) (((double) startActivity.screenHeight) / 2.2);

			keyboardButton = (ImageView) fontDialog.findViewById(R.id.Font_keyboard);
			fontStyleButton = (ImageView) fontDialog.findViewById(R.id.Font_style);
			fontColorButton = (ImageView) fontDialog.findViewById(R.id.Font_color);
			backColorButton = (ImageView) fontDialog.findViewById(R.id.FOnt_backs_color);
			boldButton = (ImageView) fontDialog.findViewById(R.id.Font_bolod_or_not);
			doneButton = (ImageView) fontDialog.findViewById(R.id.Font_dones);
			// textEditView is replaced each time the dialog opens. onTextColorSelected,
			// onTextBackgroundSelected and onFontSelected act on it, so they need this dialog to
			// have been opened at least once.
			textEditView = (Icon_Studio_Af) fontDialog.findViewById(R.id.Text_show_in_editions);
			fontStyleGrid = (GridView) fontDialog.findViewById(R.id.Font_styles);
			fontColorGrid = (GridView) fontDialog.findViewById(R.id.Font_color_grids);
			colorBackgroundGrid = (GridView) fontDialog.findViewById(R.id.Font_color_backgrounds);
			backColorsLayout = (LinearLayout) fontDialog.findViewById(R.id.Font_Back_colors);
			opacitySeekBar = (SeekBar) fontDialog.findViewById(R.id.Font_Back_opocitys);

			textEditView.setGravity(Gravity.CENTER);
			opacitySeekBar.setOnSeekBarChangeListener(new OpacityChangeListener2(this));
			doneButton.setOnClickListener(new TextConfirmClickListener(this));
			backColorButton.setOnClickListener(new BackColorClickListener(this));
			boldButton.setOnClickListener(new BoldClickListener(this));
			fontColorButton.setOnClickListener(new FontColorClickListener(this));
			fontStyleButton.setOnClickListener(new FontStyleClickListener(this));
			keyboardButton.setOnClickListener(new KeyboardClickListener(this));
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

		} else if (v.getId() == R.id.savepathclick) {
			try {
				cameraClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

				shapeClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

				filterClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

				textureClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

				stickerClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

				textClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

				savePathClick.setColorFilter(ContextCompat.getColor(this, R.color.black),Mode.MULTIPLY);

				// The sticker view stays locked after saving. Only onRestart or a failed save unlocks it.
				stickerView.setLocked(true);
				if (captureStickerView() != null) {
					Bitmap createImage = captureStickerView();

					// The capture goes to the background task; unlocking after a successful save
					// is left to onRestart.
					new ImageSaveTask(this, createImage).execute(new Void[0]);
					return;
				} else {
					stickerView.setLocked(false);
					Toast.makeText(this,"Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();

					return;
				}

			} catch (Exception e2) {
				// Any exception while tinting, capturing or starting the task unlocks the view and
				// shows no message.
				stickerView.setLocked(false);
				return;
			}

		} else if (v.getId() == R.id.filterclick) {

			cameraClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

			shapeClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			filterClick.setColorFilter(ContextCompat.getColor(this, R.color.black),Mode.MULTIPLY);

			textureClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

			stickerClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

			textClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			savePathClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			// Clearing modified means that cancelling this pick keeps the editor open. The result
			// comes back under code 600 and is added as a bordered sticker.
			CollageResources.modified = false;
			startActivityForResult(new Intent(this,
					Photo_Select_Activity.class), 600);
			backTextureInclude.setVisibility(8);
			stickerInclude.setVisibility(8);
			cameraInclude.setVisibility(8);
		} else {
			// Handles the remaining ids. The camera button launches the picker with code 300 to
			// replace the backdrop, and any other id does nothing beyond returning.
			if (v.getId() != R.id.shapecalick) {
				if (v.getId() == R.id.cameraclick) {

					cameraClick.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);

					shapeClick.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);

					filterClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

					textureClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

					stickerClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

					textClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

					savePathClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

					backTextureInclude.setVisibility(8);
					stickerInclude.setVisibility(8);
					cameraInclude.setVisibility(8);
					CollageResources.modified = false;
					startActivityForResult(new Intent(this, Photo_Select_Activity.class), 300);

				}
				return;
			}

			cameraClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

			shapeClick.setColorFilter(ContextCompat.getColor(this, R.color.black),	Mode.MULTIPLY);

			filterClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			textureClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

			stickerClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

			textClick.setColorFilter(ContextCompat.getColor(this, R.color.white),Mode.MULTIPLY);

			savePathClick.setColorFilter(ContextCompat.getColor(this, R.color.white),	Mode.MULTIPLY);

			// The shape button toggles cameraInclude, the same slide-up-or-hide pattern used for
			// the texture panel.
			if (cameraInclude.getVisibility() != View.VISIBLE) {
				backTextureInclude.setVisibility(8);
				stickerInclude.setVisibility(8);
				cameraInclude.setVisibility(0);
				cameraInclude.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bt_to_up));
				return;
			}
			cameraInclude.setVisibility(8);
		}

	}

	@Override
	@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.extracollaegrr);
		this.backgroundColor = 0;

		// Marks this first picker launch so that cancelling it finishes the activity in
		// onActivityResult. Its result can only arrive after onCreate returns, when photoView and
		// screenSize are already set.
		CollageResources.modified = true;
		startActivityForResult(new Intent(this, Photo_Select_Activity.class), 300);

		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))	.getDefaultDisplay();
		Point localPoint = new Point();
		// Falls back to the older width and height getters when getSize is missing on the running
		// platform.
		try {
			display.getSize(localPoint);
		} catch (NoSuchMethodError noSuchMethodError) {
			localPoint.x = display.getWidth();
			localPoint.y = display.getHeight();
		}
		screenSize = localPoint;
		stickerView = (StickerView) findViewById(R.id.photostickerview);
		stickerView.setBackgroundColor(Color.WHITE);
		stickerView.setLocked(false);
		stickerView.setConstrained(true);

		backTextureInclude = findViewById(R.id.baacktextueincluer);
		stickerInclude = findViewById(R.id.stickerinclude);
		cameraInclude = findViewById(R.id.cameraincluder);
		backTextureInclude.setVisibility(View.GONE);
		stickerInclude.setVisibility(View.GONE);
		cameraInclude.setVisibility(View.GONE);
		photoView = (ImageView) findViewById(R.id.photocadnumberaa);

		// The picked photo has not returned yet, so this blurs whatever the static
		// CollageResources.frameBitmap already holds.
		blurredBitmap = blurBitmap(CollageResources.frameBitmap, 25f);
		photoView.setImageBitmap(blurredBitmap);

		WindowManager wm = getWindowManager();
		Display display_size = wm.getDefaultDisplay();
		Point size = new Point();
		display_size.getSize(size);
		// photoView and stickerView are both made a square the width of the screen, so a 1080 px
		// wide screen gives two 1080×1080 views sharing the same bounds.
		int width = size.x;
		imageSize = width;
		photoView.getLayoutParams().width = width;
		photoView.getLayoutParams().height = width;

		stickerView.getLayoutParams().width = width;
		stickerView.getLayoutParams().height = width;

		blurSeekBar = (SeekBar) findViewById(R.id.sekkbarblurphotos);
		// Starts at 25 to match the radius used above and the default blurProgress.
		blurSeekBar.setProgress(25);
		blurSeekBar.setOnSeekBarChangeListener(this.new BlurSeekBarListener());
		stickerView.setOnStickerOperationListener(this.new StickerEventLogger());
		// Fills the texture row and the color row, passing this activity as the callback.
		TexturePopulator.populateTextures(this,
				(LinearLayout) findViewById(R.id.seconfdremalinyeras), this);
		TexturePopulator.populateColors(this,
				(LinearLayout) findViewById(R.id.linouterfrmas), this);

		// Must run before any toolbar tap, because every onClick branch tints all seven fields set
		// here.
		initViews();

	}

	/**
	 * Thin wrapper that passes the radius straight to ImageBlur.blur with this activity as the
	 * context.
	 */
	public Bitmap blurBitmap(Bitmap bmp, float radius) {
		return ImageBlur.blur(this, bmp, radius);
	}

	public void initViews() {
		this.cameraClick = (ImageView) findViewById(R.id.cameraclick);
		this.shapeClick = (ImageView) findViewById(R.id.shapecalick);
		this.filterClick = (ImageView) findViewById(R.id.filterclick);
		this.textureClick = (ImageView) findViewById(R.id.textureclick);
		this.stickerClick = (ImageView) findViewById(R.id.stickerclick);
		this.textClick = (ImageView) findViewById(R.id.textvireviewtocher);
		this.savePathClick = (ImageView) findViewById(R.id.savepathclick);
	}

	/**
	 * position is turned into an asset path with toString, such as an entry of fontPaths;
	 * Typeface.createFromAsset throws if no such asset exists.
	 */
	@Override
	public void onFontSelected(Object position) {
		this.textEditView.setTypeface(Typeface.createFromAsset(getAssets(),
				position.toString()));
	}

	/**
	 * Draws stickerView into a new ARGB_8888 bitmap of its current size, so any area left undrawn
	 * stays 0 and is cropped away by ImageSaveTask. The view must be laid out, because a zero
	 * width or height makes createBitmap throw, which the save branch catches.
	 */
	public final Bitmap captureStickerView() {

		// Create bitmap with width and height
		Bitmap image = Bitmap.createBitmap(stickerView.getWidth(),
				stickerView.getHeight(), Bitmap.Config.ARGB_8888);
		// Bind canvas with bitmap
		Canvas canvas = new Canvas(image);
		stickerView.draw(canvas);
		return image;

	}

	@Override
	public void onStickerSelected(int paramInt) {
		// paramInt is a drawable resource id. stickerDialog must exist, and it is created only in
		// the sticker branch of onClick.
		this.stickerView.addSticker(new DrawableSprite(ContextCompat.getDrawable(getApplicationContext(), paramInt)));
		if (stickerDialog.isShowing()) {

			stickerDialog.dismiss();
		}
	}

	/**
	 * Closes the first visible panel, checking texture, sticker and camera in that order; only
	 * when none is shown does the activity handle back normally. isShown also requires every
	 * ancestor to be visible.
	 */
	public final void handleBack() {

		if (this.backTextureInclude.isShown()) {
			this.backTextureInclude.setVisibility(8);
		} else if (this.stickerInclude.isShown()) {
			this.stickerInclude.setVisibility(8);
		} else if (this.cameraInclude.isShown()) {
			this.cameraInclude.setVisibility(8);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onTextureSelected(int paramInt) {

		// The texture replaces the backdrop unblurred. Setting the seek bar to 0 from code calls
		// onProgressChanged but not onStopTrackingTouch, so no blur runs and the bar matches the
		// sharp image.
		CollageResources.frameBitmap = BitmapFactory.decodeResource(this.getResources(),paramInt);
		photoView.setImageBitmap(CollageResources.frameBitmap);
		blurProgress = 0;
		blurSeekBar.setProgress(0);
	}

	public final void onImageSaved() {

	}

	@Override
	public void onColorSelected(int paramInt) {
		// Fills a screen-sized bitmap with the chosen color. At 1080×1920 in ARGB_8888 that is
		// about 8.3 MB (1080 × 1920 × 4 bytes).
		CollageResources.frameBitmap = Bitmap.createBitmap(screenSize.x,
				this.screenSize.y, Bitmap.Config.ARGB_8888);
		CollageResources.frameBitmap.eraseColor(paramInt);
		photoView.setImageBitmap(CollageResources.frameBitmap);
		this.blurProgress = 0;
		this.blurSeekBar.setProgress(0);
	}

	/**
	 * Routed through handleBack so that an open panel closes before the activity does.
	 */
	@Override
	public void onBackPressed() {
		handleBack();
	}

	public void onClickBack(View paramView) {
		handleBack();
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
		// Runs on return from the screen opened after a successful save and unlocks the sticker
		// view left locked by the save branch of onClick.
		super.onRestart();
		if (this.stickerView != null) {
			this.stickerView.setLocked(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The view's window token tells the input method manager which window's keyboard to hide.
	 */
	public static void hideKeyboard(Context paramContext, View paramView) {
		((InputMethodManager) paramContext.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(paramView.getWindowToken(), 0);
	}

	/**
	 * A view with no measured height is measured with UNSPECIFIED specs so it takes its natural
	 * size, then laid out at the origin and drawn; a text view wanting 300×80 gives a 300×80
	 * bitmap. Otherwise the view's current size is used and it is laid out again at its current
	 * position. A size of zero makes createBitmap throw.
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


	// Accessors for the listeners of app.collage.listeners.

	public static Icon_Studio_Af getTextInput(Main_Calss m) {
		return m.textEditView;
	}

	/**
	 * Replaces textEditView, so later color, background and font callbacks apply to the given
	 * view.
	 */
	public static void setPreviewBitmap(Main_Calss m, Icon_Studio_Af textView) {
		m.textEditView = textView;
	}

	public static int getSelectedColor(Main_Calss m) {
		return m.backgroundColor;
	}

	public static ImageView getFontButton(Main_Calss m) {
		return m.fontStyleButton;
	}

	/**
	 * Returns keyboardButton. Likewise getColorButton returns fontColorButton, getAlignButton
	 * boldButton, getShadowButton backColorButton and getBackgroundButton doneButton; all are null
	 * until the text dialog has been opened.
	 */
	public static ImageView getSizeButton(Main_Calss m) {
		return m.keyboardButton;
	}

	public static ImageView getColorButton(Main_Calss m) {
		return m.fontColorButton;
	}

	public static ImageView getAlignButton(Main_Calss m) {
		return m.boldButton;
	}

	public static ImageView getShadowButton(Main_Calss m) {
		return m.backColorButton;
	}

	public static ImageView getBackgroundButton(Main_Calss m) {
		return m.doneButton;
	}

	public static StickerView getPhotoEditCallback(Main_Calss m) {
		return m.stickerView;
	}

	/**
	 * Same as captureView, with the same measuring rules for views that were never laid out.
	 */
	public static Bitmap getTextBitmap(View v) {
		return captureView(v);
	}

	public static Dialog getTextDialog(Main_Calss m) {
		return m.fontDialog;
	}

	/**
	 * Null until the sticker dialog has been opened once; afterwards it is the adapter of the most
	 * recent dialog.
	 */
	public static ImageGridAdapter getModeAdapter(Main_Calss m) {
		return m.stickerAdapter;
	}
}
