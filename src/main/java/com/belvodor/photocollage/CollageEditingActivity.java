/*
 * Runs the collage editor screen. onCreate reads ImagePickerActivity.imageCount, adds that count's
 * first layout fragment to the iv_frm container under a tag such as "Collage_4_1", stores a
 * matching code in bgColor and fills a strip of layout thumbnails; the strip's listeners swap in
 * other fragments and change the code. onClick opens one tool panel and closes the rest, using the
 * is...Hidden flags. Four seek bars reach the shown fragment by testing the code and casting the
 * fragment found under the paired tag, so code, tag and class must stay in step. Typed text
 * becomes a StickerView on collageLayout, and saving draws collageLayout into a bitmap written to
 * DCIM as PNG.
 */
package com.belvodor.photocollage;

import android.support.v7.app.AppCompatActivity;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.PorterDuff.Mode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build.VERSION;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import app.collage.PhotoApp;
import app.collage.dialog.SaveProgressDialog;
import app.collage.editor.BoundStickerEditListener;
import app.collage.editor.Collage3ItemClickListener;
import app.collage.editor.Collage4ItemClickListener;
import app.collage.editor.Collage5ItemClickListener;
import app.collage.editor.CollageController;
import app.collage.editor.CollageItemClickListener;
import app.collage.editor.CollageItemClickListener2;
import app.collage.editor.CollageItemClickListener3;
import app.collage.editor.DialogCancelListener;
import app.collage.editor.DragListenerOwner;
import app.collage.editor.EditorDragListener;
import app.collage.editor.FontAdapter;
import app.collage.editor.FrameItemClickListener;
import app.collage.editor.FrameListAdapter;
import app.collage.editor.FullAdListener;
import app.collage.editor.GradientFactory;
import app.collage.editor.GridAdapter;
import app.collage.editor.ImageHolderListener;
import app.collage.editor.InterstitialAdListener2;
import app.collage.editor.PlaceholderClickListener;
import app.collage.editor.ProgressListener;
import app.collage.editor.ShaderClickListener;
import app.collage.editor.Size;
import app.collage.editor.StickerAdapter;
import app.collage.editor.StickerAddListener;
import app.collage.editor.StickerView;
import app.collage.editor.StripAdapter;
import app.collage.fragment.Collage1Fragment;
import app.collage.fragment.Collage1_5Fragment;
import app.collage.fragment.Collage2Fragment;
import app.collage.fragment.Collage3Fragment2;
import app.collage.fragment.Collage3Fragment3;
import app.collage.fragment.Collage3Fragment;
import app.collage.fragment.Collage3x3Fragment;
import app.collage.fragment.Collage4Fragment;
import app.collage.fragment.Collage4_12Fragment;
import app.collage.fragment.Collage4_18Fragment;
import app.collage.fragment.Collage5Fragment2;
import app.collage.fragment.Collage5Fragment3;
import app.collage.fragment.Collage5Fragment4;
import app.collage.fragment.Collage5Fragment;
import app.collage.fragment.Collage5_12Fragment;
import app.collage.fragment.Collage6Fragment2;
import app.collage.fragment.Collage6Fragment;
import app.collage.fragment.Collage6Layout8Fragment;
import app.collage.fragment.Collage6x15Fragment;
import app.collage.fragment.Collage8_4Fragment;
import app.collage.fragment.Collage9_2Fragment;
import app.collage.fragment.Collage9_8Fragment;
import app.collage.fragment.CollageFiveFragment2;
import app.collage.fragment.CollageFiveFragment3;
import app.collage.fragment.CollageFiveFragment;
import app.collage.fragment.CollageFiveImageFragment;
import app.collage.fragment.CollageFourFragment2;
import app.collage.fragment.CollageFourFragment3;
import app.collage.fragment.CollageFourFragment4;
import app.collage.fragment.CollageFourFragment5;
import app.collage.fragment.CollageFourFragment6;
import app.collage.fragment.CollageFourFragment7;
import app.collage.fragment.CollageFourFragment;
import app.collage.fragment.CollageFragment10;
import app.collage.fragment.CollageFragment11;
import app.collage.fragment.CollageFragment12;
import app.collage.fragment.CollageFragment13;
import app.collage.fragment.CollageFragment14;
import app.collage.fragment.CollageFragment15;
import app.collage.fragment.CollageFragment16;
import app.collage.fragment.CollageFragment2;
import app.collage.fragment.CollageFragment3;
import app.collage.fragment.CollageFragment3x4;
import app.collage.fragment.CollageFragment4;
import app.collage.fragment.CollageFragment5;
import app.collage.fragment.CollageFragment6;
import app.collage.fragment.CollageFragment6x16;
import app.collage.fragment.CollageFragment7;
import app.collage.fragment.CollageFragment8;
import app.collage.fragment.CollageFragment9;
import app.collage.fragment.CollageFragment;
import app.collage.fragment.CollageFragmentFive;
import app.collage.fragment.CollageFragmentFour;
import app.collage.fragment.CollageImageFragment;
import app.collage.fragment.CollageLayout2Fragment;
import app.collage.fragment.CollageLayout4Fragment;
import app.collage.fragment.CollageLayout6Fragment;
import app.collage.fragment.CollageLayout7Fragment;
import app.collage.fragment.CollageLayoutFragment2;
import app.collage.fragment.CollageLayoutFragment;
import app.collage.fragment.CollageOneFragment;
import app.collage.fragment.CollageQuadFragment;
import app.collage.fragment.CollageSingleFragment2;
import app.collage.fragment.CollageSingleFragment;
import app.collage.fragment.CollageSixFragment2;
import app.collage.fragment.CollageSixFragment3;
import app.collage.fragment.CollageSixFragment4;
import app.collage.fragment.CollageSixFragment;
import app.collage.fragment.CollageSixImageFragment;
import app.collage.fragment.CollageThreeFragment;
import app.collage.fragment.CollageThreeImageFragment;
import app.collage.fragment.CollageTwoFragment2;
import app.collage.fragment.CollageTwoFragment;
import app.collage.fragment.CollageTwoImageFragment;
import app.collage.fragment.FiveImageCollageFragment;
import app.collage.fragment.FiveImageFragment2;
import app.collage.fragment.FiveImageFragment3;
import app.collage.fragment.FiveImageFragment;
import app.collage.fragment.FourImageCollageFragment2;
import app.collage.fragment.FourImageCollageFragment3;
import app.collage.fragment.FourImageCollageFragment;
import app.collage.fragment.FourImageFragment2;
import app.collage.fragment.FourImageFragment3;
import app.collage.fragment.FourImageFragment4;
import app.collage.fragment.FourImageFragment5;
import app.collage.fragment.FourImageFragment;
import app.collage.fragment.FourPhotoCollageFragment;
import app.collage.fragment.FrameConfig;
import app.collage.fragment.MultiImageFragment2;
import app.collage.fragment.MultiImageFragment;
import app.collage.fragment.OneImageFragment2;
import app.collage.fragment.OneImageFragment3;
import app.collage.fragment.OneImageFragment;
import app.collage.fragment.SevenImageCollageFragment2;
import app.collage.fragment.SevenImageCollageFragment3;
import app.collage.fragment.SevenImageCollageFragment4;
import app.collage.fragment.SevenImageCollageFragment;
import app.collage.fragment.SingleImageCollageFragment2;
import app.collage.fragment.SingleImageCollageFragment3;
import app.collage.fragment.SingleImageCollageFragment4;
import app.collage.fragment.SingleImageCollageFragment;
import app.collage.fragment.SingleImageFragment2;
import app.collage.fragment.SingleImageFragment3;
import app.collage.fragment.SingleImageFragment4;
import app.collage.fragment.SingleImageFragment5;
import app.collage.fragment.SingleImageFragment6;
import app.collage.fragment.SingleImageFragment7;
import app.collage.fragment.SingleImageFragment;
import app.collage.fragment.SixImageCollageFragment2;
import app.collage.fragment.SixImageCollageFragment3;
import app.collage.fragment.SixImageCollageFragment4;
import app.collage.fragment.SixImageCollageFragment5;
import app.collage.fragment.SixImageCollageFragment6;
import app.collage.fragment.SixImageCollageFragment7;
import app.collage.fragment.SixImageCollageFragment;
import app.collage.fragment.ThreeImageCollageFragment2;
import app.collage.fragment.ThreeImageCollageFragment3;
import app.collage.fragment.ThreeImageCollageFragment4;
import app.collage.fragment.ThreeImageCollageFragment5;
import app.collage.fragment.ThreeImageCollageFragment6;
import app.collage.fragment.ThreeImageCollageFragment;
import app.collage.fragment.TwoImageCollageFragment;
import app.collage.helper.ImageSwapHelper;
import app.filter.ImageUtils;
import b.f.b.b.a.h_2;
import com.belvodor.Icon_Class;
import com.belvodor.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.ei;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The activity is the click listener for the eleven toolbar icons registered in onCreate. Shared
 * state lives in public fields: the iv_frm container, the layout code in bgColor and the views of
 * the text dialog. The nested listener classes and the dialog reach these fields through the
 * static accessors further down, while outside helper listeners are built with the activity
 * itself.
 */
public class CollageEditingActivity extends AppCompatActivity implements OnClickListener {

    class DelayedRefreshTask implements Runnable {
        public DelayedRefreshTask() {
        }

        @Override
        public void run() {
            boolean visible = CollageEditingActivity.this.isVisible;
        }
    }

    public static int layoutIndex;
    public static String currentCollageTag;
    public static int gridIndex;
    public static boolean isActive = true;
    public static Uri imageUri;
    /**
     * Set by CollageDialog.onCreate to the dialog's FLText view. The dailog_close handler draws
     * this view's current contents into a new bitmap, which becomes the image of the text sticker,
     * so the view must be laid out with a non-zero size before that tap.
     */
    public FrameLayout frameContainer;
    /**
     * The seekbarIner bar. Its ModeSeekBarListener sends every value to the image-margin method of
     * the fragment that belongs to the current layout code.
     */
    public DiscreteSeekBar spacingSeekBar;
    public FrameLayout frameContainer2;
    /**
     * The seekbarRotation bar. FragmentSeekListener forwards each value to the rotation method of
     * the fragment for the current layout code.
     */
    public DiscreteSeekBar rotationSeekBar;
    /**
     * The seekbarCornor bar. CornerSeekListener forwards each value to the corner or border radius
     * method of the fragment for the current layout code.
     */
    public DiscreteSeekBar cornerSeekBar;
    public int colorValue;
    /**
     * Frame choices, built once in onCreate: entry 0 pairs e0 with trans, then entries 1 to 17
     * pair frame_thumb_n with framen, 18 entries in all. A new FrameListAdapter over this same
     * list is made each time the frame panel opens, so the list must be filled before the first
     * frame tap.
     */
    public ArrayList<Size> frameItems;
    public LinearLayout colorLayout;
    public int selectedPosition;
    public Shader gradientShader;
    /**
     * Background choices built in onCreate, 23 Size entries with e0 and trans first.
     * initTemplateList shows them in gradientList, which is the list the iv_bgGradient tool opens,
     * not bgCustomList.
     */
    public ArrayList<Size> bgItems;
    /**
     * The dialog's size SeekBar, bound in CollageDialog.onCreate with a range of 0 to 70 and a
     * start value of 30. TextSizeListener turns each progress value into the text size of
     * labelText.
     */
    public SeekBar opacitySeekBar;
    /**
     * The dialog's colorpic image. A click on it opens the colour picker, but only when labelText
     * already holds text.
     */
    public ImageView mainImage;
    /**
     * The dialog's spinnerFont. It shows font_list through collageGrid, and FontSelectedListener
     * loads a font file from assets by the selected position.
     */
    public Spinner spinner;
    public StickerAdapter stickerAdapter;
    public Integer selectedColor;
    /**
     * The dialog's ed_done view. It serves both as the done button and as the view whose window
     * token is passed when the keyboard is hidden.
     */
    public TextView titleText;
    /**
     * The stickergallary list. The sticker tool gives it a new adapter and listener every time its
     * panel opens.
     */
    public HorizontalListView stickerList;
    public FontAdapter fontAdapter;
    /**
     * Rebuilt with the twenty drawables s1 to s20 on every opening of the sticker panel, then
     * handed to a new StickerAdapter, so the strip always lists them in that order.
     */
    public ArrayList<Integer> stickerResIds;
    public String inputValue;
    public FrameListAdapter frameAdapter;
    public CollageController collageController;
    /**
     * A new CollageDialog is created and stored here on each tap of the text tool; the dialog from
     * the previous tap is no longer referenced from this field.
     */
    public CollageEditingActivity.CollageDialog textDialog;
    /**
     * The dialog's btn view, whose clicks go to a ShaderClickListener built with the dialog.
     */
    public TextView valueText;
    public h_2 interstitialAd;
    public ImageView previewImage;
    /**
     * Labels under the toolbar icons, looked up in initToolButtons at the very end of onCreate.
     * They are null before that call, so any path that passes them to ImageSwapHelper.a must only
     * run after onCreate has finished.
     */
    public TextView collageLabel;
    public TextView spaceLabel;
    public ImageView shapeImage;
    public TextView space1Label;
    public TextView bottomText;
    public TextView bgCustomLabel;
    public ImageView iconImage;
    public TextView gradientLabel;
    public TextView frameLabel;
    /**
     * The last text sticker image: the FLText capture after trimTransparent has cut away its fully
     * transparent border rows and columns.
     */
    public Bitmap workingBitmap;
    public TextView textLabel;
    public ArrayList<Typeface> fontList;
    public TextView stickerLabel;
    public HorizontalListView bgCustomList;
    public HorizontalListView gradientList;
    public HorizontalListView collageList;
    public HorizontalListView frameList;
    /**
     * Holds the iv_save icon. A click on it runs the save branch of onClick.
     */
    public ImageView deleteIcon;
    /**
     * Tool icons. In the tool branches that tint, onClick gives the tapped icon a MULTIPLY filter
     * with R.color.black and every other icon one with R.color.white, so only one icon stands out
     * at a time.
     */
    public ImageView frameIcon;
    public ImageView spaceIcon;
    public ImageView space1Icon;
    public ImageView stickerIcon;
    public ImageView textIcon;
    public ImageView gradientIcon;
    public ImageView bgColorIcon;
    public ImageView bgCustomIcon;
    public ImageView collageIcon;
    /**
     * The iv_frm container that holds the layout fragment. getStickerLayout returns it, the six to
     * nine-image strip listeners empty it before replacing the fragment, and the dialog gives it a
     * PlaceholderClickListener.
     */
    public FrameLayout frameContainer3;
    /**
     * The dialog's edittxt image. A click on it shows the edit bar and hides the close image and
     * the setdata layout.
     */
    public ImageView overlayImage;
    /**
     * The dialog's setdata layout. It is hidden while the edit bar is open and shown again when
     * ed_done accepts the text.
     */
    public LinearLayout toolbarLayout;
    public LinearLayout spaceLayout;
    public LinearLayout space1Layout;
    public GradientFactory gradientFactory;
    public int currentTool;
    public RadioGroup shapeGroup;
    /**
     * Eighteen background drawables, bg1 to bg18. initBgList shows them in bgCustomList when the
     * custom background panel opens.
     */
    public ArrayList<Integer> bgColors;
    /**
     * Thumbnails of the layouts for the current image count, in the order the strip's click
     * listener expects. For the counts 6 to 9, whose listeners are in this file, position 0 brings
     * back the same fragment and tag that onCreate added first.
     */
    public ArrayList<Integer> layerIds;
    public int sizeValue;
    /**
     * The dialog's ET_text field. ed_done copies its text into labelText and currentTag and then
     * clears it.
     */
    public EditText inputText;
    public DiscreteSeekBar paddingSeekBar;
    // Each flag is true while its toolbar panel is hidden; the next click on that tool opens it.
    public boolean isCollageHidden = false;
    public boolean isFrameHidden = true;
    public boolean isStickerHidden = true;
    public boolean isSpace1Hidden = true;
    public boolean isSpaceHidden = true;
    public boolean isBgCustomHidden = true;
    public int selectedIndex = -1;
    public boolean isVisible = true;
    public boolean isGradientHidden = true;
    public Random random = new Random();
    public ArrayList<View> pageViews = new ArrayList<View>();
    /**
     * Built with this activity. Every branch of onClick calls its a() before the branch changes
     * any panel, finishes the activity or starts a save.
     */
    public DragListenerOwner editorCallback = new EditorDragListener(this);
    public int stickerCount;

    public ImageView backButton;
    /**
     * Shared by two strips. onCreate stores the layout strip's adapter here, and initBgList later
     * overwrites it with the background strip's adapter. Each list keeps the adapter it was given,
     * so the overwrite leaves the layout strip as it was.
     */
    public StripAdapter adapter;
    public GridAdapter dataHolder1;
    public DiscreteSeekBar spacingSeekBar2;
    /**
     * Code of the layout fragment now in iv_frm, set in onCreate and by the layout strip
     * listeners. Every seek listener picks its target tag and class from this value on each
     * change. It stays 0 unless onCreate handles an image count from 1 to 9, and no seek branch
     * matches 0.
     */
    public int bgColor;
    public boolean isEditing = false;
    public static int saveCount;
    /**
     * Static, so it outlives a single activity instance. It holds the sticker now in edit mode;
     * the dialog takes edit mode away from it before putting a new sticker in its place.
     */
    public static StickerView activeSticker;
    /**
     * The FlMainFrame layout. captureCollage and the permission path draw it into the saved
     * bitmap, and text stickers are added to it as children, so stickers are part of every saved
     * image.
     */
    public FrameLayout collageLayout;
    public int gradient;
    /**
     * The dialog's TV_Text preview. The typed text, the chosen font, the size from the bar and the
     * emboss choice are all applied to this view.
     */
    public TextView labelText;
    /**
     * The FontAdapter that feeds the font spinner, built over font_list in the dialog's onCreate.
     */
    public FontAdapter collageGrid;
    public GridAdapter dataHolder;
    /**
     * A new h_2 is stored here on every loadFullAd call, replacing the previous one;
     * getFullScreenAd returns it.
     */
    public h_2 fullScreenAd;
    /**
     * Holds the dialog's dailog_close image. A click on it turns the text frame into a sticker on
     * collageLayout and closes the dialog.
     */
    public ImageView backgroundImage;
    /**
     * The dialog's ll_Editlayer bar. edittxt shows it and ed_done hides it again once text has
     * been entered.
     */
    public LinearLayout bottomBar;
    public GradientFactory borderController;
    public int selectedFilterIndex;
    public boolean isSaving = false;
    public boolean isBusy = false;
    public int pendingIndex = -1;
    /**
     * TextSizeListener overwrites this with each progress value of the size bar and then passes it
     * to setTextSize, so it always holds the last text size applied.
     */
    public int maxUndo;
    public static String imagePath;
    public static boolean firstRun = true;
    public FrameLayout rootFrame;
    public FrameLayout editorFrame;
    /**
     * Set to the entered text each time ed_done accepts a non-empty entry.
     */
    public String currentTag;
    /**
     * The eleven typefaces loaded in the dialog's onCreate and shown by the font spinner through
     * collageGrid.
     */
    public ArrayList<Typeface> font_list;
    public ArrayList<Integer> resourceList;
    public EditText textInput;
    public boolean isChanged = false;
    public int selectedId = -1;
    public static String sharedTag;
    public CollageDialog colorDialog;
    public boolean isDirty = false;
    public boolean isDirty2 = false;
    public FontAdapter bitmapLoader;
    public StickerAdapter bottomPanel;
    public TextView labelText2;
    public TextView countText;
    public static boolean sharedActive = true;
    public ImageView editImage;
    public GridAdapter gridAdapter;
    public CollageDialog collageDialog;
    public HorizontalListView backgroundList;
    public ImageView blurImage;
    public LinearLayout bcView;
    public static String savedText;
    public ImageView frameImage;

    /**
     * Tool ids are split over three switch statements. Every case returns, so an id matched in one
     * switch never reaches the next, and an id matched by none is ignored. Each toggling tool
     * follows one rule. If its flag is true, it clears its own flag, sets the others to true and
     * shows only its own panel. Otherwise it sets every flag to true and hides all panels. The
     * flags start true, as their panels start hidden, so the first tap on a tool opens its panel;
     * the layout list shows from the start, so its flag starts false.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            // Back calls editorCallback.a() first and then finishes the activity; nothing is saved
            // on this path.
            case R.id.iv_Back:
                editorCallback.a();
                finish();
                return;

            case R.id.iv_Frame:
                // Each frame tap loads an ad through loadFullAd before the icons, labels and
                // panels change.
                loadFullAd();
                // With MULTIPLY each channel of the icon is multiplied by the filter colour,
                // scaled so 255 acts as 1. A white filter leaves a pixel as drawn, for example 200
                // times 255 over 255 stays 200, while a black filter takes every colour channel to
                // 0 and keeps the pixel's alpha. With these two resources, the tapped icon's
                // visible pixels turn black and the rest keep their colours.
                collageIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                // The eight labels are passed to ImageSwapHelper.a together with a colour
                // resource: frameLabel gets R.color.black and the other seven R.color.white, the
                // same pattern as the icons.
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.black, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                editorCallback.a();

                // Opening path for the frame list. The adapter is rebuilt from frameItems on every
                // opening, so any change to frameItems appears the next time the panel opens.
                if (isFrameHidden) {
                    isFrameHidden = false;
                    frameList.setVisibility(View.VISIBLE);
                    isSpace1Hidden = true;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isSpaceHidden = true;
                    isCollageHidden = true;
                    isStickerHidden = true;
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    // A new FrameItemClickListener, given the activity, is attached together with
                    // each new adapter.
                    frameAdapter = new FrameListAdapter(this, frameItems);
                    frameList.setAdapter(frameAdapter);
                    frameList.setOnItemClickListener(new FrameItemClickListener(this));

                } else {
                    isFrameHidden = true;
                    isSpace1Hidden = true;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isSpaceHidden = true;
                    isCollageHidden = true;
                    isStickerHidden = true;
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                }
                return;

            case R.id.iv_collage:
                // The collage tool loads the other kind of ad, through loadInterstitialAd, which
                // builds a new InterstitialAd on each tap.
                loadInterstitialAd();
                ImageSwapHelper.a(this, R.color.black, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);

                collageIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
                frameIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                // Opening path for the layout strip. Its adapter and listener were set once in
                // onCreate, so, unlike frames and stickers, nothing is rebuilt here and the strip
                // keeps its contents between openings.
                if (isCollageHidden) {
                    isCollageHidden = false;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isSpaceHidden = true;
                    isFrameHidden = true;
                    isStickerHidden = true;
                    isSpace1Hidden = true;
                    collageList.setVisibility(View.VISIBLE);
                    spaceLayout.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    return;
                }
                editorCallback.a();
                isCollageHidden = true;
                isBgCustomHidden = true;
                isGradientHidden = true;
                isStickerHidden = true;
                isSpaceHidden = true;
                isSpace1Hidden = true;
                isFrameHidden = true;
                collageList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                return;

            case R.id.iv_save:
                // Save loads an ad, then closes every panel and sets every flag, as the closing
                // paths of the toggling tools do, before the collage is captured.
                loadFullAd();
                editorCallback.a();
                bgCustomList.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                isBgCustomHidden = true;
                isGradientHidden = true;
                isSpaceHidden = true;
                isSpace1Hidden = true;
                isFrameHidden = true;
                isSpace1Hidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                isStickerHidden = true;
                frameList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                // Below API 23 storage permission is granted at install time, so no runtime check
                // is needed and the collage is captured and saved straight away.
                if (VERSION.SDK_INT < 23) {
                    if (captureCollage() != null) {
                        try {
                            Bitmap bitmap = captureCollage();
                            // SaveBitmapTask's constructor declares FileNotFoundException, which
                            // is why construction sits in a try. execute() runs doInBackground off
                            // the main thread, with onPreExecute before it and onPostExecute after
                            // it on the main thread.
                            new SaveBitmapTask(this, bitmap)
                                    .execute();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    if (captureCollage() != null) {
                        try {
                            Bitmap bitmap = captureCollage();
                            new SaveBitmapTask(this, bitmap)
                                    .execute();
                        } catch (FileNotFoundException e2) {
                            e2.printStackTrace();
                        }
                    }
                } else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // Request code 50 is the value onRequestPermissionsResult checks. If the user
                    // grants the permission there, that method captures and writes the collage
                    // itself rather than through SaveBitmapTask.
                    requestPermissions(
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                            50);
                }
                return;
        }

        // Second switch, for iv_Space, iv_Space1, iv_Sticker and iv_Text. It is reached only by
        // ids the first switch did not match, since each case there returns.
        switch (viewId) {
            // Toggles spaceLayout, the llspace view. Unlike the frame and sticker tools, this tool
            // loads no ad.
            case R.id.iv_Space:
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.black, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                collageIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
                space1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                // editorCallback.a() runs before the flag test, so it runs on opening and closing
                // taps alike.
                editorCallback.a();
                if (isSpaceHidden) {
                    isSpaceHidden = false;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isCollageHidden = true;
                    isFrameHidden = true;
                    isSpace1Hidden = true;
                    isStickerHidden = true;
                    spaceLayout.setVisibility(View.VISIBLE);
                    collageList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    return;
                }
                // Closing path, reached by a second tap while the llspace panel is open; every
                // panel closes.
                isSpaceHidden = true;
                isBgCustomHidden = true;
                isGradientHidden = true;
                isCollageHidden = true;
                isSpace1Hidden = true;
                isFrameHidden = true;
                isStickerHidden = true;
                spaceLayout.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                return;

            // Toggles space1Layout, the llspace1 view, by the same rule; this tool loads no ad
            // either.
            case R.id.iv_Space1:
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.black, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                collageIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
                textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                // The opening path here sets the other panels' flags and hides their views.
                if (isSpace1Hidden) {
                    isSpace1Hidden = false;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isStickerHidden = true;
                    isSpaceHidden = true;
                    isCollageHidden = true;
                    isFrameHidden = true;
                    space1Layout.setVisibility(View.VISIBLE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    return;
                }
                // Second tap while llspace1 is open: every flag is set and every panel hidden.
                isSpace1Hidden = true;
                isBgCustomHidden = true;
                isGradientHidden = true;
                isStickerHidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                isFrameHidden = true;
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                return;

            case R.id.iv_Sticker:
                // Sticker taps load an ad through loadFullAd before the panel toggles.
                loadFullAd();
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.black, stickerLabel);

                collageIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
                editorCallback.a();
                // Opening path. The id list, the StickerAdapter and the StickerAddListener are all
                // rebuilt on each opening, so the strip always starts with s1 to s20 in order.
                if (isStickerHidden) {
                    isStickerHidden = false;
                    stickerResIds = new ArrayList<Integer>();
                    stickerResIds.add(Integer.valueOf(R.drawable.s1));
                    stickerResIds.add(Integer.valueOf(R.drawable.s2));
                    stickerResIds.add(Integer.valueOf(R.drawable.s3));
                    stickerResIds.add(Integer.valueOf(R.drawable.s4));
                    stickerResIds.add(Integer.valueOf(R.drawable.s5));
                    stickerResIds.add(Integer.valueOf(R.drawable.s6));
                    stickerResIds.add(Integer.valueOf(R.drawable.s7));
                    stickerResIds.add(Integer.valueOf(R.drawable.s8));
                    stickerResIds.add(Integer.valueOf(R.drawable.s9));
                    stickerResIds.add(Integer.valueOf(R.drawable.s10));
                    stickerResIds.add(Integer.valueOf(R.drawable.s11));
                    stickerResIds.add(Integer.valueOf(R.drawable.s12));
                    stickerResIds.add(Integer.valueOf(R.drawable.s13));
                    stickerResIds.add(Integer.valueOf(R.drawable.s14));
                    stickerResIds.add(Integer.valueOf(R.drawable.s15));
                    stickerResIds.add(Integer.valueOf(R.drawable.s16));
                    stickerResIds.add(Integer.valueOf(R.drawable.s17));
                    stickerResIds.add(Integer.valueOf(R.drawable.s18));
                    stickerResIds.add(Integer.valueOf(R.drawable.s19));
                    stickerResIds.add(Integer.valueOf(R.drawable.s20));
                    stickerAdapter = new StickerAdapter(this, stickerResIds);
                    stickerList.setAdapter(stickerAdapter);
                    stickerList.setOnItemClickListener(new StickerAddListener(this));
                    // stickergallary is the same view onCreate stored in stickerList, so this line
                    // shows stickerList; that is why the hide calls after it leave stickerList
                    // out.
                    findViewById(R.id.stickergallary).setVisibility(View.VISIBLE);
                    isFrameHidden = true;
                    isSpace1Hidden = true;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isSpaceHidden = true;
                    isCollageHidden = true;
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    return;
                }
                isStickerHidden = true;
                // Closing path: hides the sticker strip through the same id and resets every flag
                // to true.
                findViewById(R.id.stickergallary).setVisibility(View.GONE);
                isFrameHidden = true;
                isSpace1Hidden = true;
                isBgCustomHidden = true;
                isGradientHidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                frameList.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                return;

            // The text tool is not a toggle. Every tap closes every panel, sets every flag and
            // opens a fresh CollageDialog.
            case R.id.iv_Text:
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.black, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                collageIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
                stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                isFrameHidden = true;
                isSpace1Hidden = true;
                isBgCustomHidden = true;
                isGradientHidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                isStickerHidden = true;
                frameList.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                // A new dialog is built on every tap; its onCreate rebinds the shared dialog
                // fields such as labelText, inputText and frameContainer to the new dialog's
                // views.
                textDialog = new CollageEditingActivity.CollageDialog(this);
                // ColorDrawable(0) has alpha 0, so the dialog window draws no background of its
                // own behind the custom_text_dialog layout.
                textDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(0));
                // Touching outside the dialog cancels it without making a sticker; only the
                // dailog_close tap adds one.
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();
                return;

        }

        // Third switch, for iv_bgGradient, iv_bgcolor and iv_bgcustom.
        switch (viewId) {
            case R.id.iv_bgGradient:
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.black, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                collageIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
                spaceIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                // Opening path for gradientList, which shows the bgItems entries.
                if (isGradientHidden) {
                    isGradientHidden = false;
                    isBgCustomHidden = true;
                    isSpaceHidden = true;
                    isCollageHidden = true;
                    isFrameHidden = true;
                    isSpace1Hidden = true;
                    isStickerHidden = true;
                    gradientList.setVisibility(View.VISIBLE);
                    bgCustomList.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    // initTemplateList() runs on every open, after the list has been made visible.
                    initTemplateList();

                    return;
                }
                // Closing path for the gradient panel, the same as the other toggling tools.
                isGradientHidden = true;
                isBgCustomHidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                isSpace1Hidden = true;
                isStickerHidden = true;
                isFrameHidden = true;
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                return;
            // Background colour tap: it tints only its own icon black, opens no panel, and closes
            // every panel with every flag set, so the next tap on any toggling tool opens that
            // tool's panel.
            case R.id.iv_bgcolor:
                collageIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
                gradientIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                bgCustomList.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                isBgCustomHidden = true;
                isGradientHidden = true;
                isSpaceHidden = true;
                isFrameHidden = true;
                isCollageHidden = true;
                isStickerHidden = true;
                frameList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                isSpace1Hidden = true;
                return;
            // Same toggle rule. The opening path calls initBgList() every time the panel is
            // shown.
            case R.id.iv_bgcustom:
                // Like the collage tool, this loads an ad through loadInterstitialAd before the
                // icons and panels change.
                loadInterstitialAd();
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.black, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                collageIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                // Opening path for the custom background strip bgCustomList.
                if (isBgCustomHidden) {
                    isBgCustomHidden = false;
                    isGradientHidden = true;
                    isSpaceHidden = true;
                    isStickerHidden = true;
                    isFrameHidden = true;
                    isCollageHidden = true;
                    isSpace1Hidden = true;
                    bgCustomList.setVisibility(View.VISIBLE);
                    collageList.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    // initBgList stores the new strip adapter in the shared adapter field.
                    initBgList();
                    return;
                }
                isBgCustomHidden = true;
                isGradientHidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                isFrameHidden = true;
                isSpace1Hidden = true;
                isStickerHidden = true;
                bgCustomList.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                return;
        }
    }

    class VisibilityCheck implements Runnable {
        public VisibilityCheck() {
        }

        @Override
        public void run() {
            boolean visible = CollageEditingActivity.this.isVisible;
        }
    }

    // Sets up the views and listeners, and fills the collage, background and frame lists.
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The content view must be set before any findViewById call below; until then those
        // lookups return null.
        setContentView(com.belvodor.R.layout.activity_collage_editing);
        // setFlags takes a value and a mask. Passing FLAG_FULLSCREEN for both turns it on and
        // leaves every other window flag as it was.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Each toolbar icon is looked up and given this activity as its click listener, so every
        // tap on them lands in onClick.
        this.deleteIcon = (ImageView) findViewById(com.belvodor.R.id.iv_save);
        this.deleteIcon.setOnClickListener(this);
        this.backButton = (ImageView) findViewById(com.belvodor.R.id.iv_Back);
        this.backButton.setOnClickListener(this);
        this.collageLayout = (FrameLayout) findViewById(com.belvodor.R.id.FlMainFrame);

        this.collageIcon = (ImageView) findViewById(com.belvodor.R.id.iv_collage);
        this.collageIcon.setOnClickListener(CollageEditingActivity.this);
        // iv_frm is the container that every layout fragment is added to or replaced in.
        this.frameContainer3 = (FrameLayout) findViewById(com.belvodor.R.id.iv_frm);
        this.bgColorIcon = (ImageView) findViewById(com.belvodor.R.id.iv_bgcolor);
        this.bgColorIcon.setOnClickListener(this);
        this.bgCustomIcon = (ImageView) findViewById(com.belvodor.R.id.iv_bgcustom);
        this.bgCustomIcon.setOnClickListener(this);
        this.bgCustomList = (HorizontalListView) findViewById(com.belvodor.R.id.hlv_Bg);
        this.gradientIcon = (ImageView) findViewById(com.belvodor.R.id.iv_bgGradient);
        this.gradientIcon.setOnClickListener(this);
        this.gradientList = (HorizontalListView) findViewById(com.belvodor.R.id.hlv_BgGradiebt);
        this.spaceIcon = (ImageView) findViewById(com.belvodor.R.id.iv_Space);
        this.spaceIcon.setOnClickListener(this);
        // The four bars are cornerSeekBar for seekbarCornor, rotationSeekBar for seekbarRotation,
        // spacingSeekBar2 for seekbarouter and spacingSeekBar for seekbarIner; their listeners are
        // attached further down.
        this.cornerSeekBar = (DiscreteSeekBar) findViewById(com.belvodor.R.id.seekbarCornor);

        this.rotationSeekBar = (DiscreteSeekBar) findViewById(com.belvodor.R.id.seekbarRotation);
        this.spaceLayout = (LinearLayout) findViewById(com.belvodor.R.id.llspace);
        this.space1Icon = (ImageView) findViewById(com.belvodor.R.id.iv_Space1);
        this.space1Icon.setOnClickListener(this);
        this.spacingSeekBar2 = (DiscreteSeekBar) findViewById(com.belvodor.R.id.seekbarouter);
        this.spacingSeekBar = (DiscreteSeekBar) findViewById(com.belvodor.R.id.seekbarIner);
        this.space1Layout = (LinearLayout) findViewById(com.belvodor.R.id.llspace1);
        this.collageList = (HorizontalListView) findViewById(com.belvodor.R.id.hlv_Collage_1);
        this.frameList = (HorizontalListView) findViewById(com.belvodor.R.id.hlv_Frame);
        this.previewImage = (ImageView) findViewById(com.belvodor.R.id.Iv_FrameLayer);
        this.frameIcon = (ImageView) findViewById(com.belvodor.R.id.iv_Frame);
        this.frameIcon.setOnClickListener(this);
        this.textIcon = (ImageView) findViewById(com.belvodor.R.id.iv_Text);
        this.textIcon.setOnClickListener(this);

        this.stickerIcon = (ImageView) findViewById(com.belvodor.R.id.iv_Sticker);
        this.stickerIcon.setOnClickListener(this);
        this.stickerList = (HorizontalListView) findViewById(com.belvodor.R.id.stickergallary);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.linear1);
        // One listener per bar: corner radius, rotation, container margin through
        // EmptySeekBarListener and image margin through ModeSeekBarListener. Each reads bgColor on
        // every change, so they always act on whatever layout is shown at that moment.
        this.cornerSeekBar.setOnProgressChangeListener(new CornerSeekListener());
        this.rotationSeekBar.setOnProgressChangeListener(new FragmentSeekListener());
        this.spacingSeekBar2.setOnProgressChangeListener(new EmptySeekBarListener());
        spacingSeekBar.setOnProgressChangeListener(new ModeSeekBarListener());


        // imageCount picks the starting layout. Counts 1 to 9 each add a fragment, set bgColor and
        // fill the layout strip. Any other value leaves iv_frm empty, bgColor at 0 and the strip
        // without an adapter, and then no seek listener branch matches.
        int c = ImagePickerActivity.imageCount;

        if (c == 1) {

            // add() is used because iv_frm is still empty here, and commit() only schedules the
            // transaction. The tag must be exactly the one the seek listeners look up for code 1.
            getFragmentManager().beginTransaction().add(com.belvodor.R.id.iv_frm, new SingleImageFragment4(), "Collage_1_1").commit();
            // Code 1 is the one the seek listeners pair with tag Collage_1_1 and class
            // SingleImageFragment4.
            bgColor = 1;
            Log.e("collageclick1", "onItemClick: yesclick");
            // Nineteen shape thumbnails for one image, matching the 19 one-image codes the seek
            // listeners know: 1, 11 to 20 and 111 to 118.
            this.layerIds = new ArrayList<>();
            layerIds.add(R.drawable.shape1_thumb);
            this.layerIds.add(R.drawable.shape2_thumb);
            this.layerIds.add(R.drawable.shape3_thumb);
            this.layerIds.add(R.drawable.shape4_thumb);
            this.layerIds.add(R.drawable.shape5_thumb);
            this.layerIds.add(R.drawable.shape6_thumb);
            this.layerIds.add(R.drawable.shape7_thumb);
            this.layerIds.add(R.drawable.shape8_thumb);
            this.layerIds.add(R.drawable.shape9_thumb);
            this.layerIds.add(R.drawable.shape10_thumb);
            this.layerIds.add(R.drawable.shape11_thumb);
            this.layerIds.add(R.drawable.shape12_thumb);
            this.layerIds.add(R.drawable.shape13_thumb);
            this.layerIds.add(R.drawable.shape14_thumb);
            this.layerIds.add(R.drawable.shape15_thumb);
            this.layerIds.add(R.drawable.shape16_thumb);
            this.layerIds.add(R.drawable.shape17_thumb);
            this.layerIds.add(R.drawable.shape18_thumb);
            this.layerIds.add(R.drawable.shape19_thumb);
            adapter = new StripAdapter(this, this.layerIds);
            collageList.setAdapter(adapter);
            // CollageItemClickListener3 is built with the activity and handles taps on the
            // one-image strip.
            collageList.setOnItemClickListener(new CollageItemClickListener3(this));


        } else if (c == 2) {
            // Two images: six thumbnails, matching codes 2 and 21 to 25 in the seek listeners. The
            // strip's click listener here is a FontAdapter built with the activity.
            getFragmentManager().beginTransaction().add(com.belvodor.R.id.iv_frm, new CollageLayout2Fragment(), "Collage_2_1").commit();
            bgColor = 2;
            layerIds = new ArrayList<>();

            layerIds.add(R.drawable.g2_1);
            layerIds.add(R.drawable.g2_2);
            layerIds.add(R.drawable.g2_3);
            layerIds.add(R.drawable.g2_4);
            layerIds.add(R.drawable.g2_5);
            layerIds.add(R.drawable.g2_6);
            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new FontAdapter(this));

        } else if (c == 3) {
            // Three images: fourteen thumbnails, matching codes 3, 31 to 40 and 311 to 313.
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage3Fragment(), "Collage_3_1").commit();
            bgColor = 3;
            layerIds = new ArrayList<>();

            layerIds.add(R.drawable.g3_1);
            layerIds.add(R.drawable.g3_2);
            layerIds.add(R.drawable.g3_3);
            layerIds.add(R.drawable.g3_4);
            layerIds.add(R.drawable.g3_5);
            layerIds.add(R.drawable.g3_6);
            layerIds.add(R.drawable.g3_7);
            layerIds.add(R.drawable.g3_8);
            layerIds.add(R.drawable.g3_9);
            layerIds.add(R.drawable.g3_10);
            layerIds.add(R.drawable.g3_11);
            layerIds.add(R.drawable.g3_12);
            layerIds.add(R.drawable.g3_13);
            layerIds.add(R.drawable.g3_14);



            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage3ItemClickListener(this));


        } else if (c == 4) {
            // Four images: 24 thumbnails, g4_1 to g4_23 followed by g4_28, matching codes 4, 41 to
            // 50 and 411 to 423.
            getFragmentManager().beginTransaction().add(com.belvodor.R.id.iv_frm, new CollageFourFragment(), "Collage_4_1").commit();
            bgColor = 4;
            layerIds = new ArrayList<>();
            layerIds.add(R.drawable.g4_1);
            layerIds.add(R.drawable.g4_2);
            layerIds.add(R.drawable.g4_3);
            layerIds.add(R.drawable.g4_4);
            layerIds.add(R.drawable.g4_5);
            layerIds.add(R.drawable.g4_6);
            layerIds.add(R.drawable.g4_7);
            layerIds.add(R.drawable.g4_8);
            layerIds.add(R.drawable.g4_9);
            layerIds.add(R.drawable.g4_10);
            layerIds.add(R.drawable.g4_11);
            layerIds.add(R.drawable.g4_12);
            layerIds.add(R.drawable.g4_13);
            layerIds.add(R.drawable.g4_14);
            layerIds.add(R.drawable.g4_15);
            layerIds.add(R.drawable.g4_16);
            layerIds.add(R.drawable.g4_17);
            layerIds.add(R.drawable.g4_18);
            layerIds.add(R.drawable.g4_19);
            layerIds.add(R.drawable.g4_20);
            layerIds.add(R.drawable.g4_21);
            layerIds.add(R.drawable.g4_22);
            layerIds.add(R.drawable.g4_23);
            layerIds.add(R.drawable.g4_28);



            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage4ItemClickListener(this));
        }else if (c == 5) {
            // Five images: sixteen thumbnails, matching codes 5, 51 to 60 and 511 to 515.
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new FiveImageFragment3(), "Collage_5_1").commit();
            bgColor = 5;
            layerIds = new ArrayList<>();

            layerIds.add(R.drawable.g5_1);
            layerIds.add(R.drawable.g5_2);
            layerIds.add(R.drawable.g5_3);
            layerIds.add(R.drawable.g5_4);
            layerIds.add(R.drawable.g5_5);
            layerIds.add(R.drawable.g5_6);
            layerIds.add(R.drawable.g5_7);
            layerIds.add(R.drawable.g5_8);
            layerIds.add(R.drawable.g5_9);
            layerIds.add(R.drawable.g5_10);
            layerIds.add(R.drawable.g5_11);
            layerIds.add(R.drawable.g5_12);
            layerIds.add(R.drawable.g5_13);
            layerIds.add(R.drawable.g5_14);
            layerIds.add(R.drawable.g5_15);
            layerIds.add(R.drawable.g5_16);



            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage5ItemClickListener(this));
        }else if (c == 6) {
            // Six images: eighteen thumbnails; Collage6ItemClickListener maps positions 0 to 17 to
            // codes 6, 61 to 70 and 611 to 617.
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new SixImageCollageFragment2(), "Collage_6_1").commit();
            bgColor = 6;
            layerIds = new ArrayList<>();


            layerIds.add(R.drawable.g6_1);
            layerIds.add(R.drawable.g6_2);
            layerIds.add(R.drawable.g6_3);
            layerIds.add(R.drawable.g6_4);
            layerIds.add(R.drawable.g6_5);
            layerIds.add(R.drawable.g6_6);
            layerIds.add(R.drawable.g6_7);
            layerIds.add(R.drawable.g6_8);
            layerIds.add(R.drawable.g6_9);
            layerIds.add(R.drawable.g6_10);
            layerIds.add(R.drawable.g6_11);
            layerIds.add(R.drawable.g6_12);
            layerIds.add(R.drawable.g6_13);
            layerIds.add(R.drawable.g6_14);
            layerIds.add(R.drawable.g6_15);
            layerIds.add(R.drawable.g6_16);
            layerIds.add(R.drawable.g6_17);
            layerIds.add(R.drawable.g6_18);


            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            // Counts 6 to 9 use the inner listener classes defined in this file; counts 1 to 5 use
            // separate classes built with the activity.
            collageList.setOnItemClickListener(new Collage6ItemClickListener());
        } else if (c == 7) {
            // Seven images: eight thumbnails for positions 0 to 7 of Collage7ItemClickListener,
            // codes 7 and 71 to 77.
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new CollageLayout7Fragment(), "Collage_7_1").commit();
            bgColor = 7;
            layerIds = new ArrayList<>();
            layerIds.add(R.drawable.g7_1);
            layerIds.add(R.drawable.g7_2);
            layerIds.add(R.drawable.g7_3);
            layerIds.add(R.drawable.g7_4);
            layerIds.add(R.drawable.g7_5);
            layerIds.add(R.drawable.g7_6);
            layerIds.add(R.drawable.g7_7);
            layerIds.add(R.drawable.g7_8);
            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage7ItemClickListener());
        } else if (c == 8) {
            // Eight images: eight thumbnails for positions 0 to 7 of Collage8ItemClickListener,
            // codes 8 and 81 to 87.
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new CollageLayoutFragment(), "Collage_8_1").commit();
          bgColor = 8;
            layerIds = new ArrayList<>();
            layerIds.add(R.drawable.g8_1);
            layerIds.add(R.drawable.g8_2);
            layerIds.add(R.drawable.g8_3);
            layerIds.add(R.drawable.g8_4);
            layerIds.add(R.drawable.g8_5);
            layerIds.add(R.drawable.g8_6);
            layerIds.add(R.drawable.g8_7);
            layerIds.add(R.drawable.g8_8);
            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage8ItemClickListener());
        } else if (c == 9) {
            // Nine images: eight thumbnails, codes 9 and 91 to 97. CollageFragment13 under
            // Collage_9_1 is also what Collage9ItemClickListener uses for position 0.
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new CollageFragment13(), "Collage_9_1").commit();
            bgColor = 9;
            layerIds = new ArrayList<>();
            layerIds.add(R.drawable.g9_1);
            layerIds.add(R.drawable.g9_2);
            layerIds.add(R.drawable.g9_3);
            layerIds.add(R.drawable.g9_4);
            layerIds.add(R.drawable.g9_5);
            layerIds.add(R.drawable.g9_6);
            layerIds.add(R.drawable.g9_7);
            layerIds.add(R.drawable.g9_8);
            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage9ItemClickListener());
        }




        // Built for every image count; initBgList shows this list when the custom background panel
        // opens.
        this.bgColors = new ArrayList<>();
        this.bgColors.add(R.drawable.bg1);
        this.bgColors.add(R.drawable.bg2);
        this.bgColors.add(R.drawable.bg3);
        this.bgColors.add(R.drawable.bg4);
        this.bgColors.add(R.drawable.bg5);
        this.bgColors.add(R.drawable.bg6);
        this.bgColors.add(R.drawable.bg7);
        this.bgColors.add(R.drawable.bg8);
        this.bgColors.add(R.drawable.bg9);
        this.bgColors.add(R.drawable.bg10);
        this.bgColors.add(R.drawable.bg11);
        this.bgColors.add(R.drawable.bg12);
        this.bgColors.add(R.drawable.bg13);
        this.bgColors.add(R.drawable.bg14);
        this.bgColors.add(R.drawable.bg15);
        this.bgColors.add(R.drawable.bg16);
        this.bgColors.add(R.drawable.bg17);
        this.bgColors.add(R.drawable.bg18);
        // Each Size here is built from two drawable ids, a thumb_gN drawable and the gN drawable
        // with the same number; entry 0 uses e0 and trans instead. Numbers are not consecutive, so
        // each pair is listed by hand.
        this.bgItems = new ArrayList<>();
        Size size2 = new Size(R.drawable.e0, R.drawable.trans);
        this.bgItems.add(size2);
        Size size4 = new Size(R.drawable.thumb_g17, R.drawable.g17);
        this.bgItems.add(size4);

        Size size5 = new Size(R.drawable.thumb_g18, R.drawable.g18);
        this.bgItems.add(size5);
        Size size6 = new Size(R.drawable.thumb_g19, R.drawable.g19);
        this.bgItems.add(size6);
        Size size7 = new Size(R.drawable.thumb_g20, R.drawable.g20);
        this.bgItems.add(size7);
        Size size8 = new Size(R.drawable.thumb_g21, R.drawable.g21);
        this.bgItems.add(size8);
        Size size9 = new Size(R.drawable.thumb_g22, R.drawable.g22);
        this.bgItems.add(size9);
        Size size10 = new Size(R.drawable.thumb_g23, R.drawable.g23);
        this.bgItems.add(size10);
        Size size11 = new Size(R.drawable.thumb_g24, R.drawable.g24);
        this.bgItems.add(size11);
        Size size12 = new Size(R.drawable.thumb_g25, R.drawable.g25);
        this.bgItems.add(size12);
        Size size13 = new Size(R.drawable.thumb_g29, R.drawable.g29);
        this.bgItems.add(size13);
        Size size14 = new Size(R.drawable.thumb_g32, R.drawable.g32);
        this.bgItems.add(size14);
        Size size15 = new Size(R.drawable.thumb_g33, R.drawable.g33);
        this.bgItems.add(size15);


        Size size16 = new Size(R.drawable.thumb_g35, R.drawable.g35);
        this.bgItems.add(size16);
        Size size17 = new Size(R.drawable.thumb_g36, R.drawable.g36);
        this.bgItems.add(size17);
        Size size18 = new Size(R.drawable.thumb_g37, R.drawable.g37);
        this.bgItems.add(size18);
        Size size19 = new Size(R.drawable.thumb_g38, R.drawable.g38);
        this.bgItems.add(size19);

        Size size20 = new Size(R.drawable.thumb_g40, R.drawable.g40);
        this.bgItems.add(size20);
        Size size21 = new Size(R.drawable.thumb_g41, R.drawable.g41);
        this.bgItems.add(size21);
        Size size22 = new Size(R.drawable.thumb_g42, R.drawable.g42);
        this.bgItems.add(size22);

        Size size23 = new Size(R.drawable.thumb_g47, R.drawable.g47);
        this.bgItems.add(size23);
        Size size24 = new Size(R.drawable.thumb_g49, R.drawable.g49);
        this.bgItems.add(size24);


        Size size25 = new Size(R.drawable.thumb_g51, R.drawable.g51);
        this.bgItems.add(size25);

        // Frame entries follow the same pattern, frame_thumb_n with framen for n from 1 to 17,
        // after an e0 and trans entry at position 0.
        this.frameItems = new ArrayList<>();
        Size size26 = new Size(R.drawable.e0, R.drawable.trans);
        this.frameItems.add(size26);
        Size size27 = new Size(R.drawable.frame_thumb_1, R.drawable.frame1);
        this.frameItems.add(size27);
        Size size28 = new Size(R.drawable.frame_thumb_2, R.drawable.frame2);
        this.frameItems.add(size28);
        Size size29 = new Size(R.drawable.frame_thumb_3, R.drawable.frame3);
        this.frameItems.add(size29);
        Size size30 = new Size(R.drawable.frame_thumb_4, R.drawable.frame4);
        this.frameItems.add(size30);
        Size size31 = new Size(R.drawable.frame_thumb_5, R.drawable.frame5);
        this.frameItems.add(size31);
        Size size32 = new Size(R.drawable.frame_thumb_6, R.drawable.frame6);
        this.frameItems.add(size32);
        Size size33 = new Size(R.drawable.frame_thumb_7, R.drawable.frame7);
        this.frameItems.add(size33);
        Size size34 = new Size(R.drawable.frame_thumb_8, R.drawable.frame8);
        this.frameItems.add(size34);
        Size size35 = new Size(R.drawable.frame_thumb_9, R.drawable.frame9);
        this.frameItems.add(size35);
        Size size36 = new Size(R.drawable.frame_thumb_10, R.drawable.frame10);
        this.frameItems.add(size36);
        Size size37 = new Size(R.drawable.frame_thumb_11, R.drawable.frame11);
        this.frameItems.add(size37);
        Size size38 = new Size(R.drawable.frame_thumb_12, R.drawable.frame12);
        this.frameItems.add(size38);
        Size size39 = new Size(R.drawable.frame_thumb_13, R.drawable.frame13);
        this.frameItems.add(size39);
        Size size40 = new Size(R.drawable.frame_thumb_14, R.drawable.frame14);
        this.frameItems.add(size40);
        Size size41 = new Size(R.drawable.frame_thumb_15, R.drawable.frame15);
        this.frameItems.add(size41);
        Size size42 = new Size(R.drawable.frame_thumb_16, R.drawable.frame16);
        this.frameItems.add(size42);



        Size size43 = new Size(R.drawable.frame_thumb_17, R.drawable.frame17);
        this.frameItems.add(size43);



        // Runs last, so the toolbar labels are bound before the first click can reach onClick.
        initToolButtons();

    }

    /**
     * Completes a save that had to wait for the storage permission asked for in onClick with code
     * 50. Unlike SaveBitmapTask it writes the view uncropped, shows "Image Saved" only when the
     * write and broadcast succeed, and finishes the activity whether or not the write succeeded.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored here.
        if (requestCode != 50) {
            return;
        }
        // An empty grantResults array means the request was cancelled, and it falls through to the
        // branch below.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG", "saveImageInCache is called");
            // The drawing cache has to be enabled before getDrawingCache can return a bitmap. The
            // result of createBitmap is kept in the static FrameConfig.frameBitmap and is also the
            // bitmap written below.
            collageLayout.setDrawingCacheEnabled(true);
            FrameConfig.frameBitmap = Bitmap.createBitmap(collageLayout.getDrawingCache());
            Bitmap bitmap = FrameConfig.frameBitmap;
            Log.v("TAG", "saveImageInCache is called");
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            // The target folder is DCIM/<app_name>/ under external storage; mkdirs leaves an
            // existing folder as it is and its result is not checked.
            File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");
            file.mkdirs();
            // The pattern yyyyMMdd_HHmmss turns the current time into a 15-character name of
            // digits and an underscore, so two saves within the same second get the same name.
            String str = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
            File file2 = new File(file, str);
            file2.renameTo(file2);
            // fileUri is only written to the log; filePath below is the path used for the scan
            // broadcast.
            String fileUri = ImageSwapHelper.concat(new StringBuilder().append("file://")
                    .append(externalStorageDirectory.getAbsolutePath()).append("/DCIM/")
                    .append(getApplicationContext().getResources().getString(R.string.app_name)), "/", str);
            String filePath = externalStorageDirectory.getAbsolutePath() + "/DCIM/"
                    + getApplicationContext().getResources().getString(R.string.app_name) + "/" + str;
            Log.e("cache uri=", fileUri);
            try {
                // The stream is closed in finally whether or not compress or flush throws; an
                // exception then lands in the catch below and skips the broadcast and the toast.
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                // The media scanner broadcast makes the new file visible to gallery apps.
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(filePath))));
                Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        } else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // Tells the user that the image cannot be saved without the permission.
            Toast.makeText(getApplicationContext(), "Storage permission is needed to save the image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a new InterstitialAd on every call from the fb_full string resource, assigns an
     * InterstitialAdListener2 to field c of field a of its ei object, and calls loadAd on that
     * object.
     */
    public void loadInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_full));
        InterstitialAdListener2 listener = new InterstitialAdListener2(this, interstitialAd);
        ei adImpl = interstitialAd.a;
        adImpl.a.c = listener;
        adImpl.loadAd();
    }

    /**
     * Creates a new h_2 on every call, passes it the R.string.full text, hands it a request built
     * through c_2.a_2 and registers a FullAdListener; the h_2 from the previous call is replaced
     * in fullScreenAd.
     */
    public void loadFullAd() {
        this.fullScreenAd = new h_2(this);
        this.fullScreenAd.a(getResources().getString(R.string.full));
        b.f.b.b.a.c_2 adRequest = new b.f.b.b.a.c_2.a_2().a();
        this.fullScreenAd.a.a(adRequest.a);
        this.fullScreenAd.a(new FullAdListener(this));
    }

    public CollageEditingActivity() {
        new DelayedRefreshTask();
        new ArrayList<>();
        // maxUndo starts at 30, the same value the dialog's size bar is set to before any listener
        // is attached.
        maxUndo = 30;
    }

    /**
     * Static accessors used by the nested classes and the dialog. Each setter returns the value it
     * stores, so a call can also serve as an expression.
     */
    public static TextView getTitleText(CollageEditingActivity activity) {
        return activity.titleText;
    }

    public static ImageView getPreviewImage(CollageEditingActivity activity) {
        return activity.previewImage;
    }

    public static int setGradient(CollageEditingActivity activity, int value) {
        activity.gradient = value;
        return value;
    }

    public static Shader setGradientShader(CollageEditingActivity activity, Shader shader) {
        activity.gradientShader = shader;
        return shader;
    }

    public static EditText setInputText(CollageEditingActivity activity, EditText editText) {
        activity.inputText = editText;
        return editText;
    }

    public static FrameLayout setFrameContainer(CollageEditingActivity activity, FrameLayout layout) {
        activity.frameContainer = layout;
        return layout;
    }

    public static ImageView setBackgroundImage(CollageEditingActivity activity, ImageView view) {
        activity.backgroundImage = view;
        return view;
    }

    public static LinearLayout setToolbarLayout(CollageEditingActivity activity, LinearLayout layout) {
        activity.toolbarLayout = layout;
        return layout;
    }

    public static RadioGroup setShapeGroup(CollageEditingActivity activity, RadioGroup group) {
        activity.shapeGroup = group;
        return group;
    }

    public static SeekBar setOpacitySeekBar(CollageEditingActivity activity, SeekBar bar) {
        activity.opacitySeekBar = bar;
        return bar;
    }

    public static Spinner setSpinner(CollageEditingActivity activity, Spinner spinner) {
        activity.spinner = spinner;
        return spinner;
    }

    public static TextView setValueText(CollageEditingActivity activity, TextView view) {
        activity.valueText = view;
        return view;
    }

    public static FontAdapter setCollageGrid(CollageEditingActivity activity, FontAdapter grid) {
        activity.collageGrid = grid;
        return grid;
    }

    public static GradientFactory setBorderController(CollageEditingActivity activity, GradientFactory controller) {
        activity.borderController = controller;
        return controller;
    }

    /**
     * Returns the h_2 made by the latest loadFullAd call, or null before the first call.
     */
    public static h_2 getFullScreenAd(CollageEditingActivity activity) {
        return activity.fullScreenAd;
    }

    public static Integer setSelectedColor(CollageEditingActivity activity, Integer color) {
        activity.selectedColor = color;
        return color;
    }

    public static int getGradient(CollageEditingActivity activity) {
        return activity.gradient;
    }

    public static int setSelectedFilterIndex(CollageEditingActivity activity, int index) {
        activity.selectedFilterIndex = index;
        return index;
    }

    public static ImageView setOverlayImage(CollageEditingActivity activity, ImageView view) {
        activity.overlayImage = view;
        return view;
    }

    public static LinearLayout setBottomBar(CollageEditingActivity activity, LinearLayout layout) {
        activity.bottomBar = layout;
        return layout;
    }

    public static TextView setLabelText(CollageEditingActivity activity, TextView view) {
        activity.labelText = view;
        return view;
    }

    /**
     * setCollageMode and setBgColor write the same field, and getCollageMode and getBgColor read
     * it; CornerSeekListener uses the Mode names and the other seek listeners the BgColor names.
     */
    public static int setCollageMode(CollageEditingActivity activity, int mode) {
        activity.bgColor = mode;
        return mode;
    }

    public static ImageView getBackgroundImage(CollageEditingActivity activity) {
        return activity.backgroundImage;
    }

    public static ImageView setPreviewImage(CollageEditingActivity activity, ImageView view) {
        activity.previewImage = view;
        return view;
    }

    public static TextView setTitleText(CollageEditingActivity activity, TextView view) {
        activity.titleText = view;
        return view;
    }

    public static int setCurrentTool(CollageEditingActivity activity, int tool) {
        activity.currentTool = tool;
        return tool;
    }

    public static ImageView getOverlayImage(CollageEditingActivity activity) {
        return activity.overlayImage;
    }

    public static TextView getValueText(CollageEditingActivity activity) {
        return activity.valueText;
    }

    public static RadioGroup getShapeGroup(CollageEditingActivity activity) {
        return activity.shapeGroup;
    }

    public static FrameLayout getFrameContainer(CollageEditingActivity activity) {
        return activity.frameContainer;
    }

    public static LinearLayout getToolbarLayout(CollageEditingActivity activity) {
        return activity.toolbarLayout;
    }

    public static Spinner getSpinner(CollageEditingActivity activity) {
        return activity.spinner;
    }

    public static FontAdapter getCollageGrid(CollageEditingActivity activity) {
        return activity.collageGrid;
    }

    public static SeekBar getOpacitySeekBar(CollageEditingActivity activity) {
        return activity.opacitySeekBar;
    }

    public static int getSelectedFilterIndex(CollageEditingActivity activity) {
        return activity.selectedFilterIndex;
    }

    public static FrameLayout getFrameContainer2(CollageEditingActivity activity) {
        return activity.frameContainer2;
    }

    public static int getCollageMode(CollageEditingActivity activity) {
        return activity.bgColor;
    }

    public static GradientFactory getBorderController(CollageEditingActivity activity) {
        return activity.borderController;
    }

    public static Random getRandom(CollageEditingActivity activity) {
        return activity.random;
    }

    public static Shader getGradientShader(CollageEditingActivity activity) {
        return activity.gradientShader;
    }

    /**
     * pendingIndex is -1 from its declaration; the colour picker writes it into the first slot of
     * its colour array as the starting value.
     */
    public static int getPendingIndex(CollageEditingActivity activity) {
        return activity.pendingIndex;
    }

    /**
     * Returns the activity's own list, raw-typed; anything added through it changes the list the
     * activity holds.
     */
    public static ArrayList getPageViews(CollageEditingActivity activity) {
        return activity.pageViews;
    }

    public static FrameLayout getCollageLayout(CollageEditingActivity activity) {
        return activity.collageLayout;
    }

    /**
     * selectedColor is an Integer and is null until setSelectedColor stores a value.
     */
    public static Integer getSelectedColor(CollageEditingActivity activity) {
        return activity.selectedColor;
    }

    public static int getCurrentTool(CollageEditingActivity activity) {
        return activity.currentTool;
    }

    public static ImageView getMainImage(CollageEditingActivity activity) {
        return activity.mainImage;
    }

    public static TextView getLabelText(CollageEditingActivity activity) {
        return activity.labelText;
    }

    public static EditText getInputText(CollageEditingActivity activity) {
        return activity.inputText;
    }

    public static LinearLayout getBottomBar(CollageEditingActivity activity) {
        return activity.bottomBar;
    }

    /** The code of the layout shown (see setBgColor in the layout lists). */
    public static int getBgColor(CollageEditingActivity activity) {
        return activity.bgColor;
    }

    /**
     * The layout listeners call this right after commit(), so the code already names the new
     * layout while the replace itself is still only scheduled.
     */
    public static int setBgColor(CollageEditingActivity activity, int code) {
        activity.bgColor = code;
        return code;
    }

    /** The container that shows the layout fragment. */
    public static FrameLayout getStickerLayout(CollageEditingActivity activity) {
        return activity.frameContainer3;
    }

    public static ImageView setMainImage(CollageEditingActivity activity, ImageView view) {
        activity.mainImage = view;
        return view;
    }

    /**
     * Called each time the gradient panel opens; each call builds a new GridAdapter over bgItems
     * and a new CollageItemClickListener2, both given the activity.
     */
    public final void initTemplateList() {
        dataHolder = new GridAdapter(this, bgItems);
        gradientList.setAdapter(dataHolder);
        gradientList.setOnItemClickListener(new CollageItemClickListener2(this));
    }

    /**
     * bgColors and bgList must be set before this runs. Item clicks go to
     * CollageItemClickListener.
     */
    public final void initBgList() {
        // Builds the background strip from bgColors and stores its adapter in the shared adapter
        // field, where the layout strip's adapter was kept before.
        adapter = new StripAdapter(this, bgColors);
        bgCustomList.setAdapter(adapter);
        bgCustomList.setOnItemClickListener(new CollageItemClickListener(this));
    }

    /**
     * Looks up the eight toolbar labels. space1Label is bound to R.id.cornor and spaceLabel to
     * R.id.space.
     */
    public void initToolButtons() {
        collageLabel = (TextView) findViewById(R.id.grid);
        space1Label = (TextView) findViewById(R.id.cornor);
        spaceLabel = (TextView) findViewById(R.id.space);
        bgCustomLabel = (TextView) findViewById(R.id.bg);
        gradientLabel = (TextView) findViewById(R.id.gradiant);
        frameLabel = (TextView) findViewById(R.id.frame);
        textLabel = (TextView) findViewById(R.id.textt);
        stickerLabel = (TextView) findViewById(R.id.sticker);
    }

    /**
     * Draws the whole view tree of collageLayout, including any stickers, onto a new ARGB_8888
     * bitmap of the same size. The layout must already be measured, because a width or height of 0
     * makes createBitmap throw IllegalArgumentException.
     */
    public final Bitmap captureCollage() {
        Bitmap bitmap = Bitmap.createBitmap(collageLayout.getWidth(), collageLayout.getHeight(), Bitmap.Config.ARGB_8888);
        collageLayout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the composed bitmap to storage and notifies the user upon completion.
     */
    public class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
        /**
         * Stays false unless doInBackground wrote the file; onPostExecute shows the toast and
         * opens Icon_Class only when it is true.
         */
        boolean saveSucceeded;
        SaveProgressDialog progressDialog;
        Context context;
        /**
         * Width and height are read in the constructor; doInBackground writes nothing when either
         * is 0.
         */
        private int imageWidth;
        private int imageHeight;
        private Bitmap bitmap;

        @Override
        public Void doInBackground(Void... voidArr) {
            if (this.imageWidth != 0 && this.imageHeight != 0) {
                Bitmap bitmap2 = this.bitmap;
                // The bounds start inverted: left at the width, top at the height, right and
                // bottom at 0. Each matching pixel pulls them outward past it, so after the scan
                // they enclose every pixel that is not 0.
                int left = bitmap2.getWidth();
                int top = bitmap2.getHeight();
                int right = 0;
                int bottom = 0;
                // find the bounds of the non-transparent pixels
                for (int x = 0; x < bitmap2.getWidth(); x++) {
                    for (int y = 0; y < bitmap2.getHeight(); y++) {
                        // The test is on the whole ARGB value, so only pixels equal to 0,
                        // transparent black, count as empty; trimTransparent in the dialog tests
                        // the alpha byte instead. Every pixel is read with getPixel, which is one
                        // reason this scan runs in doInBackground.
                        if (bitmap2.getPixel(x, y) != 0) {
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
                // Width and height span the found columns and rows. For example, content in
                // columns 10 to 109 gives a cropWidth of 100.
                int cropWidth = right - left + 1;
                int cropHeight = bottom - top + 1;
                // If no pixel was found, left stays at the width and right at 0, so the width is
                // not positive and the uncropped bitmap is kept.
                this.bitmap = cropWidth > 0 && cropHeight > 0 ? Bitmap.createBitmap(bitmap2, left, top, cropWidth, cropHeight) : bitmap2;
                // The base name is app_name, an underscore and the current time in milliseconds.
                // It is stored in the static PhotoApp.storagePath and reused below, with ".png",
                // as the file name.
                PhotoApp.storagePath = this.context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
                Bitmap bitmap4 = this.bitmap;
                // The folder path starts from ImageSwapHelper.getExternalPath() and /DCIM/, and
                // then goes through ImageSwapHelper.appendString with app_name and "/".
                StringBuilder folderBuilder = new StringBuilder(ImageSwapHelper.getExternalPath()).append("/DCIM/");
                String folderPath = ImageSwapHelper.appendString(CollageEditingActivity.this, R.string.app_name, folderBuilder, "/");
                File file = new File(folderPath);
                // mkdirs also creates any missing parent folders. If the folder cannot be made,
                // createNewFile below throws IOException and the save is marked failed.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The PNG is compressed into memory first and the bytes are written in one call.
                // The quality value 100 is ignored for PNG, which is lossless.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                // The file name is storagePath followed by ".png", joined through
                // ImageSwapHelper.concat.
                File file2 = new File(folderPath, ImageSwapHelper.concat(new StringBuilder(), PhotoApp.storagePath, ".png"));
                boolean saved = true;
                try {
                    file2.createNewFile();
                    // The stream opens the file in append mode, as the second argument is true.
                    FileOutputStream fileOutputStream = new FileOutputStream(file2, true);
                    try {
                        bitmap4.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    } finally {
                        // Closing in finally releases the file even when compress or write throws;
                        // the exception then goes to a catch below and the broadcast is skipped.
                        fileOutputStream.close();
                    }
                    // The scan broadcast carries the file's Uri so the media store picks up the
                    // new image.
                    intent.setData(Uri.fromFile(file2));
                    CollageEditingActivity.this.sendBroadcast(intent);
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
        public void onPostExecute(Void voidR) {
            // Runs on the main thread after doInBackground. The progress dialog from onPreExecute
            // is dismissed first, whether or not the save worked.
            SaveProgressDialog saveProgressDialog = this.progressDialog;
            if (saveProgressDialog != null) {
                saveProgressDialog.dismiss();
            }
            if (this.saveSucceeded) {
                Toast.makeText(this.context, "Save photo in your Creations", Toast.LENGTH_LONG).show();
                // PhotoApp.openCount is set to 2 before Icon_Class is started from this task's
                // context, which at the save branch is the activity itself.
                PhotoApp.openCount = 2;
                Context context2 = this.context;
                context2.startActivity(new Intent(context2, Icon_Class.class));
            }
            super.onPostExecute(voidR);
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the progress dialog is showing
            // while pixels are scanned and the file is written.
            this.progressDialog = new SaveProgressDialog(this.context);
            SaveProgressDialog saveProgressDialog = this.progressDialog;
            TextView textView = saveProgressDialog.messageView;
            // messageView can be null, so the text is only set when the view exists. The dialog is
            // shown either way.
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                saveProgressDialog.messageView.setText("Save Photo...");
            }
            this.progressDialog.show();
            super.onPreExecute();
        }

        /**
         * Reads the size now, on the main thread, and keeps the same bitmap object for
         * doInBackground, which may replace it with a cropped copy.
         */
        public SaveBitmapTask(Context context2, Bitmap bitmap2) throws FileNotFoundException {
            this.context = context2;
            this.imageWidth = bitmap2.getWidth();
            this.imageHeight = bitmap2.getHeight();
            this.bitmap = bitmap2;
        }
    }

    class RefreshTask implements Runnable {
        public RefreshTask() {}

        @Override
        public void run() {
            boolean visible = CollageEditingActivity.this.isVisible;
        }
    }

    /**
     * The text editor dialog. Its onCreate binds its views into fields of the enclosing activity
     * through the static setters, its click handler drives typing, colour and the sticker
     * hand-off, and its nested listeners style labelText.
     */
    public class CollageDialog extends Dialog implements View.OnClickListener {
        public CollageEditingActivity activity;

        /**
         * At the text tool's call hostActivity is the enclosing activity itself, so activity and
         * CollageEditingActivity.this name the same object there.
         */
        public CollageDialog(CollageEditingActivity hostActivity) {
            super(hostActivity);
            this.activity = hostActivity;
        }

        /**
         * Maps spinner positions 0 to 10 to fixed font files under assets/font and applies the
         * chosen one to labelText; any other position changes nothing. The file is picked by
         * position alone, and each selection loads it again with createFromAsset.
         */
        class FontSelectedListener implements AdapterView.OnItemSelectedListener {

            public FontSelectedListener() {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Asset paths are case-sensitive, so the .TTF, .ttf and .otf endings here must
                // match the file names exactly, or createFromAsset fails.
                if (position == 0) {
                    getLabelText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f3.TTF"));
                } else if (position == 1) {
                    getLabelText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f4.TTF"));
                } else if (position == 2) {
                    getLabelText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f5.ttf"));
                } else if (position == 3) {
                    getLabelText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f6.ttf"));
                } else if (position == 4) {
                    getLabelText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f16.ttf"));
                } else if (position == 5) {
                    getLabelText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f18.TTF"));
                } else if (position == 6) {
                    getLabelText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f19.TTF"));
                } else if (position == 7) {
                    getLabelText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f20.otf"));
                } else if (position == 8) {
                    getLabelText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f24.TTF"));
                } else if (position == 9) {
                    getLabelText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f26.TTF"));
                } else if (position == 10) {
                    getLabelText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f28.TTF"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        }

        /**
         * Handles the four dialog views registered in onCreate: colorpic, dailog_close, edittxt
         * and ed_done. Any other id does nothing.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.colorpic: {
                    // The picker opens only when labelText already has text; otherwise a toast
                    // asks for text first and nothing else happens.
                    if (CollageEditingActivity.getLabelText(CollageEditingActivity.this).getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        // Builds and shows the colour picker dialog
                        b.e.a.a.c_2 pickerBuilder = new b.e.a.a.c_2(CollageEditingActivity.this);

                        pickerBuilder.a.a("Choose color");

                        // The starting colour comes from pendingIndex, -1 from its declaration,
                        // and is written into slot 0 of the builder's n array, which later steps
                        // read back.
                        int initialColor = CollageEditingActivity.getPendingIndex(CollageEditingActivity.this);
                        pickerBuilder.n[0] = initialColor;
                        pickerBuilder.c.setRenderer(ImageUtils.createFlowerRenderer(b.e.a.e_2.a_2.FLOWER));
                        pickerBuilder.c.setDensity(12);
                        // ProgressListener, ImageHolderListener and DialogCancelListener are all
                        // built with this dialog, not with the activity.
                        pickerBuilder.c.a(new ProgressListener(this));
                        ImageHolderListener okListener = new ImageHolderListener(this);
                        a.b.g.a.l.a_2 okParams = pickerBuilder.a.a_5;
                        okParams.i = "ok";
                        okParams.j = new b.e.a.a.b_2(pickerBuilder, okListener);
                        DialogCancelListener cancelListener = new DialogCancelListener(this);
                        a.b.g.a.l.a_2 cancelParams = pickerBuilder.a.a_5;
                        cancelParams.k = "cancel";
                        cancelParams.l = cancelListener;
                        Context context = pickerBuilder.a.b();
                        Integer[] initialColors = pickerBuilder.n;
                        // The colour array and the value b() picks from it go to the picker view
                        // before any of the optional views below are added.
                        pickerBuilder.c.a(initialColors, pickerBuilder.b(initialColors).intValue());
                        // Each of the four flag fields h_3, i, j and k, when true, adds one more
                        // view to the container b_4, in that order; the views added under h_3, i
                        // and j are seeded from the colour array n.
                        if (pickerBuilder.h_3) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                                    b.e.a.a.c_2.a(context, b.e.a.h.default_slider_height));
                            pickerBuilder.d = new b.e.a.c.c_2(context);
                            pickerBuilder.d.setLayoutParams(params);
                            pickerBuilder.b_4.addView(pickerBuilder.d);
                            pickerBuilder.c.setLightnessSlider(pickerBuilder.d);
                            pickerBuilder.d.setColor(pickerBuilder.a(pickerBuilder.n));
                        }
                        if (pickerBuilder.i) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                                    b.e.a.a.c_2.a(context, b.e.a.h.default_slider_height));
                            pickerBuilder.e = new b.e.a.c.b_2(context);
                            pickerBuilder.e.setLayoutParams(params);
                            pickerBuilder.b_4.addView(pickerBuilder.e);
                            pickerBuilder.c.setAlphaSlider(pickerBuilder.e);
                            pickerBuilder.e.setColor(pickerBuilder.a(pickerBuilder.n));
                        }
                        if (pickerBuilder.j) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                            pickerBuilder.f = (EditText) View.inflate(context, b.e.a.j.picker_edit, null);
                            pickerBuilder.f.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                            pickerBuilder.f.setSingleLine();
                            pickerBuilder.f.setVisibility(View.GONE);
                            // The text field's length limit depends on the flag i: 9 characters
                            // when it is set and 7 otherwise. The same flag is passed to
                            // getHexString for the text shown in the field.
                            int maxLength = pickerBuilder.i ? 9 : 7;
                            pickerBuilder.f.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                            pickerBuilder.b_4.addView(pickerBuilder.f, params);
                            pickerBuilder.f.setText(ImageUtils.getHexString(pickerBuilder.a(pickerBuilder.n), pickerBuilder.i));
                            pickerBuilder.c.setColorEdit(pickerBuilder.f);
                        }
                        if (pickerBuilder.k) {
                            pickerBuilder.g = (LinearLayout) View.inflate(context, b.e.a.j.color_preview, null);
                            pickerBuilder.g.setVisibility(View.GONE);
                            pickerBuilder.b_4.addView(pickerBuilder.g);
                            // Adds one swatch per colour in n, stopping at the end of the array,
                            // at the count held in l, or at the first null entry. For example,
                            // with five colours and l at 3 it adds three swatches.
                            if (pickerBuilder.n.length != 0) {
                                int index = 0;
                                while (true) {
                                    Integer[] colors = pickerBuilder.n;
                                    if (index >= colors.length || index >= pickerBuilder.l || colors[index] == null) {
                                        break;
                                    }
                                    LinearLayout selector = (LinearLayout) View.inflate(context, b.e.a.j.color_selector,
                                            null);
                                    ((ImageView) selector.findViewById(b.e.a.i.image_preview))
                                            .setImageDrawable(new ColorDrawable(pickerBuilder.n[index].intValue()));
                                    pickerBuilder.g.addView(selector);
                                    index++;
                                }
                            } else {
                                ((ImageView) View.inflate(context, b.e.a.j.color_selector, null))
                                        .setImageDrawable(new ColorDrawable(-1));
                            }
                            pickerBuilder.g.setVisibility(View.VISIBLE);
                            pickerBuilder.c.a(pickerBuilder.g, pickerBuilder.b(pickerBuilder.n));
                        }
                        // The built dialog is shown last, after every optional view is in place.
                        pickerBuilder.a.a().show();

                    }
                    return;
                }
                case R.id.dailog_close: {
                    // Captures the text frame at its current size; the frame must already be
                    // measured, because Bitmap.createBitmap rejects a zero width or height.
                    final Bitmap bitmap = Bitmap.createBitmap(CollageEditingActivity.getFrameContainer(CollageEditingActivity.this).getWidth(), CollageEditingActivity.getFrameContainer(CollageEditingActivity.this).getHeight(), Bitmap.Config.ARGB_8888);
                    CollageEditingActivity.getFrameContainer(CollageEditingActivity.this).draw(new Canvas(bitmap));
                    // The capture is cropped to its visible pixels before it becomes the sticker
                    // image.
                    CollageEditingActivity.this.workingBitmap = trimTransparent(bitmap);
                    StickerView imageStickerView = new StickerView(CollageEditingActivity.this);
                    imageStickerView.setBitmap(CollageEditingActivity.this.workingBitmap);
                    imageStickerView.setOperationListener(new BoundStickerEditListener(this, imageStickerView));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(200, 200, Gravity.CENTER);
                    imageStickerView.setLayoutParams(layoutParams2);
                    // The sticker goes into collageLayout, so it is part of the view drawn when
                    // the collage is saved, and it is also recorded in pageViews.
                    CollageEditingActivity.getCollageLayout(CollageEditingActivity.this).addView(imageStickerView, layoutParams);
                    CollageEditingActivity.getPageViews(CollageEditingActivity.this).add(imageStickerView);
                    // Only one sticker is in edit mode at a time: the previous one, if any, leaves
                    // edit mode before the new one takes its place in the static activeSticker.
                    if (activeSticker != null) {
                        activeSticker.setInEdit(false);
                    }
                    activeSticker = imageStickerView;
                    imageStickerView.setInEdit(true);
                    // Dismissing closes the dialog; its views stay bound in the activity fields
                    // until the next dialog's onCreate rebinds them.
                    dismiss();
                    return;
                }

                // Shows the ll_Editlayer bar and hides the close image and the setdata layout
                // while text is being typed.
                case R.id.edittxt:
                    CollageEditingActivity.getBottomBar(CollageEditingActivity.this).setVisibility(View.VISIBLE);
                    CollageEditingActivity.getBackgroundImage(CollageEditingActivity.this).setVisibility(View.GONE);
                    CollageEditingActivity.getToolbarLayout(CollageEditingActivity.this).setVisibility(View.GONE);
                    break;

                case R.id.ed_done:
                    // An empty entry sets an error on the field and leaves the edit bar open.
                    if (CollageEditingActivity.getInputText(CollageEditingActivity.this).getText().toString().isEmpty()) {
                        CollageEditingActivity.getInputText(CollageEditingActivity.this).setError("Please Enter Text");
                    } else {
                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(CollageEditingActivity.getTitleText(CollageEditingActivity.this).getWindowToken(), 0);
                        CollageEditingActivity.getBottomBar(CollageEditingActivity.this).setVisibility(View.GONE);
                        CollageEditingActivity.getBackgroundImage(CollageEditingActivity.this).setVisibility(View.VISIBLE);
                        CollageEditingActivity.getToolbarLayout(CollageEditingActivity.this).setVisibility(View.VISIBLE);
                        // The text is stored in currentTag and copied to labelText before the
                        // field is cleared, since clearing first would leave nothing to copy.
                        currentTag = CollageEditingActivity.getInputText(CollageEditingActivity.this).getText().toString();
                        CollageEditingActivity.getLabelText(CollageEditingActivity.this).setText(CollageEditingActivity.getInputText(CollageEditingActivity.this).getText().toString());
                        CollageEditingActivity.getInputText(CollageEditingActivity.this).getText().clear();

                    }
                    break;

                default:
                    break;
            }
        }

        /**
         * Binds the dialog's views into activity fields through the static setters, so after each
         * new dialog those fields point at its views; listeners are attached here too.
         */
        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // requestWindowFeature must come before setContentView; calling it after content is
            // added throws an AndroidRuntimeException.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_text_dialog);
            CollageEditingActivity.setInputText(CollageEditingActivity.this, (EditText) findViewById(R.id.ET_text));
            CollageEditingActivity.setBottomBar(CollageEditingActivity.this, (LinearLayout) findViewById(R.id.ll_Editlayer));
            CollageEditingActivity.setTitleText(CollageEditingActivity.this, (TextView) findViewById(R.id.ed_done));
            CollageEditingActivity.getTitleText(CollageEditingActivity.this).setOnClickListener(this);
            CollageEditingActivity.setLabelText(CollageEditingActivity.this, (TextView) findViewById(R.id.TV_Text));
            CollageEditingActivity.setBackgroundImage(CollageEditingActivity.this, (ImageView) findViewById(R.id.dailog_close));
            CollageEditingActivity.setMainImage(CollageEditingActivity.this, (ImageView) findViewById(R.id.colorpic));
            CollageEditingActivity.getBackgroundImage(CollageEditingActivity.this).setOnClickListener(this);
            CollageEditingActivity.getMainImage(CollageEditingActivity.this).setOnClickListener(this);
            CollageEditingActivity.setOverlayImage(CollageEditingActivity.this, (ImageView) findViewById(R.id.edittxt));
            CollageEditingActivity.getOverlayImage(CollageEditingActivity.this).setOnClickListener(this);
            CollageEditingActivity.setValueText(CollageEditingActivity.this, (TextView) findViewById(R.id.btn));
            CollageEditingActivity.setShapeGroup(CollageEditingActivity.this, (RadioGroup) findViewById(R.id.rg));
            CollageEditingActivity.setFrameContainer(CollageEditingActivity.this, (FrameLayout) findViewById(R.id.FLText));
            CollageEditingActivity.setToolbarLayout(CollageEditingActivity.this, (LinearLayout) findViewById(R.id.setdata));
            // Eleven typefaces: ten from the ImageUtils load methods, with getDefaultTypeface in
            // fifth place.
            font_list = new ArrayList<>();
            font_list.add(ImageUtils.loadFont1(getApplicationContext()));
            font_list.add(ImageUtils.loadFont2(getApplicationContext()));
            font_list.add(ImageUtils.loadFont3(getApplicationContext()));
            font_list.add(ImageUtils.loadFont4(getApplicationContext()));
            font_list.add(ImageUtils.getDefaultTypeface(getApplicationContext()));
            font_list.add(ImageUtils.loadFont5(getApplicationContext()));
            font_list.add(ImageUtils.loadFont6(getApplicationContext()));
            font_list.add(ImageUtils.loadFont7(getApplicationContext()));
            font_list.add(ImageUtils.loadFont8(getApplicationContext()));
            font_list.add(ImageUtils.loadFont9(getApplicationContext()));
            font_list.add(ImageUtils.loadFont10(getApplicationContext()));
            CollageEditingActivity.setSpinner(CollageEditingActivity.this, (Spinner) findViewById(R.id.spinnerFont));
            // collageGrid is a FontAdapter over font_list built with the string "Font"; the
            // spinner shows it.
            CollageEditingActivity.setCollageGrid(CollageEditingActivity.this, new FontAdapter(activity, font_list, "Font"));
            CollageEditingActivity.getSpinner(CollageEditingActivity.this).setAdapter(CollageEditingActivity.getCollageGrid(CollageEditingActivity.this));
            getResources();
            CollageEditingActivity.getSpinner(CollageEditingActivity.this).setOnItemSelectedListener(new FontSelectedListener());
            CollageEditingActivity.getLabelText(CollageEditingActivity.this).getText().toString();
            // The bar runs from 0 to 70. setProgress(30) comes before the listener is attached, so
            // this first value does not reach TextSizeListener and the label keeps its layout size
            // until the bar moves.
            CollageEditingActivity.setOpacitySeekBar(CollageEditingActivity.this, (SeekBar) findViewById(R.id.size));
            CollageEditingActivity.getOpacitySeekBar(CollageEditingActivity.this).setMax(70);
            CollageEditingActivity.getOpacitySeekBar(CollageEditingActivity.this).setProgress(30);
            CollageEditingActivity.getOpacitySeekBar(CollageEditingActivity.this).setOnSeekBarChangeListener(new TextSizeListener());
            // The btn view's clicks go to a ShaderClickListener built with this dialog.
            CollageEditingActivity.getValueText(CollageEditingActivity.this).setOnClickListener(new ShaderClickListener(this));
            // The radio group switches labelText between no effect, emboss and deboss through
            // EmbossTypeListener.
            CollageEditingActivity.getShapeGroup(CollageEditingActivity.this).setOnCheckedChangeListener(new EmbossTypeListener());
            // Clicks on the iv_frm container go to a PlaceholderClickListener built with this
            // dialog.
            CollageEditingActivity.getStickerLayout(CollageEditingActivity.this).setOnClickListener(new PlaceholderClickListener(this));
        }

        // Crops the bitmap to the bounds of its non-transparent pixels; null when it is fully transparent.
        public Bitmap trimTransparent(Bitmap bitmap) {
            // minX and minY start past the far edge and maxX and maxY at -1, so if no pixel passes
            // the test, max stays below min and the method returns null.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int minX = width;
            int maxX = -1;
            int maxY = -1;
            int minY = height;
            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    // Shifting right by 24 and masking with 255 isolates the alpha byte: for
                    // 0x80FF0000 it gives 0x80, which is 128, so that pixel counts, while any
                    // pixel with alpha 0 is skipped whatever its colour channels hold.
                    if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                        if (x < minX) {
                            minX = x;
                        }
                        if (x > maxX) {
                            maxX = x;
                        }
                        if (y < minY) {
                            minY = y;
                        }
                        if (y > maxY) {
                            maxY = y;
                        }
                    }
                }
            }
            if (maxX < minX || maxY < minY) {
                return null;
            }
            // Width and height count both edges: minX 10 and maxX 109 give 100 columns.
            return Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
        }

        /**
         * Turns the size bar's progress into labelText's text size.
         */
        class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
            public TextSizeListener() {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is applied, whether or not it came from the user. The value is
                // stored in maxUndo and passed to setTextSize as a float, which TextView reads in
                // scaled pixels; progress 0 gives size 0.
                CollageEditingActivity.this.maxUndo = progress;
                CollageEditingActivity.getLabelText(CollageEditingActivity.this).setTextSize((float) CollageEditingActivity.this.maxUndo);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        }

        /**
         * Switches the mask filter on labelText's paint by the checked radio button; ids other
         * than the three handled change nothing.
         */
        class EmbossTypeListener implements RadioGroup.OnCheckedChangeListener {
            public EmbossTypeListener() {
            }

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_normal) {
                    // rb_normal removes any emboss effect by setting the mask filter to null.
                    CollageEditingActivity.getLabelText(CollageEditingActivity.this).getPaint().setMaskFilter(null);
                    return;
                }
                if (checkedId == R.id.rb_emboss) {
                    // EmbossMaskFilter takes a light direction, ambient light, specular strength
                    // and blur radius. Emboss lights from {1, 5, 1} with specular 8, deboss from
                    // {0, -1, 0.5} with specular 13, and both use ambient 0.8 and blur 7.
                    CollageEditingActivity.getLabelText(CollageEditingActivity.this).getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.8f, 8.0f, 7.0f));
                } else if (checkedId == R.id.rb_deboss) {
                    CollageEditingActivity.getLabelText(CollageEditingActivity.this).getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f));
                }

            }
        }
    }

    /**
     * Handles taps on the nine-image layout strip. Position n replaces the fragment in iv_frm with
     * layout n + 1 under tag Collage_9_(n + 1) and sets the matching code: position 0 gives code 9
     * and positions 1 to 7 give 91 to 97.
     */
    class Collage9ItemClickListener implements AdapterView.OnItemClickListener {
        public Collage9ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
            // This runs before the position check, so a position with no branch still empties the
            // layout container but adds no collage.
            getStickerLayout(CollageEditingActivity.this).removeAllViews();
            FragmentTransaction transaction;
            if (position == 0) {
                transaction = getFragmentManager().beginTransaction();
                // replace() takes out the fragment already in iv_frm, so only the tapped layout
                // stays.
                // commit() only schedules the change, and it throws IllegalStateException if
                // called after the activity has saved its state.
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment13(), "Collage_9_1").commit();
                // Code 9, tag Collage_9_1 and class CollageFragment13 form one triple; the seek
                // listeners cast the fragment under this tag to this class when the code is 9.
                setBgColor(CollageEditingActivity.this, 9);
            } else if (position == 1) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new Collage9_2Fragment(), "Collage_9_2").commit();
                // Position 1: code 91 pairs with Collage_9_2, and each later position adds one to
                // both, up to code 97 and Collage_9_8.
                setBgColor(CollageEditingActivity.this, 91);
            } else if (position == 2) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment14(), "Collage_9_3").commit();
                setBgColor(CollageEditingActivity.this, 92);
            } else if (position == 3) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment15(), "Collage_9_4").commit();
                setBgColor(CollageEditingActivity.this, 93);
            } else if (position == 4) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment16(), "Collage_9_5").commit();
                setBgColor(CollageEditingActivity.this, 94);
            } else if (position == 5) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment2(), "Collage_9_6").commit();
                setBgColor(CollageEditingActivity.this, 95);
            } else if (position == 6) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment3(), "Collage_9_7").commit();
                setBgColor(CollageEditingActivity.this, 96);
            } else if (position == 7) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new Collage9_8Fragment(), "Collage_9_8").commit();
                setBgColor(CollageEditingActivity.this, 97);
            }
        }
    }

    /**
     * Eight-image strip, built like Collage9ItemClickListener: position 0 gives code 8 and
     * Collage_8_1, positions 1 to 7 give codes 81 to 87 and tags Collage_8_2 to Collage_8_8.
     */
    class Collage8ItemClickListener implements AdapterView.OnItemClickListener {
        public Collage8ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
            // As in the nine-image listener, the container is emptied before the position is
            // checked; for a position past 7 bgColor also keeps its old value.
            getStickerLayout(CollageEditingActivity.this).removeAllViews();
            FragmentTransaction transaction;
            if (position == 0) {
                transaction = getFragmentManager().beginTransaction();
                // Position 0 brings back CollageLayoutFragment, the fragment onCreate adds for
                // eight images.
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageLayoutFragment(), "Collage_8_1").commit();
                setBgColor(CollageEditingActivity.this, 8);
            } else if (position == 1) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment8(), "Collage_8_2").commit();
                setBgColor(CollageEditingActivity.this, 81);
            } else if (position == 2) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment9(), "Collage_8_3").commit();
                setBgColor(CollageEditingActivity.this, 82);
            } else if (position == 3) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new Collage8_4Fragment(), "Collage_8_4").commit();
                setBgColor(CollageEditingActivity.this, 83);
            } else if (position == 4) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment10(), "Collage_8_5").commit();
                setBgColor(CollageEditingActivity.this, 84);
            } else if (position == 5) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment11(), "Collage_8_6").commit();
                setBgColor(CollageEditingActivity.this, 85);
            } else if (position == 6) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment12(), "Collage_8_7").commit();
                setBgColor(CollageEditingActivity.this, 86);
            } else if (position == 7) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageLayoutFragment2(), "Collage_8_8").commit();
                setBgColor(CollageEditingActivity.this, 87);
            }
        }
    }

    /**
     * Seven-image strip: position 0 gives code 7 and Collage_7_1, positions 1 to 7 give codes 71
     * to 77 and tags Collage_7_2 to Collage_7_8.
     */
    class Collage7ItemClickListener implements AdapterView.OnItemClickListener {
        public Collage7ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
            getStickerLayout(CollageEditingActivity.this).removeAllViews();
            FragmentTransaction transaction;
            if (position == 0) {
                transaction = getFragmentManager().beginTransaction();
                // CollageLayout7Fragment under Collage_7_1 is also what onCreate adds for seven
                // images.
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageLayout7Fragment(), "Collage_7_1").commit();
                setBgColor(CollageEditingActivity.this, 7);
            } else if (position == 1) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new SevenImageCollageFragment(), "Collage_7_2").commit();
                setBgColor(CollageEditingActivity.this, 71);
            } else if (position == 2) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment4(), "Collage_7_3").commit();
                setBgColor(CollageEditingActivity.this, 72);
            } else if (position == 3) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new SevenImageCollageFragment2(), "Collage_7_4").commit();
                setBgColor(CollageEditingActivity.this, 73);
            } else if (position == 4) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new SevenImageCollageFragment3(), "Collage_7_5").commit();
                setBgColor(CollageEditingActivity.this, 74);
            } else if (position == 5) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new SevenImageCollageFragment4(), "Collage_7_6").commit();
                setBgColor(CollageEditingActivity.this, 75);
            } else if (position == 6) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment6(), "Collage_7_7").commit();
                setBgColor(CollageEditingActivity.this, 76);
            } else if (position == 7) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment7(), "Collage_7_8").commit();
                setBgColor(CollageEditingActivity.this, 77);
            }
        }
    }

    /**
     * Six-image strip with 18 positions. Codes do not run straight on: positions 1 to 10 give 61
     * to 70, and positions 11 to 17 give 611 to 617. Tags always use position + 1, so position 11
     * gives code 611 and tag Collage_6_12.
     */
    class Collage6ItemClickListener implements AdapterView.OnItemClickListener {
        public Collage6ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
            getStickerLayout(CollageEditingActivity.this).removeAllViews();
            FragmentTransaction transaction;
            if (position == 0) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new SixImageCollageFragment2(), "Collage_6_1").commit();
                setBgColor(CollageEditingActivity.this, 6);
            } else if (position == 1) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new SixImageCollageFragment7(), "Collage_6_2").commit();
                setBgColor(CollageEditingActivity.this, 61);
            } else if (position == 2) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new Collage6Fragment2(), "Collage_6_3").commit();
                setBgColor(CollageEditingActivity.this, 62);
            } else if (position == 3) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new SixImageCollageFragment(), "Collage_6_4").commit();
                setBgColor(CollageEditingActivity.this, 63);
            } else if (position == 4) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageSixFragment(), "Collage_6_5").commit();
                setBgColor(CollageEditingActivity.this, 64);
            } else if (position == 5) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageSixFragment2(), "Collage_6_6").commit();
                setBgColor(CollageEditingActivity.this, 65);
            } else if (position == 6) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageLayout6Fragment(), "Collage_6_7").commit();
                setBgColor(CollageEditingActivity.this, 66);
            } else if (position == 7) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new Collage6Layout8Fragment(), "Collage_6_8").commit();
                setBgColor(CollageEditingActivity.this, 67);
            } else if (position == 8) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageSixFragment3(), "Collage_6_9").commit();
                setBgColor(CollageEditingActivity.this, 68);
            } else if (position == 9) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new SixImageCollageFragment3(), "Collage_6_10").commit();
                setBgColor(CollageEditingActivity.this, 69);
            } else if (position == 10) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new SixImageCollageFragment4(), "Collage_6_11").commit();
                // Position 10 takes code 70, the last two-digit six-image code; seven-image codes
                // start at 71, so the two groups do not collide.
                setBgColor(CollageEditingActivity.this, 70);
            } else if (position == 11) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new SixImageCollageFragment5(), "Collage_6_12").commit();
                // From position 11 the codes switch to three digits, starting with 611 for
                // Collage_6_12.
                setBgColor(CollageEditingActivity.this, 611);
            } else if (position == 12) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new Collage6Fragment(), "Collage_6_13").commit();
                setBgColor(CollageEditingActivity.this, 612);
            } else if (position == 13) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageSixFragment4(), "Collage_6_14").commit();
                setBgColor(CollageEditingActivity.this, 613);
            } else if (position == 14) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new Collage6x15Fragment(), "Collage_6_15").commit();
                setBgColor(CollageEditingActivity.this, 614);
            } else if (position == 15) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageFragment6x16(), "Collage_6_16").commit();
                setBgColor(CollageEditingActivity.this, 615);
            } else if (position == 16) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new CollageSixImageFragment(), "Collage_6_17").commit();
                setBgColor(CollageEditingActivity.this, 616);
            } else if (position == 17) {
                transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.belvodor.R.id.iv_frm, new SixImageCollageFragment6(), "Collage_6_18").commit();
                setBgColor(CollageEditingActivity.this, 617);
            }
        }
    }

    // Applies the seek bar value as image margin to the fragment of the current collage layout.
    class ModeSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

        /**
         * Receives every change of the seekbarIner bar, including changes not made by the user;
         * fromUser is not checked.
         */
        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int margin, boolean fromUser) {
            // The fragment found under the tag is cast and used with no null check, so the layout
            // for the current code must be attached under exactly that tag, or the call throws.
            // Codes with no branch, such as 0, change nothing. The method name differs per class:
            // setImageMargin, setImageMargins, applyImageMargin, applyImageMargins or
            // setPhotoMargins.
            if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 1) {
                ((SingleImageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_1")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 11) {
                ((SingleImageFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_2")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 12) {
                ((Collage1Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_3")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 13) {
                ((SingleImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_4")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 14) {
                ((Collage1_5Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_5")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 15) {
                ((SingleImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_6")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 16) {
                ((SingleImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_7")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 17) {
                ((SingleImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_8")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 18) {
                ((SingleImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_9")).applyImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 19) {
                ((CollageOneFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_10")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 20) {
                ((SingleImageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_11")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 111) {
                ((CollageSingleFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_12")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 112) {
                ((OneImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_13")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 113) {
                ((CollageSingleFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_14")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 114) {
                ((SingleImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_15")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 115) {
                ((OneImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_16")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 116) {
                ((OneImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_17")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 117) {
                ((SingleImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_18")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 118) {
                ((SingleImageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_19")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 2) {
                ((CollageLayout2Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_1")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 21) {
                ((TwoImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_2")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 22) {
                ((CollageTwoFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_3")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 23) {
                ((CollageTwoFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_4")).applyImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 24) {
                ((CollageTwoImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_5")).applyImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 25) {
                ((Collage2Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_6")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 3) {
                ((Collage3Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_1")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 31) {
                ((CollageThreeFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_2")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 32) {
                ((Collage3x3Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_3")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 33) {
                ((CollageFragment3x4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_4")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 34) {
                ((CollageThreeImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_5")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 35) {
                ((ThreeImageCollageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_6")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 36) {
                ((ThreeImageCollageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_7")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 37) {
                ((Collage3Fragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_8")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 38) {
                ((CollageImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_9")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 39) {
                ((ThreeImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_10")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 40) {
                ((ThreeImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_11")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 311) {
                ((ThreeImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_12")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 312) {
                ((ThreeImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_13")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 313) {
                ((Collage3Fragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_14")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 4) {
                ((CollageFourFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_1")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 41) {
                ((CollageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_2")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 42) {
                ((FourImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_3")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 43) {
                ((CollageQuadFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_4")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 44) {
                ((FourImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_5")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 45) {
                ((FourImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_6")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 46) {
                ((FourImageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_7")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 47) {
                ((FourImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_8")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 48) {
                ((FourImageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_9")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 49) {
                ((CollageFourFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_10")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 50) {
                ((CollageLayout4Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_11")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 411) {
                ((Collage4_12Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_12")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 412) {
                ((CollageFourFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_13")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 413) {
                ((CollageFourFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_14")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 414) {
                ((Collage4Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_15")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 415) {
                ((CollageFourFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_16")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 416) {
                ((FourPhotoCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_17")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 417) {
                ((Collage4_18Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_18")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 418) {
                ((FourImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_19")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 419) {
                ((CollageFragmentFour) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_20")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 420) {
                ((MultiImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_21")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 421) {
                ((CollageFourFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_22")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 422) {
                ((FourImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_23")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 423 || CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 423) {
                ((CollageFourFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_24")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 5) {
                ((FiveImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_1")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 51) {
                ((Collage5Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_2")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 52) {
                ((CollageFiveFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_3")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 53) {
                ((CollageFiveFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_4")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 54) {
                ((CollageFiveFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_5")).applyImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 55) {
                ((CollageFiveImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_6")).applyImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 56) {
                ((Collage5Fragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_7")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 57) {
                ((CollageFragmentFive) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_8")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 58) {
                ((Collage5Fragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_9")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 59) {
                ((Collage5Fragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_10")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 60) {
                ((CollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_11")).setPhotoMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 511) {
                ((Collage5_12Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_12")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 512) {
                ((FiveImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_13")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 513) {
                ((FiveImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_14")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 514) {
                ((MultiImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_15")).setImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 515) {
                ((FiveImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_16")).applyImageMargin(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 6) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_1")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 61) {
                ((SixImageCollageFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_2")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 62) {
                ((Collage6Fragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_3")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 63) {
                ((SixImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_4")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 64) {
                ((CollageSixFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_5")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 65) {
                ((CollageSixFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_6")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 66) {
                ((CollageLayout6Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_7")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 67) {
                ((Collage6Layout8Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_8")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 68) {
                ((CollageSixFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_9")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 69) {
                ((SixImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_10")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 70) {
                ((SixImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_11")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 611) {
                ((SixImageCollageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_12")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 612) {
                ((Collage6Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_13")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 613) {
                ((CollageSixFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_14")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 614) {
                ((Collage6x15Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_15")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 615) {
                ((CollageFragment6x16) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_16")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 616) {
                ((CollageSixImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_17")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 617) {
                ((SixImageCollageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_18")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_1")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_2")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 71) {
                ((SevenImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_2")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 72) {
                ((CollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_3")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 73) {
                ((SevenImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_4")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 74) {
                ((SevenImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_5")).applyImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 75) {
                ((SevenImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_6")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 76) {
                ((CollageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_7")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 77) {
                ((CollageFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_8")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 8) {
                ((CollageLayoutFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_1")).applyImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 81) {
                ((CollageFragment8) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_2")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 82) {
                ((CollageFragment9) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_3")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 83) {
                ((Collage8_4Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_4")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 84) {
                ((CollageFragment10) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_5")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 85) {
                ((CollageFragment11) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_6")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 86) {
                ((CollageFragment12) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_7")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 87) {
                ((CollageLayoutFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_8")).applyImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 9) {
                ((CollageFragment13) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_1")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 91) {
                ((Collage9_2Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_2")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 92) {
                ((CollageFragment14) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_3")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 93) {
                ((CollageFragment15) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_4")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 94) {
                ((CollageFragment16) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_5")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 95) {
                ((CollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_6")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 96) {
                ((CollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_7")).applyImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 97) {
                ((Collage9_8Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_8")).setImageMargins(margin);
            }
        }

        @Override
        public void b(DiscreteSeekBar seekBar) {
        }
    }

    // Passes the seek bar value to the fragment of the collage layout that is currently shown.
    class EmptySeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

        /**
         * Handles the seekbarouter bar. Like ModeSeekBarListener it reads the layout code on every
         * change and casts the fragment under the paired tag, but calls that fragment's
         * container-margin method instead.
         */
        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            // Code-to-tag pairs are the same as in the other seek listeners, for example 416 with
            // Collage_4_17 and FourPhotoCollageFragment. The method name varies per class among
            // setContainerMargin, setContainerMargins, applyContainerMargin and
            // applyContainerMargins, so a new layout class must be checked for which one it
            // offers.
            if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 1) {
                ((SingleImageFragment4) getFragmentManager().findFragmentByTag("Collage_1_1")).setContainerMargin(value);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 11) {
                ((SingleImageFragment7) getFragmentManager().findFragmentByTag("Collage_1_2")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 12) {
                ((Collage1Fragment) getFragmentManager().findFragmentByTag("Collage_1_3")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 13) {
                ((SingleImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_1_4")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 14) {
                ((Collage1_5Fragment) getFragmentManager().findFragmentByTag("Collage_1_5")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 15) {
                ((SingleImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_1_6")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 16) {
                ((SingleImageFragment) getFragmentManager().findFragmentByTag("Collage_1_7")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 17) {
                ((SingleImageFragment2) getFragmentManager().findFragmentByTag("Collage_1_8")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 18) {
                ((SingleImageFragment3) getFragmentManager().findFragmentByTag("Collage_1_9")).applyContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 19) {
                ((CollageOneFragment) getFragmentManager().findFragmentByTag("Collage_1_10")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 20) {
                ((SingleImageFragment5) getFragmentManager().findFragmentByTag("Collage_1_11")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 111) {
                ((CollageSingleFragment) getFragmentManager().findFragmentByTag("Collage_1_12")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 112) {
                ((OneImageFragment) getFragmentManager().findFragmentByTag("Collage_1_13")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 113) {
                ((CollageSingleFragment2) getFragmentManager().findFragmentByTag("Collage_1_14")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 114) {
                ((SingleImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_1_15")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 115) {
                ((OneImageFragment2) getFragmentManager().findFragmentByTag("Collage_1_16")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 116) {
                ((OneImageFragment3) getFragmentManager().findFragmentByTag("Collage_1_17")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 117) {
                ((SingleImageCollageFragment4) getFragmentManager().findFragmentByTag("Collage_1_18")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 118) {
                ((SingleImageFragment6) getFragmentManager().findFragmentByTag("Collage_1_19")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 2) {
                ((CollageLayout2Fragment) getFragmentManager().findFragmentByTag("Collage_2_1")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 21) {
                ((TwoImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_2_2")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 22) {
                ((CollageTwoFragment) getFragmentManager().findFragmentByTag("Collage_2_3")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 23) {
                ((CollageTwoFragment2) getFragmentManager().findFragmentByTag("Collage_2_4")).applyContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 24) {
                ((CollageTwoImageFragment) getFragmentManager().findFragmentByTag("Collage_2_5")).applyContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 25) {
                ((Collage2Fragment) getFragmentManager().findFragmentByTag("Collage_2_6")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 3) {
                ((Collage3Fragment) getFragmentManager().findFragmentByTag("Collage_3_1")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 31) {
                ((CollageThreeFragment) getFragmentManager().findFragmentByTag("Collage_3_2")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 32) {
                ((Collage3x3Fragment) getFragmentManager().findFragmentByTag("Collage_3_3")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 33) {
                ((CollageFragment3x4) getFragmentManager().findFragmentByTag("Collage_3_4")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 34) {
                ((CollageThreeImageFragment) getFragmentManager().findFragmentByTag("Collage_3_5")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 35) {
                ((ThreeImageCollageFragment5) getFragmentManager().findFragmentByTag("Collage_3_6")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 36) {
                ((ThreeImageCollageFragment6) getFragmentManager().findFragmentByTag("Collage_3_7")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 37) {
                ((Collage3Fragment3) getFragmentManager().findFragmentByTag("Collage_3_8")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 38) {
                ((CollageImageFragment) getFragmentManager().findFragmentByTag("Collage_3_9")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 39) {
                ((ThreeImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_3_10")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 40) {
                ((ThreeImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_3_11")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 311) {
                ((ThreeImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_3_12")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 312) {
                ((ThreeImageCollageFragment4) getFragmentManager().findFragmentByTag("Collage_3_13")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 313) {
                ((Collage3Fragment2) getFragmentManager().findFragmentByTag("Collage_3_14")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 4) {
                ((CollageFourFragment) getFragmentManager().findFragmentByTag("Collage_4_1")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 41) {
                ((CollageFragment5) getFragmentManager().findFragmentByTag("Collage_4_2")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 42) {
                ((FourImageFragment2) getFragmentManager().findFragmentByTag("Collage_4_3")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 43) {
                ((CollageQuadFragment) getFragmentManager().findFragmentByTag("Collage_4_4")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 44) {
                ((FourImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_4_5")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 45) {
                ((FourImageFragment3) getFragmentManager().findFragmentByTag("Collage_4_6")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 46) {
                ((FourImageFragment4) getFragmentManager().findFragmentByTag("Collage_4_7")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 47) {
                ((FourImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_4_8")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 48) {
                ((FourImageFragment5) getFragmentManager().findFragmentByTag("Collage_4_9")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 49) {
                ((CollageFourFragment2) getFragmentManager().findFragmentByTag("Collage_4_10")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 50) {
                ((CollageLayout4Fragment) getFragmentManager().findFragmentByTag("Collage_4_11")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 411) {
                ((Collage4_12Fragment) getFragmentManager().findFragmentByTag("Collage_4_12")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 412) {
                ((CollageFourFragment3) getFragmentManager().findFragmentByTag("Collage_4_13")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 413) {
                ((CollageFourFragment4) getFragmentManager().findFragmentByTag("Collage_4_14")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 414) {
                ((Collage4Fragment) getFragmentManager().findFragmentByTag("Collage_4_15")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 415) {
                ((CollageFourFragment5) getFragmentManager().findFragmentByTag("Collage_4_16")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 416) {
                ((FourPhotoCollageFragment) getFragmentManager().findFragmentByTag("Collage_4_17")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 417) {
                ((Collage4_18Fragment) getFragmentManager().findFragmentByTag("Collage_4_18")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 418) {
                ((FourImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_4_19")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 419) {
                ((CollageFragmentFour) getFragmentManager().findFragmentByTag("Collage_4_20")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 420) {
                ((MultiImageFragment2) getFragmentManager().findFragmentByTag("Collage_4_21")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 421) {
                ((CollageFourFragment6) getFragmentManager().findFragmentByTag("Collage_4_22")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 422) {
                ((FourImageFragment) getFragmentManager().findFragmentByTag("Collage_4_23")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 423 || CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 423) {
                ((CollageFourFragment7) getFragmentManager().findFragmentByTag("Collage_4_24")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 5) {
                ((FiveImageFragment3) getFragmentManager().findFragmentByTag("Collage_5_1")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 51) {
                ((Collage5Fragment) getFragmentManager().findFragmentByTag("Collage_5_2")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 52) {
                ((CollageFiveFragment) getFragmentManager().findFragmentByTag("Collage_5_3")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 53) {
                ((CollageFiveFragment2) getFragmentManager().findFragmentByTag("Collage_5_4")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 54) {
                ((CollageFiveFragment3) getFragmentManager().findFragmentByTag("Collage_5_5")).applyContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 55) {
                ((CollageFiveImageFragment) getFragmentManager().findFragmentByTag("Collage_5_6")).applyContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 56) {
                ((Collage5Fragment2) getFragmentManager().findFragmentByTag("Collage_5_7")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 57) {
                ((CollageFragmentFive) getFragmentManager().findFragmentByTag("Collage_5_8")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 58) {
                ((Collage5Fragment3) getFragmentManager().findFragmentByTag("Collage_5_9")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 59) {
                ((Collage5Fragment4) getFragmentManager().findFragmentByTag("Collage_5_10")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 60) {
                ((CollageFragment) getFragmentManager().findFragmentByTag("Collage_5_11")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 511) {
                ((Collage5_12Fragment) getFragmentManager().findFragmentByTag("Collage_5_12")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 512) {
                ((FiveImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_5_13")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 513) {
                ((FiveImageFragment) getFragmentManager().findFragmentByTag("Collage_5_14")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 514) {
                ((MultiImageFragment) getFragmentManager().findFragmentByTag("Collage_5_15")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 515) {
                ((FiveImageFragment2) getFragmentManager().findFragmentByTag("Collage_5_16")).applyContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 6) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_1")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 61) {
                ((SixImageCollageFragment7) getFragmentManager().findFragmentByTag("Collage_6_2")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 62) {
                ((Collage6Fragment2) getFragmentManager().findFragmentByTag("Collage_6_3")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 63) {
                ((SixImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_6_4")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 64) {
                ((CollageSixFragment) getFragmentManager().findFragmentByTag("Collage_6_5")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 65) {
                ((CollageSixFragment2) getFragmentManager().findFragmentByTag("Collage_6_6")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 66) {
                ((CollageLayout6Fragment) getFragmentManager().findFragmentByTag("Collage_6_7")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 67) {
                ((Collage6Layout8Fragment) getFragmentManager().findFragmentByTag("Collage_6_8")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 68) {
                ((CollageSixFragment3) getFragmentManager().findFragmentByTag("Collage_6_9")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 69) {
                ((SixImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_6_10")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 70) {
                ((SixImageCollageFragment4) getFragmentManager().findFragmentByTag("Collage_6_11")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 611) {
                ((SixImageCollageFragment5) getFragmentManager().findFragmentByTag("Collage_6_12")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 612) {
                ((Collage6Fragment) getFragmentManager().findFragmentByTag("Collage_6_13")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 613) {
                ((CollageSixFragment4) getFragmentManager().findFragmentByTag("Collage_6_14")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 614) {
                ((Collage6x15Fragment) getFragmentManager().findFragmentByTag("Collage_6_15")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 615) {
                ((CollageFragment6x16) getFragmentManager().findFragmentByTag("Collage_6_16")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 616) {
                ((CollageSixImageFragment) getFragmentManager().findFragmentByTag("Collage_6_17")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 617) {
                ((SixImageCollageFragment6) getFragmentManager().findFragmentByTag("Collage_6_18")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) getFragmentManager().findFragmentByTag("Collage_7_1")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) getFragmentManager().findFragmentByTag("Collage_7_2")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 71) {
                ((SevenImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_7_2")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 72) {
                ((CollageFragment4) getFragmentManager().findFragmentByTag("Collage_7_3")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 73) {
                ((SevenImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_7_4")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 74) {
                ((SevenImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_7_5")).applyContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 75) {
                ((SevenImageCollageFragment4) getFragmentManager().findFragmentByTag("Collage_7_6")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 76) {
                ((CollageFragment6) getFragmentManager().findFragmentByTag("Collage_7_7")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 77) {
                ((CollageFragment7) getFragmentManager().findFragmentByTag("Collage_7_8")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 8) {
                ((CollageLayoutFragment) getFragmentManager().findFragmentByTag("Collage_8_1")).applyContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 81) {
                ((CollageFragment8) getFragmentManager().findFragmentByTag("Collage_8_2")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 82) {
                ((CollageFragment9) getFragmentManager().findFragmentByTag("Collage_8_3")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 83) {
                ((Collage8_4Fragment) getFragmentManager().findFragmentByTag("Collage_8_4")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 84) {
                ((CollageFragment10) getFragmentManager().findFragmentByTag("Collage_8_5")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 85) {
                ((CollageFragment11) getFragmentManager().findFragmentByTag("Collage_8_6")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 86) {
                ((CollageFragment12) getFragmentManager().findFragmentByTag("Collage_8_7")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 87) {
                ((CollageLayoutFragment2) getFragmentManager().findFragmentByTag("Collage_8_8")).applyContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 9) {
                ((CollageFragment13) getFragmentManager().findFragmentByTag("Collage_9_1")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 91) {
                ((Collage9_2Fragment) getFragmentManager().findFragmentByTag("Collage_9_2")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 92) {
                ((CollageFragment14) getFragmentManager().findFragmentByTag("Collage_9_3")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 93) {
                ((CollageFragment15) getFragmentManager().findFragmentByTag("Collage_9_4")).setContainerMargin(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 94) {
                ((CollageFragment16) getFragmentManager().findFragmentByTag("Collage_9_5")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 95) {
                ((CollageFragment2) getFragmentManager().findFragmentByTag("Collage_9_6")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 96) {
                ((CollageFragment3) getFragmentManager().findFragmentByTag("Collage_9_7")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 97) {
                ((Collage9_8Fragment) getFragmentManager().findFragmentByTag("Collage_9_8")).setContainerMargins(value);
            }

        }

        @Override
        public void a(DiscreteSeekBar seekBar) {
        }

        @Override
        public void b(DiscreteSeekBar seekBar) {
        }
    }

    class EmptySeekListener implements DiscreteSeekBar.OnProgressChangeListener {

        public EmptySeekListener() {
        }

        @Override
        public void a(DiscreteSeekBar seekBar) {
        }
    }

    /**
     * Forwards the seekbarRotation value. Codes up to the five-image group are tested in one flat
     * chain; the six-image codes and the codes after them are handled in nested else blocks, where
     * the control flow decides which single call runs.
     */
    class FragmentSeekListener implements DiscreteSeekBar.OnProgressChangeListener {

        // Forwards the seek bar value to the fragment of the current collage layout.
        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            // Code 1 pairs with Collage_1_1. The fragment must already be attached under that tag
            // when the bar moves, since the cast result is used without a null check. Method names
            // vary by class, among them setImageRotation, rotateImages, setImagesRotation and
            // applyRotation.
            if (getBgColor(CollageEditingActivity.this) == 1) {
                ((SingleImageFragment4) getFragmentManager().findFragmentByTag("Collage_1_1")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 11) {
                ((SingleImageFragment7) getFragmentManager().findFragmentByTag("Collage_1_2")).setRotationWithMargin(value);
            } else if (getBgColor(CollageEditingActivity.this) == 12) {
                ((Collage1Fragment) getFragmentManager().findFragmentByTag("Collage_1_3")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 13) {
                ((SingleImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_1_4")).setImageMarginAndRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 14) {
                ((Collage1_5Fragment) getFragmentManager().findFragmentByTag("Collage_1_5")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 15) {
                ((SingleImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_1_6")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 16) {
                ((SingleImageFragment) getFragmentManager().findFragmentByTag("Collage_1_7")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 17) {
                ((SingleImageFragment2) getFragmentManager().findFragmentByTag("Collage_1_8")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 18) {
                ((SingleImageFragment3) getFragmentManager().findFragmentByTag("Collage_1_9")).applyRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 19) {
                ((CollageOneFragment) getFragmentManager().findFragmentByTag("Collage_1_10")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 20) {
                ((SingleImageFragment5) getFragmentManager().findFragmentByTag("Collage_1_11")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 111) {
                ((CollageSingleFragment) getFragmentManager().findFragmentByTag("Collage_1_12")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 112) {
                ((OneImageFragment) getFragmentManager().findFragmentByTag("Collage_1_13")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 113) {
                ((CollageSingleFragment2) getFragmentManager().findFragmentByTag("Collage_1_14")).rotateImage(value);
            } else if (getBgColor(CollageEditingActivity.this) == 114) {
                ((SingleImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_1_15")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 115) {
                ((OneImageFragment2) getFragmentManager().findFragmentByTag("Collage_1_16")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 116) {
                ((OneImageFragment3) getFragmentManager().findFragmentByTag("Collage_1_17")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 117) {
                ((SingleImageCollageFragment4) getFragmentManager().findFragmentByTag("Collage_1_18")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 118) {
                ((SingleImageFragment6) getFragmentManager().findFragmentByTag("Collage_1_19")).rotateImage(value);
            } else if (getBgColor(CollageEditingActivity.this) == 2) {
                ((CollageLayout2Fragment) getFragmentManager().findFragmentByTag("Collage_2_1")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 21) {
                ((TwoImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_2_2")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 22) {
                ((CollageTwoFragment) getFragmentManager().findFragmentByTag("Collage_2_3")).rotateImages(value);
            } else if (getBgColor(CollageEditingActivity.this) == 23) {
                ((CollageTwoFragment2) getFragmentManager().findFragmentByTag("Collage_2_4")).applyImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 24) {
                ((CollageTwoImageFragment) getFragmentManager().findFragmentByTag("Collage_2_5")).applyImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 25) {
                ((Collage2Fragment) getFragmentManager().findFragmentByTag("Collage_2_6")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 3) {
                ((Collage3Fragment) getFragmentManager().findFragmentByTag("Collage_3_1")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 31) {
                ((CollageThreeFragment) getFragmentManager().findFragmentByTag("Collage_3_2")).setMarginsAndRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 32) {
                ((Collage3x3Fragment) getFragmentManager().findFragmentByTag("Collage_3_3")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 33) {
                ((CollageFragment3x4) getFragmentManager().findFragmentByTag("Collage_3_4")).setImagesMarginAndRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 34) {
                ((CollageThreeImageFragment) getFragmentManager().findFragmentByTag("Collage_3_5")).rotateImages(value);
            } else if (getBgColor(CollageEditingActivity.this) == 35) {
                ((ThreeImageCollageFragment5) getFragmentManager().findFragmentByTag("Collage_3_6")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 36) {
                ((ThreeImageCollageFragment6) getFragmentManager().findFragmentByTag("Collage_3_7")).rotateImages(value);
            } else if (getBgColor(CollageEditingActivity.this) == 37) {
                ((Collage3Fragment3) getFragmentManager().findFragmentByTag("Collage_3_8")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 38) {
                ((CollageImageFragment) getFragmentManager().findFragmentByTag("Collage_3_9")).rotateImages(value);
            } else if (getBgColor(CollageEditingActivity.this) == 39) {
                ((ThreeImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_3_10")).setImagesRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 40) {
                ((ThreeImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_3_11")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 311) {
                ((ThreeImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_3_12")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 312) {
                ((ThreeImageCollageFragment4) getFragmentManager().findFragmentByTag("Collage_3_13")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 313) {
                ((Collage3Fragment2) getFragmentManager().findFragmentByTag("Collage_3_14")).setRotationAndMargins(value);
            } else if (getBgColor(CollageEditingActivity.this) == 4) {
                ((CollageFourFragment) getFragmentManager().findFragmentByTag("Collage_4_1")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 41) {
                ((CollageFragment5) getFragmentManager().findFragmentByTag("Collage_4_2")).rotateImages(value);
            } else if (getBgColor(CollageEditingActivity.this) == 42) {
                ((FourImageFragment2) getFragmentManager().findFragmentByTag("Collage_4_3")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 43) {
                ((CollageQuadFragment) getFragmentManager().findFragmentByTag("Collage_4_4")).rotateImage(value);
            } else if (getBgColor(CollageEditingActivity.this) == 44) {
                ((FourImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_4_5")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 45) {
                ((FourImageFragment3) getFragmentManager().findFragmentByTag("Collage_4_6")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 46) {
                ((FourImageFragment4) getFragmentManager().findFragmentByTag("Collage_4_7")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 47) {
                ((FourImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_4_8")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 48) {
                ((FourImageFragment5) getFragmentManager().findFragmentByTag("Collage_4_9")).rotateImages(value);
            } else if (getBgColor(CollageEditingActivity.this) == 49) {
                ((CollageFourFragment2) getFragmentManager().findFragmentByTag("Collage_4_10")).setImageMarginsAndRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 50) {
                ((CollageLayout4Fragment) getFragmentManager().findFragmentByTag("Collage_4_11")).rotateImages(value);
            } else if (getBgColor(CollageEditingActivity.this) == 411) {
                ((Collage4_12Fragment) getFragmentManager().findFragmentByTag("Collage_4_12")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 412) {
                ((CollageFourFragment3) getFragmentManager().findFragmentByTag("Collage_4_13")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 413) {
                ((CollageFourFragment4) getFragmentManager().findFragmentByTag("Collage_4_14")).rotateImages(value);
            } else if (getBgColor(CollageEditingActivity.this) == 414) {
                ((Collage4Fragment) getFragmentManager().findFragmentByTag("Collage_4_15")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 415) {
                ((CollageFourFragment5) getFragmentManager().findFragmentByTag("Collage_4_16")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 416) {
                ((FourPhotoCollageFragment) getFragmentManager().findFragmentByTag("Collage_4_17")).rotateImages(value);
            } else if (getBgColor(CollageEditingActivity.this) == 417) {
                ((Collage4_18Fragment) getFragmentManager().findFragmentByTag("Collage_4_18")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 418) {
                ((FourImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_4_19")).rotateImages(value);
            } else if (getBgColor(CollageEditingActivity.this) == 419) {
                ((CollageFragmentFour) getFragmentManager().findFragmentByTag("Collage_4_20")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 420) {
                ((MultiImageFragment2) getFragmentManager().findFragmentByTag("Collage_4_21")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 421) {
                ((CollageFourFragment6) getFragmentManager().findFragmentByTag("Collage_4_22")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 422) {
                ((FourImageFragment) getFragmentManager().findFragmentByTag("Collage_4_23")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 423
                    || getBgColor(CollageEditingActivity.this) == 423) {
                ((CollageFourFragment7) getFragmentManager().findFragmentByTag("Collage_4_24")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 5) {
                ((FiveImageFragment3) getFragmentManager().findFragmentByTag("Collage_5_1")).setRotationWithMargin(value);
            } else if (getBgColor(CollageEditingActivity.this) == 51) {
                ((Collage5Fragment) getFragmentManager().findFragmentByTag("Collage_5_2")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 52) {
                ((CollageFiveFragment) getFragmentManager().findFragmentByTag("Collage_5_3")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 53) {
                ((CollageFiveFragment2) getFragmentManager().findFragmentByTag("Collage_5_4")).rotateImages(value);
            } else if (getBgColor(CollageEditingActivity.this) == 54) {
                ((CollageFiveFragment3) getFragmentManager().findFragmentByTag("Collage_5_5")).applyImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 55) {
                ((CollageFiveImageFragment) getFragmentManager().findFragmentByTag("Collage_5_6")).applyImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 56) {
                ((Collage5Fragment2) getFragmentManager().findFragmentByTag("Collage_5_7")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 57) {
                ((CollageFragmentFive) getFragmentManager().findFragmentByTag("Collage_5_8")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 58) {
                ((Collage5Fragment3) getFragmentManager().findFragmentByTag("Collage_5_9")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 59) {
                ((Collage5Fragment4) getFragmentManager().findFragmentByTag("Collage_5_10")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 60) {
                ((CollageFragment) getFragmentManager().findFragmentByTag("Collage_5_11")).applyPhotoRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 511) {
                ((Collage5_12Fragment) getFragmentManager().findFragmentByTag("Collage_5_12")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 512) {
                ((FiveImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_5_13")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 513) {
                ((FiveImageFragment) getFragmentManager().findFragmentByTag("Collage_5_14")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 514) {
                ((MultiImageFragment) getFragmentManager().findFragmentByTag("Collage_5_15")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 515) {
                ((FiveImageFragment2) getFragmentManager().findFragmentByTag("Collage_5_16")).applyRotation(value);
            } else {
                // Each six-image code casts to the class registered under its tag.
                // Code 6 maps to Collage_6_1. Codes 61 to 70 map to Collage_6_2 to Collage_6_11,
                // and 611 to 616 map to Collage_6_12 to Collage_6_17.
                if (getBgColor(CollageEditingActivity.this) == 6) {
                    ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_1")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 61) {
                    ((SixImageCollageFragment7) getFragmentManager().findFragmentByTag("Collage_6_2")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 62) {
                    ((Collage6Fragment2) getFragmentManager().findFragmentByTag("Collage_6_3")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 63) {
                    ((SixImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_6_4")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 64) {
                    ((CollageSixFragment) getFragmentManager().findFragmentByTag("Collage_6_5")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 65) {
                    ((CollageSixFragment2) getFragmentManager().findFragmentByTag("Collage_6_6")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 66) {
                    ((CollageLayout6Fragment) getFragmentManager().findFragmentByTag("Collage_6_7")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 67) {
                    ((Collage6Layout8Fragment) getFragmentManager().findFragmentByTag("Collage_6_8")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 68) {
                    ((CollageSixFragment3) getFragmentManager().findFragmentByTag("Collage_6_9")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 69) {
                    ((SixImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_6_10")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 70) {
                    ((SixImageCollageFragment4) getFragmentManager().findFragmentByTag("Collage_6_11")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 611) {
                    ((SixImageCollageFragment5) getFragmentManager().findFragmentByTag("Collage_6_12")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 612) {
                    ((Collage6Fragment) getFragmentManager().findFragmentByTag("Collage_6_13")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 613) {
                    ((CollageSixFragment4) getFragmentManager().findFragmentByTag("Collage_6_14")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 614) {
                    ((Collage6x15Fragment) getFragmentManager().findFragmentByTag("Collage_6_15")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 615) {
                    ((CollageFragment6x16) getFragmentManager().findFragmentByTag("Collage_6_16")).setImagesRotation(value);
                } else if (getBgColor(CollageEditingActivity.this) == 616) {
                    ((CollageSixImageFragment) getFragmentManager().findFragmentByTag("Collage_6_17")).setImagesRotation(value);
                } else {
                    // Code 617 skips this block and reaches the Collage_6_18 call below. Every
                    // other code that is not a six-image code goes on to the seven, eight and
                    // nine-image checks.
                    if (getBgColor(CollageEditingActivity.this) != 617) {
                        // Both locals are assigned on the path that leads to the
                        // CollageLayout7Fragment cast, which reads them; every other path returns
                        // before that cast.
                        FragmentManager layoutFragmentManager;
                        String layoutTag;
                        // Code 7 selects the tag here and then uses the CollageLayout7Fragment
                        // call after this block. The return that follows that call stops it from
                        // reaching the Collage_6_18 call.
                        if (getBgColor(CollageEditingActivity.this) == 7) {
                            layoutFragmentManager = getFragmentManager();
                            layoutTag = "Collage_7_1";
                        } else {
                            if (getBgColor(CollageEditingActivity.this) != 7) {
                                // Codes 71 to 77 map to Collage_7_2 to Collage_7_8, codes 8 and 81
                                // to 87 map to Collage_8_1 to Collage_8_8, and codes 9 and 91 to
                                // 97 map to Collage_9_1 to Collage_9_8.
                                if (getBgColor(CollageEditingActivity.this) == 71) {
                                    ((SevenImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_7_2")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 72) {
                                    ((CollageFragment4) getFragmentManager().findFragmentByTag("Collage_7_3")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 73) {
                                    ((SevenImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_7_4")).setImageMarginsAndRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 74) {
                                    ((SevenImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_7_5")).applyImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 75) {
                                    ((SevenImageCollageFragment4) getFragmentManager().findFragmentByTag("Collage_7_6")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 76) {
                                    ((CollageFragment6) getFragmentManager().findFragmentByTag("Collage_7_7")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 77) {
                                    ((CollageFragment7) getFragmentManager().findFragmentByTag("Collage_7_8")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 8) {
                                    ((CollageLayoutFragment) getFragmentManager().findFragmentByTag("Collage_8_1")).applyRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 81) {
                                    ((CollageFragment8) getFragmentManager().findFragmentByTag("Collage_8_2")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 82) {
                                    ((CollageFragment9) getFragmentManager().findFragmentByTag("Collage_8_3")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 83) {
                                    ((Collage8_4Fragment) getFragmentManager().findFragmentByTag("Collage_8_4")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 84) {
                                    ((CollageFragment10) getFragmentManager().findFragmentByTag("Collage_8_5")).rotateImages(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 85) {
                                    ((CollageFragment11) getFragmentManager().findFragmentByTag("Collage_8_6")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 86) {
                                    ((CollageFragment12) getFragmentManager().findFragmentByTag("Collage_8_7")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 87) {
                                    ((CollageLayoutFragment2) getFragmentManager().findFragmentByTag("Collage_8_8")).applyImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 9) {
                                    ((CollageFragment13) getFragmentManager().findFragmentByTag("Collage_9_1")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 91) {
                                    ((Collage9_2Fragment) getFragmentManager().findFragmentByTag("Collage_9_2")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 92) {
                                    ((CollageFragment14) getFragmentManager().findFragmentByTag("Collage_9_3")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 93) {
                                    ((CollageFragment15) getFragmentManager().findFragmentByTag("Collage_9_4")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 94) {
                                    ((CollageFragment16) getFragmentManager().findFragmentByTag("Collage_9_5")).rotateImages(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 95) {
                                    ((CollageFragment2) getFragmentManager().findFragmentByTag("Collage_9_6")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 96) {
                                    ((CollageFragment3) getFragmentManager().findFragmentByTag("Collage_9_7")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 97) {
                                    ((Collage9_8Fragment) getFragmentManager().findFragmentByTag("Collage_9_8")).setImageRotation(value);
                                }
                                // Reached by every code matched in the chain above and by any code
                                // that matched nothing at all. An unknown code changes no fragment
                                // and raises no error. Returning here also keeps execution away
                                // from both casts below, the first of which would otherwise run
                                // with unassigned variables.
                                return;
                            }
                            layoutFragmentManager = getFragmentManager();
                            layoutTag = "Collage_7_2";
                        }
                        ((CollageLayout7Fragment) layoutFragmentManager.findFragmentByTag(layoutTag)).setImageRotation(value);
                        // Without this return, control would fall through to the Collage_6_18
                        // call below.
                        return;
                    }
                    // Reached only for code 617, the last six-image layout.
                    ((SixImageCollageFragment6) getFragmentManager().findFragmentByTag("Collage_6_18")).setImagesRotation(value);
                }
            }
        }

        @Override
        public void b(DiscreteSeekBar seekBar) {
        }
    }

    // Passes seek-bar progress on to the collage fragment that matches the current layout.
    class CornerSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
        /**
         * The seekbarCornor value i is passed on unchanged. The receiving method depends on the
         * class, among setCornerRadius, applyCornerRadius, updateCornerRadius, setBorderRadius,
         * setBordersRadius, setAllCornerRadius, setFrameCornerRadius, setShapeCornerRadius and
         * setCorners, so each branch must call the one its class has.
         */
        @Override
        public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean fromUser) {
            // Each mode code selects one fragment tag of the form "Collage_<group>_<index>", where
            // the group is the code's leading digit. The bare digit n gives index 1, the two-digit
            // codes 10n+1 to 10n+10 give indexes 2 to 11, and the three-digit codes from 100n+11
            // upward give indexes 12 onward. For example, mode 45 gives "Collage_4_6", mode 50
            // gives "Collage_4_11", mode 413 gives "Collage_4_14", and mode 611 gives
            // "Collage_6_12"; code 71 gives "Collage_7_2".
            // Because the codes are not consecutive, a new layout needs its own branch with its
            // own code, tag and class; none of these can be computed from the others.
            if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 1) {
                ((SingleImageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_1")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 11) {
                ((SingleImageFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_2")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 12) {
                ((Collage1Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_3")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 13) {
                ((SingleImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_4")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 14) {
                ((Collage1_5Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_5")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 15) {
                ((SingleImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_6")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 16) {
                ((SingleImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_7")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 17) {
                ((SingleImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_8")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 18) {
                ((SingleImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_9")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 19) {
                ((CollageOneFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_10")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 20) {
                ((SingleImageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_11")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 111) {
                ((CollageSingleFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_12")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 112) {
                ((OneImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_13")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 113) {
                ((CollageSingleFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_14")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 114) {
                ((SingleImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_15")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 115) {
                ((OneImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_16")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 116) {
                ((OneImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_17")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 117) {
                ((SingleImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_18")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 118) {
                ((SingleImageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_19")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 2) {
                ((CollageLayout2Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_1")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 21) {
                ((TwoImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_2")).setBordersRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 22) {
                ((CollageTwoFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_3")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 23) {
                ((CollageTwoFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_4")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 24) {
                ((CollageTwoImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_5")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 25) {
                ((Collage2Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_6")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 3) {
                ((Collage3Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_1")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 31) {
                ((CollageThreeFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_2")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 32) {
                ((Collage3x3Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_3")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 33) {
                ((CollageFragment3x4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_4")).setCorners(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 34) {
                ((CollageThreeImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_5")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 35) {
                ((ThreeImageCollageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_6")).setFrameCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 36) {
                ((ThreeImageCollageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_7")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 37) {
                ((Collage3Fragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_8")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 38) {
                ((CollageImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_9")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 39) {
                ((ThreeImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_10")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 40) {
                ((ThreeImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_11")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 311) {
                ((ThreeImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_12")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 312) {
                ((ThreeImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_13")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 313) {
                ((Collage3Fragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_14")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 4) {
                ((CollageFourFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_1")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 41) {
                ((CollageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_2")).updateCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 42) {
                ((FourImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_3")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 43) {
                ((CollageQuadFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_4")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 44) {
                ((FourImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_5")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 45) {
                ((FourImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_6")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 46) {
                ((FourImageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_7")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 47) {
                ((FourImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_8")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 48) {
                ((FourImageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_9")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 49) {
                ((CollageFourFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_10")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 50) {
                ((CollageLayout4Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_11")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 411) {
                ((Collage4_12Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_12")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 412) {
                ((CollageFourFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_13")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 413) {
                ((CollageFourFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_14")).updateCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 414) {
                ((Collage4Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_15")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 415) {
                ((CollageFourFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_16")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 416) {
                ((FourPhotoCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_17")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 417) {
                ((Collage4_18Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_18")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 418) {
                ((FourImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_19")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 419) {
                ((CollageFragmentFour) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_20")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 420) {
                ((MultiImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_21")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 421) {
                ((CollageFourFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_22")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 422) {
                ((FourImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_23")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 423 || CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 423) {
                ((CollageFourFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_24")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 5) {
                ((FiveImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_1")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 51) {
                ((Collage5Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_2")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 52) {
                ((CollageFiveFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_3")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 53) {
                ((CollageFiveFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_4")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 54) {
                ((CollageFiveFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_5")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 55) {
                ((CollageFiveImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_6")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 56) {
                ((Collage5Fragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_7")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 57) {
                ((CollageFragmentFive) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_8")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 58) {
                ((Collage5Fragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_9")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 59) {
                ((Collage5Fragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_10")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 60) {
                ((CollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_11")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 511) {
                ((Collage5_12Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_12")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 512) {
                ((FiveImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_13")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 513) {
                ((FiveImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_14")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 514) {
                ((MultiImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_15")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 515) {
                ((FiveImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_16")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 6) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_1")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 61) {
                ((SixImageCollageFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_2")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 62) {
                ((Collage6Fragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_3")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 63) {
                ((SixImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_4")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 64) {
                ((CollageSixFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_5")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 65) {
                ((CollageSixFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_6")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 66) {
                ((CollageLayout6Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_7")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 67) {
                ((Collage6Layout8Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_8")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 68) {
                ((CollageSixFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_9")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 69) {
                ((SixImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_10")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 70) {
                ((SixImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_11")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 611) {
                ((SixImageCollageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_12")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 612) {
                ((Collage6Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_13")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 613) {
                ((CollageSixFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_14")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 614) {
                ((Collage6x15Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_15")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 615) {
                ((CollageFragment6x16) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_16")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 616) {
                ((CollageSixImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_17")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 617) {
                ((SixImageCollageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_18")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_1")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_2")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 71) {
                ((SevenImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_2")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 72) {
                ((CollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_3")).updateCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 73) {
                ((SevenImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_4")).updateCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 74) {
                ((SevenImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_5")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 75) {
                ((SevenImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_6")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 76) {
                ((CollageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_7")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 77) {
                ((CollageFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_8")).setBorderRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 8) {
                ((CollageLayoutFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_1")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 81) {
                ((CollageFragment8) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_2")).setShapeCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 82) {
                ((CollageFragment9) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_3")).setCorners(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 83) {
                ((Collage8_4Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_4")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 84) {
                ((CollageFragment10) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_5")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 85) {
                ((CollageFragment11) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_6")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 86) {
                ((CollageFragment12) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_7")).setAllCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 87) {
                ((CollageLayoutFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_8")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 9) {
                ((CollageFragment13) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_1")).setBorderRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 91) {
                ((Collage9_2Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_2")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 92) {
                ((CollageFragment14) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_3")).setBorderRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 93) {
                ((CollageFragment15) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_4")).setBorderRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 94) {
                ((CollageFragment16) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_5")).updateCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 95) {
                ((CollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_6")).setBorderRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 96) {
                ((CollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_7")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 97) {
                ((Collage9_8Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_8")).setCornerRadius(i);
            }
        }

        @Override
        public void b(DiscreteSeekBar discreteSeekBar) {
        }
    }
}
