/*
 * Builds a layered photo picture in an Activity. A photo picked through Photo_Select_Activity is
 * shown sharp at half the screen width, over a full-width blurred copy and up to four more blurred
 * copies sized in steps between them, plus a layer where the photo is masked by a frame drawable
 * and given a colored glow. onCreate lays out the views and launches the picker at once;
 * onActivityResult then decodes the returned path into CollageResources.frameBitmap and refreshes
 * every layer, so later effects start from that shared bitmap. Toolbar clicks open panels, dialogs
 * and the filter screen, and two seek bars set the blur radius and how many blurred layers show.
 * Saving locks the StickerView, captures it and hands the bitmap to SaveImageTask, which crops it,
 * writes a PNG under DCIM and opens Icon_Class on success.
 */
package com.belvodor.casscading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import app.collage.editor.StickerView;
import app.collage.EditMode;
import app.collage.PhotoApp;
import app.collage.dialog.SaveProgressDialog;
import app.collage.helper.EditorHelper;
import app.collage.helper.ImageSwapHelper;
import app.filter.ImageUtils;
import app.collage.listeners.AlignCycleListener2;
import app.collage.listeners.BackColorAdapter;
import app.collage.listeners.ColorSwatchAdapter;
import app.collage.listeners.CollageResources;
import app.collage.listeners.DrawableSprite;
import app.collage.listeners.EffectAlphaListener;
import app.collage.listeners.EffectEClickListener;
import app.collage.listeners.EffectIClickListener;
import app.collage.listeners.EffectOkListener;
import app.collage.listeners.EffectOneListener;
import app.collage.listeners.EffectPageListener;
import app.collage.listeners.EffectPageTwoListener;
import app.collage.listeners.EffectPresetFiveClickListener;
import app.collage.listeners.EffectPresetFourClickListener;
import app.collage.listeners.EffectPresetNineClickListener;
import app.collage.listeners.EffectPresetOneClickListener;
import app.collage.listeners.EffectPresetSevenClickListener;
import app.collage.listeners.EffectPresetThreeClickListener;
import app.collage.listeners.EffectPresetTwoClickListener;
import app.collage.listeners.ImageBlur;
import app.collage.listeners.ImageGridAdapter;
import app.collage.listeners.KeyboardToggleListener;
import app.collage.listeners.PhotoEditCallback;
import app.collage.listeners.ResourceSwatchAdapter;
import app.collage.listeners.ScaleMode;
import app.collage.listeners.ShapePopulator;
import app.collage.listeners.Sprite;
import app.collage.listeners.TouchTransformListener;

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
 * Receives the swatch, font, sticker and color choices through PhotoEditCallback, because the
 * adapters and ShapePopulator are handed this activity as their callback. The public fields are
 * shared with listener classes in app.collage.listeners through the static accessors further down.
 */
public class EffectClass extends Activity implements OnClickListener, PhotoEditCallback {
    public static final String TAG = "EffectClass";
    /**
     * Static, so it outlives this instance. It holds the path of the last picked photo or of the
     * last filtered result, and the filter branch of onClick passes it to Icon_Studio_E as
     * "inputpath", so each filter pass starts from the latest file.
     */
    public static String imagePath;
    /**
     * Aliases mainPhotoView's own LayoutParams object, so writing width or height here changes the
     * same object the view holds.
     */
    public ViewGroup.LayoutParams cascadeLayoutParams;
    public ColorSwatchAdapter textureAdapter;
    public ImageView cameraIcon;
    public ImageView shapeIcon;
    public ImageView filterIcon;
    public ImageView textureIcon;
    public ImageView stickerIcon;
    public ImageView textIcon;
    public ImageView saveIcon;
    public View textureLayout;
    public View stickerLayout;
    public View cameraLayout;
    public RelativeLayout cascadeRelativeLayout;
    public RelativeLayout photoRelativeLayout;
    /**
     * Shows the frame layer built by setStickerFrame: the photo masked by the frameResource
     * drawable, with the glow from addOutline in selectedColor.
     */
    public ImageView cascadeImage;
    public ImageView cascadeImageTwo;
    public ImageView cascadeImageThree;
    public ImageView cascadeImageFour;
    /**
     * Holds the sharp photo at 50% of the screen width. It is the innermost layer and stays
     * visible in every cascade mode.
     */
    public Seoncd_Calss mainPhotoView;
    /**
     * Full-width blurred base layer. CascadeSizeListener never hides it, so at least one blurred
     * layer is always shown behind the sharp photo.
     */
    public ImageView photoImageOne;
    public ImageView photoImageTwo;
    public StickerView photoStickerView;
    /**
     * Starts at 25 to match the blur seek bar's initial progress. BlurSeekListener rewrites it on
     * every drag and turns 0 into 1.
     */
    public int blurRadius = 25;
    /**
     * The blurred copy of CollageResources.frameBitmap shared by the five background image views.
     * When the radius is 0, BlurSeekListener stores the unblurred frameBitmap here.
     */
    public Bitmap blurredBitmap;
    public SeekBar cascadeSizeSeekBar;
    public SeekBar blurSeekBar;
    public Dialog fontDialog;
    public Dialog emojiDialog;
    public ImageView fontKeyboardIcon;
    public ImageView fontStyleIcon;
    public ImageView fontColorIcon;
    public ImageView fontBackColorIcon;
    public ImageView fontBoldIcon;
    public ImageView fontDoneIcon;
    public GridView fontStyleGrid;
    public GridView fontColorGrid;
    public GridView fontBackgroundGrid;
    public LinearLayout fontBackColorLayout;
    public SeekBar opacitySeekBar;
    public Icon_Studio_Af textPreview;
    public String[] fontFiles;
    /**
     * Only CascadeSizeListener reads this, and only modes 0 to 4 change the layout. The start
     * value 5 falls outside that range, and onCreate sets the bar's progress before attaching the
     * listener, so 5 stays here until the user first drags the bar.
     */
    public int cascadeMode = 5;
    public ImageGridAdapter emojiAdapter;
    public ResourceSwatchAdapter stickerAdapter;
    public BackColorAdapter photoAdapter;
    public ImageView emojisIcon, swapsIcon, emotionsIcon, flowersIcon, hungryIcon, humanBodyIcon, textImagesIcon, vectorsIcon, lovelyIcon, flagsIcon,
            moreIcon;
    public GridView emojiGrid;
    /**
     * Drawable used as the shape mask in setStickerFrame. It is kept so that a new photo (result
     * 300) and every blur change can rebuild the frame layer with the same shape.
     */
    public int frameResource = R.drawable.whitenone;
    /**
     * Background color of the text preview. The value 0 is fully transparent, which is what the
     * "#123123" swatch maps to in onTextBackgroundSelected.
     */
    public int backgroundColor;
    /**
     * Screen size from onCreate. onActivityResult passes its x and y to
     * ImageUtils.decodeScaledBitmap as the decode bounds.
     */
    public Point screenSize;
    public int cascadeStep = 1;
    /**
     * These six fields alias the LayoutParams objects of the layer views, so onCreate and
     * CascadeSizeListener resize a view by writing width and height into them.
     */
    public LayoutParams photoTwoParams;
    public LayoutParams cascadeTwoParams;
    public LayoutParams cascadeThreeParams;
    public LayoutParams cascadeFourParams;
    public LayoutParams photoLayoutParams;
    public LayoutParams cascadeRelativeParams;
    /**
     * Glow color for addOutline. -1 is Color.WHITE as an ARGB int, so the frame starts with a
     * white glow until onColorSelected replaces it.
     */
    public int selectedColor = -1;
    /**
     * Placeholder until onCreate stores the real display width. Every layer size is a percentage
     * of this value.
     */
    public int screenWidth = 400;

    {
        // Font paths relative to the assets folder, in the form Typeface.createFromAsset accepts.
        // Code outside the class reaches the list through getFontFiles.
        fontFiles = new String[]{
                "fonts/fontstyle01.ttf",
                "fonts/fontstyle02.otf", "fonts/fontstyle03.TTF", "fonts/fontstyle04.otf",
                "fonts/fontstyle05.ttf", "fonts/fontstyle06.otf", "fonts/fontstyle07.TTF",


                "fonts/fontstyle08.ttf", "fonts/fontstyle11.otf", "fonts/fontstyle12.ttf", "fonts/fontstyle13.ttf",

                "fonts/fontstyle14.otf", "fonts/fontstyle15.ttf", "fonts/fontstyle16.ttf",
                "fonts/fontstyle17.ttf", "fonts/fontstyle18.otf", "fonts/fontstyle19.ttf",
                "fonts/fontstyle20.ttf", "fonts/fontstyle21.ttf",

                "fonts/fontstyle22.ttf", "fonts/fontstyle24.ttf", "fonts/fontstyle25.otf",
                "fonts/fontstyle26.ttf", "fonts/fontstyle27.ttf", "fonts/fontstyle28.ttf",

                "fonts/fontstyle29.otf", "fonts/fontstyle30.otf", "fonts/fontstyle31.ttf",
                "fonts/fontstyle32.ttf", "fonts/fontstyle33.otf", "fonts/fontstyle34.otf",
                "fonts/fontstyle35.ttf", "fonts/fontstyle36.ttf", "fonts/fontstyle37.ttf",
                "fonts/fontstyle38.ttf",
                "fonts/fontstyle39.ttf",


                "fonts/fontstyle33.otf", "fonts/fontstyle31.ttf"};

    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of the view's size. A view with no measured height
     * is first measured with UNSPECIFIED specs and laid out at the origin, so it is drawn at its
     * natural size. A view that is already measured keeps its current bounds, because layout is
     * called with its existing left, top, right and bottom. If both sizes end up 0,
     * Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static Bitmap captureView(View v) {
        Bitmap b;
        if (v.getMeasuredHeight() <= 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
            return b;
        }
        b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Config.ARGB_8888);

        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * Delegates to ImageBlur.blur with this activity as the Context. Callers here pass frameBitmap
     * with radius 25 or the current blurRadius.
     */
    public Bitmap blurBitmap(Bitmap bmp, float radius) {
        return ImageBlur.blur(this, bmp, radius);
    }

    /**
     * Returns a new bitmap of the same size: a soft halo in color around the opaque shape of
     * bitmap, with bitmap drawn on top. Because the original covers the inside of the shape, the
     * halo shows only along and outside its edges. The input bitmap is left as it is.
     */
    public Bitmap addOutline(Bitmap bitmap, int color) {
        Bitmap outline = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(outline);

        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);

        Paint outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(8);
        outlinePaint.setColor(color);
        outlinePaint.setMaskFilter(new BlurMaskFilter(8, Blur.NORMAL));
        int[] offsetXY = new int[2];
        // With the blurring paint, the alpha mask can spread past the source's bounds. offsetXY
        // receives where the mask's top-left corner sits relative to the source, so drawing at
        // that offset lines the glow up with the shape.
        Bitmap mAlpha = bitmap.extractAlpha(outlinePaint, offsetXY);
        Paint outlinePaintMask = new Paint();
        outlinePaintMask.setStyle(Paint.Style.STROKE);
        outlinePaintMask.setStrokeWidth(8);
        outlinePaintMask.setColor(color);
        // An alpha-only bitmap drawn with a Paint takes the paint's color, which tints the blurred
        // mask into the requested glow color.
        canvas.drawBitmap(mAlpha, offsetXY[0], offsetXY[1], outlinePaintMask);

        // The mask is not needed once drawn; recycling it frees its pixel memory at once instead
        // of waiting for collection.
        mAlpha.recycle();

        // Drawing the original last, at 0,0 with no paint, puts the shape over the glow's inner
        // half.
        canvas.drawBitmap(bitmap, 0, 0, null);
        return outline;
    }

    /**
     * Looks up the seven toolbar icons that every onClick branch recolors. It must run after
     * setContentView; onCreate calls it last, before any click can arrive.
     */
    public void initClickIcons() {
        cameraIcon = (ImageView) findViewById(R.id.cameraclick);
        shapeIcon = (ImageView) findViewById(R.id.shapecalick);
        filterIcon = (ImageView) findViewById(R.id.filterclick);
        textureIcon = (ImageView) findViewById(R.id.textureclick);
        stickerIcon = (ImageView) findViewById(R.id.stickerclick);
        textIcon = (ImageView) findViewById(R.id.textvireviewtocher);
        saveIcon = (ImageView) findViewById(R.id.savepathclick);
    }

    /**
     * Builds the frame layer at the frame drawable's own pixel size. The resource i must decode
     * with BitmapFactory, because a null decode fails at getWidth. The cropped photo is drawn
     * first. The frame is then drawn over it in DST_ATOP mode, whose output alpha is the frame's
     * alpha and whose color is the photo's wherever the photo is opaque. The result is the photo
     * cut to the frame's shape, with transparent pixels outside it.
     */
    @SuppressLint("NewApi")
    public void setStickerFrame(ImageView imageView, int i, Bitmap bitmap) {
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), i);
        Bitmap blurredFrame = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Config.ARGB_8888);
        // These locals take the frame's size and shadow the screenWidth field inside this method.
        int screenWidth = frameBitmap.getWidth();
        int screenHeight = frameBitmap.getHeight();
        // the photo is cropped to the frame's size, then masked by the frame
        Bitmap temp = EditorHelper.scale(bitmap, screenWidth, screenHeight, ScaleMode.CROP);
        // Keeps the alpha channel, so the pixels the frame masks out stay transparent when the
        // layer is composited over the blurred views.
        blurredFrame.setHasAlpha(true);
        Canvas canvas = new Canvas(blurredFrame);

        Paint paint = new Paint();
        paint.setStrokeWidth(10);
        paint.setXfermode(new PorterDuffXfermode(Mode.DST_ATOP));
        canvas.drawBitmap(temp, 0, 0, null);
        canvas.drawBitmap(frameBitmap, 0, 0, paint);

        paint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
        Paint paint2 = new Paint();
        paint2.setColor(Color.WHITE);
        paint2.setStrokeWidth(10);
        paint2.setDither(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setPathEffect(new PathEffect());
        paint2.setAntiAlias(true);

        Canvas canvas2 = new Canvas(blurredFrame);
        canvas2.drawBitmap(blurredFrame, 0, 0, paint2);

        // outline in the selected color
        imageView.setImageBitmap(addOutline(blurredFrame, selectedColor));

        // The masked image without its outline is kept, so onColorSelected can redraw the outline in
        // another color without rebuilding the mask.
        CollageResources.backgroundBitmap = blurredFrame;

    }

    /**
     * Two swatch values are sentinels. "#f2f1f0" opens an AmbilWarnaDialog starting at -65536
     * (Color.RED) with alpha support on, and BackgroundColorListener applies its result. "#123123"
     * becomes 0, a transparent background. Any other value is stored and applied directly. The
     * opacity bar returns to 255 in every case, including when only the picker opens.
     */
    @Override
    public void onTextBackgroundSelected(int i) {
        if (Color.parseColor("#f2f1f0") == i) {
            new AmbilWarnaDialog(this, -65536, true, new BackgroundColorListener()).show();
        } else {
            if (Color.parseColor("#123123") == i) {
                i = 0;
            }
            backgroundColor = i;
            textPreview.setBackgroundColor(i);
        }
        opacitySeekBar.setProgress(255);
    }

    /**
     * Here "#123123" opens the color picker, while in onTextBackgroundSelected the same value
     * means transparent. Every other swatch value becomes the preview's text color right away.
     */
    @Override
    public void onTextColorSelected(int i) {

        if (Color.parseColor("#123123") == i) {
            new AmbilWarnaDialog(this, -65536, true, new TextColorListener()).show();
        } else {
            textPreview.setTextColor(i);
        }
    }

    /**
     * Each branch first tints its own toolbar icon black and the other six white. A MULTIPLY
     * filter with white leaves an icon's pixels as they are, and with black it turns the opaque
     * ones black, which marks the active tool. The texture and shape buttons toggle a bottom
     * panel. Sticker and text open new full-screen dialogs, camera and filter start activities for
     * a result, and save captures and writes the sticker view.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.textureclick) {
            cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            shapeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            textureIcon.setColorFilter(ContextCompat.getColor(this, R.color.black),
                    PorterDuff.Mode.MULTIPLY);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            saveIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);

            // Opening the panel hides the other two first, so only one panel is visible at a time;
            // a second press on the same button closes it.
            if (textureLayout.getVisibility() != View.VISIBLE) {

                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.anim_bt_to_up);
                textureLayout.startAnimation(anim);

                stickerLayout.setVisibility(View.GONE);
                cameraLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
            } else {
                textureLayout.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.stickerclick) {
            cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            shapeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            textureIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.black),
                    PorterDuff.Mode.MULTIPLY);
            textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            saveIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);

            // While stickerLayout is not visible, each press builds a new full-screen dialog. The
            // dialog's grid, adapter and category listeners replace the ones in emojiDialog and
            // emojiAdapter, and the grid starts on EditMode.emojis.
            if (stickerLayout.getVisibility() != View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
                cameraLayout.setVisibility(View.GONE);

                emojiDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                emojiDialog.setContentView(R.layout.xmlabc23);
                emojiDialog.setCancelable(true);
                emojiDialog.setCanceledOnTouchOutside(true);

                emojiGrid = (GridView) emojiDialog.findViewById(R.id.Strc_Grid_views);

                // this is passed as the PhotoEditCallback, so picking a grid item reaches
                // onStickerSelected, which adds the sticker and dismisses this dialog.
                emojiAdapter = new ImageGridAdapter(this, R.layout.loadxasdc1, EditMode.emojis, this);
                emojiGrid.setAdapter(emojiAdapter);
                emojisIcon = (ImageView) emojiDialog.findViewById(R.id.Str_emojis);

                swapsIcon = (ImageView) emojiDialog.findViewById(R.id.Str_swaps);

                lovelyIcon = (ImageView) emojiDialog.findViewById(R.id.Str_lovely);

                emotionsIcon = (ImageView) emojiDialog.findViewById(R.id.Str_emotions);

                hungryIcon = (ImageView) emojiDialog.findViewById(R.id.Str_hungry);

                flowersIcon = (ImageView) emojiDialog.findViewById(R.id.Str_flowers);

                humanBodyIcon = (ImageView) emojiDialog.findViewById(R.id.Str_humanbody_parts);

                textImagesIcon = (ImageView) emojiDialog.findViewById(R.id.Str_text_imgs);

                vectorsIcon = (ImageView) emojiDialog.findViewById(R.id.Str_vectores);

                flagsIcon = (ImageView) emojiDialog.findViewById(R.id.Str_flages);

                moreIcon = (ImageView) emojiDialog.findViewById(R.id.Str_mores);

                // The emoji and swap categories use inner classes that swap the adapter's id
                // array. The other categories use listener classes that are given this activity.
                emojisIcon.setOnClickListener(new EmojiCategoryListener());

                swapsIcon.setOnClickListener(new SwapCategoryListener());

                lovelyIcon.setOnClickListener(new EffectIClickListener(this));

                emotionsIcon.setOnClickListener(new EffectEClickListener(this));

                hungryIcon.setOnClickListener(new EffectPresetOneClickListener(this));

                flowersIcon.setOnClickListener(new EffectPresetTwoClickListener(this));

                humanBodyIcon.setOnClickListener(new EffectPresetThreeClickListener(this));

                textImagesIcon.setOnClickListener(new EffectPresetFourClickListener(this));

                vectorsIcon.setOnClickListener(new EffectPresetFiveClickListener(this));

                flagsIcon.setOnClickListener(new EffectPresetSevenClickListener(this));

                moreIcon.setOnClickListener(new EffectPresetNineClickListener(this));
                emojiDialog.show();

            } else {
                stickerLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.textvireviewtocher) {
            cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            shapeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            textureIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            textIcon.setColorFilter(ContextCompat.getColor(this, R.color.black),
                    PorterDuff.Mode.MULTIPLY);
            saveIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);

            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);

            // A new font dialog is created on each press, and all the font widget fields are
            // re-bound to it. Listeners from an earlier dialog are not carried over.
            fontDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            fontDialog.setContentView(R.layout.xmlabc34);
            fontDialog.setCancelable(true);
            fontDialog.setCanceledOnTouchOutside(true);
            fontDialog.show();

            LayoutParams paramsBottom = fontDialog.findViewById(R.id.Bottom_font_all_style_rel).getLayoutParams();
            // The bottom style panel takes screenHeight / 2.2 of the height stored in
            // startActivity. For example, 1920 / 2.2 = 872.7, which the cast truncates to 872
            // pixels.
            paramsBottom.height = (int) (startActivity.screenHeight / 2.2);

            fontKeyboardIcon = (ImageView) fontDialog.findViewById(R.id.Font_keyboard);

            fontStyleIcon = (ImageView) fontDialog.findViewById(R.id.Font_style);

            fontColorIcon = (ImageView) fontDialog.findViewById(R.id.Font_color);

            fontBackColorIcon = (ImageView) fontDialog.findViewById(R.id.FOnt_backs_color);
            fontBoldIcon = (ImageView) fontDialog.findViewById(R.id.Font_bolod_or_not);
            fontDoneIcon = (ImageView) fontDialog.findViewById(R.id.Font_dones);
            textPreview = (Icon_Studio_Af) fontDialog.findViewById(R.id.Text_show_in_editions);
            fontStyleGrid = (GridView) fontDialog.findViewById(R.id.Font_styles);

            fontColorGrid = (GridView) fontDialog.findViewById(R.id.Font_color_grids);

            fontBackgroundGrid = (GridView) fontDialog.findViewById(R.id.Font_color_backgrounds);

            fontBackColorLayout = (LinearLayout) fontDialog.findViewById(R.id.Font_Back_colors);
            opacitySeekBar = (SeekBar) fontDialog.findViewById(R.id.Font_Back_opocitys);
            textPreview.setGravity(Gravity.CENTER);

            // The text-tool listeners receive this activity, and the static accessors below expose
            // these freshly bound widgets to them.
            opacitySeekBar.setOnSeekBarChangeListener(new EffectAlphaListener(this));

            fontDoneIcon.setOnClickListener(new EffectOkListener(this));

            fontBackColorIcon.setOnClickListener(new EffectPageListener(this));

            fontBoldIcon.setOnClickListener(new AlignCycleListener2(this));

            fontColorIcon.setOnClickListener(new EffectPageTwoListener(this));


            fontStyleIcon.setOnClickListener(new EffectOneListener(this));

            fontKeyboardIcon.setOnClickListener(new KeyboardToggleListener(this));

            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Forces the soft keyboard up, so text can be typed into the preview as soon as the
            // dialog opens.
            mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

        } else if (v.getId() == R.id.savepathclick) {
            try {
                cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                        PorterDuff.Mode.MULTIPLY);
                shapeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                        PorterDuff.Mode.MULTIPLY);
                filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                        PorterDuff.Mode.MULTIPLY);
                textureIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                        PorterDuff.Mode.MULTIPLY);
                stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                        PorterDuff.Mode.MULTIPLY);
                textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                        PorterDuff.Mode.MULTIPLY);
                saveIcon.setColorFilter(ContextCompat.getColor(this, R.color.black),
                        PorterDuff.Mode.MULTIPLY);

                // Stickers are locked before the capture, and onRestart unlocks them when the user
                // comes back; a failed save unlocks them at once.
                photoStickerView.setLocked(true);
                // Any exception thrown on the way, such as createBitmap rejecting a view that has
                // no size yet, lands in the catch below. It unlocks the stickers without a
                // message.
                Bitmap getlastcapture = captureSticker();
                if (getlastcapture != null) {
                    getlastcapture = captureSticker();
                    new SaveImageTask(this, getlastcapture)
                            .execute(new Void[0]);
                } else {
                    photoStickerView.setLocked(false);
                    Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                photoStickerView.setLocked(false);
            }
        } else if (v.getId() == R.id.cameraclick) {
            cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.black),
                    PorterDuff.Mode.MULTIPLY);
            shapeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            textureIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            saveIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            cameraLayout.setVisibility(View.GONE);
            // Clearing the flag before opening the picker means cancelling this picker leaves the
            // editor open; only the first pick from onCreate finishes the activity on cancel.
            // Request 300 is the same code as that first pick, so a new photo rebuilds every
            // layer.
            CollageResources.modified = false;
            Intent intent = new Intent(this, Photo_Select_Activity.class);
            startActivityForResult(intent, 300);
        } else if (v.getId() == R.id.filterclick) {


            cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            shapeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.black),
                    PorterDuff.Mode.MULTIPLY);
            textureIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            saveIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);

            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            cameraLayout.setVisibility(View.GONE);
            // The filter screen gets the current imagePath as "inputpath", and its result comes
            // back under request 101 with the new file in the "savepath" extra. The flag is
            // cleared so a cancel there does not close this activity.
            Intent intent = new Intent(this, Icon_Studio_E.class);
            intent.putExtra("inputpath", imagePath);
            CollageResources.modified = false;
            startActivityForResult(intent, 101);


        } else if (v.getId() == R.id.shapecalick) {
            cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            shapeIcon.setColorFilter(ContextCompat.getColor(this, R.color.black),
                    PorterDuff.Mode.MULTIPLY);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            textureIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            saveIcon.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);


            // The shape icon toggles cameraLayout, while the camera icon only hides it and opens
            // the photo picker.
            if (cameraLayout.getVisibility() != View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                cameraLayout.setVisibility(View.VISIBLE);

                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.anim_bt_to_up);
                cameraLayout.startAnimation(anim);
            } else {
                cameraLayout.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Captures the sticker view into a bitmap.
     */
    public final Bitmap captureSticker() {
        // Draws the sticker view in its current state at its current size. The view must already
        // be laid out, because Bitmap.createBitmap throws when width or height is 0.
        Bitmap bmp = Bitmap.createBitmap(photoStickerView.getWidth(),
                photoStickerView.getHeight(), Config.ARGB_8888);
        photoStickerView.draw(new Canvas(bmp));
        return bmp;
    }

    @Override
    public void onStickerSelected(int i) {
        // i is a drawable resource id from the emoji grid. It is wrapped in a DrawableSprite and
        // added on top of the sticker view. emojiDialog must exist, which holds here because only
        // the adapter created with that dialog calls back.
        photoStickerView.addSticker(new DrawableSprite(ContextCompat.getDrawable(getApplicationContext(), i)));
        if (emojiDialog.isShowing()) {
            emojiDialog.dismiss();
        }
    }

    /**
     * Order matters here. setContentView comes before any findViewById, and the picker is launched
     * with CollageResources.modified set to true, so cancelling this first pick finishes the
     * activity in onActivityResult. The launch is asynchronous, so the rest of onCreate runs
     * before any photo arrives.
     */
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textmanactvity);

        backgroundColor = 0;
        CollageResources.modified = true;
        startActivityForResult(new Intent(this,
                Photo_Select_Activity.class), 300);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        try {

            // Display.getSize can be missing on old platforms, in which case NoSuchMethodError is
            // raised. The fallback reads the display's width and height directly.
            display.getSize(size);
        } catch (NoSuchMethodError ignore) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        screenSize = size;
        photoStickerView = (StickerView)

                findViewById(R.id.photostickerview);
        photoStickerView.setBackgroundColor(Color.WHITE);

        photoStickerView.setLocked(false);

        photoStickerView.setConstrained(true);

        textureLayout = (View) findViewById(R.id.baacktextueincluer);

        stickerLayout = (View) findViewById(R.id.stickerinclude);

        cameraLayout = (View) findViewById(R.id.cameraincluder);

        textureLayout.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        cameraLayout.setVisibility(View.GONE);

        photoImageOne = (ImageView) findViewById(R.id.photocadnumberaa);

        photoImageTwo = (ImageView) findViewById(R.id.photocadnumberab);

        cascadeImageTwo = (ImageView) findViewById(R.id.photocadnumberac);

        cascadeImageThree = (ImageView) findViewById(R.id.photocadnumberad);
        cascadeImageFour = (ImageView) findViewById(R.id.photocadnumberae);
        photoRelativeLayout = (RelativeLayout) findViewById(R.id.photocadnumberaf);
        cascadeRelativeLayout = (RelativeLayout) findViewById(R.id.cadrealtivview);
        mainPhotoView = (Seoncd_Calss) findViewById(R.id.photocadnumberag);
        cascadeImage = (ImageView) findViewById(R.id.phtocadrelasd);

        // This runs before the picker returns, so it blurs whatever CollageResources.frameBitmap
        // already holds. The picked photo replaces it in onActivityResult.
        blurredBitmap = blurBitmap(CollageResources.frameBitmap, 25.0F);
        mainPhotoView.setOnTouchListener(new TouchConsumeListener());
        mainPhotoView.setOnTouchListener(new TouchTransformListener());
        photoImageOne.setImageBitmap(blurredBitmap);

        photoImageTwo.setImageBitmap(blurredBitmap);
        cascadeImageTwo.setImageBitmap(blurredBitmap);

        cascadeImageThree.setImageBitmap(blurredBitmap);

        cascadeImageFour.setImageBitmap(blurredBitmap);
        mainPhotoView.setImageBitmap(CollageResources.frameBitmap);
        Display display2 = getWindowManager().getDefaultDisplay();
        Point size2 = new Point();
        display2.getSize(size2);
        this.screenWidth = size2.x;
        // The layer sizes form a stack of squares: 100%, 90%, 80%, 70% and 60% of the screen width
        // for the blurred views, and 50% for the sharp photo and its two containers. Integer
        // division truncates; a 1080-pixel width gives 1080, 972, 864, 756, 648 and 540. This
        // matches cascade mode 4 in CascadeSizeListener.
        photoImageOne.getLayoutParams().width = this.screenWidth;
        photoImageOne.getLayoutParams().height = this.screenWidth;
        photoStickerView.getLayoutParams().width = this.screenWidth;
        photoStickerView.getLayoutParams().height = this.screenWidth;
        LayoutParams layoutParams = photoImageTwo.getLayoutParams();
        photoTwoParams = layoutParams;
        layoutParams.height = (this.screenWidth * 90) / 100;
        photoTwoParams.width = (this.screenWidth * 90) / 100;
        LayoutParams layoutParams2 = cascadeImageTwo.getLayoutParams();
        cascadeTwoParams = layoutParams2;
        layoutParams2.height = (this.screenWidth * 80) / 100;
        cascadeTwoParams.width = (this.screenWidth * 80) / 100;
        LayoutParams layoutParams3 = cascadeImageThree.getLayoutParams();
        cascadeThreeParams = layoutParams3;
        layoutParams3.height = (this.screenWidth * 70) / 100;
        cascadeThreeParams.width = (this.screenWidth * 70) / 100;
        LayoutParams layoutParams4 = cascadeImageFour.getLayoutParams();
        cascadeFourParams = layoutParams4;
        layoutParams4.height = (this.screenWidth * 60) / 100;
        cascadeFourParams.width = (this.screenWidth * 60) / 100;
        LayoutParams layoutParams5 = mainPhotoView.getLayoutParams();
        cascadeLayoutParams = layoutParams5;
        layoutParams5.height = (this.screenWidth * 50) / 100;
        cascadeLayoutParams.width = (this.screenWidth * 50) / 100;
        LayoutParams layoutParams6 = photoRelativeLayout.getLayoutParams();
        photoLayoutParams = layoutParams6;
        layoutParams6.height = (this.screenWidth * 50) / 100;
        photoLayoutParams.width = (this.screenWidth * 50) / 100;
        LayoutParams layoutParams7 = cascadeRelativeLayout.getLayoutParams();
        cascadeRelativeParams = layoutParams7;
        layoutParams7.height = (this.screenWidth * 50) / 100;
        cascadeRelativeParams.width = (this.screenWidth * 50) / 100;
        cascadeSizeSeekBar = (SeekBar) findViewById(R.id.skbarforcascadingsizes);
        blurSeekBar = (SeekBar) findViewById(R.id.sekkbarblurphotos);
        // The initial progress values are set before the listeners are attached, so neither
        // listener fires for them. blurRadius already holds 25, and cascadeMode stays 5 until the
        // first drag.
        blurSeekBar.setProgress(25);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener());
        cascadeSizeSeekBar.setProgress(4);
        cascadeSizeSeekBar.setOnSeekBarChangeListener(new CascadeSizeListener());
        photoStickerView.setOnStickerOperationListener(new StickerEventLogger());
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.seconfdremalinyeras);
        LinearLayout outerLinearLayout = (LinearLayout) findViewById(R.id.linouterfrmas);
        // Fills the two swatch strips, passing this as the callback that receives frame choices
        // (onTextureSelected) and glow colors (onColorSelected).
        ShapePopulator.populateImages(this, linearLayout, this);
        ShapePopulator.populateColors(this, outerLinearLayout, this);

        initClickIcons();
    }

    @Override
    public void onFontSelected(Object typeFace) {
        // typeFace's toString must be a valid asset path such as an entry of fontFiles.
        // Typeface.createFromAsset throws a RuntimeException when the asset cannot be loaded.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), typeFace.toString());
        textPreview.setTypeface(typeface);
    }

    @Override
    public void onTextureSelected(int i) {
        // The chosen frame is remembered so that later photo and blur changes rebuild the frame
        // layer with the same shape. The photo is blurred again here at the current blurRadius.
        this.frameResource = i;
        setStickerFrame(cascadeImage, i,
                blurBitmap(CollageResources.frameBitmap, this.blurRadius));
    }

    @Override
    public void onColorSelected(int i) {
        // Only the glow is redrawn. It relies on CollageResources.backgroundBitmap, the masked
        // layer that setStickerFrame last stored, so a frame layer must have been built before
        // this runs.
        selectedColor = i;
        cascadeImage.setImageBitmap(addOutline(CollageResources.backgroundBitmap, i));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Point size;
        // A cancel while the flag is still set finishes the activity. Only onCreate sets the flag,
        // and the camera and filter branches clear it first, so only the first pick does this. Any
        // non-OK result then returns early, so the switch below only sees successful results.
        if (resultCode == RESULT_CANCELED && CollageResources.modified) {
            CollageResources.modified = false;
            finish();
        }
        if (resultCode != RESULT_OK) {
            setResult(Activity.RESULT_CANCELED);
            return;
        }

        switch (requestCode) {
            case 300:
                if (resultCode != RESULT_OK || data == null || data.getStringExtra("path") == null)
                    break;

                // The path is decoded scaled to the screen size and becomes the shared
                // CollageResources.frameBitmap. The sharp view, all five blurred views and the
                // frame layer are then rebuilt from it.
                imagePath = data.getStringExtra("path");
                size = screenSize;
                CollageResources.frameBitmap = ImageUtils.decodeScaledBitmap(this, size.x, size.y, true, null, data.getStringExtra("path"));

                mainPhotoView.setImageBitmap(CollageResources.frameBitmap);

                // The five blurred views get radius 25 here, while the frame layer below is
                // blurred at the current blurRadius.
                blurredBitmap = blurBitmap(CollageResources.frameBitmap, 25.0F);

                photoImageOne.setImageBitmap(blurredBitmap);

                photoImageTwo.setImageBitmap(blurredBitmap);

                cascadeImageTwo.setImageBitmap(blurredBitmap);

                cascadeImageThree.setImageBitmap(blurredBitmap);

                cascadeImageFour.setImageBitmap(blurredBitmap);

                setStickerFrame(cascadeImage, frameResource, blurBitmap(CollageResources.frameBitmap, blurRadius));

                break;
            case 101:
                try {

                    // A filter result changes only the sharp center view, through
                    // CollageResources.foregroundBitmap. frameBitmap, the blurred layers and the
                    // frame layer keep the previously picked photo. Exceptions, such as missing
                    // extras, are printed and otherwise ignored.
                    Bundle res = data.getExtras();
                    String filterString = res.getString("savepath");
                    if (filterString != null) {
                        // imagePath moves to the filtered file, so the next filter pass starts
                        // from this output.
                        imagePath = filterString;
                        size = screenSize;
                        CollageResources.foregroundBitmap = ImageUtils.decodeScaledBitmap(this, size.x, size.y, true, null, imagePath);
                        mainPhotoView.setImageBitmap(CollageResources.foregroundBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Each call closes at most one panel, checked in the order texture, sticker, camera. Only when
     * none is shown does it fall through to the default back behavior, which leaves the activity.
     * isShown also needs every ancestor to be visible.
     */
    public final void hidePanels() {
        if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (cameraLayout.isShown()) {
            cameraLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open panel instead of leaving the editor.
        hidePanels();
    }

    /**
     * Gives a view click the same behavior as the back key.
     */
    public void onClickBack(View v) {
        hidePanels();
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
        // Stickers are locked by the save branch of onClick and unlocked here when the user comes
        // back, for example from Icon_Class after a successful save.
        if (photoStickerView != null) photoStickerView.setLocked(false);
    }


    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Hides the soft keyboard attached to view's window, with no flags.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The static accessors below read and write this activity's fields for the helper listener
     * classes. Each setter returns the value it stores, so a call can be used inside an
     * expression.
     */
    public static GridView getFontBackgroundGrid(EffectClass c) {
        return c.fontBackgroundGrid;
    }

    public static LinearLayout getFontBackColorLayout(EffectClass c) {
        return c.fontBackColorLayout;
    }

    public static ResourceSwatchAdapter getStickerAdapter(EffectClass c) {
        return c.stickerAdapter;
    }

    public static ColorSwatchAdapter getTextureAdapter(EffectClass c) {
        return c.textureAdapter;
    }

    public static BackColorAdapter getPhotoAdapter(EffectClass c) {
        return c.photoAdapter;
    }

    public static String[] getFontFiles(EffectClass c) {
        return c.fontFiles;
    }

    public static ImageView getCascadeImageTwo(EffectClass c) {
        return c.cascadeImageTwo;
    }

    public static ImageView getCascadeImageThree(EffectClass c) {
        return c.cascadeImageThree;
    }

    public static ImageView getCascadeImageFour(EffectClass c) {
        return c.cascadeImageFour;
    }

    public static ImageView getCascadeImage(EffectClass c) {
        return c.cascadeImage;
    }

    public static int getFrameResource(EffectClass frameRes) {
        return frameRes.frameResource;
    }

    public static int getCascadeMode(EffectClass sd) {
        return sd.cascadeMode;
    }

    public static int getBlurRadius(EffectClass vc) {
        return vc.blurRadius;
    }

    /**
     * Called with the raw seek bar progress, so 0 can be stored here until BlurSeekListener raises
     * it to 1 on release.
     */
    public static int setBlurRadius(EffectClass vc, int blurRadius2) {
        vc.blurRadius = blurRadius2;
        return blurRadius2;
    }

    public static Bitmap setBlurredBitmap(EffectClass vc, Bitmap blurredBitmap2) {
        vc.blurredBitmap = blurredBitmap2;
        return blurredBitmap2;
    }

    public static ViewGroup.LayoutParams setCascadeLayoutParams(EffectClass c, ViewGroup.LayoutParams layoutParams) {
        c.cascadeLayoutParams = layoutParams;
        return layoutParams;
    }

    public static BackColorAdapter setPhotoAdapter(EffectClass c, BackColorAdapter adapter) {
        c.photoAdapter = adapter;
        return adapter;
    }

    public static ResourceSwatchAdapter setStickerAdapter(EffectClass c, ResourceSwatchAdapter adapter) {
        c.stickerAdapter = adapter;
        return adapter;
    }

    public static ColorSwatchAdapter setTextureAdapter(EffectClass c, ColorSwatchAdapter adapter) {
        c.textureAdapter = adapter;
        return adapter;
    }

    public static int setBackgroundColor(EffectClass c, int color) {
        c.backgroundColor = color;
        return color;
    }

    public static Bitmap getBlurredBitmap(EffectClass cc) {
        return cc.blurredBitmap;
    }

    public static ViewGroup.LayoutParams setPhotoLayoutParams(EffectClass p, ViewGroup.LayoutParams layoutParams) {
        p.photoLayoutParams = layoutParams;
        return layoutParams;
    }

    public static int setCascadeMode(EffectClass sd, int cascadeMode) {
        sd.cascadeMode = cascadeMode;
        return cascadeMode;
    }

    public static ViewGroup.LayoutParams setPhotoTwoParams(EffectClass w, ViewGroup.LayoutParams layoutParams) {
        w.photoTwoParams = layoutParams;
        return layoutParams;
    }

    public static Seoncd_Calss getMainPhotoView(EffectClass b) {
        return b.mainPhotoView;
    }

    public static ViewGroup.LayoutParams getCascadeLayoutParams(EffectClass n) {
        return n.cascadeLayoutParams;
    }

    public static ViewGroup.LayoutParams setCascadeTwoParams(EffectClass j, ViewGroup.LayoutParams layoutParams) {
        j.cascadeTwoParams = layoutParams;
        return layoutParams;
    }

    public static int getScreenWidth(EffectClass screenWidth1) {
        return screenWidth1.screenWidth;
    }

    public static ViewGroup.LayoutParams setCascadeThreeParams(EffectClass j, ViewGroup.LayoutParams layoutParams) {
        j.cascadeThreeParams = layoutParams;
        return layoutParams;
    }

    public static ViewGroup.LayoutParams getPhotoLayoutParams(EffectClass number) {
        return number.photoLayoutParams;
    }

    public static ViewGroup.LayoutParams setCascadeFourParams(EffectClass j, ViewGroup.LayoutParams layoutParams) {
        j.cascadeFourParams = layoutParams;
        return layoutParams;
    }

    public static RelativeLayout getPhotoRelativeLayout(EffectClass t) {
        return t.photoRelativeLayout;
    }

    public static ViewGroup.LayoutParams getPhotoTwoParams(EffectClass w) {
        return w.photoTwoParams;
    }

    public static ViewGroup.LayoutParams getCascadeTwoParams(EffectClass j) {
        return j.cascadeTwoParams;
    }

    public static ViewGroup.LayoutParams getCascadeThreeParams(EffectClass j) {
        return j.cascadeThreeParams;
    }

    public static ViewGroup.LayoutParams getCascadeFourParams(EffectClass j) {
        return j.cascadeFourParams;
    }

    public static ImageGridAdapter getEmojiAdapter(EffectClass tt) {
        return tt.emojiAdapter;
    }

    public static ImageView getPhotoImageOne(EffectClass j) {
        return j.photoImageOne;
    }

    public static StickerView getStickerView(EffectClass u) {
        return u.photoStickerView;
    }

    public static Icon_Studio_Af getTextPreview(EffectClass f) {
        return f.textPreview;
    }

    public static Icon_Studio_Af setTextPreview(EffectClass f, Icon_Studio_Af textPreview) {
        f.textPreview = textPreview;
        return textPreview;
    }

    public static int getBackgroundColor(EffectClass temp) {
        return temp.backgroundColor;
    }

    public static ImageView getFontKeyboardIcon(EffectClass c) {
        return c.fontKeyboardIcon;
    }

    public static ImageView getFontStyleIcon(EffectClass c) {
        return c.fontStyleIcon;
    }

    public static ImageView getFontColorIcon(EffectClass c) {
        return c.fontColorIcon;
    }

    public static ImageView getFontBackColorIcon(EffectClass ji) {
        return ji.fontBackColorIcon;
    }

    public static ImageView getFontBoldIcon(EffectClass asd) {
        return asd.fontBoldIcon;
    }

    public static ImageView getFontDoneIcon(EffectClass c) {
        return c.fontDoneIcon;
    }

    public static ImageView getPhotoImageTwo(EffectClass b) {
        return b.photoImageTwo;
    }

    public static Dialog getFontDialog(EffectClass hgd) {
        return hgd.fontDialog;
    }

    public static GridView getFontStyleGrid(EffectClass cv) {
        return cv.fontStyleGrid;
    }

    public static GridView getFontColorGrid(EffectClass ey) {
        return ey.fontColorGrid;
    }


    /**
     * Receives the background color picked in the dialog opened by onTextBackgroundSelected. OK
     * stores and applies the color; cancel leaves the background as it was. The opacity bar was
     * already reset to 255 before the dialog opened.
     */
    class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

        @Override
        public void onCancel(AmbilWarnaDialog dialog) {
        }

        @Override
        public void onOk(AmbilWarnaDialog dialog, int color) {
            setBackgroundColor(EffectClass.this, color);
            getTextPreview(EffectClass.this).setBackgroundColor(color);
        }
    }

    /**
     * Receives the text color picked in the dialog opened by onTextColorSelected. Cancel keeps the
     * current color.
     */
    class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

        @Override
        public void onCancel(AmbilWarnaDialog dialog) {
        }

        @Override
        public void onOk(AmbilWarnaDialog dialog, int color) {
            getTextPreview(EffectClass.this).setTextColor(color);
        }
    }

    /**
     * Writes sticker events to the log under TAG and changes no state.
     */
    class StickerEventLogger implements StickerView.StickerListener {

        @Override
        public void onStickerDeleted(Sprite sticker) {
            Log.d(TAG, "onStickerDeleted");
        }

        @Override
        public void onStickerFlipped(Sprite sticker) {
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
     * Runs in the standard AsyncTask order. onPreExecute shows the progress dialog on the UI
     * thread, doInBackground crops and writes the PNG on a worker thread, and onPostExecute
     * reports on the UI thread. saveSucceeded starts false, so a zero-sized bitmap, which skips
     * the work, is reported as a failed save.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        public Context context;

        public Bitmap bitmap;

        public SaveProgressDialog progressDialog;

        public boolean saveSucceeded;

        public int bitmapWidth, bitmapHeight;

        /**
         * Runs on the UI thread after the save. On success it sets PhotoApp.openCount to 2 and
         * opens Icon_Class.
         */
        @Override
        protected void onPostExecute(final Void param) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (saveSucceeded) {
                Toast.makeText(context, "Save photo in your Creations", Toast.LENGTH_SHORT).show();
                PhotoApp.openCount = 2;

                context.startActivity(new Intent(context, Icon_Class.class));
            } else {
                EffectClass.this.photoStickerView.setLocked(false);
                Toast.makeText(context, "Save Photo Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(param);
        }

        @Override
        protected void onPreExecute() {
            // Created before the background work begins, and dismissed in onPostExecute whether or
            // not the save worked.
            progressDialog = new SaveProgressDialog(context);
            if (progressDialog.messageView != null) {
                progressDialog.messageView.setVisibility(View.VISIBLE);
                progressDialog.messageView.setText("Save Photo...");
            }
            progressDialog.show();
            super.onPreExecute();
        }


        /**
         * Records the capture's size at construction time. doInBackground uses these values to
         * skip bitmaps with a zero dimension.
         */
        public SaveImageTask(final Context context, final Bitmap bitmap) {
            this.context = context;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            this.bitmap = bitmap;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            if (bitmapWidth != 0 && bitmapHeight != 0) {
                Bitmap source = bitmap;

                int left, right, top, bottom, width, height;
                left = source.getWidth();
                right = 0;
                top = source.getHeight();
                bottom = 0;

                int firstX, lastX, firstY, lastY;
                firstX = 0;
                lastX = source.getWidth();
                firstY = 0;
                lastY = source.getHeight();

                // bounding box of the non-transparent pixels
                for (int x = firstX; x < lastX; x++) {
                    // Scans column by column with one getPixel call per pixel; a 1080 x 1080
                    // capture takes 1,166,400 reads. Color.TRANSPARENT is 0, so a pixel counts
                    // when any of its ARGB bits are set. While the white background set in
                    // onCreate stays on the sticker view, every pixel is opaque and the box covers
                    // the whole capture.
                    for (int y = firstY; y < lastY; y++) {
                        if (source.getPixel(x, y) != Color.TRANSPARENT) {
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

                // Both bounds are inclusive, hence the +1. For example, content found in columns
                // 10 to 89 gives width 89 - 10 + 1 = 80.
                width = right - left + 1;
                height = bottom - top + 1;

                // If no pixel was found, left stays at the width and right at 0. Width is then
                // negative and the uncropped source is saved. For example, a 100 x 100
                // all-transparent capture gives width 0 - 100 + 1 = -99.
                bitmap = (width > 0 && height > 0)
                        ? Bitmap.createBitmap(source, left, top, width, height)
                        : source;

                // The file name is the app name, an underscore and the current time in
                // milliseconds, so saves made in different milliseconds get different names. The
                // value is also stored in PhotoApp.storagePath.
                PhotoApp.storagePath = this.context.getString(R.string.app_name)
                        + '_'
                        + Calendar.getInstance().getTimeInMillis();
                Bitmap area = bitmap;

                // The target folder is built by ImageSwapHelper from the external storage root,
                // "/DCIM/" and the app name string. The mkdirs result is not checked; if the
                // folder cannot be made, createNewFile fails with an IOException, which marks the
                // save as failed.
                StringBuilder builder = new StringBuilder(ImageSwapHelper.externalRoot()).append("/DCIM/");
                String strDirectory = ImageSwapHelper.appendResourceString(EffectClass.this, R.string.app_name, builder, "/");
                File f = new File(strDirectory);
                if (!f.exists()) {
                    f.mkdirs();
                }
                ByteArrayOutputStream imageInByte = new ByteArrayOutputStream();
                // The media-scanner broadcast for this file is sent only after the bytes are
                // written, so the gallery indexes a complete PNG.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File imageFile = new File(strDirectory, ImageSwapHelper.concat(new StringBuilder(), PhotoApp.storagePath, ".png"));
                boolean succeeded = true;
                try {
                    intent.setData(Uri.fromFile(imageFile));

                    imageFile.createNewFile();
                    FileOutputStream out = new FileOutputStream(imageFile, true);
                    try {
                        // The whole PNG is encoded into memory and then written in one call. PNG
                        // is lossless, so the quality value 100 has no effect.
                        area.compress(Bitmap.CompressFormat.PNG, 100, imageInByte);
                        out.write(imageInByte.toByteArray());
                    } finally {
                        out.close();
                    }

                    EffectClass.this.sendBroadcast(intent);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    succeeded = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    succeeded = false;
                }
                // Only FileNotFoundException and IOException clear the flag. Reaching this line
                // without either means the write and the broadcast completed.
                saveSucceeded = succeeded;
            }
            return null;
        }
    }

    /**
     * Switches the sticker grid to EditMode.swaps by replacing the adapter's id array and
     * notifying it. The adapter is fetched at click time, so it is the one from the most recently
     * built dialog.
     */
    class SwapCategoryListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            ImageGridAdapter adapter = getEmojiAdapter(EffectClass.this);
            adapter.imageIds = EditMode.swaps;
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Switches the sticker grid back to EditMode.emojis, the set it starts with.
     */
    class EmojiCategoryListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            ImageGridAdapter adapter = getEmojiAdapter(EffectClass.this);
            adapter.imageIds = EditMode.emojis;
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Dragging only records the mode; the layout is rebuilt when the thumb is released. For n
     * visible rings between the 100% base and the 50% photo, the ring sizes step down by 50 / (n +
     * 1) percent of the width. Mode 1 gives 75%, mode 2 gives 83.33% and 66.66%, mode 3 gives
     * 87.5%, 75% and 62.5%, and mode 4 gives 90%, 80%, 70% and 60%. Mode 0 shows only the base and
     * the sharp photo.
     */
    class CascadeSizeListener implements OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            setCascadeMode(EffectClass.this, progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            EffectClass act = EffectClass.this;

            if (getCascadeMode(act) == 0) {
                getPhotoImageTwo(act).setVisibility(View.GONE);
                getCascadeImageTwo(act).setVisibility(View.GONE);
                getCascadeImageThree(act).setVisibility(View.GONE);
                getCascadeImageFour(act).setVisibility(View.GONE);
                getMainPhotoView(act).setVisibility(View.VISIBLE);

            } else if (getCascadeMode(act) == 1) {
                getPhotoImageTwo(act).setVisibility(View.VISIBLE);
                getCascadeImageTwo(act).setVisibility(View.GONE);
                getCascadeImageThree(act).setVisibility(View.GONE);
                getCascadeImageFour(act).setVisibility(View.GONE);
                getMainPhotoView(act).setVisibility(View.VISIBLE);

                setPhotoTwoParams(act, getPhotoImageTwo(act).getLayoutParams());

                getPhotoTwoParams(act).height = (getScreenWidth(act) * 75) / 100;
                getPhotoTwoParams(act).width = (getScreenWidth(act) * 75) / 100;
            } else if (getCascadeMode(act) == 2) {
                getPhotoImageTwo(act).setVisibility(View.VISIBLE);
                getCascadeImageTwo(act).setVisibility(View.VISIBLE);
                getCascadeImageThree(act).setVisibility(View.GONE);
                getCascadeImageFour(act).setVisibility(View.GONE);
                getMainPhotoView(act).setVisibility(View.VISIBLE);

                setPhotoTwoParams(act, getPhotoImageTwo(act).getLayoutParams());
                // The double math is truncated by the cast. With a 1080-pixel width, 1080 * 83.33
                // / 100 = 899.964 becomes 899, and 1080 * 66.66 / 100 = 719.928 becomes 719.
                getPhotoTwoParams(act).height = (int) ((((double) getScreenWidth(act)) * 83.33) / 100.0d);
                getPhotoTwoParams(act).width = (int) ((((double) getScreenWidth(act)) * 83.33) / 100.0d);
                setCascadeTwoParams(act, getCascadeImageTwo(act).getLayoutParams());
                getCascadeTwoParams(act).height = (int) ((((double) getScreenWidth(act)) * 66.66) / 100.0d);
                getCascadeTwoParams(act).width = (int) ((((double) getScreenWidth(act)) * 66.66) / 100.0d);
            } else if (getCascadeMode(act) == 3) {
                getPhotoImageTwo(act).setVisibility(View.VISIBLE);
                getCascadeImageTwo(act).setVisibility(View.VISIBLE);
                getCascadeImageThree(act).setVisibility(View.VISIBLE);
                getCascadeImageFour(act).setVisibility(View.GONE);
                getMainPhotoView(act).setVisibility(View.VISIBLE);
                setPhotoTwoParams(act, getPhotoImageTwo(act).getLayoutParams());
                getPhotoTwoParams(act).height = (int) ((((double) getScreenWidth(act)) * 87.5) / 100.0d);
                getPhotoTwoParams(act).width = (int) ((((double) getScreenWidth(act)) * 87.5) / 100.0d);
                setCascadeTwoParams(act, getCascadeImageTwo(act).getLayoutParams());
                getCascadeTwoParams(act).height = (getScreenWidth(act) * 75) / 100;
                getCascadeTwoParams(act).width = (getScreenWidth(act) * 75) / 100;
                setCascadeThreeParams(act, getCascadeImageThree(act).getLayoutParams());
                getCascadeThreeParams(act).height = (int) ((((double) getScreenWidth(act)) * 62.5) / 100.0d);
                getCascadeThreeParams(act).width = (int) ((((double) getScreenWidth(act)) * 62.5) / 100.0d);
            } else if (getCascadeMode(act) == 4) {
                getPhotoImageTwo(act).setVisibility(View.VISIBLE);
                getCascadeImageTwo(act).setVisibility(View.VISIBLE);
                getCascadeImageThree(act).setVisibility(View.VISIBLE);
                getCascadeImageFour(act).setVisibility(View.VISIBLE);
                getMainPhotoView(act).setVisibility(View.VISIBLE);
                setPhotoTwoParams(act, getPhotoImageTwo(act).getLayoutParams());
                getPhotoTwoParams(act).height = (getScreenWidth(act) * 90) / 100;
                getPhotoTwoParams(act).width = (getScreenWidth(act) * 90) / 100;
                setCascadeTwoParams(act, getCascadeImageTwo(act).getLayoutParams());
                getCascadeTwoParams(act).height = (getScreenWidth(act) * 80) / 100;
                getCascadeTwoParams(act).width = (getScreenWidth(act) * 80) / 100;
                setCascadeThreeParams(act, getCascadeImageThree(act).getLayoutParams());
                getCascadeThreeParams(act).height = (getScreenWidth(act) * 70) / 100;
                getCascadeThreeParams(act).width = (getScreenWidth(act) * 70) / 100;
                setCascadeFourParams(act, getCascadeImageFour(act).getLayoutParams());
                getCascadeFourParams(act).height = (getScreenWidth(act) * 60) / 100;
                getCascadeFourParams(act).width = (getScreenWidth(act) * 60) / 100;
            } else {
                // Modes outside 0 to 4, such as the initial 5, leave every view and size
                // unchanged.
                return;
            }

            // Every handled mode also resets the sharp photo and its container to 50% of the
            // width, the inner edge that the ring steps are measured against.
            setCascadeLayoutParams(act, getMainPhotoView(act).getLayoutParams());

            getCascadeLayoutParams(act).height = (getScreenWidth(act) * 50) / 100;
            getCascadeLayoutParams(act).width = (getScreenWidth(act) * 50) / 100;
            setPhotoLayoutParams(act, getPhotoRelativeLayout(act).getLayoutParams());

            getPhotoLayoutParams(act).height = (getScreenWidth(act) * 50) / 100;
            getPhotoLayoutParams(act).width = (getScreenWidth(act) * 50) / 100;
        }
    }

    /**
     * Dragging only stores the radius. On release, the shared blurred bitmap is rebuilt once and
     * pushed to all five blurred views and the frame layer.
     */
    class BlurSeekListener implements OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            setBlurRadius(EffectClass.this, progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            EffectClass act = EffectClass.this;
            // A radius of 0 shows the photo unblurred: the stored radius becomes 1 and frameBitmap
            // itself is used as the blurred bitmap. The seek bar thumb stays at 0.
            if (getBlurRadius(act) == 0) {
                setBlurRadius(act, 1);
                setBlurredBitmap(act, CollageResources.frameBitmap);
            } else {
                setBlurredBitmap(act, blurBitmap(CollageResources.frameBitmap, getBlurRadius(act)));
            }

            getPhotoImageOne(act).setImageBitmap(getBlurredBitmap(act));
            getPhotoImageTwo(act).setImageBitmap(getBlurredBitmap(act));
            getCascadeImageTwo(act).setImageBitmap(getBlurredBitmap(act));
            getCascadeImageThree(act).setImageBitmap(getBlurredBitmap(act));
            getCascadeImageFour(act).setImageBitmap(getBlurredBitmap(act));

            // The frame layer is rebuilt from the newly blurred photo with the remembered
            // frameResource, so its masked shape shows the same blur as the layers behind it.
            setStickerFrame(getCascadeImage(act), getFrameResource(act),
                    getBlurredBitmap(act));
        }

    }

    /**
     * Returning true consumes every touch event, so the view it is attached to passes no touches
     * on.
     */
    class TouchConsumeListener implements View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return true;
        }
    }
}
