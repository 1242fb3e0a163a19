package com.belvodor.photocollage;

import a.b.g.a.n;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.collage.editor.DragListenerOwner;
import app.collage.editor.EditorDragListener;
import app.collage.editor.FontAdapter;
import app.collage.editor.GradientFactory;
import app.collage.editor.GridAdapter;
import app.collage.editor.StickerAdapter;
import app.collage.editor.StickerView;
import app.collage.fragment.Collage1_5Fragment;
import app.collage.fragment.Collage1Fragment;
import app.collage.fragment.Collage2Fragment;
import app.collage.fragment.Collage3Fragment;
import app.collage.fragment.Collage3Fragment2;
import app.collage.fragment.Collage3Fragment3;
import app.collage.fragment.Collage3x3Fragment;
import app.collage.fragment.Collage4_12Fragment;
import app.collage.fragment.Collage4_18Fragment;
import app.collage.fragment.Collage4Fragment;
import app.collage.fragment.Collage5_12Fragment;
import app.collage.fragment.Collage5Fragment;
import app.collage.fragment.Collage5Fragment2;
import app.collage.fragment.Collage5Fragment3;
import app.collage.fragment.Collage5Fragment4;
import app.collage.fragment.Collage8_4Fragment;
import app.collage.fragment.Collage9_2Fragment;
import app.collage.fragment.Collage9_8Fragment;
import app.collage.fragment.CollageFiveFragment;
import app.collage.fragment.CollageFiveFragment2;
import app.collage.fragment.CollageFiveFragment3;
import app.collage.fragment.CollageFiveImageFragment;
import app.collage.fragment.CollageFourFragment;
import app.collage.fragment.CollageFourFragment2;
import app.collage.fragment.CollageFourFragment3;
import app.collage.fragment.CollageFourFragment4;
import app.collage.fragment.CollageFourFragment5;
import app.collage.fragment.CollageFourFragment6;
import app.collage.fragment.CollageFourFragment7;
import app.collage.fragment.CollageFragment;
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
import app.collage.fragment.CollageFragment7;
import app.collage.fragment.CollageFragment8;
import app.collage.fragment.CollageFragment9;
import app.collage.fragment.CollageFragmentFive;
import app.collage.fragment.CollageFragmentFour;
import app.collage.fragment.CollageImageFragment;
import app.collage.fragment.CollageLayout2Fragment;
import app.collage.fragment.CollageLayout4Fragment;
import app.collage.fragment.CollageLayout7Fragment;
import app.collage.fragment.CollageLayoutFragment;
import app.collage.fragment.CollageLayoutFragment2;
import app.collage.fragment.CollageOneFragment;
import app.collage.fragment.CollageQuadFragment;
import app.collage.fragment.CollageSingleFragment;
import app.collage.fragment.CollageSingleFragment2;
import app.collage.fragment.CollageThreeFragment;
import app.collage.fragment.CollageThreeImageFragment;
import app.collage.fragment.CollageTwoFragment;
import app.collage.fragment.CollageTwoFragment2;
import app.collage.fragment.CollageTwoImageFragment;
import app.collage.fragment.FiveImageCollageFragment;
import app.collage.fragment.FiveImageFragment;
import app.collage.fragment.FiveImageFragment2;
import app.collage.fragment.FiveImageFragment3;
import app.collage.fragment.FourImageCollageFragment;
import app.collage.fragment.FourImageCollageFragment2;
import app.collage.fragment.FourImageCollageFragment3;
import app.collage.fragment.FourImageFragment;
import app.collage.fragment.FourImageFragment2;
import app.collage.fragment.FourImageFragment3;
import app.collage.fragment.FourImageFragment4;
import app.collage.fragment.FourImageFragment5;
import app.collage.fragment.FourPhotoCollageFragment;
import app.collage.fragment.MultiImageFragment;
import app.collage.fragment.MultiImageFragment2;
import app.collage.fragment.OneImageFragment;
import app.collage.fragment.OneImageFragment2;
import app.collage.fragment.OneImageFragment3;
import app.collage.fragment.SevenImageCollageFragment;
import app.collage.fragment.SevenImageCollageFragment2;
import app.collage.fragment.SevenImageCollageFragment3;
import app.collage.fragment.SevenImageCollageFragment4;
import app.collage.fragment.SingleImageCollageFragment;
import app.collage.fragment.SingleImageCollageFragment2;
import app.collage.fragment.SingleImageCollageFragment3;
import app.collage.fragment.SingleImageCollageFragment4;
import app.collage.fragment.SingleImageFragment;
import app.collage.fragment.SingleImageFragment2;
import app.collage.fragment.SingleImageFragment3;
import app.collage.fragment.SingleImageFragment4;
import app.collage.fragment.SingleImageFragment5;
import app.collage.fragment.SingleImageFragment6;
import app.collage.fragment.SingleImageFragment7;
import app.collage.fragment.SixImageCollageFragment2;
import app.collage.fragment.ThreeImageCollageFragment;
import app.collage.fragment.ThreeImageCollageFragment2;
import app.collage.fragment.ThreeImageCollageFragment3;
import app.collage.fragment.ThreeImageCollageFragment4;
import app.collage.fragment.ThreeImageCollageFragment5;
import app.collage.fragment.ThreeImageCollageFragment6;
import app.collage.fragment.TwoImageCollageFragment;
import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Editing screen for a collage. It handles clicks on its own views and keeps the editor widgets
 * and state as public fields so helper classes built with this activity can reach them.
 */
public class CollageEditingActivity extends n implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance of this activity and keeps its value after an
     * instance is destroyed.
     */
    public static String currentCollageTag;
    /**
     * Static and starts true as soon as the class loads, before any instance exists; all instances
     * share one value.
     */
    public static boolean isActive = true;
    /**
     * Static, shared by all instances of this activity; it stays null until some code assigns a
     * sticker.
     */
    public static StickerView activeSticker;
    public DiscreteSeekBar spacingSeekBar;
    public FrameLayout frameContainer;
    public DiscreteSeekBar spacingSeekBar2;
    public LinearLayout toolbarLayout;
    public int collageMode;
    public SeekBar opacitySeekBar;
    public ImageView editImage;
    public GradientFactory gradientFactory;
    public HorizontalListView stickerList;
    public FontAdapter fontAdapter;
    public String currentTag;
    public GridAdapter gridAdapter;
    public CollageDialog collageDialog;
    public TextView titleText;
    public TextView labelText;
    public TextView labelText2;
    public ImageView backgroundImage;
    public TextView valueText;
    public Bitmap workingBitmap;
    public TextView countText;
    public HorizontalListView colorList;
    public HorizontalListView backgroundList;
    public ImageView borderImage;
    public ImageView blurImage;
    public ImageView overlayImage;
    public ImageView previewImage;
    public ImageView iconImage;
    public ImageView deleteIcon;
    public LinearLayout bcView;
    public StickerAdapter stickerAdapter;
    public RadioGroup shapeGroup;
    /**
     * Not initialised here, so it is null until assigned; callers must check for null or assign it
     * first.
     */
    public ArrayList<Integer> layerIds;
    public EditText inputText;
    public boolean isEditing = false;
    /**
     * Both dirty flags start false on each new instance and are only changed by code outside this
     * listener.
     */
    public boolean isDirty = false;
    public boolean isDirty2 = false;
    /**
     * Created empty with the instance, so code can add to it without a null check.
     */
    public ArrayList<View> pageViews = new ArrayList<>();
    /**
     * Built while the activity is being constructed, so the listener gets the activity before any
     * lifecycle callback runs. Because this is the last field initialiser, every field above
     * already holds its initial value at that point.
     */
    public DragListenerOwner editorCallback = new EditorDragListener(this);

    /**
     * Progress listener whose only callback has an empty body, so attaching it makes the seek
     * bar's events reach nothing.
     */
    class EmptySeekListener implements DiscreteSeekBar.OnProgressChangeListener {

        /**
         * Takes no arguments, so it can be attached to any seek bar without extra state.
         */
        public EmptySeekListener() {
        }

        /**
         * Empty on purpose, so this event changes nothing.
         */
        @Override
        public void a(DiscreteSeekBar seekBar) {
        }
    }

    /**
     * Non-static inner class, so it reaches the activity's platform fragment manager and
     * getBgColor. Fragments must be added through android.app.FragmentManager under exactly these
     * tags, because a fragment added to another manager is never found. The fromUser flag is
     * ignored, so values set from code are forwarded the same way as user drags.
     */
    class FragmentSeekListener implements DiscreteSeekBar.OnProgressChangeListener {

        // Forwards the seek bar value to the fragment of the current collage layout.
        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            // getBgColor is called again in every condition, so the chain assumes it returns the
            // same code for the whole call. The first matching code wins. Each code is tied to one
            // tag and one fragment class. If no fragment has that tag, findFragmentByTag returns
            // null and the call throws NullPointerException. If the fragment under the tag is of
            // another class, the cast throws ClassCastException. The codes are not contiguous and
            // the leading digit does not give the image count. For example, Collage_4_10 is 49,
            // Collage_4_11 is 50 and Collage_4_12 is 411, while 51 is Collage_5_2. A range check
            // cannot replace this list, so a new layout needs its own branch. The fragment classes
            // also use different method names for the same value, such as setImageRotation,
            // rotateImages, applyImageRotation and setImageMarginAndRotation, so each branch must
            // call the method its own class declares.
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
            } else if (getBgColor(CollageEditingActivity.this) == 515) {
                ((MultiImageFragment) getFragmentManager().findFragmentByTag("Collage_5_15")).setImageRotation(value);
            } else if (getBgColor(CollageEditingActivity.this) == 516) {
                ((FiveImageFragment2) getFragmentManager().findFragmentByTag("Collage_5_16")).applyRotation(value);
            } else {
                // Every six-image code uses the same fragment class, so these branches only choose
                // the tag. The single cast and call after the chain then serve all of them.
                FragmentManager fragmentManager;
                String tag;
                // Code 6 maps to Collage_6_1. Codes 61 to 70 map to Collage_6_2 to Collage_6_11,
                // and 611 to 616 map to Collage_6_12 to Collage_6_17.
                if (getBgColor(CollageEditingActivity.this) == 6) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_1";
                } else if (getBgColor(CollageEditingActivity.this) == 61) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_2";
                } else if (getBgColor(CollageEditingActivity.this) == 62) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_3";
                } else if (getBgColor(CollageEditingActivity.this) == 63) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_4";
                } else if (getBgColor(CollageEditingActivity.this) == 64) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_5";
                } else if (getBgColor(CollageEditingActivity.this) == 65) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_6";
                } else if (getBgColor(CollageEditingActivity.this) == 66) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_7";
                } else if (getBgColor(CollageEditingActivity.this) == 67) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_8";
                } else if (getBgColor(CollageEditingActivity.this) == 68) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_9";
                } else if (getBgColor(CollageEditingActivity.this) == 69) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_10";
                } else if (getBgColor(CollageEditingActivity.this) == 70) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_11";
                } else if (getBgColor(CollageEditingActivity.this) == 611) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_12";
                } else if (getBgColor(CollageEditingActivity.this) == 612) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_13";
                } else if (getBgColor(CollageEditingActivity.this) == 613) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_14";
                } else if (getBgColor(CollageEditingActivity.this) == 614) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_15";
                } else if (getBgColor(CollageEditingActivity.this) == 615) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_16";
                } else if (getBgColor(CollageEditingActivity.this) == 616) {
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_17";
                } else {
                    // Code 617 skips this block and reaches the assignment below, which selects
                    // Collage_6_18 for the shared six-image call. Every other code that is not a
                    // six-image code goes on to the seven, eight and nine-image checks.
                    if (getBgColor(CollageEditingActivity.this) != 617) {
                        FragmentManager layoutFragmentManager;
                        String layoutTag;
                        // Code 7 selects the tag here and then uses the CollageLayout7Fragment
                        // call after this block. The return that follows that call stops it from
                        // reaching the six-image call.
                        if (getBgColor(CollageEditingActivity.this) == 7) {
                            layoutFragmentManager = getFragmentManager();
                            layoutTag = "Collage_7_1";
                        } else {
                            if (getBgColor(CollageEditingActivity.this) != 7) {
                                // Codes 71 to 77 map to Collage_7_3 to Collage_7_9, codes 8 and 81
                                // to 87 map to Collage_8_1 to Collage_8_8, and codes 9 and 91 to
                                // 97 map to Collage_9_1 to Collage_9_8.
                                if (getBgColor(CollageEditingActivity.this) == 71) {
                                    ((SevenImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_7_3")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 72) {
                                    ((CollageFragment4) getFragmentManager().findFragmentByTag("Collage_7_4")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 73) {
                                    ((SevenImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_7_5")).setImageMarginsAndRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 74) {
                                    ((SevenImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_7_6")).applyImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 75) {
                                    ((SevenImageCollageFragment4) getFragmentManager().findFragmentByTag("Collage_7_7")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 76) {
                                    ((CollageFragment6) getFragmentManager().findFragmentByTag("Collage_7_8")).setImageRotation(value);
                                } else if (getBgColor(CollageEditingActivity.this) == 77) {
                                    ((CollageFragment7) getFragmentManager().findFragmentByTag("Collage_7_9")).setImageRotation(value);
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
                                // from both casts below, which would otherwise run with unassigned
                                // variables.
                                return;
                            }
                            layoutFragmentManager = getFragmentManager();
                            layoutTag = "Collage_7_2";
                        }
                        ((CollageLayout7Fragment) layoutFragmentManager.findFragmentByTag(layoutTag)).setImageRotation(value);
                        // Without this return, control would fall through to the six-image cast
                        // with fragmentManager and tag never assigned. That is not allowed in
                        // Java, so the return is needed for the method to compile.
                        return;
                    }
                    // Reached only for code 617, the last six-image layout. It joins the shared
                    // six-image call instead of having a call of its own.
                    fragmentManager = getFragmentManager();
                    tag = "Collage_6_18";
                }
                ((SixImageCollageFragment2) fragmentManager.findFragmentByTag(tag)).setImageRotation(value);
            }
        }

        /**
         * Empty on purpose, so this event changes nothing.
         */
        @Override
        public void b(DiscreteSeekBar seekBar) {
        }
    }
}
