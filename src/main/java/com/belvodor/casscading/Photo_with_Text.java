/*
 * Lets the user build a square image from a blurred photo, a plain color or a texture, add
 * stickers and styled text on a StickerView, and save the result as a PNG. onCreate starts the
 * photo picker at once and wires the toolbar. onClick then switches between bottom panels and
 * full-screen dialogs, and the PhotoEditCallback methods apply the background, text style and
 * sticker picks. State is shared through static fields of CollageResources (frameBitmap,
 * maskBitmap, foregroundBitmap, modified) and through this class's public fields and the static
 * accessors at its end, which the listener classes in app.collage.listeners use. Saving locks the
 * sticker view, draws it into a bitmap and hands it to SaveImageTask, which crops, writes under
 * DCIM and opens Icon_Class on success.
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
import android.graphics.PorterDuff;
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
import app.collage.helper.ImageSwapHelper;
import app.collage.dialog.SaveProgressDialog;
import app.filter.ImageUtils;
import app.collage.listeners.BackColorAdapter;
import app.collage.listeners.CollageResources;
import app.collage.listeners.ColorSwatchAdapter;
import app.collage.listeners.DrawableSprite;
import app.collage.listeners.FifthStickersClickListener;
import app.collage.listeners.FirstStickersClickListener;
import app.collage.listeners.FourthStickersClickListener;
import app.collage.listeners.ImageBlur;
import app.collage.listeners.ImageGridAdapter;
import app.collage.listeners.InterstitialAdLoader;
import app.collage.listeners.OpacitySeekListener;
import app.collage.listeners.PhotoAlignCycleListener;
import app.collage.listeners.PhotoCategoryListener;
import app.collage.listeners.PhotoCategoryTwoListener;
import app.collage.listeners.PhotoDismissListener;
import app.collage.listeners.PhotoEditCallback;
import app.collage.listeners.PhotoKeyboardListener;
import app.collage.listeners.PhotoRefreshTask;
import app.collage.listeners.PhotoSaveListener;
import app.collage.listeners.PhotoTabGridListener;
import app.collage.listeners.PhotoTabListListener;
import app.collage.listeners.PhotoTabListener;
import app.collage.listeners.ResourceSwatchAdapter;
import app.collage.listeners.SecondStickersClickListener;
import app.collage.listeners.Sprite;
import app.collage.listeners.TextDoneListener;
import app.collage.listeners.TexturePopulator;
import app.collage.listeners.ThirdStickersClickListener;
import b.f.b.b.a.h_2;

import com.belvodor.Icon_Class;
import com.belvodor.Icon_Studio_Af;
import com.belvodor.Photo_Select_Activity;
import com.belvodor.R;
import com.belvodor.startActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.ei;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Implements PhotoEditCallback so that background, texture, text color, text background, font and
 * sticker picks come back to this activity. It is also passed as the context and callback to
 * TexturePopulator, ImageGridAdapter and the listener classes.
 */
public class Photo_with_Text extends Activity implements View.OnClickListener, PhotoEditCallback {

    /**
     * Static, so the last image path outlives this instance. It is set from the "path" extra of
     * request 300 and from the "savepath" extra of request 101.
     */
    public static String imagePath;
    public View cameraPanel;

    public ImageView cameraButton;
    public ImageView colorButton;
    public ImageView doneButton;
    public ImageView emojisButton;
    public ImageView flagsButton;
    public ImageView flowersButton;
    public ImageView hungryButton;
    public ImageView backButton;
    public ImageView filterButton;
    public ImageView humanBodyButton;
    public ImageView keyboardButton;
    /**
     * Despite its name, holds the last text background color applied by onTextBackgroundSelected
     * or the picker dialog, not an index. It is reset to 0 in onCreate, which is also the value
     * the "#123123" swatch maps to.
     */
    public int backgroundIndex;
    public LinearLayout backColorsPanel;
    public GridView backgroundGrid;
    public ImageView boldButton;
    public ImageView textureButton;
    public ColorSwatchAdapter sideMenuPresenter;
    /**
     * The blurred or unblurred copy of CollageResources.frameBitmap that photoView shows. It is
     * replaced in onCreate, after each picker result and at the end of each blur drag.
     */
    public Bitmap photoBitmap;
    public ImageView photoView;
    public ImageView textViewButton;
    public ImageGridAdapter stickerAdapter;
    public ImageView lovelyButton;
    /**
     * A placeholder until onCreate reads the real display width. photoView and stickerView are
     * both set to this value in width and height, so the canvas is a square as wide as the screen.
     */
    public int screenWidth = 400;
    /**
     * The full display size, used as the target size when loading picked images and as the size of
     * the filled bitmap in onColorSelected. That filled bitmap is therefore not square.
     */
    public Point screenSize;
    public h_2 interstitialAd;
    public GridView fontStylesGrid;
    public ImageView shapeButton;
    public Icon_Studio_Af textEditor;
    public GridView colorGrid;
    /**
     * Recreated on every press of the text button; getFontDialog returns whichever instance is
     * current.
     */
    public Dialog textDialog;
    public ImageView textImgsButton;
    public ImageView stickerButton;
    public GridView stickerGrid;
    public ImageView swapsButton;
    public ImageView saveButton;
    public ImageView savePathButton;
    public ImageView moresButton;
    /**
     * The last seek bar progress, used as the blur radius when a drag ends. It starts at 25 to
     * match the seek bar and the fixed radius used in onCreate and for picker results.
     */
    public int blurValue = 25;
    public SeekBar blurSeekBar;
    public int selectedCategory = 1;
    public BackColorAdapter panelHelper;
    public ResourceSwatchAdapter sideMenuHelper;
    /**
     * Rebuilt on every press of the sticker button, and dismissed by onStickerSelected after a
     * pick.
     */
    public Dialog stickerDialog;
    public StickerView stickerView;
    public SeekBar opacitySeekBar;
    /**
     * onClick hides the other two of these bottom panels before showing one, and closeOpenPanel
     * closes them one at a time.
     */
    public View texturePanel;
    public ImageView vectorsButton;
    public ImageView backColorButton;
    public ImageView emotionsButton;
    public View stickerPanel;
    public ImageView styleButton;
    /**
     * Asset paths for the font grid, exposed through getFontPaths. onFontSelected builds a
     * Typeface from the asset named by the picked entry, and Typeface.createFromAsset throws if
     * that asset is missing.
     */
    public String[] fontPaths = {"fonts/fontstyle01.ttf", "fonts/fontstyle02.otf", "fonts/fontstyle03.TTF", "fonts/fontstyle04.otf", "fonts/fontstyle05.ttf", "fonts/fontstyle06.otf", "fonts/fontstyle07.TTF", "fonts/fontstyle08.ttf", "fonts/fontstyle11.otf", "fonts/fontstyle12.ttf", "fonts/fontstyle13.ttf", "fonts/fontstyle14.otf", "fonts/fontstyle15.ttf", "fonts/fontstyle16.ttf", "fonts/fontstyle17.ttf", "fonts/fontstyle18.otf", "fonts/fontstyle19.ttf", "fonts/fontstyle20.ttf", "fonts/fontstyle21.ttf", "fonts/fontstyle22.ttf", "fonts/fontstyle24.ttf", "fonts/fontstyle25.otf", "fonts/fontstyle26.ttf", "fonts/fontstyle27.ttf", "fonts/fontstyle28.ttf", "fonts/fontstyle29.otf", "fonts/fontstyle30.otf", "fonts/fontstyle31.ttf", "fonts/fontstyle32.ttf", "fonts/fontstyle33.otf", "fonts/fontstyle34.otf", "fonts/fontstyle35.ttf", "fonts/fontstyle36.ttf", "fonts/fontstyle37.ttf", "fonts/fontstyle38.ttf", "fonts/fontstyle39.ttf", "fonts/fontstyle33.otf", "fonts/fontstyle31.ttf"};

    /**
     * Unlocks the sticker view when the user returns to this screen. A successful save leaves it
     * locked while Icon_Class opens, so this is where editing is re-enabled afterwards.
     */
    @Override // android.app.Activity
    public void onRestart() {
        super.onRestart();
        StickerView stickerView = this.stickerView;
        if (stickerView != null) {
            stickerView.setLocked(false);
        }
    }

    /**
     * Log tag used by StickerEventLogger.
     */
    public static final String TAG = "Photo_with_Text";


    /**
     * Starts the save on the AsyncTask executor. The progress dialog, crop, file write and
     * follow-up screen are all handled by SaveImageTask.
     */
    public final void saveImage(Bitmap bitmap) {
        new SaveImageTask(this, bitmap).execute(new Void[0]);
    }


    /**
     * Dispatches by view id. Every toolbar branch except back first tints the pressed button black
     * and the other six white with a MULTIPLY filter, so one button looks selected. It then shows,
     * toggles or hides the panels, where 0 is View.VISIBLE and 8 is View.GONE.
     */
    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(View view) {
        if (view.getId() == R.id.textureclick) {
            cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            textureButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
            stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            // Toggles the panel: when it is hidden, the texture panel slides up and the other two
            // are hidden; when it is already visible, a second press just hides it.
            if (this.texturePanel.getVisibility() != 0) {
                this.texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bt_to_up));
                this.stickerPanel.setVisibility(8);
                this.cameraPanel.setVisibility(8);
                this.texturePanel.setVisibility(0);
            } else {
                this.texturePanel.setVisibility(8);
            }
        } else if (view.getId() == R.id.stickerclick) {
            // Requests a new full-screen ad on each press, replacing the previous interstitialAd.
            loadFullScreenAd();
            cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
            textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            // Stickers open in a new full-screen dialog rather than in stickerPanel. The dialog,
            // grid, adapter and category buttons are rebuilt on every press, so nothing from an
            // earlier dialog is kept.
            if (this.stickerPanel.getVisibility() != 0) {
                this.texturePanel.setVisibility(8);
                this.cameraPanel.setVisibility(8);
                this.stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                this.stickerDialog.setContentView(R.layout.xmlabc23);
                this.stickerDialog.setCancelable(true);
                this.stickerDialog.setCanceledOnTouchOutside(true);
                this.stickerGrid = (GridView) this.stickerDialog.findViewById(R.id.Strc_Grid_views);
                // The grid starts on the emoji set. The four inner listeners swap the adapter's
                // imageIds in place, while the other categories are handled by listener classes
                // that receive this activity.
                this.stickerAdapter = new ImageGridAdapter(this, R.layout.loadxasdc1, EditMode.emojiStickers, this);
                this.stickerGrid.setAdapter(this.stickerAdapter);
                this.emojisButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_emojis);
                this.swapsButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_swaps);
                this.lovelyButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_lovely);
                this.emotionsButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_emotions);
                this.hungryButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_hungry);
                this.flowersButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_flowers);
                this.humanBodyButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_humanbody_parts);
                this.textImgsButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_text_imgs);
                this.vectorsButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_vectores);
                this.flagsButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_flages);
                this.moresButton = (ImageView) this.stickerDialog.findViewById(R.id.Str_mores);
                this.emojisButton.setOnClickListener(new EmojisClickListener());
                this.swapsButton.setOnClickListener(new SwapsClickListener());
                this.lovelyButton.setOnClickListener(new LovelyClickListener());
                this.emotionsButton.setOnClickListener(new EmotionsClickListener());
                this.hungryButton.setOnClickListener(new FirstStickersClickListener(this));
                this.flowersButton.setOnClickListener(new SecondStickersClickListener(this));
                this.humanBodyButton.setOnClickListener(new ThirdStickersClickListener(this));
                this.textImgsButton.setOnClickListener(new FourthStickersClickListener(this));
                this.vectorsButton.setOnClickListener(new FifthStickersClickListener(this));
                this.flagsButton.setOnClickListener(new PhotoCategoryListener(this));
                this.moresButton.setOnClickListener(new PhotoCategoryTwoListener(this));
                // Returning here skips the hide below. A pick in the grid reaches
                // onStickerSelected, which adds the sticker and dismisses this dialog.
                this.stickerDialog.show();
                return;
            }
            // Reached only when stickerPanel was already visible, so the press acts as a close.
            this.stickerPanel.setVisibility(8);
        } else if (view.getId() == R.id.textvireviewtocher) {
            cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
            savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            this.texturePanel.setVisibility(8);
            this.stickerPanel.setVisibility(8);
            this.cameraPanel.setVisibility(8);
            // A fresh text dialog on each press. textEditor and every control field are rebound to
            // the new dialog's views, so the style callbacks always write to the latest dialog.
            this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.textDialog.setContentView(R.layout.xmlabc34);
            this.textDialog.setCancelable(true);
            this.textDialog.setCanceledOnTouchOutside(true);
            this.textDialog.show();
            ViewGroup.LayoutParams layoutParams = ((RelativeLayout) this.textDialog.findViewById(R.id.Bottom_font_all_style_rel)).getLayoutParams();
            // The bottom style area gets the screen height divided by 2.2, truncated. For a height
            // of 1920 that is 872.72, giving 872 pixels; a height still at 0 gives 0.
            double d = startActivity.screenHeight;
            Double.isNaN(d);
            layoutParams.height = (int) (d / 2.2d);
            this.keyboardButton = (ImageView) this.textDialog.findViewById(R.id.Font_keyboard);
            this.styleButton = (ImageView) this.textDialog.findViewById(R.id.Font_style);
            this.colorButton = (ImageView) this.textDialog.findViewById(R.id.Font_color);
            this.backColorButton = (ImageView) this.textDialog.findViewById(R.id.FOnt_backs_color);
            this.boldButton = (ImageView) this.textDialog.findViewById(R.id.Font_bolod_or_not);
            this.doneButton = (ImageView) this.textDialog.findViewById(R.id.Font_dones);
            this.textEditor = (Icon_Studio_Af) this.textDialog.findViewById(R.id.Text_show_in_editions);
            this.fontStylesGrid = (GridView) this.textDialog.findViewById(R.id.Font_styles);
            this.colorGrid = (GridView) this.textDialog.findViewById(R.id.Font_color_grids);
            this.backgroundGrid = (GridView) this.textDialog.findViewById(R.id.Font_color_backgrounds);
            this.backColorsPanel = (LinearLayout) this.textDialog.findViewById(R.id.Font_Back_colors);
            this.opacitySeekBar = (SeekBar) this.textDialog.findViewById(R.id.Font_Back_opocitys);
            this.textEditor.setGravity(Gravity.CENTER);
            // Each control listener gets this activity, whose public fields and static accessors
            // expose the dialog's views.
            this.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
            this.doneButton.setOnClickListener(new TextDoneListener(this));
            this.backColorButton.setOnClickListener(new PhotoTabListener(this));
            this.boldButton.setOnClickListener(new PhotoAlignCycleListener(this));
            this.colorButton.setOnClickListener(new PhotoTabGridListener(this));
            this.styleButton.setOnClickListener(new PhotoTabListListener(this));
            this.keyboardButton.setOnClickListener(new PhotoKeyboardListener(this));
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 1);
        } else if (view.getId() == R.id.savepathclick) {
            // Locks the sticker view before drawing it into a bitmap. Every failure path,
            // including an exception from the ad load or the capture, unlocks it so editing can go
            // on. On success the lock stays until SaveImageTask reports or onRestart runs.
            try {
                loadFacebookAd();
                cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
                this.stickerView.setLocked(true);
                if (captureStickerView() != null) {
                    saveImage(captureStickerView());
                } else {
                    this.stickerView.setLocked(false);
                    Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e2) {
                this.stickerView.setLocked(false);
            }
        } else if (view.getId() == R.id.save1) {
            // The same capture and save sequence as the save path button, except that no ad is
            // loaded and the click and any exception are logged.
            Log.e("saveimage", "onClick: click");
            try {
                Log.e("saveimage", "onClick: click");
                cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
                this.stickerView.setLocked(true);
                if (captureStickerView() != null) {
                    saveImage(captureStickerView());
                } else {
                    this.stickerView.setLocked(false);
                    Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e4) {
                this.stickerView.setLocked(false);
                Log.e("saveimage", "onClick: " + e4);
            }
        } else if (view.getId() == R.id.filterclick) {
            // Opens Text_dialog under request 500. Clearing CollageResources.modified first means
            // a cancel only returns here instead of finishing the screen. A successful result adds
            // CollageResources.maskBitmap as a sticker.
            loadFacebookAd();
            cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            filterButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
            textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            this.texturePanel.setVisibility(8);
            this.stickerPanel.setVisibility(8);
            this.cameraPanel.setVisibility(8);
            Intent intent = new Intent(this, Text_dialog.class);
            CollageResources.modified = false;
            startActivityForResult(intent, 500);
        } else if (view.getId() == R.id.shapecalick) {
            cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
            filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            // Toggles the camera panel: it slides up and the others hide, or a second press hides
            // it.
            if (this.cameraPanel.getVisibility() != 0) {
                this.texturePanel.setVisibility(8);
                this.stickerPanel.setVisibility(8);
                this.cameraPanel.setVisibility(0);
                this.cameraPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bt_to_up));
                return;
            }
            this.cameraPanel.setVisibility(8);
        } else if (view.getId() == R.id.cameraclick) {
            loadFullScreenAd();
            cameraButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
            shapeButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            filterButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            textureButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            stickerButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            textViewButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            savePathButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
            this.texturePanel.setVisibility(8);
            this.stickerPanel.setVisibility(8);
            this.cameraPanel.setVisibility(8);
            // Re-opens the photo picker under request 300. Because modified is cleared, a
            // cancelled pick keeps the current editor, unlike the first pick launched from
            // onCreate.
            CollageResources.modified = false;
            startActivityForResult(new Intent(this, Photo_Select_Activity.class), 300);
        } else if (view.getId() == R.id.back) {
            // Goes straight to Activity.onBackPressed, so an open panel does not hold back this
            // button.
            super.onBackPressed();
        }
    }

    /**
     * Behaves like the system back key: it closes one open panel, or leaves the screen if none is
     * shown.
     */
    public void onClickBack(View view) {
        closeOpenPanel();
    }


    /**
     * Stores the progress on every change but blurs only when a drag ends, so one drag costs one
     * ImageBlur call. Each blur starts again from CollageResources.frameBitmap, so radii do not
     * add up.
     */
    class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public BlurSeekBarListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Photo_with_Text.this.blurValue = progress;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Photo_with_Text activity = Photo_with_Text.this;
            if (activity.blurValue == 0) {
                // a radius of zero shows the unblurred frame
                activity.blurValue = 1;
                activity.photoBitmap = CollageResources.frameBitmap;
            } else {
                activity.photoBitmap = activity.blurBitmap(CollageResources.frameBitmap, activity.blurValue);
            }
            Photo_with_Text.this.photoView.setImageBitmap(Photo_with_Text.this.photoBitmap);
        }
    }


    /**
     * Only logs sticker events under TAG. Delete, flip, zoom, drag, click and double tap change no
     * editor state here.
     */
    class StickerEventLogger implements StickerView.StickerListener {
        public StickerEventLogger() {
        }

        @Override
        public void onStickerDeleted(Sprite sticker) {
            Log.d(Photo_with_Text.TAG, "onStickerDeleted");
        }


        @Override
        public void onStickerFlipped(Sprite sticker) {
            Log.d(Photo_with_Text.TAG, "onStickerFlipped");
        }


        @Override
        public void onStickerZoomFinished(Sprite sticker) {
            Log.d(Photo_with_Text.TAG, "onStickerZoomFinished");
        }

        @Override
        public void onDoubleTapped(Sprite sticker) {
            Log.d(Photo_with_Text.TAG, "onDoubleTapped: double tap will be with two click");
        }


        @Override
        public void onStickerDragFinished(Sprite sticker) {
            Log.d(Photo_with_Text.TAG, "onStickerDragFinished");
        }

        @Override
        public void onStickerClicked(Sprite sticker) {
            Log.d(Photo_with_Text.TAG, "onStickerClicked");
        }
    }


    /**
     * Starts the photo picker before the layout is wired, with CollageResources.modified set, so
     * cancelling that first pick finishes this screen in onActivityResult. The rest hides all
     * three panels, shows the frameBitmap already held in CollageResources blurred at radius 25,
     * sizes the canvas to a screen-wide square and attaches the seek bar, sticker listener, swatch
     * rows and toolbar.
     */
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.extracollaegtt);

        this.backgroundIndex = 0;
        CollageResources.modified = true;
        startActivityForResult(new Intent(this, Photo_Select_Activity.class), 300);
        Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        // Display.getSize is missing on very old API levels, so the NoSuchMethodError fallback
        // uses the older width and height getters.
        try {
            defaultDisplay.getSize(point);
        } catch (NoSuchMethodError ex) {
            point.x = defaultDisplay.getWidth();
            point.y = defaultDisplay.getHeight();
        }
        this.screenSize = point;
        this.stickerView = (StickerView) findViewById(R.id.photostickerview);
        // -1 is 0xFFFFFFFF, opaque white.
        this.stickerView.setBackgroundColor(-1);
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);
        this.texturePanel = findViewById(R.id.baacktextueincluer);
        this.stickerPanel = findViewById(R.id.stickerinclude);
        this.cameraPanel = findViewById(R.id.cameraincluder);
        this.texturePanel.setVisibility(8);
        this.stickerPanel.setVisibility(8);
        this.cameraPanel.setVisibility(8);
        this.photoView = (ImageView) findViewById(R.id.photocadnumberaa);
        // A fixed radius of 25, matching blurValue and the seek bar's starting progress.
        this.photoBitmap = blurBitmap(CollageResources.frameBitmap, 25.0f);
        this.photoView.setImageBitmap(this.photoBitmap);
        Display defaultDisplay2 = getWindowManager().getDefaultDisplay();
        Point point2 = new Point();
        // A second size read without the fallback. Only its width is used, to make both views
        // square.
        defaultDisplay2.getSize(point2);
        this.screenWidth = point2.x;
        this.photoView.getLayoutParams().width = this.screenWidth;
        this.photoView.getLayoutParams().height = this.screenWidth;
        this.stickerView.getLayoutParams().width = this.screenWidth;
        this.stickerView.getLayoutParams().height = this.screenWidth;


        this.blurSeekBar = (SeekBar) findViewById(R.id.sekkbarblurphotos);
        this.blurSeekBar.setProgress(25);
        this.blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener());
        this.stickerView.setOnStickerOperationListener(new StickerEventLogger());
        // Builds the texture and color swatch rows through TexturePopulator, passing this activity
        // to each.
        TexturePopulator.populateTextures(this, (LinearLayout) findViewById(R.id.seconfdremalinyeras), this);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linouterfrmas);
        TexturePopulator.populateColors(this, linearLayout, this);
        // Must run before the two listener lines below, which dereference saveButton and
        // backButton. onClick also needs the seven tinted buttons it binds.
        initToolbarButtons();
        this.saveButton.setOnClickListener(new PhotoSaveListener(this));
        this.backButton.setOnClickListener(new PhotoDismissListener(this));
    }


    /**
     * Binds the toolbar views. Every toolbar branch of onClick dereferences the seven tinted
     * buttons, so a press before this runs would fail.
     */
    public void initToolbarButtons() {
        this.cameraButton = (ImageView) findViewById(R.id.cameraclick);
        this.shapeButton = (ImageView) findViewById(R.id.shapecalick);
        this.filterButton = (ImageView) findViewById(R.id.filterclick);
        this.textureButton = (ImageView) findViewById(R.id.textureclick);
        this.stickerButton = (ImageView) findViewById(R.id.stickerclick);
        this.textViewButton = (ImageView) findViewById(R.id.textvireviewtocher);
        this.savePathButton = (ImageView) findViewById(R.id.savepathclick);
        this.saveButton = (ImageView) findViewById(R.id.save1);
        this.backButton = (ImageView) findViewById(R.id.back);
    }

    /**
     * System back closes an open panel instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        closeOpenPanel();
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
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs two separate checks. A cancel while CollageResources.modified is set, as it is by the
     * picker started from onCreate, clears the flag and finishes this screen. RESULT_OK results
     * are then routed by request code, and any other result code reports RESULT_CANCELED to this
     * screen's caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED && CollageResources.modified) {
            CollageResources.modified = false;
            finish();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 101 carries a "savepath" extra, and that image is loaded at screen size
                // into CollageResources.foregroundBitmap. An exception, such as a missing extras
                // bundle, is only printed.
                case 101:
                    try {
                        String savepath = data.getExtras().getString("savepath");
                        if (savepath != null) {
                            imagePath = savepath;
                            CollageResources.foregroundBitmap = ImageUtils.loadBitmap(this, screenSize.x, screenSize.y, true, null, imagePath);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 300:
                    // The new image becomes CollageResources.frameBitmap and is shown blurred at
                    // radius 25, whatever the seek bar shows. Without a "path" extra nothing
                    // changes.
                    if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
                        imagePath = data.getStringExtra("path");
                        CollageResources.frameBitmap = ImageUtils.loadBitmap(this, screenSize.x, screenSize.y, true, null, data.getStringExtra("path"));
                        this.photoBitmap = blurBitmap(CollageResources.frameBitmap, 25.0f);
                        this.photoView.setImageBitmap(this.photoBitmap);
                    }

                    return;
                case 500:
                    try {
                        // Adds the bitmap that Text_dialog left in CollageResources.maskBitmap as
                        // a new sticker. Any exception is only printed.
                        this.stickerView.addSticker(new DrawableSprite(new BitmapDrawable(getResources(), CollageResources.maskBitmap)));
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        } else {
            // Reached for any result that is not OK, including the cancel that already finished
            // the screen above.
            setResult(RESULT_CANCELED);
        }
    }


    /**
     * Closes at most one panel per call, checked in the order texture, sticker, camera; isShown
     * also requires every ancestor to be visible. Only when none is shown does it fall through to
     * Activity.onBackPressed, which finishes the screen.
     */
    public final void closeOpenPanel() {
        if (this.texturePanel.isShown()) {
            this.texturePanel.setVisibility(8);
        } else if (this.stickerPanel.isShown()) {
            this.stickerPanel.setVisibility(8);
        } else if (this.cameraPanel.isShown()) {
            this.cameraPanel.setVisibility(8);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Applies the custom color chosen in the text background picker as a swatch pick would,
     * without the sentinel checks and without resetting the opacity seek bar.
     */
    class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
        public BackgroundColorListener() {
        }


        @Override
        public void onCancel(AmbilWarnaDialog dialog) {
        }


        @Override
        public void onOk(AmbilWarnaDialog dialog, int color) {
            Photo_with_Text.this.backgroundIndex = color;
            Photo_with_Text.this.textEditor.setBackgroundColor(color);
        }
    }

    /**
     * Replaces the frame with a bitmap of the full screen size filled with the color, shown
     * without blur. Setting the seek bar to 0 only stores 0 through the blur listener, so no blur
     * runs until the next drag ends.
     */
    @Override
    public void onColorSelected(int i) {
        Point screenSize = this.screenSize;
        CollageResources.frameBitmap = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
        CollageResources.frameBitmap.eraseColor(i);
        this.photoView.setImageBitmap(CollageResources.frameBitmap);
        this.blurValue = 0;
        this.blurSeekBar.setProgress(0);
    }

    /**
     * Decodes the texture drawable resource at its decoded size as the new frame and shows it
     * unblurred; the blur reset works as in onColorSelected.
     */
    @Override
    public void onTextureSelected(int i) {
        CollageResources.frameBitmap = BitmapFactory.decodeResource(getResources(), i);
        this.photoView.setImageBitmap(CollageResources.frameBitmap);
        this.blurValue = 0;
        this.blurSeekBar.setProgress(0);
    }

    @Override
    public void onTextBackgroundSelected(int i) {
        // Two swatch values are sentinels rather than colors. "#f2f1f0" opens the AmbilWarnaDialog picker
        // instead of applying a color, and "#123123" is turned into 0 so the text background
        // becomes fully transparent.
        if (Color.parseColor("#f2f1f0") == i) {
            // -65536 is Color.RED, the picker's starting color.
            new AmbilWarnaDialog(this, -65536, true, new BackgroundColorListener()).show();
        } else {
            if (Color.parseColor("#123123") == i) {
                i = 0;
            }
            this.backgroundIndex = i;
            this.textEditor.setBackgroundColor(i);
        }
        // Runs in every branch, including the one that only opens the picker, so the opacity seek
        // bar returns to 255.
        this.opacitySeekBar.setProgress(255);
    }

    /**
     * Applies a custom text color from the picker; a cancel leaves the text color as it was.
     */
    class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
        public TextColorListener() {
        }


        @Override
        public void onCancel(AmbilWarnaDialog dialog) {
        }


        @Override
        public void onOk(AmbilWarnaDialog dialog, int color) {
            Photo_with_Text.this.textEditor.setTextColor(color);
        }
    }


    @Override
    public void onTextColorSelected(int i) {
        // For text, "#123123" opens the picker rather than meaning transparent, unlike the same
        // value in onTextBackgroundSelected.
        if (Color.parseColor("#123123") == i) {
            new AmbilWarnaDialog(this, -65536, true, new TextColorListener()).show();
        } else {
            this.textEditor.setTextColor(i);
        }
    }


    @Override
    public void onFontSelected(Object obj) {
        // Expects obj to be an asset path such as an entry of fontPaths, and builds a new Typeface
        // from that asset on every pick.
        this.textEditor.setTypeface(Typeface.createFromAsset(getAssets(), obj.toString()));
    }

    /**
     * Adds the chosen drawable resource as a new sprite and closes the sticker dialog.
     * stickerDialog must already exist, and the sticker branch of onClick creates it together with
     * the grid.
     */
    @Override
    public void onStickerSelected(int i) {
        this.stickerView.addSticker(new DrawableSprite(ContextCompat.getDrawable(getApplicationContext(), i)));
        if (this.stickerDialog.isShowing()) {
            this.stickerDialog.dismiss();
        }
    }

    /**
     * Renders the sticker view at its current laid-out size into a new ARGB_8888 bitmap. A zero
     * width or height makes Bitmap.createBitmap throw, and the save branches catch that.
     */
    public final Bitmap captureStickerView() {
        Bitmap createBitmap = Bitmap.createBitmap(this.stickerView.getWidth(), this.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        this.stickerView.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    /**
     * Shows the progress dialog on the UI thread, crops and writes the file in the background, and
     * reports the outcome back on the UI thread through saved.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        public Bitmap bitmap;
        public int bitmapHeight;
        public int bitmapWidth;
        public Context context;
        public SaveProgressDialog progressDialog;
        /**
         * Stays false unless the background step writes the file, including when a zero-size
         * bitmap causes that step to be skipped.
         */
        public boolean saved;

        /**
         * Records the size up front so doInBackground can skip a zero-size bitmap.
         */
        public SaveImageTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            this.bitmap = bitmap;
        }

        @Override
        public void onPreExecute() {
            this.progressDialog = new SaveProgressDialog(this.context);
            SaveProgressDialog saveProgressDialog = this.progressDialog;
            // Shows the status text only when the dialog exposes a message view.
            TextView textView = saveProgressDialog.messageView;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                saveProgressDialog.messageView.setText("Save Photo...");
            }
            this.progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A zero-size bitmap skips the whole step, which leaves saved false and leads to the
            // failure toast.
            if (this.bitmapWidth != 0 && this.bitmapHeight != 0) {
                Bitmap source = this.bitmap;
                int left = source.getWidth();
                int top = source.getHeight();
                int right = 0;
                int bottom = 0;
                // find the bounds of the non-transparent pixels
                for (int x = 0; x < source.getWidth(); x++) {
                    for (int y = 0; y < source.getHeight(); y++) {
                        // getPixel returns the packed ARGB value, so only fully transparent black
                        // is 0. Any other pixel, even a transparent one with color bits, widens
                        // the box. The scan visits every pixel, column by column.
                        if (source.getPixel(x, y) != 0) {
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
                // The crop spans the marked columns and rows. For example, marked columns 10
                // through 90 give left 10 and a width of 81.
                int cropWidth = right - left + 1;
                int cropHeight = bottom - top + 1;
                // If nothing was marked, left stays at the full width and right stays at 0, so the
                // width is not positive and the uncropped source is saved.
                this.bitmap = (cropWidth > 0 && cropHeight > 0) ? Bitmap.createBitmap(source, left, top, cropWidth, cropHeight) : source;
                // The file name is the app name, an underscore and the current time in
                // milliseconds, and it is also kept in the static PhotoApp.storagePath.
                PhotoApp.storagePath = new StringBuilder(String.valueOf(this.context.getString(R.string.app_name)))
                        .append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
                Bitmap cropped = this.bitmap;
                // The folder is DCIM/<app name>/ under the root from ImageSwapHelper.externalRoot.
                // mkdirs is not checked, so a folder that cannot be made shows up as an
                // IOException when the file is created.
                StringBuilder folderBuilder = new StringBuilder(ImageSwapHelper.externalRoot()).append("/DCIM/");
                String folderPath = ImageSwapHelper.appendResourceString(Photo_with_Text.this, R.string.app_name, folderBuilder, "/");
                File folder = new File(folderPath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                File imageFile = new File(folderPath, ImageSwapHelper.concat(new StringBuilder(), PhotoApp.storagePath, ".png"));
                boolean success = true;
                try {
                    imageFile.createNewFile();
                    // Opens the file in append mode, but the millisecond name normally makes it a
                    // new file. The PNG is encoded fully into memory and then written in one call,
                    // and the stream is closed even if the write fails. The quality 100 has no
                    // effect on lossless PNG.
                    FileOutputStream fileStream = new FileOutputStream(imageFile, true);
                    try {
                        cropped.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
                        fileStream.write(byteStream.toByteArray());
                    } finally {
                        fileStream.close();
                    }
                    // Asks the media scanner to index the new file so it appears in gallery apps.
                    scanIntent.setData(Uri.fromFile(imageFile));
                    Photo_with_Text.this.sendBroadcast(scanIntent);
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                    success = false;
                } catch (IOException ex) {
                    ex.printStackTrace();
                    success = false;
                }
                // Any IOException, including a FileNotFoundException, is logged and clears
                // success.
                this.saved = success;
            }
            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            // Dismisses the dialog in both outcomes. On success it opens Icon_Class and leaves the
            // sticker view locked until onRestart; on failure it unlocks the sticker view so the
            // user can edit and retry.
            SaveProgressDialog saveProgressDialog = this.progressDialog;
            if (saveProgressDialog != null) {
                saveProgressDialog.dismiss();
            }
            if (this.saved) {
                Toast.makeText(this.context, "Save photo in your Creations", Toast.LENGTH_SHORT).show();
                PhotoApp.openCount = 2;
                Context context = this.context;
                context.startActivity(new Intent(context, Icon_Class.class));
                Photo_with_Text.this.resetState();
            } else {
                Photo_with_Text.this.stickerView.setLocked(false);
                Toast.makeText(this.context, "Save Photo Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

    public final void resetState() {
    }

    /**
     * The four inner category listeners share one pattern: each points the current sticker adapter
     * at another EditMode resource array and refreshes the grid, keeping the same dialog open.
     */
    class EmojisClickListener implements View.OnClickListener {
        public EmojisClickListener() {
        }

        @Override
        public void onClick(View view) {
            ImageGridAdapter adapter = Photo_with_Text.this.stickerAdapter;
            adapter.imageIds = EditMode.emojiStickers;
            adapter.notifyDataSetChanged();
        }
    }

    class SwapsClickListener implements View.OnClickListener {
        public SwapsClickListener() {
        }

        @Override
        public void onClick(View view) {
            ImageGridAdapter adapter = Photo_with_Text.this.stickerAdapter;
            adapter.imageIds = EditMode.swapStickers;
            adapter.notifyDataSetChanged();
        }
    }

    class LovelyClickListener implements View.OnClickListener {
        public LovelyClickListener() {
        }

        @Override
        public void onClick(View view) {
            ImageGridAdapter adapter = Photo_with_Text.this.stickerAdapter;
            adapter.imageIds = EditMode.lovelyStickers;
            adapter.notifyDataSetChanged();
        }
    }

    class EmotionsClickListener implements View.OnClickListener {
        public EmotionsClickListener() {
        }

        @Override
        public void onClick(View view) {
            ImageGridAdapter adapter = Photo_with_Text.this.stickerAdapter;
            adapter.imageIds = EditMode.emotionStickers;
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Creates a new Facebook InterstitialAd for the id in R.string.fb_full on each call. It
     * attaches an InterstitialAdLoader holding this activity through the SDK object's field a,
     * then starts loading; the ad is not kept in a field.
     */
    public void loadFacebookAd() {
        InterstitialAd facebookAd = new InterstitialAd(this, getResources().getString(R.string.fb_full));
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(this, facebookAd);
        ei adImpl = facebookAd.a;
        adImpl.a.c = interstitialAdLoader;
        adImpl.loadAd();
    }


    /**
     * Passes the bitmap and radius unchanged to ImageBlur.blur, with this activity as context.
     */
    public Bitmap blurBitmap(Bitmap bitmap, float f) {
        return ImageBlur.blur(this, bitmap, f);
    }

    /**
     * Draws any view into a new bitmap. A view not yet measured (height 0 or less) is measured
     * with no size limit and laid out at the origin so it has a size to draw. Otherwise its
     * current size and position are kept and it is laid out again in place.
     */
    public static Bitmap captureView(View view) {
        Bitmap createBitmap;
        Canvas canvas;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(createBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(createBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        view.draw(canvas);
        return createBitmap;
    }

    /**
     * Hides the soft keyboard for the window holding the given view; flags 0 sets no extra hide
     * conditions.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Creates a new h_2 on each call and stores it in interstitialAd, replacing any earlier one.
     * It then gives it the R.string.full resource, a request from the nested builder and a
     * PhotoRefreshTask holding this activity.
     */
    public void loadFullScreenAd() {
        this.interstitialAd = new h_2(this);
        this.interstitialAd.a(getResources().getString(R.string.full));
        b.f.b.b.a.c_2 adRequest = new b.f.b.b.a.c_2.a_2().a();
        this.interstitialAd.a.a(adRequest.a);
        this.interstitialAd.a(new PhotoRefreshTask(this));
    }



    // Accessors for the listeners of app.collage.listeners.

    public static Bitmap captureStickerBitmap(Photo_with_Text p) {
        // Static accessors for the listener classes. This one captures the canvas as the save
        // branches do, but does not lock the sticker view first.
        return p.captureStickerView();
    }

    public static void applyPhotoBitmap(Photo_with_Text p, Bitmap bitmap) {
        // Starts SaveImageTask for the given bitmap; photoBitmap and photoView are left as they
        // are.
        p.saveImage(bitmap);
    }

    public static void callSuperBackPressed(Photo_with_Text p) {
        // Leaves the screen through Activity.onBackPressed, skipping closeOpenPanel even when a
        // panel is open.
        p.superOnBackPressed();
    }

    public void superOnBackPressed() {
        super.onBackPressed();
    }

    public static Dialog getFontDialog(Photo_with_Text p) {
        // Returns the latest text dialog, or null before the text button is first pressed.
        return p.textDialog;
    }

    public static Icon_Studio_Af getTextView(Photo_with_Text p) {
        return p.textEditor;
    }

    public static void setTextView(Photo_with_Text p, Icon_Studio_Af textView) {
        // Replacing textEditor redirects every later style callback to the new view.
        p.textEditor = textView;
    }

    public static ImageView getKeyboardButton(Photo_with_Text p) {
        return p.keyboardButton;
    }

    public static ImageView getStyleButton(Photo_with_Text p) {
        return p.styleButton;
    }

    public static ImageView getColorButton(Photo_with_Text p) {
        return p.colorButton;
    }

    public static ImageView getBackColorButton(Photo_with_Text p) {
        return p.backColorButton;
    }

    public static ImageView getBoldButton(Photo_with_Text p) {
        return p.boldButton;
    }

    public static ImageView getDoneButton(Photo_with_Text p) {
        return p.doneButton;
    }

    public static GridView getFontStylesGrid(Photo_with_Text p) {
        return p.fontStylesGrid;
    }

    public static GridView getColorGrid(Photo_with_Text p) {
        return p.colorGrid;
    }

    public static GridView getBackgroundGrid(Photo_with_Text p) {
        return p.backgroundGrid;
    }

    public static LinearLayout getBackColorsPanel(Photo_with_Text p) {
        return p.backColorsPanel;
    }

    public static void setSideMenuHelper(Photo_with_Text p, ResourceSwatchAdapter adapter) {
        p.sideMenuHelper = adapter;
    }

    public static ResourceSwatchAdapter getSideMenuHelperOf(Photo_with_Text p) {
        return p.sideMenuHelper;
    }

    public static void setSideMenuPresenter(Photo_with_Text p, ColorSwatchAdapter adapter) {
        p.sideMenuPresenter = adapter;
    }

    public static ColorSwatchAdapter getSideMenuPresenterOf(Photo_with_Text p) {
        return p.sideMenuPresenter;
    }

    public static void setPanelHelper(Photo_with_Text p, BackColorAdapter adapter) {
        p.panelHelper = adapter;
    }

    public static BackColorAdapter getPanelHelper(Photo_with_Text p) {
        return p.panelHelper;
    }

    public static String[] getFontPaths(Photo_with_Text p) {
        // Returns the array itself, so changes made by a caller are seen by this activity.
        return p.fontPaths;
    }

    public static int getBackgroundIndex(Photo_with_Text p) {
        // Returns the last text background color, which is 0 after onCreate.
        return p.backgroundIndex;
    }

    public static ImageGridAdapter getStickerAdapter(Photo_with_Text p) {
        // Null until the sticker dialog is first opened; each later opening replaces it.
        return p.stickerAdapter;
    }

    public static h_2 getInterstitialAd(Photo_with_Text p) {
        // Null until loadFullScreenAd first runs; each later call of that method replaces it.
        return p.interstitialAd;
    }
}
