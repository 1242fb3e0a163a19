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

import app.collage.editor.FontAdapter;
import app.collage.editor.GradientFactory;
import app.collage.editor.GridAdapter;
import app.collage.editor.DragListenerOwner;
import app.collage.editor.EditorDragListener;
import app.collage.editor.StickerAdapter;
import app.collage.editor.StickerView;
import app.collage.fragment.CollageImageFragment;
import app.collage.fragment.SingleImageCollageFragment;
import app.collage.fragment.CollageFragment;
import app.collage.fragment.CollageFragment2;
import app.collage.fragment.CollageFourFragment;
import app.collage.fragment.Collage5_12Fragment;
import app.collage.fragment.CollageFragment3;
import app.collage.fragment.CollageFourFragment2;
import app.collage.fragment.FiveImageCollageFragment;
import app.collage.fragment.Collage9_8Fragment;
import app.collage.fragment.CollageLayout4Fragment;
import app.collage.fragment.SingleImageFragment;
import app.collage.fragment.FiveImageFragment;
import app.collage.fragment.Collage4_12Fragment;
import app.collage.fragment.SingleImageFragment2;
import app.collage.fragment.MultiImageFragment;
import app.collage.fragment.CollageFourFragment3;
import app.collage.fragment.SingleImageFragment3;
import app.collage.fragment.FiveImageFragment2;
import app.collage.fragment.CollageFourFragment4;
import app.collage.fragment.CollageLayout7Fragment;
import app.collage.fragment.Collage5Fragment;
import app.collage.fragment.Collage4Fragment;
import app.collage.fragment.SevenImageCollageFragment;
import app.collage.fragment.TwoImageCollageFragment;
import app.collage.fragment.CollageFiveFragment;
import app.collage.fragment.CollageFourFragment5;
import app.collage.fragment.CollageFragment4;
import app.collage.fragment.CollageFiveFragment2;
import app.collage.fragment.FourPhotoCollageFragment;
import app.collage.fragment.SevenImageCollageFragment2;
import app.collage.fragment.CollageFiveFragment3;
import app.collage.fragment.CollageTwoFragment2;
import app.collage.fragment.Collage4_18Fragment;
import app.collage.fragment.SevenImageCollageFragment3;
import app.collage.fragment.CollageFiveImageFragment;
import app.collage.fragment.CollageTwoImageFragment;
import app.collage.fragment.FourImageCollageFragment;
import app.collage.fragment.SevenImageCollageFragment4;
import app.collage.fragment.Collage5Fragment2;
import app.collage.fragment.Collage2Fragment;
import app.collage.fragment.CollageFragment5;
import app.collage.fragment.CollageFragment6;
import app.collage.fragment.CollageFragmentFive;
import app.collage.fragment.CollageFragmentFour;
import app.collage.fragment.CollageFragment7;
import app.collage.fragment.Collage3Fragment;
import app.collage.fragment.Collage5Fragment3;
import app.collage.fragment.MultiImageFragment2;
import app.collage.fragment.CollageLayoutFragment;
import app.collage.fragment.ThreeImageCollageFragment;
import app.collage.fragment.SixImageCollageFragment2;
import app.collage.fragment.CollageFourFragment6;
import app.collage.fragment.CollageFragment8;
import app.collage.fragment.ThreeImageCollageFragment2;
import app.collage.fragment.FourImageFragment;
import app.collage.fragment.CollageFragment9;
import app.collage.fragment.ThreeImageCollageFragment3;
import app.collage.fragment.CollageFourFragment7;
import app.collage.fragment.Collage8_4Fragment;
import app.collage.fragment.ThreeImageCollageFragment4;
import app.collage.fragment.FourImageFragment2;
import app.collage.fragment.CollageFragment10;
import app.collage.fragment.Collage3Fragment2;
import app.collage.fragment.CollageQuadFragment;
import app.collage.fragment.CollageFragment11;
import app.collage.fragment.CollageThreeFragment;
import app.collage.fragment.FourImageCollageFragment2;
import app.collage.fragment.CollageFragment12;
import app.collage.fragment.Collage3x3Fragment;
import app.collage.fragment.FourImageFragment3;
import app.collage.fragment.CollageLayoutFragment2;
import app.collage.fragment.CollageFragment3x4;
import app.collage.fragment.FourImageFragment4;
import app.collage.fragment.CollageFragment13;
import app.collage.fragment.CollageThreeImageFragment;
import app.collage.fragment.FourImageCollageFragment3;
import app.collage.fragment.Collage9_2Fragment;
import app.collage.fragment.ThreeImageCollageFragment5;
import app.collage.fragment.FourImageFragment5;
import app.collage.fragment.CollageFragment14;
import app.collage.fragment.ThreeImageCollageFragment6;
import app.collage.fragment.FiveImageFragment3;
import app.collage.fragment.CollageFragment15;
import app.collage.fragment.Collage3Fragment3;
import app.collage.fragment.Collage1Fragment;
import app.collage.fragment.Collage5Fragment4;
import app.collage.fragment.CollageFragment16;
import app.collage.fragment.SingleImageFragment4;
import app.collage.fragment.SingleImageFragment7;
import app.collage.fragment.Collage1_5Fragment;
import app.collage.fragment.SingleImageCollageFragment2;
import app.collage.fragment.CollageLayout2Fragment;
import app.collage.fragment.CollageTwoFragment;
import app.collage.fragment.CollageOneFragment;
import app.collage.fragment.SingleImageFragment5;
import app.collage.fragment.CollageSingleFragment;
import app.collage.fragment.OneImageFragment;
import app.collage.fragment.CollageSingleFragment2;
import app.collage.fragment.SingleImageCollageFragment3;
import app.collage.fragment.OneImageFragment2;
import app.collage.fragment.OneImageFragment3;
import app.collage.fragment.SingleImageCollageFragment4;
import app.collage.fragment.SingleImageFragment6;
import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Activity for editing a collage. It is also its own click listener. All fields are public, and
 * several are static, so code outside this class reads and writes them directly. Static fields are
 * shared by every instance of this activity, not held per screen.
 */
public class CollageEditingActivity extends n implements View.OnClickListener {

    /**
     * The view fields have no initializer, so each stays null until it is assigned. Nothing in
     * this class assigns any of them.
     */
    public ImageView backgroundImage, previewImage;
    public TextView titleText;
    public ImageView iconImage, overlayImage, bgColorButton, borderImage;
    public GridAdapter dataHolder;
    public StickerAdapter bottomPanel;
    public FontAdapter bitmapLoader;

    /**
     * Static, so one selected sticker is shared by every instance of this activity. Starts null.
     */
    public static StickerView activeSticker;
    /**
     * Both flags start false on every new instance. They are separate fields and nothing here ties
     * one to the other.
     */
    public boolean isDirty = false;
    public FrameLayout frameContainer2;
    public boolean isDirty2 = false;

    /**
     * No initializer, so this is null until a bitmap is assigned. Check for null before reading
     * it.
     */
    public Bitmap workingBitmap;
    /**
     * Unlike pageViews, this list has no initializer. It is null until assigned, so calling add on
     * it first throws NullPointerException.
     */
    public ArrayList<Integer> layerIds;
    /**
     * Built by the field initializer, which runs during construction. EditorDragListener therefore
     * gets this activity while every view field above is still null. Code in that listener must
     * not read those views when it is constructed.
     */
    public DragListenerOwner editorCallback = new EditorDragListener(this);
    public RadioGroup shapeGroup;
    public SeekBar opacitySeekBar;
    /**
     * Starts false on each new instance.
     */
    public boolean isEditing = false;

    /**
     * Static, so the tag lives beyond any single activity instance. A new instance sees the value
     * left by the previous one.
     */
    public static String currentCollageTag;
    public ImageView deleteIcon, borderImage2;
    public LinearLayout bottomBar2;
    /**
     * Static and starts true when the class loads, not per instance. Setting it on one instance
     * changes it for all.
     */
    public static boolean isActive = true;
    public String currentTag;
    /**
     * Plain int, so it defaults to 0 until assigned.
     */
    public int collageMode;
    public CollageDialog colorDialog;

    public TextView countText;

    public GradientFactory borderController;
    public TextView labelText, valueText, labelText2;
    public EditText inputText;
    /**
     * These are DiscreteSeekBar widgets, so the listener classes below, which implement
     * DiscreteSeekBar.OnProgressChangeListener, can be registered on them.
     */
    public DiscreteSeekBar spacingSeekBar, spacingSeekBar2;

    public LinearLayout toolbarLayout;


    /**
     * Starts as an empty list, so it can be added to before any other setup runs. An empty list
     * means no page views have been added yet.
     */
    public ArrayList<View> pageViews = new ArrayList<>();
    public HorizontalListView stickerList, templateList, colorList;

    // Passes the seek bar value to the fragment of the collage layout that is currently shown.
    class EmptySeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

        /**
         * Runs on every progress change. fromUser is ignored, so progress set from code moves the
         * margin just as a drag does. The fragment is looked up by tag on each call and no
         * reference is kept between events. A layout swapped in between two changes is therefore
         * found on the next change.
         */
        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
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
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_2")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 62) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_3")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 63) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_4")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 64) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_5")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 65) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_6")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 66) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_7")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 67) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_8")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 68) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_9")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 69) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_10")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 70) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_11")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 611) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_12")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 612) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_13")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 613) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_14")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 614) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_15")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 615) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_16")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 616) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_17")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 617) {
                ((SixImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_6_18")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) getFragmentManager().findFragmentByTag("Collage_7_1")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) getFragmentManager().findFragmentByTag("Collage_7_2")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 71) {
                ((SevenImageCollageFragment) getFragmentManager().findFragmentByTag("Collage_7_3")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 72) {
                ((CollageFragment4) getFragmentManager().findFragmentByTag("Collage_7_4")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 73) {
                ((SevenImageCollageFragment2) getFragmentManager().findFragmentByTag("Collage_7_5")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 74) {
                ((SevenImageCollageFragment3) getFragmentManager().findFragmentByTag("Collage_7_6")).applyContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 75) {
                ((SevenImageCollageFragment4) getFragmentManager().findFragmentByTag("Collage_7_7")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 76) {
                ((CollageFragment6) getFragmentManager().findFragmentByTag("Collage_7_8")).setContainerMargins(value);
            }else if (CollageEditingActivity.getBgColor(CollageEditingActivity.this) == 77) {
                ((CollageFragment7) getFragmentManager().findFragmentByTag("Collage_7_9")).setContainerMargins(value);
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

        /**
         * Left empty, so only progress changes have any effect on the layout.
         */
        @Override
        public void a(DiscreteSeekBar seekBar) {
        }

        /**
         * Left empty, so only progress changes have any effect on the layout.
         */
        @Override
        public void b(DiscreteSeekBar seekBar) {
        }
    }

    /**
     * A listener that ignores every event. Registering it on a DiscreteSeekBar lets the bar move
     * without changing any collage fragment.
     */
    class FragmentSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
        public FragmentSeekListener() {
        }

        /**
         * Empty, so progress changes, from the user or from code, have no effect here.
         */
        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        }

        /**
         * Empty, so it has no effect.
         */
        @Override
        public void a(DiscreteSeekBar seekBar) {
        }

        /**
         * Empty, so it has no effect.
         */
        @Override
        public void b(DiscreteSeekBar seekBar) {
        }
    }

}
