package com.belvodor.photocollage;

import a.b.g.a.n;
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
import app.collage.editor.EditingDragListenerOwner;
import app.collage.editor.FontAdapter;
import app.collage.editor.GradientFactory;
import app.collage.editor.GridAdapter;
import app.collage.editor.StickerAdapter;
import app.collage.editor.StickerView;
import app.collage.fragment.Collage1Fragment;
import app.collage.fragment.Collage1_5Fragment;
import app.collage.fragment.Collage2Fragment;
import app.collage.fragment.Collage3Fragment;
import app.collage.fragment.Collage3Fragment2;
import app.collage.fragment.Collage3Fragment3;
import app.collage.fragment.Collage3x3Fragment;
import app.collage.fragment.Collage4Fragment;
import app.collage.fragment.Collage4_12Fragment;
import app.collage.fragment.Collage4_18Fragment;
import app.collage.fragment.Collage5Fragment;
import app.collage.fragment.Collage5Fragment2;
import app.collage.fragment.Collage5Fragment3;
import app.collage.fragment.Collage5Fragment4;
import app.collage.fragment.Collage5_12Fragment;
import app.collage.fragment.Collage8_4Fragment;
import app.collage.fragment.Collage9_2Fragment;
import app.collage.fragment.Collage9_8Fragment;
import app.collage.fragment.CollageFiveFragment;
import app.collage.fragment.CollageFiveFragment2;
import app.collage.fragment.CollageFiveFragment3;
import app.collage.fragment.CollageFiveImageFragment;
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
import app.collage.fragment.CollageFourFragment;
import app.collage.fragment.CollageFourFragment2;
import app.collage.fragment.CollageFourFragment3;
import app.collage.fragment.CollageFourFragment4;
import app.collage.fragment.CollageFourFragment5;
import app.collage.fragment.CollageFourFragment6;
import app.collage.fragment.CollageFourFragment7;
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
 * Editing screen for a collage. It implements View.OnClickListener so the activity itself can be
 * registered as a click handler. Its static fields are shared by every instance and are not reset
 * when a new instance is created.
 */
public class CollageEditingActivity extends n implements View.OnClickListener {
    /**
     * Static and null until assigned. The value is shared across instances, unlike currentTag
     * below, which belongs to one activity.
     */
    public static String sharedTag;
    public int collageMode;
    public CollageDialog colorDialog;
    public LinearLayout toolbarLayout;
    public RadioGroup shapeGroup;
    public LinearLayout bottomBar2;
    public ImageView iconImage;
    public ImageView deleteIcon;
    public boolean isEditing = false;
    public boolean isDirty = false;
    public boolean isDirty2 = false;
    public FontAdapter bitmapLoader;
    public String currentTag;
    public TextView valueText;
    public TextView labelText;
    public DiscreteSeekBar spacingSeekBar;
    public ImageView backgroundImage;
    public ImageView overlayImage;
    public GradientFactory borderController;
    public ImageView borderImage;
    public ImageView bgColorButton;
    public HorizontalListView colorList;
    public HorizontalListView templateList;
    public HorizontalListView stickerList;
    public StickerAdapter bottomPanel;
    public ImageView previewImage;
    public FrameLayout frameContainer2;
    public TextView titleText;
    public Bitmap workingBitmap;
    /**
     * Has no initializer, unlike pageViews. It stays null until assigned, so any reader must run
     * after that assignment.
     */
    public ArrayList<Integer> layerIds;
    public ImageView borderImage2;
    public EditText inputText;
    public SeekBar opacitySeekBar;
    public DiscreteSeekBar spacingSeekBar2;
    public TextView labelText2;
    public TextView countText;
    public GridAdapter dataHolder;
    /**
     * Static and true only once, when the class is loaded. Creating a new activity instance does
     * not set it back to true, so a value written by an earlier instance carries over.
     */
    public static boolean sharedActive = true;
    /**
     * Starts as an empty list, never null. Code that reads it before any page is added sees a size
     * of 0, not a NullPointerException.
     */
    public ArrayList<View> pageViews = new ArrayList<>();
    /**
     * Field initializers run in declaration order during construction, before any lifecycle
     * callback. The owner therefore receives this activity while every view field above, such as
     * toolbarLayout and frameContainer2, is still null. Nothing in its constructor may read those
     * fields.
     */
    public DragListenerOwner dragListenerOwner = new EditingDragListenerOwner(this);

    /**
     * Static, so one sticker reference is shared by all instances of this activity and outlives
     * any single instance while the class stays loaded. A newly created instance can see the
     * sticker left here by an earlier one unless it is assigned again.
     */
    public static StickerView currentSticker;

    /**
     * A progress listener whose only override is an empty a(...). The constructor takes no state,
     * so any number of instances behave the same.
     */
    class EmptySeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
        public EmptySeekBarListener() {
        }

        /**
         * Empty, so this listener has no effect for this callback.
         */
        @Override
        public void a(DiscreteSeekBar seekBar) {
        }
    }

    // Applies the seek bar value as image margin to the fragment of the current collage layout.
    class ModeSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

        /**
         * The margin is the seek bar progress passed on unchanged, with no scaling. fromUser is
         * ignored, so a progress change set from code re-applies the margin just like a drag does.
         * This runs on every progress step, so each step during a drag reaches the fragment.
         */
        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int margin, boolean fromUser) {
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
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_2")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 62) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_3")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 63) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_4")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 64) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_5")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 65) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_6")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 66) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_7")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 67) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_8")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 68) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_9")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 69) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_10")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 70) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_11")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 611) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_12")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 612) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_13")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 613) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_14")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 614) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_15")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 615) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_16")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 616) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_17")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 617) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_18")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_1")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_2")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 71) {
                ((SevenImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_3")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 72) {
                ((CollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_4")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 73) {
                ((SevenImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_5")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 74) {
                ((SevenImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_6")).applyImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 75) {
                ((SevenImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_7")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 76) {
                ((CollageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_8")).setImageMargins(margin);
            } else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 77) {
                ((CollageFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_9")).setImageMargins(margin);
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

        /**
         * Empty. Only onProgressChanged acts in this listener, so the margin is applied per
         * progress step and not again when this callback fires.
         */
        @Override
        public void b(DiscreteSeekBar seekBar) {
        }
    }

}
